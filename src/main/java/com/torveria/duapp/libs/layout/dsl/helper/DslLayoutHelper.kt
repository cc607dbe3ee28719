/*
 * Top-level helpers that edit a view's LayoutParams: margins, width and height, linear and frame
 * gravity and weight, and ConstraintLayout anchors, bias, chain style and ratio. Every helper
 * except setGravity and fillLinearWeight passes a class token and a block to
 * DslViewUtils.updateLayoutParams, and the block runs with that params type as its receiver. The
 * anchor helpers set one attribute of an opposing pair and reset the other to UNSET, so an edge
 * keeps one target per pair. A null target also yields UNSET. setGravity and fillLinearWeight
 * instead switch on the current params type and reassign the result.
 */
package com.torveria.duapp.libs.layout.dsl.helper

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MarginLayoutParamsCompat
import com.torveria.duapp.libs.layout.dsl.helper.DslViewUtils.updateLayoutParams

/** margin，单位px */
inline fun marginStart(marginValue: Int, view: View) =
    view.updateLayoutParams(ViewGroup.MarginLayoutParams::class.java) {
        // setMarginStart writes the relative start margin, which is resolved to left or right by
        // layout direction, so in right-to-left layouts it lands on the right.
        MarginLayoutParamsCompat.setMarginStart(this, marginValue)
    }

/** margin，单位px */
inline fun marginEnd(marginValue: Int, view: View) =
    view.updateLayoutParams(ViewGroup.MarginLayoutParams::class.java) {
        MarginLayoutParamsCompat.setMarginEnd(this, marginValue)
    }

/** margin，单位px */
inline fun marginTop(marginValue: Int, view: View) =
    view.updateLayoutParams(ViewGroup.MarginLayoutParams::class.java) {
        topMargin = marginValue
    }

/** margin，单位px */
inline fun marginBottom(marginValue: Int, view: View) =
    view.updateLayoutParams(ViewGroup.MarginLayoutParams::class.java) {
        bottomMargin = marginValue
    }

/** margin，单位px */
inline fun margin(marginValue: Int, view: View) =
    view.updateLayoutParams(ViewGroup.MarginLayoutParams::class.java) {
        // Example: margin(16, view) leaves all four sides at 16 px, with start and end following
        // layout direction.
        topMargin = marginValue
        bottomMargin = marginValue
        MarginLayoutParamsCompat.setMarginStart(this, marginValue)
        MarginLayoutParamsCompat.setMarginEnd(this, marginValue)
    }

/** margin，单位px */
inline fun marginVertical(marginValue: Int, view: View) =
    view.updateLayoutParams(ViewGroup.MarginLayoutParams::class.java) {
        bottomMargin = marginValue
        topMargin = marginValue
    }

/** margin，单位px */
inline fun marginHorizontal(marginValue: Int, view: View) =
    view.updateLayoutParams(ViewGroup.MarginLayoutParams::class.java) {
        MarginLayoutParamsCompat.setMarginStart(this, marginValue)
        MarginLayoutParamsCompat.setMarginEnd(this, marginValue)
    }


/** 设置宽度，高度沿用当前值（无 LayoutParams 时为 WRAP_CONTENT） */
inline fun layoutWidth(width: Int, view: View) {
    // Height is read first and written back in the block, so only the width changes; a view with
    // no params gets a WRAP_CONTENT height.
    val height = view.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
    view.updateLayoutParams(ViewGroup.LayoutParams::class.java) {
        this.width = width
        this.height = height
    }
}

/** 设置高度，宽度沿用当前值（无 LayoutParams 时为 WRAP_CONTENT） */
inline fun layoutHeight(height: Int, view: View) {
    // Mirror of layoutWidth: the width is captured first and kept, and it defaults to
    // WRAP_CONTENT.
    val width = view.layoutParams?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT
    view.updateLayoutParams(ViewGroup.LayoutParams::class.java) {
        this.width = width
        this.height = height
    }
}

inline fun View.layoutWidthHeight(width: Int, height: Int) =
    updateLayoutParams(ViewGroup.LayoutParams::class.java) {
        this.width = width
        this.height = height
    }

/**
 * 内容对齐
 */
fun setGravity(gravity: Int, view: View) {
    // This is the child's layout gravity, which the parent uses to place the view; any other
    // params type is reassigned unchanged.
    view.layoutParams = when (val lp = view.layoutParams) {
        is LinearLayout.LayoutParams -> lp.apply {
            this.gravity = gravity
        }
        is LinearLayoutCompat.LayoutParams -> lp.apply {
            this.gravity = gravity
        }
        is FrameLayout.LayoutParams -> lp.apply {
            this.gravity = gravity
        }

        else -> lp
    }
}


/**
 * 强制填充父布局
 */
fun View.fillLinearWeight() {
    // Weight 1f gives this view a share of the leftover space along the parent's orientation; for
    // example, two siblings at 1f with 200 px to spare get 100 px each.
    layoutParams = when (val lp = layoutParams) {
        is LinearLayout.LayoutParams -> lp.apply {
            weight = 1f
        }
        is LinearLayoutCompat.LayoutParams -> lp.apply {
            weight = 1f
        }
        else -> lp
    }
}


///// constraint layout 扩展
fun View.bottomToTopOfView(targetView: View?) =
    updateLayoutParams(ConstraintLayout.LayoutParams::class.java) {
        // Clearing bottomToBottom keeps one anchor for the bottom edge; a target without an id
        // gives View.NO_ID, which is -1, the same as UNSET.
        bottomToBottom = ConstraintLayout.LayoutParams.UNSET
        bottomToTop = targetView?.id ?: ConstraintLayout.LayoutParams.UNSET
    }

