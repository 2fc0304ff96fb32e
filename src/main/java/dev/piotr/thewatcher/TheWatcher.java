/*
 * Mod entry point that holds the item and entity type as static constants and registers them under
 * the mod namespace on initialization. It also adds the item to the vanilla tools creative tab.
 * Each constant is built with the same registry key later used to register it, so the keys passed
 * to the builders and to Registry.register must stay in step.
 */
package dev.piotr.thewatcher;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TheWatcher implements ModInitializer {
	public static final String MOD_ID = "thewatcher";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	public static final ResourceKey<Item> TOTEM_KEY = ResourceKey.create(
		Registries.ITEM,
		Identifier.fromNamespaceAndPath(MOD_ID, "arena_totem")
	);
	/**
	 * The id key is set on the properties before construction, and stacksTo(1) limits a slot to
	 * one totem.
	 */
	public static final Item ARENA_TOTEM = new ArenaTotemItem(
		new Item.Properties().setId(TOTEM_KEY).stacksTo(1)
	);

	public static final ResourceKey<EntityType<?>> WATCHER_KEY = ResourceKey.create(
		Registries.ENTITY_TYPE,
		Identifier.fromNamespaceAndPath(MOD_ID, "watcher")
	);
	/**
	 * Sized 0.5 by 0.5 blocks; clients track it within range 10 and receive its updates every 20
	 * ticks.
	 */
	public static final EntityType<WatcherEntity> WATCHER = EntityType.Builder
		.of(WatcherEntity::new, MobCategory.MISC)
		.sized(0.5f, 0.5f)
		.clientTrackingRange(10)
		.updateInterval(20)
		.build(WATCHER_KEY);

	private static final ResourceKey<CreativeModeTab> TOOLS_TAB = ResourceKey.create(
		Registries.CREATIVE_MODE_TAB,
		Identifier.withDefaultNamespace("tools_and_utilities")
	);

	@Override
	public void onInitialize() {
		Registry.register(BuiltInRegistries.ITEM, TOTEM_KEY, ARENA_TOTEM);
		Registry.register(BuiltInRegistries.ENTITY_TYPE, WATCHER_KEY, WATCHER);

		CreativeModeTabEvents.modifyOutputEvent(TOOLS_TAB).register(output -> output.accept(ARENA_TOTEM));

		LOGGER.info("The Watcher loaded. It is already watching.");
	}
}
