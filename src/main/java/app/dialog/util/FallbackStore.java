/*
 * A ConfigReader that stores nothing: each get returns the default passed in.
 */
package app.dialog.util;

import app.update.ConfigReader;

public final class FallbackStore implements ConfigReader {
    @Override
    public final <T> T get(String key, T defaultValue) {
        return defaultValue;
    }
}
