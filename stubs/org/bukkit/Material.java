// Bukkit API stand-in (README).
package org.bukkit;

/**
 * Only six materials here, unlike Bukkit's full list.
 */
public enum Material {
    AIR, CHEST, WALL_SIGN, STONE, DIAMOND, SHIELD
}
