// Stand-in for React Native (its engine is not served by the registry in a usable version): a
// plain replacement with the members the project calls, written from its callers. No JavaScript
// engine runs behind it.
package com.facebook.react.views.text;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Font families for JavaScript text: typefaces set by the app first, then fonts/<family>.ttf or
 * .otf of the assets, then the system family.
 */
public class ReactFontManager {
    private static ReactFontManager instance;
    private final Map<String, Typeface> typefaces = new HashMap<>();

    public static synchronized ReactFontManager getInstance() {
        if (instance == null) {
            instance = new ReactFontManager();
        }
        return instance;
    }

    public synchronized void setTypeface(String fontFamilyName, int style, Typeface typeface) {
        if (typeface != null) {
            typefaces.put(fontFamilyName + "#" + style, typeface);
        }
    }

    public synchronized Typeface getTypeface(String fontFamilyName, int style, AssetManager assetManager) {
        String key = fontFamilyName + "#" + style;
        Typeface typeface = typefaces.get(key);
        if (typeface == null) {
            typeface = typefaces.get(fontFamilyName + "#" + Typeface.NORMAL);
            if (typeface != null) {
                typeface = Typeface.create(typeface, style);
            }
        }
        if (typeface == null && assetManager != null) {
            for (String extension : new String[]{".ttf", ".otf"}) {
                try {
                    typeface = Typeface.create(Typeface.createFromAsset(assetManager, "fonts/" + fontFamilyName + extension), style);
                    break;
                } catch (RuntimeException e) {
                    typeface = null;
                }
            }
        }
        if (typeface == null) {
            typeface = Typeface.create(fontFamilyName, style);
        }
        typefaces.put(key, typeface);
        return typeface;
    }
}
