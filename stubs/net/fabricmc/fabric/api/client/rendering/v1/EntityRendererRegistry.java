// Stand-in for Fabric API's EntityRendererRegistry: the renderer provider of each entity type.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;

public final class EntityRendererRegistry {
	private static final Map<EntityType<?>, Supplier<?>> PROVIDERS = new LinkedHashMap<>();

	private EntityRendererRegistry() {
	}

	public static void register(EntityType<?> type, Supplier<?> provider) {
		PROVIDERS.put(type, provider);
	}

	public static Map<EntityType<?>, Supplier<?>> providers() {
		return PROVIDERS;
	}
}
