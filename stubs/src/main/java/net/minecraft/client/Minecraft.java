// Stand-in for Minecraft's client: the one instance and its current level, which a host sets.
package net.minecraft.client;

import net.minecraft.world.level.Level;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** The level the player is in, or null outside a world. */
    public Level level;

    public static Minecraft getInstance() {
        return INSTANCE;
    }
}
