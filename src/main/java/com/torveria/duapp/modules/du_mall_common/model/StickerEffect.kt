/*
 * Groups the Sticker entries that together make up one effect.
 */
package com.torveria.duapp.modules.du_mall_common.model

data class StickerEffect(
        var effect: List<Sticker>
)
