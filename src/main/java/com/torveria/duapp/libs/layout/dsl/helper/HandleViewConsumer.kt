/*
 * No-op View callback: invoking it ignores the view and returns Unit.
 */
package com.torveria.duapp.libs.layout.dsl.helper

import android.view.View

object HandleViewConsumer : (View) -> Unit {
    override fun invoke(p1: View) = Unit
}
