/*
 * Maps the device brand to a vendor name by substring match against a fixed table.
 */
package com.pelmeria.helper.util;

import android.os.Build;

import java.util.Locale;

/**
 * 手机厂商的系统.
 */
public class RomUtils {

    public static RomInfo getRomInfo() {
        // Locale.ROOT keeps lowercasing independent of the device language.
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.ROOT);
        String[][] roms = {{"huawei", "huawei"}, {"honor", "huawei"}, {"xiaomi", "xiaomi"}, {"redmi", "xiaomi"},
                {"oppo", "oppo"}, {"vivo", "vivo"}, {"meizu", "meizu"}, {"samsung", "samsung"}, {"oneplus", "oneplus"}};
        for (String[] rom : roms) {
            // The first match in table order wins, so "HONOR" gives "huawei". An unmatched brand
            // comes back lowercased, and an empty one as "unknown".
            if (brand.contains(rom[0])) return new RomInfo(rom[1]);
        }
        return new RomInfo(brand.isEmpty() ? "unknown" : brand);
    }

    public static class RomInfo {
        private final String name;

        RomInfo(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
