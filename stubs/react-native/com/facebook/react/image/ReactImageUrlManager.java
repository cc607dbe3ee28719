// Stand-in for React Native (its engine is not served by the registry in a usable version): a
// plain replacement with the members the project calls, written from its callers. No JavaScript
// engine runs behind it.
package com.facebook.react.image;

/** The url parser and converter that JavaScript image sources go through. */
public final class ReactImageUrlManager {
    private static volatile IImageUrlParser urlParser;
    private static volatile IImageUrlConverter imageUrlConverter;

    private ReactImageUrlManager() {
    }

    public static void setUrlParser(IImageUrlParser parser) {
        urlParser = parser;
    }

    public static void setImageUrlConverter(IImageUrlConverter converter) {
        imageUrlConverter = converter;
    }

    /** The source after the parser, then after the converter for the given size. */
    public static String resolve(String url, int width, int height) {
        IImageUrlParser parser = urlParser;
        String out = parser == null ? url : parser.parse(url);
        IImageUrlConverter converter = imageUrlConverter;
        if (out != null && converter != null && converter.shouldConvert(out)) {
            out = converter.convertUrl(out, width, height);
        }
        return out;
    }
}
