// Stand-in for the maker's utility plug-in: the arrow used in messages.
package net.selvalor.crankedutils.utils;

public class Arrow {
    public static String arrow() {
        return "\u00bb";
    }
}
