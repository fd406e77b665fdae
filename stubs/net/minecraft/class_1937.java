// Stand-in for Minecraft's World (class_1937): flat, stone below y = 64 and air from 64 up, from
// bottom -64 to top 320 (exclusive), with blocks placed by the stand-in game on top.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 {
    private final Map<class_2338, class_2680> placed = new HashMap<>();

    public int method_31607() {
        return -64;
    }

    public int method_31600() {
        return 320;
    }

    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = placed.get(pos);
        if (state != null) return state;
        return (pos.y() >= method_31607() && pos.y() < 64 ? class_2248.STONE : class_2248.AIR).state;
    }

    public void setBlock(class_2338 pos, class_2248 block) {
        placed.put(pos, block.state);
    }

    // Samples the segment every hundredth of a block and returns the first block with a collision shape.
    public class_3965 method_17742(class_3959 context) {
        class_243 segment = context.end.method_1020(context.start);
        // Gaps between samples can miss a clipped corner that Minecraft's exact raycast would hit.
        int samples = Math.max(1, (int) Math.ceil(context.start.method_1022(context.end) * 100));
        for (int i = 0; i <= samples; i++) {
            class_2338 pos = class_2338.floor(context.start.method_1019(segment.method_1021(i / (double) samples)));
            if (method_8320(pos).method_26204().collides) {
                return new class_3965(class_239.class_240.field_1332, pos);
            }
        }
        return new class_3965(class_239.class_240.field_1333, class_2338.floor(context.end));
    }
}
