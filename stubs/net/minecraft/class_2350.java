// Stand-in for Minecraft's Direction (class_2350) and its Type (class_2353): unit steps along the axes.
package net.minecraft;

import java.util.Iterator;
import java.util.List;

public enum class_2350 {
    field_11033(0, -1, 0), field_11036(0, 1, 0),
    field_11043(0, 0, -1), field_11035(0, 0, 1),
    field_11039(-1, 0, 0), field_11034(1, 0, 0);

    final int dx, dy, dz;

    class_2350(int dx, int dy, int dz) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    public static class_2350 method_50026(int x, int y, int z) {
        for (class_2350 direction : values()) {
            if (direction.dx == x && direction.dy == y && direction.dz == z) return direction;
        }
        return null;
    }

    // Turns about the vertical axis, seen from above: north (-z) to east (+x) is clockwise.
    public class_2350 method_10170() {
        // Up and down come back unchanged here; Minecraft throws for a vertical direction.
        return method_50026(-dz, dy, dx);
    }

    public class_2350 method_10160() {
        return method_50026(dz, dy, -dx);
    }

    public class_2350 method_10153() {
        return method_50026(-dx, -dy, -dz);
    }

    public enum class_2353 implements Iterable<class_2350> {
        field_11062;

        @Override
        public Iterator<class_2350> iterator() {
            return List.of(field_11043, field_11034, field_11035, field_11039).iterator();
        }
    }
}
