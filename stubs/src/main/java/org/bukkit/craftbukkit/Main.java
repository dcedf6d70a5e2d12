// Stand-in for the server: it starts, runs lines "<player|console> <command> [args]" and stops.
package org.bukkit.craftbukkit;

import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike CraftBukkit's launcher, run passes one line to onCommand and runs each scheduled task
 * once. It then returns every player's messages, last tab packet and list name.
 */
public class Main {
	public static JavaPlugin start(String... players) throws Exception {
		Bukkit.players.clear();
		Bukkit.scheduler.tasks.clear();
		for (String spec : players) Bukkit.players.add(new CraftPlayer(spec));
		Map<String, String> yml = new Yaml().load(Main.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.get("main")).newInstance();
		plugin.onEnable();
		return plugin;
	}

	public static String run(JavaPlugin plugin, String line) {
		String[] words = line.split(" ");
		StringBuilder seen = new StringBuilder();
		CommandSender sender = message -> seen.append("console: " + message + "\n");
		for (CraftPlayer p : Bukkit.players) {
			p.messages.clear();
			if (p.name.equals(words[0])) sender = p;
		}
		plugin.onCommand(sender, new Command(words[1]), words[1], Arrays.copyOfRange(words, 2, words.length));
		Bukkit.scheduler.tasks.forEach(Runnable::run);
		for (CraftPlayer p : Bukkit.players) {
			p.messages.forEach(message -> seen.append(p.name + ": " + message + "\n"));
			seen.append(p.name + " tab: " + p.playerConnection.packet + " | list: " + p.listName + "\n");
		}
		return seen.toString();
	}

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = start(args);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) System.out.print(run(plugin, in.nextLine()));
		plugin.onDisable();
	}
}
