// Stand-in for Minecraft's TextFieldWidget (class_342): typed characters, kept to the max length.
package net.minecraft;

public class class_342 extends Widget {
    private int maxLength = 32;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, "");
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
    }

    public String method_1882() {
        return text;
    }

    public void write(String typed) {
        text = (text + typed).substring(0, Math.min(maxLength, text.length() + typed.length()));
    }
}