fun View.bottomToBottomOf() = updateLayoutParams(ConstraintLayout.LayoutParams::class.java) {
    bottomToTop = ConstraintLayout.LayoutParams.UNSET
    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
}


fun View.bottomToBottomOfView(targetView: View?) =
    updateLayoutParams(ConstraintLayout.LayoutParams::class.java) {
        bottomToTop = ConstraintLayout.LayoutParams.UNSET
        bottomToBottom = targetView?.id ?: ConstraintLayout.LayoutParams.UNSET
    }

fun View.topToTopOfView(targetView: View?) =
    updateLayoutParams(ConstraintLayout.LayoutParams::class.java) {
        topToBottom = ConstraintLayout.LayoutParams.UNSET
        topToTop = targetView?.id ?: ConstraintLayout.LayoutParams.UNSET
    }


fun View.topToTopOf() = updateLayoutParams(ConstraintLayout.LayoutParams::class.java) {
    topToBottom = ConstraintLayout.LayoutParams.UNSET
    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
}


fun View.topToBottomOfView(targetView: View?) =
    updateLayoutParams(ConstraintLayout.LayoutParams::class.java) {
        topToTop = ConstraintLayout.LayoutParams.UNSET
        // Stacks this view below the target: with topMargin 8, its top sits 8 px under the
        // target's bottom edge.
        topToBottom = targetView?.id ?: ConstraintLayout.LayoutParams.UNSET
    }


fun View.startToStartOfView(view: EditText?) =
    updateLayoutParams(ConstraintLayout.LayoutParams::class.java) {
        startToStart = view?.id ?: ConstraintLayout.LayoutParams.UNSET
        startToEnd = ConstraintLayout.LayoutParams.UNSET
    }

fun View.startToStartOf() = updateLayoutParams(ConstraintLayout.LayoutParams::class.java) {
    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
    startToEnd = ConstraintLayout.LayoutParams.UNSET
}


fun View.endToStartOfView(view: View?) =
    updateLayoutParams(ConstraintLayout.LayoutParams::class.java) {
        endToStart = view?.id ?: ConstraintLayout.LayoutParams.UNSET
        endToEnd = ConstraintLayout.LayoutParams.UNSET
    }

fun endToStartOf(viewId: Int, view: View) =
    view.updateLayoutParams(ConstraintLayout.LayoutParams::class.java) {
        // viewId is used as is, with no UNSET fallback, so it must be a sibling's id in the same
        // ConstraintLayout or PARENT_ID.
        endToStart = viewId
        endToEnd = ConstraintLayout.LayoutParams.UNSET
    }


fun View.endToEndOf() = updateLayoutParams(ConstraintLayout.LayoutParams::class.java) {
    endToStart = ConstraintLayout.LayoutParams.UNSET
    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
}

fun View.endToEndOfView(view: EditText?) =
    updateLayoutParams(ConstraintLayout.LayoutParams::class.java) {
        endToStart = ConstraintLayout.LayoutParams.UNSET
        endToEnd = view?.id ?: ConstraintLayout.LayoutParams.UNSET
    }


fun startToEndOf(viewId: Int, view: View) =
    view.updateLayoutParams(ConstraintLayout.LayoutParams::class.java) {
        startToEnd = viewId
        startToStart = ConstraintLayout.LayoutParams.UNSET
    }

fun View.startToEndOfView(view: View?) =
    updateLayoutParams(ConstraintLayout.LayoutParams::class.java) {
        startToEnd = view?.id ?: ConstraintLayout.LayoutParams.UNSET
        startToStart = ConstraintLayout.LayoutParams.UNSET
    }

fun goneMarginStart(marginValue: Int, view: View) =
    view.updateLayoutParams(ConstraintLayout.LayoutParams::class.java) {
        // goneStartMargin replaces the normal start margin only while the start target is GONE.
        goneStartMargin = marginValue
    }

fun View.goneMarginTop() = updateLayoutParams(ConstraintLayout.LayoutParams::class.java) {
    goneTopMargin = 0
}

fun View.horizontalBias(bias: Float) = updateLayoutParams(ConstraintLayout.LayoutParams::class.java) {
    // Bias splits the slack between opposing constraints: 0.5 centres the view, and 0.25 with 100
    // px of slack leaves 25 px before the view and 75 px after.
    horizontalBias = bias
}


fun horizontalChainStyle(style: Int, view: View) =
    view.updateLayoutParams(ConstraintLayout.LayoutParams::class.java) {
        // Chain style is read only from the chain head, the first view of the chain, so setting it
        // on other members has no effect.
        horizontalChainStyle = style
    }

/**
 * 垂直链使用 packed 样式
 */
fun View.verticalChainStyle() = updateLayoutParams(ConstraintLayout.LayoutParams::class.java) {
    // Only the chain head, the topmost view, decides this; packed groups the views together.
    verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
}


/**
 * 宽高比 1:1，按宽度约束高度
 */
fun View.dimensionRatioRadio() = updateLayoutParams(ConstraintLayout.LayoutParams::class.java) {
    // The ratio applies only when a dimension is MATCH_CONSTRAINT (0); with height at 0, a width
    // resolved to 120 px gives a height of 120 px.
    dimensionRatio = "H,1:1"
}

/** Centres this view vertically on target in their ConstraintLayout (top to top, bottom to bottom). */
fun View.centerVerticallyTo(target: View) = updateLayoutParams(ConstraintLayout.LayoutParams::class.java) {
    // The cross anchors are cleared so only same-edge constraints remain; with equal margins and
    // the default bias the centres align, and target needs an id because View.NO_ID equals UNSET.
    topToBottom = ConstraintLayout.LayoutParams.UNSET
    bottomToTop = ConstraintLayout.LayoutParams.UNSET
    topToTop = target.id
    bottomToBottom = target.id
}
