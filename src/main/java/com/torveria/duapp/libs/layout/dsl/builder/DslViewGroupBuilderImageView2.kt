/*
 * Factory that ignores its Context and returns the ImageView it was built with.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.content.Context
import android.widget.ImageView

private class DslViewGroupBuilderImageView2(val view: ImageView) : (Context) -> ImageView {
    override fun invoke(context: Context) = view
}
