// Stand-in for the maker's utility plug-in: number formatting.
package net.selvalor.crankedutils.utils;

import java.text.DecimalFormat;

public class NumberUtils {
    public static String formatMoney(double amount) {
        return new DecimalFormat("#,##0.##").format(amount);
    }
}
