// Stand-in for the server's chat component.
package net.minecraft.server.v1_8_R3;

import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * Keeps only the text field of the JSON.
 */
public class IChatBaseComponent {
	final String text;
	IChatBaseComponent(String text) { this.text = text; }

	public static class ChatSerializer {
		public static IChatBaseComponent a(String json) {
			return new IChatBaseComponent(new Yaml().<Map<String, String>>load(json).get("text"));
		}
	}
}
