/*
 * Reads a typed config value by key, with a caller-supplied default.
 */
package app.update;

public interface ConfigReader {
    <T> T get(String key, T defValue);
}
