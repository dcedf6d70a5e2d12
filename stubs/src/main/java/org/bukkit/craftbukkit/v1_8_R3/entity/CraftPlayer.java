// Stand-in for CraftBukkit's player; its handle is itself.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.entity.Player;

public class CraftPlayer extends Player {
	public final PlayerConnection playerConnection = new PlayerConnection();
	public CraftPlayer(String spec) { super(spec); }
	public CraftPlayer getHandle() { return this; }
}
