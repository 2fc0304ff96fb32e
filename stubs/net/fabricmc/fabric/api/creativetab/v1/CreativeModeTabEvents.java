// Stand-in for Fabric API's CreativeModeTabEvents: lets mods add items to a creative tab.
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;

public final class CreativeModeTabEvents {
	private static final Map<ResourceKey<CreativeModeTab>, Event> EVENTS = new HashMap<>();

	private CreativeModeTabEvents() {
	}

	public static Event modifyOutputEvent(ResourceKey<CreativeModeTab> tab) {
		return EVENTS.computeIfAbsent(tab, key -> new Event());
	}

	public interface ModifyOutput {
		void modifyOutput(CreativeModeTab.Output output);
	}

	/** The listeners of one tab; the invoker hands the tab's output to each. */
	public static final class Event {
		private final List<ModifyOutput> listeners = new ArrayList<>();

		public void register(ModifyOutput listener) {
			this.listeners.add(listener);
		}

		public ModifyOutput invoker() {
			return output -> this.listeners.forEach(listener -> listener.modifyOutput(output));
		}
	}
}
