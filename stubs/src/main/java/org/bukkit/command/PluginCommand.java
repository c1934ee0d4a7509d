// Stand-in for the Bukkit API (no registry serves it): a plugin.yml command and its executor.
package org.bukkit.command;

public class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** Runs the executor; false when the plug-in set none. */
	public boolean execute(CommandSender sender, String label, String[] args) {
		// No permission or enabled check, unlike Bukkit's.
		return executor != null && executor.onCommand(sender, this, label, args);
	}
}
