/*
 * Runs the mod end to end through Main.run commands and checks what it produces: chat lines, the
 * open screen, HUD fills, the config file and the navigation state. These commands place the
 * player, fill blocks, press keys, tick, type, click and render. Mods are loaded once for the
 * class. Before each test, navigation is stopped, the screen is closed, a fresh world is set and
 * the player is removed, and standard output and error are captured into one buffer that the
 * assertions read. NavConfig.config and PlayerNavigator are static and outlive a test, so config
 * tests either restore a fresh ConfigData or check that the old one is kept.
 */
package ssf.mc_bds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1294;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_342;
import net.minecraft.class_437;
import net.minecraft.class_5134;
import net.minecraft.class_746;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Drives the mod as the stand-in game does: loaded through fabric.mod.json, then commands. */
class MC_BDSTest {
    /**
     * Relative path, so it is resolved against the working directory, where the loader's config
     * folder is in these tests.
     */
    private static final Path CONFIG = Path.of("config", "mc_bds.json");
    /**
     * The real streams are saved once so that restoreOutput can put them back after each capture.
     */
    private static final PrintStream STDOUT = System.out;
    private static final PrintStream STDERR = System.err;
    /**
     * JUnit makes a new instance per test by default, so each test starts with an empty buffer.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final class_310 client = class_310.method_1551();

    @BeforeAll
    static void loadMod() throws Exception {
        // Mods are loaded only once, because each load registers another binding and listeners,
        // and modLoadsKeyBindingAndListeners expects exactly one of each.
        Main.loadMods();
    }

    @BeforeEach
    void newWorld() {
        // Navigation state is static, so a walk left over from the previous test must be stopped
        // first.
        PlayerNavigator.stopNavigation();
        client.method_1507(null);
        client.field_1687 = new class_1937();
        // With no player here, tests that need one create it with "player x y z", and
        // keyBNeedsPlayer relies on its absence.
        client.field_1724 = null;
        // Autoflush makes each printed line visible to out.toString() at once; errors share the
        // buffer so they can be counted too.
        System.setOut(new PrintStream(out, true));
        System.setErr(new PrintStream(out, true));
    }

    @AfterEach
    void restoreOutput() {
        System.setOut(STDOUT);
        System.setErr(STDERR);
    }

    /**
     * Returns the whole buffer since the test began, not just the output of these commands;
     * hudBorderOnlyWhileNavigating slices it itself.
     */
    private String run(String... commands) {
        for (String command : commands) Main.run(command);
        return out.toString();
    }

    private void confirm(String x, String y, String z) {
        // "tick 1" lets the tick listener take the B press and open the screen. The three values
        // then go to fields 0, 1 and 2, with tab moving focus between them.
        run("key B", "tick 1", "type " + x, "tab", "type " + y, "tab", "type " + z, "click Confirm");
    }

    private boolean tickUntil(String text, int maxTicks) {
        // Stops early once the text appears. It gives false only if maxTicks ticks pass without
        // it, for example no arrival within 300 ticks.
        for (int i = 0; i < maxTicks && !out.toString().contains(text); i++) client.tick();
        return out.toString().contains(text);
    }

    private long count(String text) {
        // Counts lines, not occurrences, so a line holding the text twice counts once.
        return out.toString().lines().filter(line -> line.contains(text)).count();
    }

    @Test
    void modLoadsKeyBindingAndListeners() {
        class_304 key = KeyBindingHelper.BINDINGS.get(0);
        // 66 is the GLFW code of the B key.
        assertEquals(List.of("key.mc_bds.open_nav", 66, "category.mc_bds.main"), List.of(key.translationKey, key.code, key.category));
        assertEquals(1, ClientTickEvents.END_CLIENT_TICK.listeners.size());
        assertEquals(1, HudRenderCallback.EVENT.listeners.size());
    }

    @Test
    void configFirstRunWritesDefaults() throws Exception {
        Files.deleteIfExists(CONFIG);
        NavConfig.config = new NavConfig.ConfigData();
        NavConfig.loadConfig();
        // Compared as parsed JSON, so key order and whitespace in the written file don't matter.
        assertEquals(JsonParser.parseString(new Gson().toJson(new NavConfig.ConfigData())), JsonParser.parseString(Files.readString(CONFIG)));
    }

