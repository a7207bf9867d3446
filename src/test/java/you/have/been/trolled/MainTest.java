/*
 * Runs the plugin through the Bukkit stub's input loop on scripted "NAME TEXT" lines, then checks
 * Main's static fields.
 */
package you.have.been.trolled;

import static org.junit.Assert.*;

import java.io.*;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.Test;

public class MainTest {
	static void type(String lines) throws Exception {
		// The stub's saveDefaultConfig fails if config.yml already exists, so each run deletes it
		// first.
		new File("plugins/Survey/config.yml").delete();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		Bukkit.main(null);
	}

	@Test
	public void enableLoadsQuestions() throws Exception {
		type("");
		assertEquals(2, Main.questions.size());
	}

	@Test
	public void onlyConsoleStartsSurvey() throws Exception {
		type("Bob /survey Bob");
		Player bob = Bukkit.getPlayer("Bob");
		assertFalse(Main.takingSurvey.contains(bob));
		// The stub's player map is static and survives runs, so Bob is still the same object here.
		type("console /survey Bob");
		assertTrue(Main.takingSurvey.contains(bob));
	}

	@Test
	public void answersRestartSurvey() throws Exception {
		type("Dan hi\nconsole /survey Dan\nDan a\nDan b\nDan c");
		assertEquals(1, (int) Main.playerQuestion.get(Bukkit.getPlayer("Dan")));
	}

	@Test
	public void quitLeavesSurvey() throws Exception {
		type("Eve hi\nconsole /survey Eve");
		Player eve = Bukkit.getPlayer("Eve");
		// The quit both fires the event and drops Eve from the stub's player map; the test keeps
		// her old reference.
		type("Eve /quit");
		assertFalse(Main.takingSurvey.contains(eve));
	}
}
