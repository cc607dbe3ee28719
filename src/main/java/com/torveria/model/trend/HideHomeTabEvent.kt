/*
 * Immutable event with two flags; changeTranslationY is false unless a caller sets it.
 */
package com.torveria.model.trend

data class HideHomeTabEvent(val hide: Boolean, val changeTranslationY: Boolean =false) {
}
