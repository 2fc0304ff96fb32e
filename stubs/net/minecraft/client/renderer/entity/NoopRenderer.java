// Stand-in for Minecraft's NoopRenderer: a renderer that draws nothing.
package net.minecraft.client.renderer.entity;

public class NoopRenderer {
}
