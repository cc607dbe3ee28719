/*
 * Holds a fixed public array of seven string entries and has no behaviour of its own.
 */
package util;

public final class KeyTable {
    public static final String[] entries = new String[]{"120", "0", "196", "1", "213", "2", "2"};
}
