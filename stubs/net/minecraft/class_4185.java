// Stand-in for Minecraft's ButtonWidget (class_4185) and its builder: a label and a press action.
package net.minecraft;

import java.util.function.Consumer;

/**
 * Handles no active, visibility or click-sound logic here, unlike a mouse click on Minecraft's
 * button, which only fires when the button is active and visible.
 */
public class class_4185 extends Widget {
    private final Consumer<class_4185> onPress;

    private class_4185(Builder builder) {
        super(builder.x, builder.y, builder.width, builder.height, builder.message.getString());
        onPress = builder.onPress;
    }

    public static Builder method_46430(class_2561 message, Consumer<class_4185> onPress) {
        return new Builder(message, onPress);
    }

    public void press() {
        onPress.accept(this);
    }

    public static class Builder {
        private final class_2561 message;
        private final Consumer<class_4185> onPress;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;

        private Builder(class_2561 message, Consumer<class_4185> onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder method_46433(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public Builder method_46437(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(this);
        }
    }
}
