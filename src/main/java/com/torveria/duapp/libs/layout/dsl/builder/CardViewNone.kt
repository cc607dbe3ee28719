/*
 * Nullable CardView factory whose invoke ignores the context and always yields null, so it creates
 * no view.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.content.Context
import androidx.cardview.widget.CardView

/**
 * Factory that provides no CardView.
 */
internal object CardViewNone : (Context) -> CardView? {
    override fun invoke(p1: Context): CardView? {
        return null
    }
}
