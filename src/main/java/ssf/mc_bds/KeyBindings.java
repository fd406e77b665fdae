package ssf.mc_bds;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

public class KeyBindings {
    public static class_304 openNavKey;

    public static void register() {
        // GLFW_KEY_B matches the default keyBinding in ConfigData. The config value is not read
        // here, so changing the config does not rebind the key.
        openNavKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.mc_bds.open_nav",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_B,
                "category.mc_bds.main"
        ));
    }
}
