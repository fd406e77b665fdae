// Stand-in for Minecraft's Screen (class_437): widgets, focus, keys; Escape closes it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    protected final class_2561 field_22785;
    protected int field_22789;
    protected int field_22790;
    protected class_327 field_22793;
    public final List<Widget> children = new ArrayList<>();
    private Widget focused;

    protected class_437(class_2561 title) {
        field_22785 = title;
    }

    void init(int width, int height) {
        field_22789 = width;
        field_22790 = height;
        field_22793 = class_310.method_1551().textRenderer;
        children.clear();
        focused = null;
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends Widget> T method_37063(T child) {
        children.add(child);
        return child;
    }

    protected void method_48265(Widget element) {
        focused = element;
    }

    public Widget method_25399() {
        return focused;
    }

    public void method_25395(Widget element) {
        focused = element;
    }

    public void method_25419() {
        class_310.method_1551().method_1507(null);
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        children.forEach(child -> child.render(context));
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
    }

    /**
     * Only Escape (256) is handled, by closing the screen; Minecraft's screen also passes other
     * keys to the focused widget and moves focus on Tab, which this stub does not.
     */
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode != 256) return false;
        method_25419();
        return true;
    }
}
