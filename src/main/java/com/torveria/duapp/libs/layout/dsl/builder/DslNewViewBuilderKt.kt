package com.torveria.duapp.libs.layout.dsl.builder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.layout.dsl.helper.DslViewUtils

/**
 * The addNewX builders: each creates a new X from this parent's context, adds it to the parent,
 * runs init on it and returns it. The init blocks of callers are either lambdas or Function1
 * classes whose result is ignored, so they are typed T.() -> Any?.
 */
fun ViewGroup.addNewTextView(init: TextView.() -> Any?): TextView =
    DslViewUtils.handleView(context, this, null, true, TextView::class.java, { TextView(it) }) { init() }

// The same, with the parent as the first argument (the form the split-out init classes call)
@JvmName("addNewTextViewTo")
fun addNewTextView(parent: ViewGroup, init: TextView.() -> Any?): TextView = parent.addNewTextView(init)

fun ViewGroup.addNewLinearLayout(init: LinearLayout.() -> Any?): LinearLayout =
    DslViewUtils.handleView(context, this, null, true, LinearLayout::class.java, { LinearLayout(it) }) { init() }

fun ViewGroup.addNewFrameLayout(init: FrameLayout.() -> Any?): FrameLayout =
    DslViewUtils.handleView(context, this, null, true, FrameLayout::class.java, { FrameLayout(it) }) { init() }

fun ViewGroup.addNewImageView(init: ImageView.() -> Any?): ImageView =
    DslViewUtils.handleView(context, this, null, true, ImageView::class.java, { ImageView(it) }) { init() }

fun ViewGroup.addNewView(init: View.() -> Any?): View =
    DslViewUtils.handleView(context, this, null, true, View::class.java, { View(it) }) { init() }

fun ViewGroup.addNewDuImageLoaderView(init: DuImageLoaderView.() -> Any?): DuImageLoaderView =
    DslViewUtils.handleView(context, this, null, true, DuImageLoaderView::class.java, { DuImageLoaderView(it) }) { init() }

/** Adds a view the caller already built (detaching it from another parent) and runs init on it. */
@Suppress("FunctionName")
fun <T : View> ViewGroup.CustomView(view: T, init: T.() -> Any?): T =
    DslViewUtils.handleView(context, this, null, true, view.javaClass, { view }) { init() }

/** Puts a new ConstraintLayout into container and builds its children with init. */
fun wrapConstraintLayout(container: ViewGroup, init: ConstraintLayout.() -> Any?): ConstraintLayout =
    DslViewUtils.handleView(container.context, container, null, true, ConstraintLayout::class.java, { ConstraintLayout(it) }) { init() }

/** Builds detached views (the caller adds them to a parent itself). */
object DslViewFactory {

    @JvmStatic
    fun dslTextView(context: Context, init: TextView.() -> Any?): TextView =
        DslViewUtils.handleView(context, null, null, false, TextView::class.java, { TextView(it) }) { init() }

    @JvmStatic
    fun createTextView(context: Context, init: TextView.() -> Any?): TextView = dslTextView(context, init)

    @JvmStatic
    fun dslCreateLinearLayout(context: Context, init: LinearLayout.() -> Any?): LinearLayout =
        DslViewUtils.handleView(context, null, null, false, LinearLayout::class.java, { LinearLayout(it) }) { init() }

    @JvmStatic
    fun createView(context: Context, init: View.() -> Any?): View =
        DslViewUtils.handleView(context, null, null, false, View::class.java, { View(it) }) { init() }
}
