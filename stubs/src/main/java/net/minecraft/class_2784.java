// Stand-in for Minecraft's WorldBorder (not the real class): a centre and a size.
package net.minecraft;

public class class_2784 {
    public double centerX, centerZ, size = 5.999997E7;

    public void method_11978(double x, double z) {
        centerX = x;
        centerZ = z;
    }

    public void method_11969(double size) {
        this.size = size;
    }

    public double method_11961(class_1297 entity) {
        double dx = size / 2 - Math.abs(entity.method_23317() - centerX);
        double dz = size / 2 - Math.abs(entity.method_23321() - centerZ);
        return Math.min(dx, dz);
    }
}
