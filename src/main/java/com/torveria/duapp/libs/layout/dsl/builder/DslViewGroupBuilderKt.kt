package com.torveria.duapp.libs.layout.dsl.builder

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.layout.dsl.helper.DslViewUtils
import com.torveria.duapp.modules.du_mall_common.views.price_trend.RecentBuyPriceTrendView

/**
 * Builds a new FrameLayout from this parent's context, runs init on it, and returns it.
 */
fun ViewGroup.addFrameLayout(
        init: FrameLayout.() -> Unit,
): FrameLayout = DslViewUtils.handleView(context, this, null, true, FrameLayout::class.java, { FrameLayout(it) }, init)

// Adds an existing FrameLayout instead of creating a new one
fun ViewGroup.addFrameLayout(
        view: FrameLayout,
        init: FrameLayout.() -> Unit,
): FrameLayout = DslViewUtils.handleView(context, this, null, true, FrameLayout::class.java, { view }, init)

/**
 * Same flow as addFrameLayout, but the new view is a LinearLayout.
 */
fun ViewGroup.addLinearLayout(
        init: LinearLayout.() -> Unit,
): LinearLayout = DslViewUtils.handleView(context, this, null, true, LinearLayout::class.java, { LinearLayout(it) }, init)

// Adds an existing LinearLayout instead of creating a new one
fun ViewGroup.addLinearLayout(
        view: LinearLayout,
        init: LinearLayout.() -> Unit,
): LinearLayout = DslViewUtils.handleView(context, this, null, true, LinearLayout::class.java, { view }, init)

/**
 * A lambda is not a View, so this extension is chosen over the member ViewGroup.addView(View).
 */
fun ViewGroup.addView(
    init: View.() -> Unit,
) = DslViewUtils.handleView(context, this, null, true, View::class.java, { View(it) }, init)

// Adds an existing View instead of creating a new one
fun ViewGroup.addView(
    view: View,
    init: View.() -> Unit,
) = DslViewUtils.handleView(context, this, null, true, View::class.java, { view }, init)

/**
 * Builds a new TextView from the parent's context. It passes the same null and true arguments as
 * every builder here.
 */
fun ViewGroup.addTextView(
    init: TextView.() -> Unit,
): TextView = DslViewUtils.handleView(context, this, null, true, TextView::class.java, { TextView(it) }, init)

// Adds an existing TextView instead of creating a new one
fun ViewGroup.addTextView(
    view: TextView,
    init: TextView.() -> Unit,
): TextView = DslViewUtils.handleView(context, this, null, true, TextView::class.java, { view }, init)

/**
 * Builds a new ImageView from the parent's context before init runs.
 */
fun ViewGroup.addImageView(
    init: ImageView.() -> Unit,
): ImageView = DslViewUtils.handleView(context, this, null, true, ImageView::class.java, { ImageView(it) }, init)

// Adds an existing ImageView instead of creating a new one
fun ViewGroup.addImageView(
    view: ImageView,
    init: ImageView.() -> Unit,
): ImageView = DslViewUtils.handleView(context, this, null, true, ImageView::class.java, { view }, init)

fun ViewGroup.addRecentBuyPriceTrendView(
    view: RecentBuyPriceTrendView
) {
    // The view goes in as a ConstraintLayout with the empty default init, and nothing is returned.
    addConstraintLayout(view)
}

/**
 * There is no overload that creates an EditText, so an existing one must be passed.
 */
fun ViewGroup.addEditText(
    view: EditText,
    init: EditText.() -> Unit,
): EditText = DslViewUtils.handleView(context, this, null, true, EditText::class.java, { view }, init)

/**
 * The shared ConstraintLayoutFactory object still builds a new ConstraintLayout on every call.
 */
fun ViewGroup.addConstraintLayout(
    init: ConstraintLayout.() -> Unit,
): ConstraintLayout = DslViewUtils.handleView(context, this, null, true, ConstraintLayout::class.java, ConstraintLayoutFactory, init)

// Adds an existing ConstraintLayout instead of creating a new one
fun ViewGroup.addConstraintLayout(
    view: ConstraintLayout,
    init: ConstraintLayout.() -> Unit = ConstraintLayoutInit,
): ConstraintLayout = DslViewUtils.handleView(context, this, null, true, ConstraintLayout::class.java, { view }, init)

/**
 * The new view uses the DuImageLoaderView(Context) constructor with the parent's context.
 */
fun ViewGroup.addDuImageLoaderView(
        init: DuImageLoaderView.() -> Unit,
): DuImageLoaderView = DslViewUtils.handleView(context, this, null, true, DuImageLoaderView::class.java, { DuImageLoaderView(it) }, init)

// Adds an existing DuImageLoaderView instead of creating a new one
fun ViewGroup.addDuImageLoaderView(
        view: DuImageLoaderView,
        init: DuImageLoaderView.() -> Unit,
): DuImageLoaderView = DslViewUtils.handleView(context, this, null, true, DuImageLoaderView::class.java, { view }, init)

// Adds an existing RecyclerView instead of creating a new one
fun ViewGroup.addRecyclerView(
    view: RecyclerView,
    init: RecyclerView.() -> Unit,
): RecyclerView = DslViewUtils.handleView(context, this, null, true, RecyclerView::class.java, { view }, init)

// Adds an existing ViewPager2 instead of creating a new one
fun ViewGroup.addViewPager2(
    view: ViewPager2,
    init: ViewPager2.() -> Unit,
): ViewPager2 = DslViewUtils.handleView(context, this, null, true, ViewPager2::class.java, { view }, init)
