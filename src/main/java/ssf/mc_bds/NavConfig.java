/*
 * Keeps the settings in one static `ConfigData` held in `config`, stored by Gson as pretty-printed
 * JSON in `mc_bds.json` under the loader's config directory. `loadConfig` swaps in the parsed file
 * when one exists and resets three zero-valued fields to their defaults. It then writes the result
 * back, so a missing file is created with all defaults and an older file gains any new fields. A
 * load or save failure is only logged, and the previous `config` stays in use.
 */
package ssf.mc_bds;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.FileReader;
import java.io.FileWriter;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import org.lwjgl.glfw.GLFW;

public class NavConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = FabricLoader
            .getInstance()
            .getConfigDir()
            .resolve("mc_bds.json");

    public static class ConfigData {
        /**
         * This is not read by KeyBindings, which hardcodes the same GLFW_KEY_B.
         */
        public int keyBinding = GLFW.GLFW_KEY_B;
        public double speed = 0.2;
        public int searchRange = 50;
        public boolean smoothTurning = true;
        public float maxTurnPerTick = 15.0f;
        public boolean edgeProtection = true;
        public int pathUpdateInterval = 5;
        public double waterPenalty = 3.0;
        public double waterSpeedFactor = 0.6;
        public double jumpHorizontalBoost = 0.8;
        public int jumpCooldownTicks = 5;
        public double jumpHorizontalSpeed = 0.3;

        public int jumpCooldown = 5;
        public int jumpCheckDistance = 3;
        public float maxTurnSpeed = 5.0f;
        public float minTurnAngle = 10.0f;
        public float turnSmoothing = 0.15f;
        public int obstacleCheckRange = 2;
    }

    /**
     * `loadConfig` replaces this whole reference rather than editing fields in place, so readers
     * should go through `NavConfig.config` each time instead of keeping the old object.
     */
    public static ConfigData config = new ConfigData();

    public static void loadConfig() {
        try {
            if (Files.exists(CONFIG_PATH)) {
                // Fields absent from the JSON keep their ConfigData defaults. An empty file makes
                // fromJson return null, and the next line then throws before config is replaced.
                ConfigData loaded = GSON.fromJson(new FileReader(CONFIG_PATH.toFile()), ConfigData.class);
                // A zero here is taken as unset, so these three fields can never be configured as
                // 0. For example, `"waterPenalty": 0` becomes 3.0.
                if (loaded.maxTurnPerTick == 0) loaded.maxTurnPerTick = 15.0f;
                if (loaded.waterPenalty == 0) loaded.waterPenalty = 3.0;
                if (loaded.waterSpeedFactor == 0) loaded.waterSpeedFactor = 0.6;
                config = loaded;
            }
            // This runs whether or not the file existed, which rewrites it in normalised form. If
            // reading or parsing throws, this line is skipped and the file is left untouched.
            saveConfig();
        } catch (Exception e) {
            MC_BDS.LOGGER.error("Failed to load config", e);
        }
    }

    public static void saveConfig() {
        try (FileWriter writer = new FileWriter(CONFIG_PATH.toFile())) {
            GSON.toJson(config, writer);
        } catch (Exception e) {
            MC_BDS.LOGGER.error("Failed to save config", e);
        }
    }
}
