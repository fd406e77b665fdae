/*
 * Wires the mod into the client. At startup it registers the key binding and loads the config. At
 * the end of every client tick it checks `openNavKey.method_1436()`: a press stops an active
 * navigation with a chat message, or otherwise opens `NavigationScreen`. It then runs
 * `PlayerNavigator.tick()` on every tick, pressed or not. A HUD callback draws the navigation
 * border each frame, and `id` builds identifiers in the `MOD_ID` namespace.
 */
package ssf.mc_bds;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MC_BDS implements ModInitializer {
    public static final String MOD_ID = "mc_bds";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        KeyBindings.register();
        NavConfig.loadConfig();

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (KeyBindings.openNavKey.method_1436()) {
                handleNavigationKeyPress(client);
            }
            PlayerNavigator.tick();
        });

        HudRenderCallback.EVENT.register((drawContext, tickDelta) ->
                PlayerNavigator.renderNavigationBorder(drawContext)
        );
    }

    private void handleNavigationKeyPress(class_310 client) {
        // When `field_1724` is null the press is dropped whole, so neither the cancel nor the
        // screen opens.
        if (client.field_1724 == null) return;
        if (PlayerNavigator.isNavigating()) {
            PlayerNavigator.stopNavigation();
            client.field_1724.method_43496(class_2561.method_43471("message.mc_bds.cancelled"));
        } else {
            client.method_1507(new NavigationScreen());
        }
    }

    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }
}
