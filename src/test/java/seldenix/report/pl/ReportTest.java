package seldenix.report.pl;

import static org.bukkit.ChatColor.*;
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Drives the plugin through org.bukkit.Server in a temporary folder. Each typed line is a console
 * command or "<player> <action>", and the printed chat lines are compared whole.
 */
public class ReportTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private Server server;

	@Before
	public void start() throws Exception {
		// Output is captured in UTF-8 so the § colour codes compare equal.
		server = new Server(folder.getRoot(), new PrintStream(printed, true, "UTF-8"));
		server.load();
		// admin holds the menu, list and get permissions, alice and carol may report, bob has
		// none, and vip cannot be reported.
		type("join admin report.reportmenu report.reportlist report.reportget", "join alice report.report", "join carol report.report", "join bob", "join vip report.unreportable");
	}

	private String type(String... lines) throws Exception {
		// Reset first so each call returns only the output of its own lines.
		printed.reset();
		for (String line : lines) server.type(line);
		return printed.toString("UTF-8");
	}

	private static String lines(String... lines) {
		return String.join("\n", lines) + "\n";
	}

	private File file(String name) {
		// The plugin's data folder: plugins/ plus the name in its plugin.yml.
		return new File(folder.getRoot(), "plugins/Report/" + name);
	}

	private YamlConfiguration yaml(String name) {
		return YamlConfiguration.loadConfiguration(file(name));
	}

	private String text(String name) throws Exception {
		return new String(Files.readAllBytes(file(name).toPath()), StandardCharsets.UTF_8);
	}

	private void write(String name, String text) throws Exception {
		Files.write(file(name).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	private void setHacking() throws Exception {
		// Holding item 1 comes first, as set refuses an empty hand.
		type("admin hold 1", "admin /reportmenu set 1 &cHacking");
	}

	private void aliceReportsBob() throws Exception {
		setHacking();
		type("alice /report bob", "alice click 0");
	}

	@Test
	public void loadWritesBothFilesAndKeepsAConfiguredMenu() throws Exception {
		// A fresh load writes reported.yml as its header over an empty map.
		assertEquals("# Here You See All The Reported Players\n{}\n", text("reported.yml"));
		String menu = text("reportmenu.yml");
		assertTrue(menu.startsWith("# Here Your Report Menu Settings Are Stord\n"));
		for (int slot = 1; slot < 10; slot++) {
			assertEquals("empty", yaml("reportmenu.yml").getString("Menu.Slot" + slot + ".Name"));
			assertEquals("0", yaml("reportmenu.yml").getString("Menu.Slot" + slot + ".Item"));
		}
		write("reportmenu.yml", menu.replaceFirst("Name: empty", "Name: Spam"));
		// A second load must keep the edited slot, not write the defaults over it.
		new Server(folder.getRoot(), new PrintStream(printed)).load();
		assertEquals("# Here You See All The Reported Players\n{}\n", text("reported.yml"));
		assertEquals("Spam", yaml("reportmenu.yml").getString("Menu.Slot1.Name"));
		assertEquals("empty", yaml("reportmenu.yml").getString("Menu.Slot2.Name"));
	}

	@Test
	public void reportmenuSetsRemovesAndHelps() throws Exception {
		assertEquals(lines("[admin] " + RED + "Hacking" + GREEN + " Is now in Slot(1) and the items ID is 1"), type("admin hold 1", "admin /reportmenu set 1 &cHacking"));
		assertEquals("&cHacking", yaml("reportmenu.yml").getString("Menu.Slot1.Name"));
		assertEquals(1, yaml("reportmenu.yml").getInt("Menu.Slot1.Item"));
		assertEquals(lines("[admin] " + GREEN + "You Successfully Removed " + RED + "Hacking" + GREEN + " From Slot(1) With Item ID(1)"), type("admin /reportmenu remove 1"));
		assertEquals("empty", yaml("reportmenu.yml").getString("Menu.Slot1.Name"));
		assertEquals("0", yaml("reportmenu.yml").getString("Menu.Slot1.Item"));
		assertTrue(type("admin /reportmenu help").contains("[admin] " + DARK_AQUA + "/reportmenu remove <Slot1-9> To Remove A Slot From The Menu\n"));
	}

	@Test
	public void reportmenuReloadPutsAnEditedMenuInForce() throws Exception {
		write("reportmenu.yml", text("reportmenu.yml").replaceFirst("Name: empty", "Name: Spam").replaceFirst("Item: 0", "Item: 339"));
		type("alice /report bob");
		// The plugin still uses the menu it read before the edit, so this click prints nothing.
		assertEquals("", type("alice click 0"));
		assertEquals(lines("[admin] " + AQUA + "Reportmenu Reloaded"), type("admin /reportmenu reload"));
		type("alice /report bob");
		assertEquals(lines("[alice] (chest \"Report\" closes)", "[alice] bob" + GREEN + " Successfully Reported For Spam", "[alice] (click cancelled)"), type("alice click 0"));
	}

	@Test
	public void reportmenuRefuses() throws Exception {
		assertEquals(lines("[CONSOLE] You Need To Be A Player To Use This Command!"), type("reportmenu help"));
		assertEquals(lines("[alice] " + DARK_RED + "You Dont Have Permissin To This Command!"), type("alice /reportmenu help"));
		assertEquals(lines("[admin] " + DARK_RED + "/reportmenu help " + RESET + "To get help with the menu settings"), type("admin /reportmenu"));
		assertEquals(lines("[admin] " + DARK_RED + "You need to have a item in your hand"), type("admin /reportmenu set 1 Hacking"));
		type("admin hold 1");
		// A second usage line means the command returned false.
		assertEquals(lines("[admin] " + DARK_RED + "x Is not a number", "[admin] /reportmenu help"), type("admin /reportmenu set x Hacking"));
		assertEquals(lines("[admin] " + DARK_RED + "10 Is not a number between 1 and 9"), type("admin /reportmenu set 10 Hacking"));
		String removeUsage = "[admin] " + DARK_RED + "Error: try using /reportmenu remove <Slot>";
		assertEquals(lines(removeUsage, "[admin] /reportmenu help"), type("admin /reportmenu remove x"));
		// Slot 0 gets only the message, with no usage line.
		assertEquals(lines(removeUsage), type("admin /reportmenu remove 0"));
		assertEquals(lines("[admin] " + DARK_RED + "This Slot Is Already Empty!"), type("admin /reportmenu remove 1"));
		assertEquals(lines("[admin] Use" + DARK_RED + "/reportmenu help " + RESET + "To get help with the menu settings", "[admin] /reportmenu help"), type("admin /reportmenu set 1 Hacking now"));
		// None of the refused commands changed slot 1.
		assertEquals("empty", yaml("reportmenu.yml").getString("Menu.Slot1.Name"));
	}

	@Test
	public void reportOpensTheChestOfReasonsAndTheHead() throws Exception {
		setHacking();
		// Reasons fill the chest from slot 0; slot 22 holds the reported player's head (item 397).
		assertEquals(lines("[alice] (chest \"Report\" opens)", "[alice] (slot 0: " + RED + "Hacking, item 1)", "[alice] (slot 22: bob, item 397)"), type("alice /report bob"));
	}

	@Test
	public void reportRefuses() throws Exception {
		assertEquals(lines("[CONSOLE] You Need To Be A Player To Youse This Command"), type("report bob"));
		assertEquals(lines("[bob] " + DARK_RED + " You dont have permission to this command!"), type("bob /report alice"));
		String usage = "[alice] " + DARK_RED + "Try Using /report <player>";
		assertEquals(lines(usage), type("alice /report"));
		assertEquals(lines(usage), type("alice /report bob carol"));
		// With every slot empty, the report command is refused.
		assertEquals(lines("[alice] " + DARK_RED + "This command is out of function try agien later"), type("alice /report bob"));
		aliceReportsBob();
		assertEquals(lines("[alice] " + DARK_RED + "You Cant Report Your Self"), type("alice /report alice"));
		assertEquals(lines("[alice] " + DARK_RED + "You Cant Report This Player!"), type("alice /report vip"));
		// dave never joined, so the usage line of plugin.yml is printed.
		assertEquals(lines("[alice] /report <player>"), type("alice /report dave"));
		assertEquals(lines("[alice] " + DARK_RED + "You Have Already Reported bob"), type("alice /report bob"));
	}

	@Test
	public void clickOnAReasonRecordsTheReport() throws Exception {
		setHacking();
		type("alice /report bob");
		// A click on a reason closes the chest, confirms the report and is cancelled.
		assertEquals(lines("[alice] (chest \"Report\" closes)", "[alice] bob" + GREEN + " Successfully Reported For " + RED + "Hacking", "[alice] (click cancelled)"), type("alice click 0"));
		// bob quits before carol clicks, and the report still counts.
		type("carol /report bob", "quit bob", "carol click 0");
		YamlConfiguration reported = yaml("reported.yml");
		assertEquals(2, reported.getInt("Reports.bob.TimesReported"));
		assertEquals("yes", reported.getString("Reports.bob.ReportedBy.alice"));
		assertEquals("yes", reported.getString("Reports.bob.ReportedBy.carol"));
		// The reason key keeps its colour code.
		assertEquals(2, reported.getInt("Reports.bob.ReportedFor." + RED + "Hacking"));
	}

	@Test
	public void clickOffAReasonRecordsNothing() throws Exception {
		setHacking();
		type("alice /report bob");
		// The head and an empty slot are cancelled; -999 is outside the chest and prints nothing.
		assertEquals(lines("[alice] (click cancelled)", "[alice] (click cancelled)"), type("alice click 22", "alice click 5", "alice click -999"));
		assertNull(yaml("reported.yml").getConfigurationSection("Reports."));
	}

	@Test
	public void reportlistCountsTheReportedPlayers() throws Exception {
		aliceReportsBob();
		// One report reads "1 Report"; more reports read "Reports".
		assertEquals(lines("[admin] " + GREEN + "1 Players Are Reported", "[admin] " + GREEN + BOLD + "bob Has 1 Report"), type("admin /reportlist"));
	}

	@Test
	public void reportlistColoursEachCount() throws Exception {
		// Edge counts: 4 green, 5 yellow, 10 red, 19 dark red, 20 dark red underlined.
		write("reported.yml", "Reports: {a: {TimesReported: 4}, b: {TimesReported: 5}, c: {TimesReported: 10}, d: {TimesReported: 19}, e: {TimesReported: 20}}");
		assertEquals(lines("[CONSOLE] " + GREEN + "5 Players Are Reported", "[CONSOLE] " + GREEN + BOLD + "a Has 4 Reports", "[CONSOLE] " + YELLOW + BOLD + "b Has 5 Reports",
				"[CONSOLE] " + RED + BOLD + "c Has 10 Reports", "[CONSOLE] " + DARK_RED + BOLD + "d Has 19 Reports", "[CONSOLE] " + DARK_RED + BOLD + UNDERLINE + "e Has 20 Reports"), type("reportlist"));
	}

	@Test
	public void reportlistRefuses() throws Exception {
		assertEquals(lines("[CONSOLE] " + DARK_RED + "There is no reported players"), type("reportlist"));
		assertEquals(lines("[alice] " + DARK_RED + " You dont have permission to this command!"), type("alice /reportlist"));
	}

	@Test
	public void reportgetShowsTimesReportersAndReasons() throws Exception {
		aliceReportsBob();
		assertEquals(lines("[CONSOLE] " + BOLD + "bob", "[CONSOLE] " + RED + "Times Reported:", "[CONSOLE] " + GREEN + "1", "[CONSOLE] " + RED + "Reported By:", "[CONSOLE] " + AQUA + "alice",
				"[CONSOLE] " + RED + "Reported For:", "[CONSOLE] " + AQUA + "Reported 1 time for " + RED + "Hacking"), type("reportget bob"));
	}

	@Test
	public void reportgetColoursTheCountAndCountsEachReason() throws Exception {
		// 'yes' is quoted because YAML would read a bare yes as true.
		write("reported.yml", "Reports: {bob: {TimesReported: 5, ReportedBy: {alice: 'yes'}, ReportedFor: {Spam: 5}}, carol: {TimesReported: 20, ReportedBy: {}, ReportedFor: {}}}");
		assertTrue(type("reportget bob").contains(lines("[CONSOLE] " + YELLOW + "5") + lines("[CONSOLE] " + RED + "Reported By:")));
		assertTrue(type("reportget bob").endsWith(lines("[CONSOLE] " + AQUA + "Reported 5 times for Spam")));
		assertTrue(type("reportget carol").contains(lines("[CONSOLE] " + DARK_RED + "20")));
	}

	@Test
	public void reportgetRefuses() throws Exception {
		assertEquals(lines("[alice] " + DARK_RED + " You dont have permission to this command!"), type("alice /reportget bob"));
		String usage = "[CONSOLE] " + DARK_RED + "Try Using /gerreports <Player>";
		assertEquals(lines(usage), type("reportget"));
		assertEquals(lines(usage), type("reportget bob carol"));
		assertEquals(lines("[CONSOLE] " + DARK_RED + "bob Has never been reported"), type("reportget bob"));
		// An unknown name gets the error and then the usage line.
		assertEquals(lines("[CONSOLE] " + DARK_RED + "Error: dave Is Not A Player!", "[CONSOLE] /reportget <player>"), type("reportget dave"));
	}
}
