// Stand-in for Minecraft's ValueInput: where an entity reads what it saved, here a plain map.
package net.minecraft.world.level.storage;

import java.util.Map;

public interface ValueInput {
	Map<String, Object> values();

	default String getStringOr(String key, String fallback) {
		return (String) this.values().getOrDefault(key, fallback);
	}

	default boolean getBooleanOr(String key, boolean fallback) {
		return (Boolean) this.values().getOrDefault(key, fallback);
	}

	default int getIntOr(String key, int fallback) {
		return (Integer) this.values().getOrDefault(key, fallback);
	}

	default double getDoubleOr(String key, double fallback) {
		return (Double) this.values().getOrDefault(key, fallback);
	}
}
