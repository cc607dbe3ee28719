// Stand-in for React Native (its engine is not served by the registry in a usable version): a
// plain replacement with the members the project calls, written from its callers. No JavaScript
// engine runs behind it.
package com.facebook.react.image;

import android.content.Context;

import com.facebook.react.bridge.ReadableMap;

/** Rewrites an image source given by JavaScript. */
public interface IImageUrlParser {
    String parse(String url);

    /** The URL for an image source map (uri, and the mini's own file path) in this context. */
    String parseSource(ReadableMap source, Context context);
}
