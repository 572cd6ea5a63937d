/*
 * Times, per player, how fast item-switch and arm-animation events arrive and kicks a player whose
 * mean gap between them is too short. Each event kind keeps its own sum, count and last-timestamp
 * maps keyed by player name, and quitting clears all six.
 */
package de.TelneVan.listeners;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerAnimationEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class LISTENER_AntiCrash implements Listener {
	
	/**
	 * Running total of nanosecond gaps between item switches, keyed by player name; removed
	 * together with the count when a window passes.
	 */
	private final Map<String, Long> switchsum = new HashMap<>();
	private final Map<String, Long> hitssum = new HashMap<>();
	private final Map<String, Integer> switchcount = new HashMap<>();
	private final Map<String, Integer> hitscount = new HashMap<>();
	/**
	 * Time of the latest counted switch; it is not removed when a window passes, so the next
	 * window's first gap is still measured.
	 */
	private final Map<String, Long> switchlast = new HashMap<>();
	private final Map<String, Long> hitslast = new HashMap<>();

	@EventHandler
	public void onItemHeld(PlayerItemHeldEvent e) {
		String name = e.getPlayer().getName();
		Long sum = switchsum.get(name);
		Long last = switchlast.get(name);
		Integer count = switchcount.get(name);

		if (count == null) {
			count = 0;
		}
		if (sum == null) {
			sum = 0L;
		}
		if (last == null) {
			last = 0L;
		}

		// after 200 packets, kick if the mean interval in nanoseconds is below 50000
		if (count > 200) {
			if (sum != null) {
				// Example: gaps summing to 8,000,000 ns give 40,000 ns per sample, below 50,000,
				// so the player is kicked; a slower player has their sum and count removed and
				// starts a new window.
				if (sum / 200L < 50000L) {
					e.getPlayer().kickPlayer("§cDu sendest zu viele Packete!");
				} else {

					switchcount.remove(name);
					switchsum.remove(name);
				}
			}
		} else {
			// The first event has no earlier timestamp, so it only records its time.
			if (last != 0L) {
				switchsum.put(name, sum + (System.nanoTime() - last));
			}

			switchcount.put(name, count + 1);
			switchlast.put(name, System.nanoTime());
		}
	}

	
	@EventHandler
	public void onAnimation(PlayerAnimationEvent e) {
		String name = e.getPlayer().getName();
		Long sum = hitssum.get(name);
		Long last = hitslast.get(name);
		Integer count = hitscount.get(name);

		if (count == null) {
			count = 0;
		}
		if (sum == null) {
			sum = 0L;
		}
		if (last == null) {
			last = 0L;
		}

		if (count > 200) {
			if (sum != null) {
				if (sum / 200L < 50000L) {
					e.getPlayer().kickPlayer("§cDu sendest zu viele Packete!");
				} else {
					hitscount.remove(name);
					hitssum.remove(name);
				}
			}
		} else {
			if (last != 0L) {
				hitssum.put(name, sum + (System.nanoTime() - last));
				
			}

			hitscount.put(name, count + 1);
			hitslast.put(name, System.nanoTime());
			
		}
	}

	/**
	 * Removes every tracked entry for the name, so a player who rejoins starts fresh.
	 */
	private void handleQuit(String name) {
		switchsum.remove(name);
		switchcount.remove(name);
		switchlast.remove(name);
		hitssum.remove(name);
		hitscount.remove(name);
		hitslast.remove(name);
	}
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		handleQuit(e.getPlayer().getName());
	}
}
