// Stand-in for the server's tab list packet.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutPlayerListHeaderFooter {
	private IChatBaseComponent a, b;
	public PacketPlayOutPlayerListHeaderFooter(IChatBaseComponent a) { this.a = a; }
	public String toString() { return a.text + " / " + b.text; }
}
