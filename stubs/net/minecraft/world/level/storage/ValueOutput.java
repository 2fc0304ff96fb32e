// Stand-in for Minecraft's ValueOutput: where an entity writes what it saves, here a plain map.
package net.minecraft.world.level.storage;

import java.util.Map;

public interface ValueOutput {
	Map<String, Object> values();

	default void putString(String key, String value) {
		this.values().put(key, value);
	}

	default void putBoolean(String key, boolean value) {
		this.values().put(key, value);
	}

	default void putInt(String key, int value) {
		this.values().put(key, value);
	}

	default void putDouble(String key, double value) {
		this.values().put(key, value);
	}
}
