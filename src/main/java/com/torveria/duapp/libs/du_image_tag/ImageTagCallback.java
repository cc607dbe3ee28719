/*
 * Declares two no-argument callbacks, one for a tag added and one for a tag removed.
 */
package com.torveria.duapp.libs.du_image_tag;

public interface ImageTagCallback {
    void onTagAdded();

    void onTagRemoved();
}
