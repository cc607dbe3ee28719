/*
 * Sets the block_content_title entry of a property map, replacing any earlier value.
 */
package com.torveria.duapp.common.ui.gallery

import android.util.ArrayMap

internal object AddEmojiBlockTitle : Function1<ArrayMap<String, String>, Unit> {
    override fun invoke(properties: ArrayMap<String, String>) {
        properties["block_content_title"] = "添加到表情"
    }

}
