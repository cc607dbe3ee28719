/*
 * Declares an empty final class with no members or behavior.
 */
package com.torveria.duapp.libs.du_image_tag;

public final class ImageTagHelper {
}
