// Stand-in for Vault's Economy: it answers from the player.
package net.milkbowl.vault.economy;

import org.bukkit.entity.Player;

public class Economy {
	public double getBalance(Player player) { return player.balance; }
}
