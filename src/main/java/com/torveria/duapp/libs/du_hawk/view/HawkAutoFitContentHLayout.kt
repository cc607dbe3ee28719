/*
 * A single-child container whose height is fixed once. The first measure that gives the child a
 * non-zero height clamps it into [getMinH(), getMaxH()], stores it in contentHeight and forces the
 * child to exactly that. Later measures reuse contentHeight with an EXACTLY spec whatever the
 * incoming spec says, until contentHeight is set back to 0. Only child 0 is measured and laid out,
 * at the top-left corner. Bounds are read through the open getters, so subclass overrides apply.
 */
package com.torveria.duapp.libs.du_hawk.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import action.AppLogBridge
import app.display.ScreenUtils

open class HawkAutoFitContentHLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    /**
     * Default lower bound, changeable through setMinH.
     */
    private var minH = ScreenUtils.dp(500)
    /**
     * Default upper bound of 80% of screen height, changeable through setMaxH.
     */
    private var maxH = (ScreenUtils.screenHeight * 0.8f).toInt()
    /**
     * Zero means not yet fitted; any positive value is reused as the child's exact height.
     */
    var contentHeight = 0

    open fun getMaxH(): Int {
        return maxH
    }

    open fun getMinH(): Int {
        return minH
    }

    open fun setMaxH(maxH: Int) {
        this.maxH = maxH
    }

    open fun setMinH(minH: Int) {
        this.minH = minH
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // With no child there is nothing to place.
        val child = getChildAt(0) ?: return
        child.layout(0,0, child.measuredWidth, child.measuredHeight)
    }

    @SuppressLint("Assert")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Precondition that the bounds form a non-empty range; checked only when JVM assertions
        // are enabled.
        assert(getMinH() < getMaxH())
        AppLogBridge.logDebug("HawkAutoFitContentHLayout"," ----- onMeasure:width=${MeasureSpec.getSize(widthMeasureSpec)}  height=${MeasureSpec.getSize(heightMeasureSpec)}")
        val child = getChildAt(0)
        if (child == null){
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        if (contentHeight > 0){
            //之前已经测量过了，直接用原来的值
            AppLogBridge.logDebug("HawkAutoFitContentHLayout"," ----- onMeasure contentH>0  contentH=${contentHeight}")
            // Fixed path: the incoming height spec is ignored.
            child.measure( widthMeasureSpec, MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY))
        }else{
            AppLogBridge.logDebug("HawkAutoFitContentHLayout"," ----- onMeasure  contentH<0 contentH=${contentHeight}")
            // First fit, e.g. spec 2400, min 1500, max 1920: the child may take up to 1920.
            child.measure( widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(
                    MeasureSpec.getSize(heightMeasureSpec).coerceAtLeast(getMinH()).coerceAtMost(getMaxH()),
                    MeasureSpec.AT_MOST
                )
            )
        }
        val contentMeasuredH = child.measuredHeight

        // A child still at 0 leaves contentHeight at 0, so the next measure tries the fit again.
        if (contentMeasuredH == 0){
            AppLogBridge.logDebug("HawkAutoFitContentHLayout"," ----- onMeasure  hawk还没测量完成 dialog高度先设置成默认值，等下次measure")
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 0)
            return
        }

        AppLogBridge.logDebug("HawkAutoFitContentHLayout"," ----- onMeasure  contentMeasuredH=${contentMeasuredH}")

        // Clamp, e.g. a child at 900 with min 1500 becomes 1500 and is remeasured EXACTLY at 1500.
        var contentH  = if (contentMeasuredH > getMaxH()){
            getMaxH()
        }else if (contentMeasuredH < getMinH()){
            getMinH()
        }else{
            contentMeasuredH
        }

        contentHeight = contentH

        if (contentH != contentMeasuredH){
            child.measure( widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(
                    contentH,
                    MeasureSpec.EXACTLY
                )
            )
        }

        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), contentHeight)
    }
    /**
     * These background overrides only delegate to the base implementation.
     */
    override fun setBackground(background: Drawable?) {
        super.setBackground(background)
    }

    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
    }

    override fun setBackgroundResource(resid: Int) {
        super.setBackgroundResource(resid)
    }
}
