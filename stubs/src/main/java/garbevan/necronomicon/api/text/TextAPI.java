// Stand-in for necronomicon's TextAPI (not the real class): colour gradients over a text's characters.
package garbevan.necronomicon.api.text;

import net.minecraft.class_2561;
import net.minecraft.class_5250;

public final class TextAPI {
    public static final class Styles {
        public static class_5250 getStaticGradient(class_2561 text, int start, int end) {
            return gradient(text.getString(), start, end, 1, 0);
        }

        /** A gradient running {@code waves} times over the text, shifting with time at {@code speed} cycles a second. */
        public static class_5250 getGradient(class_2561 text, int waves, int start, int end, float speed) {
            return gradient(text.getString(), start, end, waves, System.currentTimeMillis() / 1000f * speed);
        }

        private static class_5250 gradient(String s, int start, int end, int waves, float shift) {
            class_5250 out = class_2561.method_43473();
            for (int i = 0; i < s.length(); i++) {
                float t = (i * waves / (float) Math.max(1, s.length() - 1) + shift) % 2;
                if (t > 1) t = 2 - t;
                int rgb = 0;
                for (int c = 0; c < 24; c += 8)
                    rgb |= Math.round(((start >> c) & 255) * (1 - t) + ((end >> c) & 255) * t) << c;
                final int col = rgb;
                out.method_10852(class_2561.method_43470(String.valueOf(s.charAt(i))).method_27694(st -> st.method_36139(col)));
            }
            return out;
        }
    }
}
