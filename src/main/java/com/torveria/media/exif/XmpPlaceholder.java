package com.torveria.media.exif;

/**
 * Declares an empty final class with no fields and no methods.
 */
public final class XmpPlaceholder {
}
