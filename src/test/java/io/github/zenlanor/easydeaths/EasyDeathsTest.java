/*
 * Drives the plugin end to end through the stub server: each test starts a Server on a temporary
 * folder, feeds it console lines and checks the printed output and config.yml. Calling start()
 * again on the same folder acts as a restart, optionally after overwriting the config, which is
 * how saved or hand-edited settings are checked. run() clears the captured output first, so each
 * result holds only the output of its own lines.
 */
package io.github.zenlanor.easydeaths;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Material;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EasyDeathsTest {

    @TempDir
    File root;

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    private Path config() {
        return new File(root, "plugins/EasyDeaths/config.yml").toPath();
    }

    private String read() throws Exception {
        return new String(Files.readAllBytes(config()));
    }

    /** Starts, or restarts, the server on the same folder, with config.yml set to the text given. */
    private void start(String config) throws Exception {
        if (config != null) {
            // The folder exists only after a first start(null); the written file then survives,
            // since saveDefaultConfig copies only when no file is there.
            Files.write(config(), config.getBytes());
        }
        // Server and plugin print through System.out, so their output collects in out.
        System.setOut(new PrintStream(out, true));
        server = new Server(root);
        server.start();
    }

    private String run(String... lines) throws Exception {
        out.reset();
        for (String line : lines) {
            server.run(line);
        }
        return out.toString();
    }

    @Test
    void startWritesDefaultConfigAndDeathSendsLocationUnlessEditedOff() throws Exception {
        start(null);
        assertEquals("sendLocation: true\nchestGeneration: true\n", read());
        // Block coordinates are floored, so 10.5 gives 10 and -3.2 gives -4.
        assertTrue(run("die 10.5 64 -3.2").contains("X: 10\nY: 64\nZ: -4\n"));
        start("sendLocation: false\n");
        assertFalse(run("die 1 2 3").contains("X: "));
    }

    @Test
    void deathFillsNamedChestSignsAndStoresTime() throws Exception {
        start(null);
        String said = run("give 9 STONE 64", "give 38 SHIELD 1", "give 0 DIAMOND 3", "die 5 64 5");
        assertTrue(said.contains("A chest with your items has been placed") && !said.contains("Dropped"));
        // The expected chest order is diamond, shield, stone, while the slot order is 0, 38, 9.
        assertEquals("CHEST Deathchest [null, null, null, null] [DIAMOND x3, SHIELD x1, STONE x64]\n", run("look 5 64 5"));
        // The sign stands one block toward negative Z from the chest.
        assertTrue(run("look 5 64 4").matches("WALL_SIGN null \\[Steve, has died on, ../../...., ..:..] \\[]\n"));
        // The stored time is read back as epoch seconds and must be within 5 seconds of now.
        long time = Long.parseLong(read().replaceAll("(?s).*time: (\\d+).*", "$1"));
        assertTrue(System.currentTimeMillis() / 1000 - time < 5);
    }

    @Test
    void chestOverflowIsDroppedAndChestGenerationOffDropsAll() throws Exception {
        start(null);
        // This gives 28 stacks for a 27-slot chest, so only the last, x35, is left over and
        // dropped.
        for (int slot = 8; slot <= 35; slot++) {
            server.run("give " + slot + " STONE " + slot);
        }
        String said = run("die 0 64 0");
        assertTrue(said.contains("Dropped STONE x35 at 0 64 0\n") && said.split("Dropped").length == 2);
        // With keepInventory the event carries no drops, so no chest is placed.
        assertTrue(run("keepInventory true", "give 0 DIAMOND 1", "die 0 80 0", "look 0 80 0").contains("\nAIR "));
        start("chestGeneration: false\n");
        // sendLocation is absent from this config, so no coordinates are printed.
        assertEquals("Dropped DIAMOND x1 at 0 70 0\n", run("give 40 DIAMOND 1", "die 0 70 0"));
    }

    @Test
    void breakingDeathChestDropsNothingOtherBlocksDrop() throws Exception {
        start(null);
        run("give 0 DIAMOND 1", "die 0 64 0");
        // The plugin's own chest drops neither itself nor its contents, while ordinary blocks drop
        // one item of their type.
        assertEquals("", run("break 0 64 0"));
        assertEquals("Dropped WALL_SIGN x1 at 0 64 -1\n", run("break 0 64 -1"));
        server.player.getWorld().getBlockAt(3, 64, 0).setType(Material.CHEST);
        assertEquals("Dropped CHEST x1 at 3 64 0\n", run("break 3 64 0"));
    }

    @Test
    void timeCountsDownFromLastDeath() throws Exception {
        start(null);
        assertTrue(run("die 0 64 0", "/easydeaths TIME").matches("(?s).*You have [45] minutes and \\d+ seconds left.*"));
        // A time of 1 is far in the past, so the countdown reports that the items have despawned.
        start(read().replaceAll("time: \\d+", "time: 1"));
        assertTrue(run("/easydeaths time").contains("your items have despawned"));
    }

    @Test
    void settingCommandNeedsPermissionAndValueThenSavesAndIsFollowed() throws Exception {
        start(null);
        // Without the granted node, the setting command is refused.
        assertTrue(run("/easydeaths sendLocation false").contains("permission"));
        String usage = "Not enough arguments, usage: /easydeaths sendLocation [true|false]";
        assertTrue(run("perm easydeaths.sendLocation", "/easydeaths sendLocation").contains(usage));
        assertTrue(run("/easydeaths sendLocation maybe").contains(usage));
        assertEquals("[Easy Deaths] SendLocation setting has been set to false\n", run("/easydeaths sendLocation false"));
        start(null);
        // The false saved by the command survives the restart.
        assertFalse(run("die 0 64 0").contains("X: "));
    }

    @Test
    void helpListsSubcommandsAlsoForUnknownOne() throws Exception {
        start(null);
        String help = run("/easydeaths");
        assertTrue(help.contains("/easydeaths time - Shows how long") && help.contains("/easydeaths chestGeneration [true|false] - "));
        assertEquals(help, run("/easydeaths nothing"));
    }

    @Test
    void tabCompletesNamesThenValues() throws Exception {
        start(null);
        // A subcommand may return null, which prints as null, as it does for time.
        assertEquals("[time, sendLocation, chestGeneration]\n[sendLocation]\n[false]\nnull\n",
                run("tab ", "tab s", "tab chestGeneration F", "tab time x"));
    }
}
