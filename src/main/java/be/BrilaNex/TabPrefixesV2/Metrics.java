// Stand-in for the stats client: it sends nothing.
package be.BrilaNex.TabPrefixesV2;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
	public Metrics(JavaPlugin plugin) throws IOException {}
	public void start() {}
}
