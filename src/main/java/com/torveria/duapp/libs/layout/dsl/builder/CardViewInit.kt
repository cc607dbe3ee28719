package com.torveria.duapp.libs.layout.dsl.builder

import androidx.cardview.widget.CardView

/**
 * Empty default init block for CardView.
 */
internal object CardViewInit : (CardView) -> Unit {
    /**
     * Does nothing, so a CardView keeps its constructor defaults.
     */
    override fun invoke(p1: CardView) {
    }
}
