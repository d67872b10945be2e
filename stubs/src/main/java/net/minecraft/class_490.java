// Stand-in for Minecraft's InventoryScreen (not the real class).
package net.minecraft;

public class class_490 extends class_485<class_1723> {
    private static final class_2960 BACKGROUND = new class_2960("textures/gui/container/inventory.png");

    public class_490(class_1657 player) {
        super(player.field_7498, player.method_31548(), class_2561.method_43471("container.crafting"));
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        context.method_25290(BACKGROUND, field_2776, field_2800, 0, 0, field_2792, field_2779, 256, 256);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
    }
}
