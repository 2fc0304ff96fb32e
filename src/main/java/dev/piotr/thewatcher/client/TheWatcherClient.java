/*
 * Client-only entry point that gives the watcher entity type a renderer at startup, so the client
 * has one to use for it.
 */
package dev.piotr.thewatcher.client;

import dev.piotr.thewatcher.TheWatcher;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.client.renderer.entity.NoopRenderer;

public class TheWatcherClient implements ClientModInitializer {

	/**
	 * Fabric calls this during client initialization, before any world with a watcher is loaded.
	 */
	@Override
	public void onInitializeClient() {
		// The watcher entity is never drawn
		EntityRendererRegistry.register(TheWatcher.WATCHER, NoopRenderer::new);
	}
}
