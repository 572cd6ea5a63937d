/*
 * Registers the listener that kicks players who swap held items or swing arms too fast.
 */
package de.TelneVan;

import de.TelneVan.listeners.LISTENER_AntiCrash;

import org.bukkit.plugin.java.JavaPlugin;

public class AntiCrash extends JavaPlugin {

	@Override
	public void onEnable() {
		getServer().getPluginManager().registerEvents(new LISTENER_AntiCrash(), this);
	}
	@Override
	public void onDisable() {
	}

}
