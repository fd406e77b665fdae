// Stand-in game start: loads the mods through fabric.mod.json as Fabric Loader does, then runs one
// command a line from standard input against the stand-in world, player, keys and screen.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2354;
import net.minecraft.class_2386;
import net.minecraft.class_2399;
import net.minecraft.class_243;
import net.minecraft.class_2492;
import net.minecraft.class_2560;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_3612;
import net.minecraft.class_4185;
import net.minecraft.class_746;
import ssf.mc_bds.PlayerNavigator;

public class Main {
    private static final Map<String, class_2248> BLOCKS = Map.of(
            "air", class_2248.AIR,
            "stone", class_2248.STONE,
            "water", new class_2248("Water", false, false, class_3612.field_15910),
            "lava", new class_2248("Lava", false, false, class_3612.field_15908),
            "ladder", new class_2399(),
            "ice", new class_2386(),
            "soul_sand", new class_2492(),
            "cobweb", new class_2560(),
            "fence", new class_2354());

    public static void main(String[] args) throws Exception {
        loadMods();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) run(line.trim());
        }
    }

    /**
     * Reads only the first fabric.mod.json on the classpath and runs only plain string entries
     * under "main", each through its no-argument constructor; Fabric Loader reads every mod's
     * file, also accepts object entries with an adapter and runs "client" entrypoints.
     */
    public static void loadMods() throws Exception {
        try (InputStreamReader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            for (JsonElement entrypoint : JsonParser.parseReader(reader).getAsJsonObject()
                    .getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                ((ModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
            }
        }
    }

    public static void run(String command) {
        System.out.println("> " + command);
        String[] words = command.split(" +");
        class_310 client = class_310.method_1551();
        switch (words[0]) {
            case "fill" -> {
                int[] c = new int[6];
                for (int i = 0; i < 6; i++) c[i] = Integer.parseInt(words[i + 1]);
                for (int x = Math.min(c[0], c[3]); x <= Math.max(c[0], c[3]); x++)
                    for (int y = Math.min(c[1], c[4]); y <= Math.max(c[1], c[4]); y++)
                        for (int z = Math.min(c[2], c[5]); z <= Math.max(c[2], c[5]); z++)
                            client.field_1687.setBlock(new class_2338(x, y, z), BLOCKS.get(words[7]));
            }
            case "player" -> client.field_1724 = new class_746(client.field_1687, new class_243(
                    Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3])));
            // GLFW's key code for a letter is its upper-case character code.
            case "key" -> client.pressKey(Character.toUpperCase(words[1].charAt(0)));
            case "type" -> ((class_342) client.currentScreen.method_25399()).write(command.substring(5));
            case "tab" -> client.pressKey(258);
            case "click" -> client.currentScreen.children.stream()
                    .filter(child -> child instanceof class_4185 && child.text.equals(command.substring(6)))
                    .forEach(button -> ((class_4185) button).press());
            case "tick" -> {
                for (int i = Integer.parseInt(words[1]); i > 0; i--) client.tick();
                class_243 pos = client.field_1724 == null ? null : client.field_1724.method_19538();
                System.out.println((pos == null ? "no player" : String.format("player at %.2f %.2f %.2f", pos.field_1352, pos.field_1351, pos.field_1350))
                        + ", navigating: " + PlayerNavigator.isNavigating());
            }
            case "render" -> client.render(new class_332());
            default -> System.out.println("unknown command: " + words[0]);
        }
    }
}
