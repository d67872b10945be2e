// Stand-in for blaze3d's RenderSystem (not the real class): nothing is rendered.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void setShaderColor(float red, float green, float blue, float alpha) {
    }
}
