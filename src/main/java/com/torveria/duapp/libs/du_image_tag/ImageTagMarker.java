/*
 * Declares an empty interface; implementing it adds no methods.
 */
package com.torveria.duapp.libs.du_image_tag;

public interface ImageTagMarker {
}
