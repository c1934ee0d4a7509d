// Stand-in for the Bukkit API (no registry serves it): effects played at a location.
package org.bukkit;

public enum Effect {
	CRIT
}
