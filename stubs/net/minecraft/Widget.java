// Stand-in for Minecraft's clickable widget, the base of the text field and the button: a box
// with a text, drawn as a fill and the text.
package net.minecraft;

public abstract class Widget {
    final int x;
    final int y;
    final int width;
    final int height;
    public String text;

    Widget(int x, int y, int width, int height, String text) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.text = text;
    }

    void render(class_332 context) {
        context.method_25294(x, y, x + width, y + height, 0xFF000000);
        context.method_25303(null, text, x + 4, y + (height - 8) / 2, 0xFFFFFF);
    }
}
