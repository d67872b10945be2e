// Stand-in for Minecraft's PlayerScreenHandler (not the real class).
package net.minecraft;

public class class_1723 extends class_1703 {
    public final class_1661 inventory;

    public class_1723(class_1661 inventory) {
        super(null, 0);
        this.inventory = inventory;
    }
}
