// Stand-in for the server's player connection: it keeps the last packet.
package net.minecraft.server.v1_8_R3;

public class PlayerConnection {
	public Object packet;
	public void sendPacket(Object packet) { this.packet = packet; }
}
