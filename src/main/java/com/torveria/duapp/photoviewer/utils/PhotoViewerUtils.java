/*
 * Declares an empty final class with no fields or methods.
 */
package com.torveria.duapp.photoviewer.utils;

public final class PhotoViewerUtils {
}
