// Stand-in for Minecraft's StructureTemplate (not the real class): palettes of placed blocks.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3499 {
    public final List<class_5162> field_15586 = new ArrayList<>();

    public static final class class_5162 {
        private final List<class_3501> blocks;

        public class_5162(List<class_3501> blocks) {
            this.blocks = blocks;
        }

        public List<class_3501> method_27125() {
            return blocks;
        }
    }

    public record class_3501(class_2338 comp_1341, class_2680 comp_1342, class_2487 comp_1343) {
    }
}
