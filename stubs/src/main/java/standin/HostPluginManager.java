// Stand-in for the Bukkit server (no registry serves it): registers listeners and fires events.
package standin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class HostPluginManager implements PluginManager {
	private final List<Handler> handlers = new ArrayList<Handler>();

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				handlers.add(new Handler(listener, method));
			}
		}
	}

	/** Runs each handler whose parameter type the event is, in the order they were registered. */
	public <T extends Event> T callEvent(T event) {
		// Priority and ignoreCancelled are ignored here, unlike Bukkit, which sorts handlers by
		// priority.
		for (Handler handler : handlers) {
			if (handler.method.getParameterTypes()[0].isInstance(event)) {
				try {
					handler.method.invoke(handler.listener, event);
				} catch (InvocationTargetException e) {
					// As a server does, a failing handler is reported and the others still run.
					System.out.println("Could not pass " + event.getClass().getSimpleName() + " to "
							+ handler.listener.getClass().getName() + ": " + e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return event;
	}

	private static class Handler {
		private final Listener listener;
		private final Method method;

		Handler(Listener listener, Method method) {
			this.listener = listener;
			this.method = method;
		}
	}
}
