// Stand-in for a Bukkit player; it keeps the message it was kicked with.
package org.bukkit.entity;

public class Player {
	private final String name;
	private String kickMessage;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getKickMessage() {
		return kickMessage;
	}

	/**
	 * This only records the first message, where Bukkit disconnects the player.
	 */
	public void kickPlayer(String message) {
		if (kickMessage == null) {
			kickMessage = message;
			System.out.println(name + " kicked: " + message);
		}
	}
}
