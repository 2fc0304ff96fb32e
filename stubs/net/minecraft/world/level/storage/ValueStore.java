// Stand-in for Minecraft's saved entity data: one map, written as a ValueOutput and read as a ValueInput.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;

public record ValueStore(Map<String, Object> values) implements ValueInput, ValueOutput {
	public ValueStore() {
		this(new HashMap<>());
	}
}
