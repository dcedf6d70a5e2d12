// Stand-in for Bukkit's Player, just joined at spawn: "name,prefix,suffix,balance[,op]".
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

/**
 * Unlike Bukkit, hasPermission answers op for every permission, and health, experience, location
 * and world time are fixed values.
 */
public class Player implements CommandSender {
	public String name, prefix, suffix, listName;
	public double balance;
	public boolean op;
	public List<String> messages = new ArrayList<>();

	public Player(String spec) {
		String[] s = spec.split(",", -1);
		name = listName = s[0];
		prefix = s[1];
		suffix = s[2];
		balance = Double.parseDouble(s[3]);
		op = spec.endsWith(",op");
	}

	public static class World {
		public long getTime() { return 0; }
		public List<?> getEntities() { return Bukkit.getOnlinePlayers(); }
	}

	public static class Location {
		public int getBlockX() { return 0; }
		public int getBlockY() { return 64; }
		public int getBlockZ() { return 0; }
	}

	public String getName() { return name; }
	public String getDisplayName() { return name; }
	public boolean hasPermission(String permission) { return op; }
	public void sendMessage(String message) { messages.add(message); }
	public void setPlayerListName(String name) { listName = name; }
	public double getHealth() { return 20; }
	public float getExp() { return 0; }
	public int getExpToLevel() { return 7; }
	public String getGameMode() { return "SURVIVAL"; }
	public Location getLocation() { return new Location(); }
	public World getWorld() { return new World(); }
}
