// Stand-in for Bukkit: players, scheduler and one server object.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.Listener;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Fixed values stand in for the server: max players is always 20, only Vault and PlaceholderAPI
 * count as enabled, and Chat or Economy is registered only while services is true.
 */
public class Bukkit {
	public static final List<CraftPlayer> players = new ArrayList<>();
	public static final BukkitScheduler scheduler = new BukkitScheduler();
	public static boolean services = true;
	private static final Server server = new Server();

	public static class Server {
		public String getIp() { return ""; }
		public int getPort() { return 25565; }
		public Server getServicesManager() { return this; }
		public BukkitScheduler getScheduler() { return scheduler; }
		public boolean isPluginEnabled(String name) { return name.equals("Vault") || name.equals("PlaceholderAPI"); }
		public void registerEvents(Listener listener, JavaPlugin plugin) {}
		public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
			return services ? new RegisteredServiceProvider<>(service.cast(service == Chat.class ? new Chat() : new Economy())) : null;
		}
	}

	public static Server getServer() { return server; }
	public static Server getPluginManager() { return server; }
	public static List<CraftPlayer> getOnlinePlayers() { return players; }
	public static int getMaxPlayers() { return 20; }
	public static String getServerName() { return "Unknown Server"; }
	public static String getMotd() { return "A Minecraft Server"; }
	public static String getBukkitVersion() { return "1.8.8-R0.1-SNAPSHOT"; }
	public static boolean getAllowFlight() { return false; }
}
