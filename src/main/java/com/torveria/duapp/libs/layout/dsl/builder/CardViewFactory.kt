package com.torveria.duapp.libs.layout.dsl.builder

import android.content.Context
import androidx.cardview.widget.CardView

/**
 * Creates a CardView from the given context.
 */
internal object CardViewFactory : (Context) -> CardView {
    override fun invoke(p1: Context): CardView {
        // Returns a new CardView on every call, built from the supplied context.
        return CardView(p1)
    }
}
