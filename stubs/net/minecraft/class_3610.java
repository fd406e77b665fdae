// Stand-in for Minecraft's FluidState (class_3610): the fluid in a block, or Fluids.EMPTY.
package net.minecraft;

public record class_3610(class_3611 fluid) {
    public class_3611 method_15772() {
        return fluid;
    }
}
