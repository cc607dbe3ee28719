/*
 * A static instance slot holding an asset manager and an untyped map, with no behavior of its own.
 */
package app.config;

import android.content.res.AssetManager;

import java.util.HashMap;

public final class AssetConfig {
    public static AssetConfig instance;
    public AssetManager assetManager;
    public HashMap cache;
}