    @Test
    void configReadRestoresZeroKeepsGivenDefaultsMissingAndWritesBack() throws Exception {
        // Speed 0.5 is kept, maxTurnPerTick 0 is replaced by 15, and the missing searchRange gets
        // 50.
        Files.writeString(CONFIG, "{\"speed\": 0.5, \"maxTurnPerTick\": 0}");
        NavConfig.loadConfig();
        assertEquals(List.of(0.5, 15.0f, 50), List.of(NavConfig.config.speed, NavConfig.config.maxTurnPerTick, NavConfig.config.searchRange));
        JsonObject written = JsonParser.parseString(Files.readString(CONFIG)).getAsJsonObject();
        // All 18 keys are written back, not just the two given.
        assertEquals(18, written.size());
        assertEquals(0.5, written.get("speed").getAsDouble());
        // Reset so that later tests do not walk with speed 0.5.
        NavConfig.config = new NavConfig.ConfigData();
    }

    @Test
    void configMalformedOrEmptyIsLoggedAndConfigKept() throws Exception {
        NavConfig.ConfigData kept = NavConfig.config;
        // Each bad content is logged once, giving the count of 2 below.
        for (String content : List.of("{ not json", "")) {
            Files.writeString(CONFIG, content);
            NavConfig.loadConfig();
            assertSame(kept, NavConfig.config);
        }
        assertEquals(2, count("Failed to load config"));
        // Removes the bad file so it is not read by later tests.
        Files.delete(CONFIG);
    }

    @Test
    void keyBNeedsPlayerOpensScreenAndCancelsNavigation() {
        run("key B", "tick 1");
        assertNull(client.currentScreen);
        run("player 0.5 64 0.5", "key B", "tick 1");
        assertInstanceOf(NavigationScreen.class, client.currentScreen);
        // Confirm has closed the screen, so the second B press reaches the binding and cancels the
        // walk instead of going to a screen.
        run("type 12", "tab", "type 64", "tab", "type 5", "click Confirm", "key B", "tick 1");
        assertTrue(out.toString().contains("[CHAT] Navigation cancelled"));
        assertFalse(PlayerNavigator.isNavigating());
    }

    @Test
    void screenConfirmStartsNavigationAndCloses() {
        run("player 0.5 64 0.5");
        confirm("12", "64", "5");
        assertTrue(PlayerNavigator.isNavigating());
        assertNull(client.currentScreen);
        assertTrue(out.toString().contains("[CHAT] Navigation started"));
    }

    @Test
    void screenInvalidTextTabCycleAndMaxLength() {
        // "abc" in field 0 fails to parse; the screen stays open and nothing starts.
        run("player 0.5 64 0.5", "key B", "tick 1", "type abc", "click Confirm");
        assertEquals(1, count("[CHAT] Invalid coordinates"));
        assertFalse(PlayerNavigator.isNavigating());
        class_437 screen = client.currentScreen;
        assertInstanceOf(NavigationScreen.class, screen);
        // Focus starts on field 0, so three tabs visit 1, then 2, then wrap to 0.
        for (int field : new int[] {1, 2, 0}) {
            run("tab");
            assertSame(screen.children.get(field), screen.method_25399());
        }
        // Field 0 already holds "abc", so 3 + 8 characters are cut to the 7 allowed, leaving
        // "abc1234".
        run("type 12345678");
        assertEquals("abc1234", ((class_342) screen.children.get(0)).method_1882());
    }

    @Test
    void navigationWalksToTargetWithEffectsThenRemovesThem() {
        run("player 0.5 64 0.5");
        confirm("12", "64", "5");
        class_746 player = client.field_1724;
        run("tick 10");
        assertTrue(player.effects.containsKey(class_1294.field_5904));
        // The attribute read through field_47761 is 1.0 while walking and back to 0.6 after
        // arrival.
        assertEquals(1.0, player.method_45325(class_5134.field_47761));
        assertTrue(tickUntil("[CHAT] You have arrived", 300));
        // The target block 12,64,5 has its centre at 12.5,64,5.5.
        assertTrue(player.method_19538().method_1022(new class_243(12.5, 64, 5.5)) < 2.5);
        assertFalse(player.effects.containsKey(class_1294.field_5904));
        assertEquals(0.6, player.method_45325(class_5134.field_47761));
    }

    @Test
    void hudBorderOnlyWhileNavigating() {
        run("player 0.5 64 0.5", "render");
        assertEquals(0, count("#6600AAFF"));
        confirm("12", "64", "5");
        // Keeps only the output after the last echoed "> render", so fills from earlier frames are
        // ignored.
        String frame = run("render").substring(out.toString().lastIndexOf("> render"));
        // Four bars, each 5 pixels thick, along the top, bottom, left and right of the 427 by 240
        // window.
        for (String bar : List.of("fill 0 0 427 5", "fill 0 235 427 240", "fill 0 0 5 240", "fill 422 0 427 240")) {
            assertTrue(frame.contains(bar + " #6600AAFF"), bar);
        }
    }

