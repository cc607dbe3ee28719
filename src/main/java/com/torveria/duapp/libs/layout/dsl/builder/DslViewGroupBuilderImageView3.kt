/*
 * Factory that creates a new AppCompatImageView from the given Context on every call.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView

private object DslViewGroupBuilderImageView3 : (Context) -> AppCompatImageView {
    override fun invoke(context: Context) = AppCompatImageView(context)
}
