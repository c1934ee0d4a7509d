// Stand-in for the Bukkit API (no registry serves it): the base of every event. The cancelled
// state is kept here so that each Cancellable event shares it.
package org.bukkit.event;

public abstract class Event {
	/**
	 * Bukkit's Event has no cancelled flag; here every event has one.
	 */
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
