/*
 * Drives the plugin's tb command through the stub server. Each test starts from a deleted config
 * and a fresh plugin with Alice, an op with prefix, suffix and balance 100.5, and Bob, a plain
 * player. It then runs command lines and looks for expected text in the gathered messages, tab
 * packets and list names.
 */
package be.BrilaNex.TabPrefixesV2;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThat;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.Main;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Before;
import org.junit.Test;

public class TabPrefixesV2Test {
	Path config = Paths.get("plugins/TabPrefixesV2/config.yml");
	String Prefix = "Alice: §7§l[§bTabPrefixes§7§l] §7";
	JavaPlugin plugin;

	@Before
	public void start() throws Exception {
		Files.deleteIfExists(config);
		// Bukkit.services is static, so this undoes tabHeaderAndFooter turning the Vault services
		// off.
		Bukkit.services = true;
		plugin = Main.start("Alice,&c[Admin],&7$,100.5,op", "Bob,,,3");
	}

	/**
	 * With no expected pieces, it only runs the command.
	 */
	void sees(String line, String... seen) {
		String out = Main.run(plugin, line);
		for (String s : seen) assertThat(out, containsString(s));
	}

	@Test
	public void enableWritesTheDefaultConfig() throws Exception {
		assertArrayEquals(Files.readAllBytes(Paths.get("src/main/resources/config.yml")), Files.readAllBytes(config));
	}

	@Test
	public void help() {
		sees("Alice tb", "Alice: §bTabPrefixes §7- §8By Sample Dev");
	}

	@Test
	public void reload() throws Exception {
		sees("Alice tb");
		Files.write(config, "TabHeader: '&a%name%'\nTabFooter: b\n".getBytes());
		sees("Alice tb reload", Prefix + "Plugin Reloaded!", "Alice tab: §aAlice§r / b§r");
	}

	@Test
	public void info() {
		sees("Alice tb info", Prefix + "V2: An Updated Version");
	}

	@Test
	public void notACommand() {
		sees("Alice tb x", Prefix + "§cThat is not a command.");
		sees("Alice tb reload x", Prefix + "§cThat is not a command.");
	}

	@Test
	public void noPermission() {
		sees("Bob tb", "Bob: §cYou do not have permission.");
	}

	@Test
	public void console() {
		// No player is named console, so the sender is the stub console.
		sees("console tb", "console: Console Is Not Yet Supported.");
	}

	@Test
	public void disableWritesTheConfigBack() throws Exception {
		sees("Alice tb");
		// The file is deleted after a command has run, so a NickNames line found afterwards can
		// only come from onDisable saving the loaded config.
		Files.delete(config);
		plugin.onDisable();
		assertThat(new String(Files.readAllBytes(config)), containsString("NickNames: false"));
	}

	@Test
	public void tabHeaderAndFooter() throws Exception {
		Files.write(config, "TabHeader: '&a\"%player_name%\" %name% %money% %online%/%maxplayers%'\nTabFooter: '%prefix%%suffix%'".getBytes());
		// Balance 100.5 shows as 100, and two players out of 20 slots are online.
		sees("Alice tb", "Alice tab: §a\"Alice\" Alice 100 2/20§r / §c[Admin]§7$§r |");
		Bukkit.services = false;
		plugin = Main.start("Alice,,,1,op");
		// With Vault services off and one player, prefix and suffix come out empty, money is 0 and
		// the count is 1/20.
		sees("Alice tb", "Alice 0 1/20§r / §r | list: Alice\n");
	}

	@Test
	public void listNames() throws Exception {
		// Alice's list name gains her prefix, §f and suffix, while Bob, who has neither, keeps his
		// bare name.
		sees("Alice tb", "list: §c[Admin]§fAlice§7$§r\n", "list: Bob\n");
		Files.write(config, "TabHeader: a\nTabFooter: b\nNickNames: true".getBytes());
		// With NickNames true, the list name drops the prefix and suffix.
		sees("Alice tb reload", "list: Alice§r\n");
	}
}
