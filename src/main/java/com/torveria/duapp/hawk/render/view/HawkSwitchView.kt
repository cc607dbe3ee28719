/*
 * Wraps the appcompat SwitchCompat as a component host that stores its RenderComponentBase. The
 * draw hook, border, content rect and gradient calls take their arguments and do nothing, so they
 * leave the switch as SwitchCompat draws it.
 */
package com.torveria.duapp.hawk.render.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.RectF
import androidx.appcompat.widget.SwitchCompat
import app.event.RenderComponentBase
import com.torveria.duapp.hawk.render.CanvasDrawer

/**
 * The lint suppression is needed because only the context constructor exists, so the view cannot
 * be inflated from XML.
 */
@SuppressLint("ViewConstructor")
internal class HawkSwitchView @JvmOverloads constructor(context: Context) : SwitchCompat(context), ComponentHost {

    private var componentInstance: RenderComponentBase<*, *>? = null

    override fun getComponentInstance(): RenderComponentBase<*, *>? = componentInstance

    override fun setComponentInstance(hwViewHost: RenderComponentBase<*, *>?) {

        componentInstance = hwViewHost

    }

    override fun bindDrawHook(drawHook: CanvasDrawer) {}
    fun setBorderColor(top: Float, right: Float, pos: Int) {}
    fun setBorderRadius(borderRadius: Float,pos: Int) {}

    fun setBorderStyle(borderStyle: Int,pos: Int) {}
    fun setBorderWidth(width: Float,pos: Int) {}

    fun setContentRect(f: RectF) {}
    fun setLinearGradient(linearGradient: LinearGradient) {}
}
