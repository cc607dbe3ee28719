package com.torveria.duapp.libs.layout.dsl.builder

import androidx.cardview.widget.CardView

/**
 * Empty init block for CardView.
 */
internal object CardViewConfigure : (CardView) -> Unit {
    /**
     * Intentionally empty, and leaves the CardView exactly as it was given.
     */
    override fun invoke(p1: CardView) {
    }
}
