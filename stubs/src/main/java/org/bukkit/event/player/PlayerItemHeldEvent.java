// Stand-in for Bukkit's PlayerItemHeldEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Carries no slot numbers, unlike Bukkit's event.
 */
public class PlayerItemHeldEvent extends PlayerEvent {
	public PlayerItemHeldEvent(Player player) {
		super(player);
	}
}
