/*
 * Wraps a list of stickers in the order given, so they travel as one effect.
 */
package com.torveria.duapp.stream.model

data class StickerEffect(var effect: List<Sticker>)
