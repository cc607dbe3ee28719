/*
 * ImageView handler object; invoking it leaves the given view unchanged.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.widget.ImageView

private object DslViewGroupBuilderImageView1 : (ImageView) -> Unit {
    override fun invoke(view: ImageView) {
    }
}
