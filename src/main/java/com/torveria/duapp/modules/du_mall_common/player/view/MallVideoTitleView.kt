/*
 * Builds a hidden back-button bar from a layout and exposes it as a container. Tapping the back
 * icon calls whichever BackListener is set at that moment.
 */
package com.torveria.duapp.modules.du_mall_common.player.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.viewbinding.ViewBindings

import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.modules.du_mall_common.player.DuScreenMode

/**
 * @description 视频播放器UI
 */
class MallVideoTitleView(context: Context) : ContainerProvider {
    override fun getContainerLayout(): LinearLayout = root
    @JvmField
    val screenMode: DuScreenMode = DuScreenMode.Small
    var listener: BackListener? = null

    val root: LinearLayout
    init {
        val mallCommonVMallTobBack: IconFontTextView
        // The layout is inflated with no parent, so the root gets no parent-derived layout params
        // until a host adds it.
        val root = LayoutInflater.from(context).inflate(R.layout.mall_common_v_mall_top_back, null, false)
        mallCommonVMallTobBack = ViewBindings.findChildViewById<IconFontTextView>(root, R.id.ivBack)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.ivBack)
            )
        this.root = (root as LinearLayout)

        // The bar starts gone, and whoever hosts it must make it visible.
        root.visibility = View.GONE
        // The listener is read on each click, so it can be set later. While it is null, a tap does
        // nothing.
        mallCommonVMallTobBack.setDefaultClickListener { listener?.onBack() }
    }

    interface BackListener {
        fun onBack()
    }
}
