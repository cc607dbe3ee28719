/*
 * Declares an empty final class that has no fields or methods.
 */
package com.torveria.duapp.libs.duimageloaderview.loader.fresco;

public final class FrescoMarkerThree {
}
