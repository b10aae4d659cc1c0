// Stand-in for the host (Minecraft): a plain item.
package net.minecraft.world.item;

public class Item {
}
