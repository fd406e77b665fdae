/*
 * A screen that asks for an integer target X, Y and Z in three text fields centred on the window.
 * The confirm button parses all three fields and hands the block position to
 * `PlayerNavigator.startNavigation`, then closes the screen. If any field fails to parse, a chat
 * message is shown instead and the screen stays open. Rendering draws the background, then the
 * widgets, the title and the gray axis labels. Tab cycles focus only among the three fields.
 */
package ssf.mc_bds;

import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import org.lwjgl.glfw.GLFW;

public class NavigationScreen extends class_437 {
    private class_342 xField;
    private class_342 yField;
    private class_342 zField;

    public NavigationScreen() {
        super(class_2561.method_43471("screen.mc_bds.title"));
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // The layout is relative to the screen centre. For a width of 400, `centerX` is 200, so
        // each 200-wide field spans x 100 to 300 and the 100-wide button spans 150 to 250.
        int centerX = field_22789 / 2;
        int centerY = field_22790 / 2;

        xField = new class_342(field_22793, centerX - 100, centerY - 30, 200, 20, class_2561.method_30163("X"));
        yField = new class_342(field_22793, centerX - 100, centerY, 200, 20, class_2561.method_30163("Y"));
        zField = new class_342(field_22793, centerX - 100, centerY + 30, 200, 20, class_2561.method_30163("Z"));

        xField.method_1880(7);
        yField.method_1880(7);
        zField.method_1880(7);

        method_37063(xField);
        method_37063(yField);
        method_37063(zField);

        method_48265(xField);

        method_37063(class_4185.method_46430(class_2561.method_43471("button.mc_bds.confirm"), button -> {
            try {
                // `parseInt` throws on empty text, spaces, decimals such as "12.5" or values
                // outside int range. The catch below then runs before `startNavigation`, so a
                // partly valid entry never starts navigation.
                int x = Integer.parseInt(xField.method_1882());
                int y = Integer.parseInt(yField.method_1882());
                int z = Integer.parseInt(zField.method_1882());
                PlayerNavigator.startNavigation(new class_2338(x, y, z));
                method_25419();
            } catch (NumberFormatException e) {
                // With no `field_1724` the error goes unreported and nothing else happens.
                if (class_310.method_1551().field_1724 != null) {
                    class_310.method_1551().field_1724.method_43496(
                            class_2561.method_43471("message.mc_bds.invalid"));
                }
            }
        }).method_46433(centerX - 50, centerY + 60).method_46437(100, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_27534(field_22793, field_22785, field_22789 / 2, 20, 0xFFFFFF);
        // Labels sit 20 pixels left of the fields and 5 lower than each field's top. For example,
        // the field at `centerY - 30` gets its "X:" at `centerY - 25`.
        context.method_25303(field_22793, "X:", field_22789 / 2 - 120, field_22790 / 2 - 25, 0xAAAAAA);
        context.method_25303(field_22793, "Y:", field_22789 / 2 - 120, field_22790 / 2 + 5, 0xAAAAAA);
        context.method_25303(field_22793, "Z:", field_22789 / 2 - 120, field_22790 / 2 + 35, 0xAAAAAA);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Tab cycles focus through the X, Y and Z fields
        if (keyCode == GLFW.GLFW_KEY_TAB) {
            // Focus moves X to Y and Y to Z, and any other focus, including Z, the button or none,
            // goes back to X. Returning true keeps Tab from reaching `super`, so the button is
            // never reached by Tab.
            if (method_25399() == xField) {
                method_25395(yField);
            } else if (method_25399() == yField) {
                method_25395(zField);
            } else {
                method_25395(xField);
            }
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }
}
