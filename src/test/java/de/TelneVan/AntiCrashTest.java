/*
 * Runs the AntiCrash plugin against the stub server, firing bursts of held-item, swing and quit
 * events at fresh players and checking whether a kick message was recorded.
 */
package de.TelneVan;

import static org.junit.Assert.*;

import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.junit.*;

public class AntiCrashTest {
	/**
	 * JUnit makes a new instance for each test, so each test gets its own plugin and stub server
	 * with no listeners yet.
	 */
	private final AntiCrash plugin = new AntiCrash();

	@Before
	public void enable() {
		// callEvent reaches only listeners added through registerEvents, so enabling must come
		// first.
		plugin.onEnable();
	}

	private void fire(PlayerEvent event, int times) throws Exception {
		for (int i = 0; i < times; i++) {
			plugin.getServer().callEvent(event);
		}
	}

	@Test
	public void switchFloodIsKicked() throws Exception {
		Player p = new Player("Alice");
		fire(new PlayerItemHeldEvent(p), 1000);
		assertEquals("§cDu sendest zu viele Packete!", p.getKickMessage());
	}

	@Test
	public void swingFloodIsKicked() throws Exception {
		Player p = new Player("Alice");
		fire(new PlayerAnimationEvent(p), 1000);
		assertNotNull(p.getKickMessage());
	}

	@Test
	public void slowSwitchesStartAWindowOver() throws Exception {
		Player p = new Player("Bob");
		for (int i = 0; i < 210; i++) {
			fire(new PlayerItemHeldEvent(p), 1);
			// Each pause lasts at least a millisecond, so the 210 switches are spread over at
			// least 210 ms.
			Thread.sleep(1);
		}
		assertNull(p.getKickMessage());
		fire(new PlayerItemHeldEvent(p), 1000);
		assertNotNull(p.getKickMessage());
	}

	@Test
	public void quitClearsAllCounters() throws Exception {
		Player p = new Player("Carol");
		fire(new PlayerItemHeldEvent(p), 1000);
		fire(new PlayerAnimationEvent(p), 1000);
		assertNotNull(p.getKickMessage());
		fire(new PlayerQuitEvent(p), 1);
		// A new Player object is needed because the stub keeps the first kick message.
		p = new Player("Carol");
		fire(new PlayerItemHeldEvent(p), 150);
		fire(new PlayerAnimationEvent(p), 150);
		assertNull(p.getKickMessage());
	}
}