    @Test
    void idIsInModNamespace() {
        assertEquals("mc_bds:x", MC_BDS.id("x").toString());
    }

    @Test
    void targetInStoneOrAirIsUnreachable() {
        run("player 0.5 64 0.5");
        // In the flat world y 63 is stone, and 70 is six blocks of air above the ground.
        confirm("5", "63", "5");
        confirm("5", "70", "5");
        assertEquals(2, count("[CHAT] Target unreachable"));
        assertFalse(PlayerNavigator.isNavigating());
    }

    @Test
    void shutInPlayerGetsThreeRetriesThenPathBlocked() {
        // Encases the player in a 3x3x3 stone block, hollowed only to a two-high air gap at 0,0,
        // so every way out is closed.
        run("fill -1 64 -1 1 66 1 stone", "fill 0 64 0 0 65 0 air", "player 0.5 64 0.5");
        confirm("20", "64", "0");
        String retry = "[CHAT] No path found; retry ";
        // The first retry is announced at once, and later ones every 20 ticks: after 19 ticks
        // there is still 1, at 20 there are 2, at 40 there are 3, and at 60 comes "Path blocked".
        assertEquals(1, count(retry + "1 of 3 scheduled (blocked by Stone"));
        run("tick 19");
        assertEquals(1, count(retry));
        run("tick 1");
        assertEquals(2, count(retry));
        run("tick 20");
        assertEquals(3, count(retry));
        assertFalse(out.toString().contains("[CHAT] Path blocked"));
        run("tick 20");
        assertTrue(out.toString().contains("[CHAT] Path blocked, navigation stopped: Start: walkable, Target: walkable"));
        assertFalse(PlayerNavigator.isNavigating());
    }

    @Test
    void newTargetWhileRetryPendingIsWalkedAtOnceAndStepHeightRestored() {
        run("fill -1 64 -1 1 66 1 stone", "fill 0 64 0 0 65 0 air", "player 0.5 64 0.5");
        confirm("20", "64", "0");
        // Two ticks in, a two-high gap opens on the +z side, and the new target 0,64,6 lies
        // through it.
        run("tick 2", "fill 0 64 1 0 65 1 air");
        confirm("0", "64", "6");
        run("tick 5");
        // The player has moved out along +z within 5 ticks, well before the 20-tick retry would
        // fire.
        assertTrue(client.field_1724.method_19538().field_1350 > 0.5);
        assertTrue(tickUntil("[CHAT] You have arrived", 300));
        // The first confirm only scheduled retries, so "Navigation started" appears just once.
        assertEquals(1, count("[CHAT] Navigation started"));
        assertEquals(0.6, client.field_1724.method_45325(class_5134.field_47761));
    }

    @Test
    void wallOnTheLineIsWalkedRound() {
        // A two-high wall at x 5, from z -4 to 4, crosses the straight line to the target.
        run("fill 5 64 -4 5 65 4 stone", "player 0.5 64 0.5");
        confirm("10", "64", "0");
        assertTrue(tickUntil("[CHAT] You have arrived", 600));
        assertFalse(out.toString().contains(" - Stone"));
    }

    @Test
    void lavaOnTheLineIsWalkedRound() {
        // A 3x3 lava pool at ground level, x 4 to 6, lies under the straight line.
        run("fill 4 63 -1 6 63 1 lava", "player 0.5 64 0.5");
        confirm("10", "64", "0");
        for (int i = 0; i < 300 && PlayerNavigator.isNavigating(); i++) {
            client.tick();
            // Checked on every tick, not only at the end, until navigation ends or 300 ticks pass.
            assertFalse(client.field_1724.method_5771());
        }
        assertTrue(out.toString().contains("[CHAT] You have arrived"));
    }

    @Test
    void oneBlockStepUpIsClimbed() {
        // A raised floor from x 5 to 20 puts the target 10,65,0 one block above the start.
        run("fill 5 64 -3 20 64 3 stone", "player 0.5 64 0.5");
        confirm("10", "65", "0");
        assertTrue(tickUntil("[CHAT] You have arrived", 300));
        assertEquals(65.0, client.field_1724.method_19538().field_1351);
    }
}
