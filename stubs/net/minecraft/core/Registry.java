// Stand-in for Minecraft's Registry: values kept under their ids.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> {
	private final Map<Identifier, T> values = new LinkedHashMap<>();

	public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
		// A repeated id overwrites here; Minecraft's registries reject duplicate keys.
		registry.values.put(key.identifier(), value);
		return value;
	}

	public T getValue(Identifier id) {
		return this.values.get(id);
	}

	public Identifier getKey(T value) {
		for (Map.Entry<Identifier, T> entry : this.values.entrySet()) {
			if (entry.getValue() == value) {
				return entry.getKey();
			}
		}
		return null;
	}
}
