// Stand-in for the maker's utility plug-in: readable names from ids.
package net.selvalor.crankedutils.utils;

public class StringUtils {
    public static String fixName(String name) {
        StringBuilder fixed = new StringBuilder();
        for (String word : name.toLowerCase().split("_")) {
            fixed.append(fixed.length() == 0 ? "" : " ").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return fixed.toString();
    }
}
