// Stand-in for Vault's Chat: it answers from the player.
package net.milkbowl.vault.chat;

import org.bukkit.entity.Player;

public class Chat {
	public String getPlayerPrefix(Player player) { return player.prefix; }
	public String getPlayerSuffix(Player player) { return player.suffix; }
}
