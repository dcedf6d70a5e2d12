/*
 * Refreshes every online player's tab list on a repeating task: the header, the footer and the
 * player's list name are rebuilt from config text with placeholders filled in. onEnable first
 * looks up the Vault chat and economy providers and stores them in static fields, which
 * FormatPlaceholders and getPlayerBalance read on every call. Each formatted header and footer
 * string is wrapped as a JSON text component and sent through sendTabTitle as a raw packet. The
 * /tb command shows help, reloads the config or prints an info line.
 */
package be.BrilaNex.TabPrefixesV2;

import java.io.IOException;
import java.lang.reflect.Field;

import me.clip.placeholderapi.PlaceholderAPI;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.economy.Economy;
import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerListHeaderFooter;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class TabPrefixesV2 extends JavaPlugin implements Listener {
	/**
	 * Stays null when no Vault Chat provider is registered, and every reader then substitutes an
	 * empty prefix or suffix.
	 */
	public static Chat chat = null;
	public static Economy eco = null;
	/**
	 * Ampersand color codes become section-sign codes here, so every command reply starts with a
	 * colored tag.
	 */
	public String Prefix = Format("&7&l[&bTabPrefixes&7&l] &7");

	/**
	 * Uses chat and eco set by onEnable, since the prefix, suffix and money placeholders call
	 * them on every use.
	 */
	public static String FormatPlaceholders(String text, Player p) {
		if (Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI")){
		text = PlaceholderAPI.setPlaceholders(p, text);}
		Double health = p.getHealth();
		// Health is truncated toward zero by intValue, so 19.5 shows as 19.
		Integer healthValue = health.intValue();

		// Text that may hold $ or \ goes in through replace, the rest through replaceAll. The second
		// "&" pass converts ampersands brought in by substituted values such as prefixes or names.
		return (text.replaceAll("&", "§")

				.replaceAll("%health%", "" + healthValue)
				.replaceAll("%online%", "" + Bukkit.getOnlinePlayers().size())
				.replaceAll("%name%", p.getName())
				.replace("%displayname%", p.getDisplayName())
				.replace("%prefix%", chat == null ? "" : chat.getPlayerPrefix(p))
				.replace("%suffix%", chat == null ? "" : chat.getPlayerSuffix(p))
				.replaceAll("%money%", "" + getPlayerBalance(p))
				.replaceAll("%time%", "" + p.getWorld().getTime())
				.replaceAll("%maxplayers%", "" + Bukkit.getMaxPlayers())
				.replaceAll("%minplayers%", "" + 0)
				.replaceAll("%ip%", Bukkit.getServer().getIp())
				.replaceAll("%port%", "" + Bukkit.getServer().getPort())
				.replace("%servername%", Bukkit.getServerName())
				.replace("%motd%", Bukkit.getMotd())
				.replaceAll("%mcversion%", Bukkit.getBukkitVersion())
				.replaceAll("%x%", "" + p.getLocation().getBlockX())
				.replaceAll("%y%", "" + p.getLocation().getBlockY())
				.replaceAll("%z%", "" + p.getLocation().getBlockZ())
				.replaceAll("%xp_tolevel%", "" + p.getExpToLevel())
				.replaceAll("%xp%", "" + p.getExp())
				.replaceAll("%gamemode%", p.getGameMode().toString())
				.replaceAll("%allowflight%", "" + Bukkit.getAllowFlight())
				.replaceAll("%entities%", "" + p.getWorld().getEntities().size())
				
				.replaceAll("&", "§"))
				+ "§r";
	}

	/**
	 * Every '&' in the returned text becomes '§', so "&7Hi" comes back as "§7Hi".
	 */
	public static String Format(String text) {
		ChatColor.translateAlternateColorCodes('&', text);
		return text.replaceAll("&", "§");

	}

	public static Integer getPlayerBalance(Player User) {
		// A missing economy reads as 0, and intValue truncates, so a balance of 1234.99 shows as
		// 1234.
		Double Balance = eco == null ? 0 : eco.getBalance(User);
		return Balance.intValue();
	}

	/**
	 * Leaves eco null when no Economy registration exists, so %money% then renders as 0.
	 */
	private boolean setupEconomy() {
		RegisteredServiceProvider rsp = Bukkit.getServer()
				.getServicesManager().getRegistration(Economy.class);
		eco = rsp == null ? null : (Economy) rsp.getProvider();
		if (eco != null) {
			return true;
		}
		return false;
	}

	public void onEnable() {
		// Writes the bundled config only if none exists, so TabHeader, TabFooter and the message
		// keys can be read by the task and the command.
		this.saveDefaultConfig();
		// The providers are looked up before the task is scheduled, so its first run already sees
		// them.
		setupChat();
		setupEconomy();

		Bukkit.getPluginManager().registerEvents(this, this);
		try {
			Metrics metrics = new Metrics(this);
			metrics.start();
		} catch (IOException e) {
			System.out.println("Error Submitting stats!");

		}



BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
// Starts with no delay and repeats every 5 ticks, which is about four refreshes a second at 20
// ticks per second.
scheduler.scheduleSyncRepeatingTask(this,new Runnable(){
@Override
public void run() {
	for (Player p : Bukkit.getOnlinePlayers()) {
		String Prefix = chat == null ? "" : chat.getPlayerPrefix(p);
		String Suffix = chat == null ? "" : chat.getPlayerSuffix(p);

		
		// Backslashes are escaped before quotes so that a quote's added backslash is not doubled
		// again; the text a"b becomes {"text": "a\"b"} before ChatSerializer.a parses it.
		sendTabTitle(p, IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + FormatPlaceholders(getConfig().getString("TabHeader"),p).replace("\\","\\\\").replace("\"","\\\"") + "\"}"),
				IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + FormatPlaceholders(getConfig().getString("TabFooter"),p).replace("\\","\\\\").replace("\"","\\\"") + "\"}"));

						// With NickNames off, the list name is only set when the formatted prefix
						// is non-empty, so players without a prefix keep their current list name.
						if (getConfig().getBoolean("NickNames")) {
							p.setPlayerListName(FormatPlaceholders(p.getDisplayName(),p));
						} else {
							if (!Format(Prefix).equalsIgnoreCase("")) {
								// The "&f" between prefix and name resets the name to white
								// whatever color the prefix ends on.
								p.setPlayerListName(FormatPlaceholders(Prefix + "&f" + p.getName() + Suffix,p));
							}
						}

					}
				}
			},0,5);

			


	}

	public void onDisable() {
		// Writes the in-memory config back to disk on shutdown.
		this.saveConfig();
	}

	
	public static void sendTabTitle(Player player, IChatBaseComponent header,
            IChatBaseComponent footer) {
        // The cast ties this method to CraftBukkit v1_8_R3 players.
        PlayerConnection connection = ((CraftPlayer) player).getHandle().playerConnection;
        PacketPlayOutPlayerListHeaderFooter headerPacket = new PacketPlayOutPlayerListHeaderFooter(
                header);
        try {
            // The footer is only settable through the packet's private field "b".
            Field field = headerPacket.getClass().getDeclaredField("b");
            field.setAccessible(true);
            field.set(headerPacket, footer);
        } catch (Exception e) {
            e.printStackTrace();
            connection.sendPacket(headerPacket);

        } finally {
            // Sends the packet once the footer has been set on it.
            connection.sendPacket(headerPacket);


        }
    }

	private boolean setupChat() {
		
		RegisteredServiceProvider<Chat> rsp = getServer().getServicesManager()
				.getRegistration(Chat.class);
		// Leaves chat null when no provider is registered, so prefixes and suffixes read as empty.
		chat = rsp == null ? null : rsp.getProvider();
		return chat != null;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (cmd.getName().equalsIgnoreCase("tb")) {
				if (p.hasPermission("tabprefix.use")) {
					// No arguments shows help, one argument selects reload or info, and anything
					// else gets NotACommandMessage.
					if (args.length == 0) {
						p.sendMessage(Format("&bTabPrefixes &7- &8By Sample Dev"));
						p.sendMessage(Format("&7/tb &8- Main Command."));
						p.sendMessage(Format("&7/tb reload &8- Reloads the plugin."));
						p.sendMessage(Format("&7/tb info &8- About the plugin."));
						p.sendMessage(Format("&7---------------------------------"));

					} else if (args.length == 1) {
						if (args[0].equalsIgnoreCase("reload")) {
							// The repeating task reads getConfig on each run, so reloaded values
							// show on the next refresh.
							this.reloadConfig();
							p.sendMessage(Prefix
									+ Format("Plugin Reloaded!"));
						} else if (args[0].equalsIgnoreCase("info")) {
							p.sendMessage(Prefix
									+ Format("V2: An Updated Version of The Origanal TabPrefixes"));
						} else {
							p.sendMessage(Prefix
									+ Format(getConfig().getString(
											"NotACommandMessage")));
						}
					} else {
						p.sendMessage(Prefix
								+ Format(getConfig().getString(
										"NotACommandMessage")));
					}
				} else {
					p.sendMessage(Format(getConfig().getString(
							"NoPermissionMessage")));
				}

			}
		} else {
			sender.sendMessage("Console Is Not Yet Supported.");
		}
		// Returning true on every path means Bukkit never prints the command's usage text.
		return true;
	}
	

}
