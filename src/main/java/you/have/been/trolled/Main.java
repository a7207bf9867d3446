/*
 * Runs a chat-driven question loop on a Bukkit server: a command puts an online player into it,
 * and the questions come from the "questions" list in config.yml. The command sends the first
 * question. After that, each chat message from that player is cancelled and answered with the next
 * question. After the last question, the player gets the error text and starts again from the
 * first. The two static collections hold this per-player state, and the only removal shown is on
 * quit.
 */
package you.have.been.trolled;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	/**
	 * Players currently in the loop. Every entry also has an index in playerQuestion, and both are
	 * removed together on quit.
	 */
	public static ArrayList<Player> takingSurvey = new ArrayList<Player>();
	public static List<String> questions = new ArrayList<String>();
	/**
	 * Index of the question last sent to each player.
	 */
	public static HashMap<Player, Integer> playerQuestion = new HashMap<Player, Integer>();
	
	@Override
	public void onEnable() {
		getServer().getPluginManager().registerEvents(this, this);
		File configFile = new File(this.getDataFolder(), "config.yml");
		if (!configFile.exists()) {
			this.saveDefaultConfig();
		}
		FileConfiguration config = this.getConfig();
		// An absent key gives an empty list, which the command then rejects.
		this.questions = config.getStringList("questions");
		getLogger().info("loaded " + questions.size() + " questions");
	}
	
	@Override
	public synchronized boolean onCommand(CommandSender s, Command c, String label, String[] a) {
		
		// Console and other non-player senders skip the permission check.
		if (s instanceof Player && !((Player) s).hasPermission("minesurvey.use")) {
			send(s, "You must have the permission minesurvey.use to use this command!");
			return true;
		}
		
		if (a.length > 0) {
			Player target = Bukkit.getPlayer(a[0]);
			if (target == null) {
				send(s, "&cCould not find a player named " + a[0]);
				return true;
			}
			// This check guarantees that questions.get(0) below cannot fail.
			if (questions.isEmpty()) {
				send(s, "&cThere are no questions in config.yml");
				return true;
			}
			if (!takingSurvey.contains(target)) {
				takingSurvey.add(target);
			}
			send(s, "&a" + target.getName() + " is now taking the survey");
			target.sendMessage("You have been selected to participate in a special survey, just answer the questions to the fullest extent by typing your answer in the chat");
			target.sendMessage(ChatColor.translateAlternateColorCodes('&', questions.get(0)));
			// Re-running the command on a player already in the loop resets them to the first
			// question.
			playerQuestion.put(target, 0);
			return true;
		}
		
		send(s, "Usage /survey <player>");
		return true;
		
	}
	
	void send(CommandSender s, String message) {
		s.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
	}
	
	@EventHandler
	public synchronized void onPlayerChat(AsyncPlayerChatEvent e) {
		
		if (takingSurvey.contains(e.getPlayer())) {
			// Unboxing is safe because the command stores an index whenever it adds a player.
			int question = playerQuestion.get(e.getPlayer());
			question++;
			playerQuestion.put(e.getPlayer(), question);
			
			// Cancelling keeps the answer out of public chat.
			e.setCancelled(true);
			
			// past the last question: start over from the first one
			if (questions.size() <= question) {
				// With 3 questions, an answer to index 2 raises the index to 3, and since 3 <= 3
				// it resets to 0.
				e.getPlayer().sendMessage("An error occured while saving results, restarting survey...");
				question = 0;
				playerQuestion.put(e.getPlayer(), 0);
			}
			
			e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', questions.get(question)));
			
		}
		
	}
	
	@EventHandler
	public synchronized void onPlayerLogout(PlayerQuitEvent e) {
		if (takingSurvey.contains(e.getPlayer())) {
			takingSurvey.remove(e.getPlayer());
			playerQuestion.remove(e.getPlayer());
		}
	}
	
}
