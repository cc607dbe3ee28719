/*
 * Single-method contract that takes a string and returns a boolean.
 */
package app.dump;

public interface Dumpable {
    boolean dump(String arg);
}
