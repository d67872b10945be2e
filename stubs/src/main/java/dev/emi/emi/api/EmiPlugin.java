// Stand-in for EMI's EmiPlugin (not the real class).
package dev.emi.emi.api;

public interface EmiPlugin {
    void register(EmiRegistry registry);
}
