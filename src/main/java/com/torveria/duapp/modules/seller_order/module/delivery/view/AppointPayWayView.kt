/*
 * Builds a two-option payment chooser: tapping either row selects it, deselects the other and
 * shows only its own check icon. Both logo images are loaded when the view is created, from URLs
 * built on the host's https base.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.host.HostConfig
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.extension.gone
import com.torveria.duapp.modules.seller_order.module.databinding.LayoutAppointPayWayViewBinding

class AppointPayWayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is public, and the view keeps no selection field, so the chosen option exists
     * only in the isSelected flags of the two rows.
     */
    val binding: LayoutAppointPayWayViewBinding

    init {
        // Passing true attaches the inflated layout directly under this FrameLayout.
        binding = LayoutAppointPayWayViewBinding.inflate(LayoutInflater.from(context), this, true)
        // enableHeif is set before start(), since start() begins the load with the options as they
        // are.
        val weixinOptions = binding.weixin.loadUrl(HostConfig.getHttpsUrl("apk") + "/duApp/Android_Config/resource/mall/image_online/plugin/aliPay.png")
        weixinOptions.enableHeif = true
        weixinOptions.start()
        val alipayOptions = binding.alipay.loadUrl(HostConfig.getHttpsUrl("apk") + "/duApp/Android_Config/resource/mall/image_online/plugin/dubi_filled.png")
        alipayOptions.enableHeif = true
        alipayOptions.start()
        // Each listener sets both rows and both icons, so only one option stays marked whatever
        // the earlier state; until a tap, this code selects neither row.
        binding.discountPayLayout.setDefaultClickListener {
            binding.discountPayLayout.isSelected = true
            binding.onLinePayAccount.isSelected = false
            binding.iconCheck1.isVisible = true
            binding.iconCheck2.gone()
        }
        binding.onLinePayAccount.setDefaultClickListener {
            binding.discountPayLayout.isSelected = false
            binding.onLinePayAccount.isSelected = true
            binding.iconCheck1.gone()
            binding.iconCheck2.isVisible = true

        }
    }


}
