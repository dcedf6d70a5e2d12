// Stand-in for the server's tab list packet: a is the header, b the footer.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutPlayerListHeaderFooter {
	private IChatBaseComponent a;
	private IChatBaseComponent b;
	public PacketPlayOutPlayerListHeaderFooter(IChatBaseComponent a) { this.a = a; }
	public String toString() { return a.getText() + " / " + b.getText(); }
}
