// Stand-in for Minecraft's MinecraftClient (class_310): the world, the player once joined, the
// window and the open screen; the stand-in game runs its ticks, key presses and frames.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public class_1937 field_1687 = new class_1937();
    public class_437 currentScreen;
    final class_327 textRenderer = new class_327();
    private final class_1041 window = new class_1041();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_1041 method_22683() {
        return window;
    }

    public void method_1507(class_437 screen) {
        // The old screen is dropped without the removed call Minecraft makes on it.
        currentScreen = screen;
        if (screen != null) screen.init(window.method_4486(), window.method_4502());
    }

    // One client tick: the player moves, then the END_CLIENT_TICK listeners run.
    public void tick() {
        if (field_1724 != null) field_1724.move();
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(this));
    }

    // One press of a key: the open screen takes it, else each binding on that key counts a press.
    public void pressKey(int keyCode) {
        if (currentScreen != null) {
            currentScreen.method_25404(keyCode, 0, 0);
        } else {
            KeyBindingHelper.BINDINGS.stream().filter(binding -> binding.code == keyCode).forEach(class_304::press);
        }
    }

    // One frame: the open screen, then the HUD.
    public void render(class_332 context) {
        if (currentScreen != null) currentScreen.method_25394(context, 0, 0, 0);
        HudRenderCallback.EVENT.listeners.forEach(listener -> listener.onHudRender(context, 0));
    }
}
