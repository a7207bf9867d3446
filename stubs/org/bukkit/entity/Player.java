// Bukkit stand-in: a player, never an op.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	String name;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		// Always false in this stub; Bukkit checks the player's permissions.
		return false;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
}
