// Stand-in for Minecraft's BlockState (class_2680): answers for its block.
package net.minecraft;

public class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) {
        this.block = block;
    }

    public class_3610 method_26227() {
        return new class_3610(block.fluid);
    }

    public boolean method_26215() {
        return block == class_2248.AIR;
    }

    public class_2248 method_26204() {
        return block;
    }

    /**
     * Ignores world and position; the block alone decides.
     */
    public boolean method_26212(class_1937 world, class_2338 pos) {
        return block.solid;
    }
}
