// Bukkit stand-in: the server, run on lines "NAME TEXT" from standard input.
package org.bukkit;

import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	static Map<String, Player> players = new HashMap<>();
	static Listener listener;

	public static Player getPlayer(String name) {
		return players.get(name);
	}

	public Bukkit getPluginManager() {
		return this;
	}

	public void registerEvents(Listener l, JavaPlugin plugin) {
		// Keeps only the last listener, where Bukkit keeps every registered one.
		listener = l;
	}

	static void callEvent(Object event) throws Exception {
		// Calls every public method whose sole parameter is exactly the event class, with or
		// without @EventHandler, unlike Bukkit.
		for (java.lang.reflect.Method m : listener.getClass().getMethods()) {
			if (Arrays.equals(m.getParameterTypes(), new Class[] { event.getClass() })) {
				m.invoke(listener, event);
			}
		}
	}

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = new you.have.been.trolled.Main();
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine(), name = line.split(" ")[0], text = line.substring(name.length()).trim();
			Player p = name.equals("console") ? null : players.computeIfAbsent(name, Player::new);
			if (text.equals("/quit") && p != null) {
				callEvent(new PlayerQuitEvent(p));
				players.remove(name);
			} else if (text.startsWith("/")) {
				String[] a = text.substring(1).split(" ");
				plugin.onCommand(p != null ? p : System.out::println, new Command(), a[0], Arrays.copyOfRange(a, 1, a.length));
			} else if (p != null) {
				AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(p);
				callEvent(e);
				if (!e.isCancelled()) {
					System.out.println("<" + name + "> " + text);
				}
			}
		}
	}
}
