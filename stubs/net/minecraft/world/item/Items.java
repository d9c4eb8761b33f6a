// Stand-in for Minecraft's Items: only the vanilla bow.
package net.minecraft.world.item;

public final class Items {
    public static final Item f_42411_ = new BowItem();
}
