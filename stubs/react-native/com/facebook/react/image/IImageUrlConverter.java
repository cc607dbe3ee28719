// Stand-in for React Native (its engine is not served by the registry in a usable version): a
// plain replacement with the members the project calls, written from its callers. No JavaScript
// engine runs behind it.
package com.facebook.react.image;

/** Rewrites an image url for the size it is shown at. */
public interface IImageUrlConverter {
    boolean shouldConvert(String uri);

    String convertUrl(String url, int width, int height);
}
