package garbevan.prominent.soulbinding;

/** Marks items that are bound to one player. */
public interface Soulbound {
}
