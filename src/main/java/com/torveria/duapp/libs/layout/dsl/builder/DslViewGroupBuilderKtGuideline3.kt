/*
 * Constructs a new Guideline from the supplied Context each time invoke runs, returning a distinct
 * instance per call.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.content.Context
import androidx.constraintlayout.widget.Guideline

internal class DslViewGroupBuilderKtGuideline3 : Function1<Context, Guideline> {
    override fun invoke(context: Context): Guideline {
        return Guideline(context)
    }
}
