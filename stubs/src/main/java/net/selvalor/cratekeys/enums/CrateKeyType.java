// Stand-in for the maker's crate keys plug-in: the key types.
package net.selvalor.cratekeys.enums;

public enum CrateKeyType {
    ABYSS_KEY, MYTHIC_KEY, SEASON_KEY
}
