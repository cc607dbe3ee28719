/*
 * Shows a non-cancelable-by-outside-touch bid risk dialog whose texts come from a
 * SellerUpcOptimizeValidModel passed in the fragment arguments. onCreateViewBinding must run
 * before initView, since initView reads the lateinit binding it assigns. setupWindow centers the
 * window at full width inside 52dp side padding, and a one-shot layout listener caps the scroll
 * area's height. Resume and both buttons send tracking events, and only the confirm button runs
 * confirmCallback, before dismissing.
 */
package com.torveria.duapp.modules.du_mall_common.dialog

import android.os.Parcelable
import android.util.ArrayMap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.updateLayoutParams
import androidx.viewbinding.ViewBinding

import app.display.ScreenUtils
import app.host.HostConfig

import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.databinding.DialogMallBidRiskBinding
import com.torveria.duapp.modules.du_mall_common.model.mall.SellerUpcOptimizeValidModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker

/**
 * 出价风险提示弹框：展示商品货号，确认后回调 confirmCallback
 */
class MallBidRiskDialog : BaseDialogFragment() {

    lateinit var binding: DialogMallBidRiskBinding
    var confirmCallback: (() -> Unit)? = null
    /**
     * Read once on first access; it is null when arguments are missing or the stored Parcelable is
     * not this model type.
     */
    private val articleNumberTipsModel: SellerUpcOptimizeValidModel? by lazy {
        arguments?.getParcelable<Parcelable>("ARTICLE_NUMBER_TIPS_MODEL") as? SellerUpcOptimizeValidModel
    }

    override fun onResume() {
        super.onResume()
        // An empty string stands in for a missing model or spuId, so the map never holds null.
        val spuId: Any = articleNumberTipsModel?.spuId ?: ""
        val map = ArrayMap<String, Any>(8)
        map["spu_id"] = spuId
        // onResume runs on every resume, so this exposure event can be sent more than once per
        // dialog.
        SensorTracker.track("trade_sell_block_exposure", "2390", "", map)
    }

    override fun initView(view: View?) {
        dialog?.setCanceledOnTouchOutside(false)
        val imageOptions = binding.imgBidRisk.loadUrl(
            HostConfig.getHttpsUrl("apk")
                    + "/duApp/Android_Config/resource/mall/image_online/plugin/icon_bid_risk_bg.png"
        )
        imageOptions.enabled = true
        imageOptions.start()
        // With no model the text views keep their layout defaults.
        articleNumberTipsModel?.let { articleNumberTipsModel ->
            binding.tvTitle.text = articleNumberTipsModel.subTitle
            binding.tvMainNumber.text = articleNumberTipsModel.articleNumber
            binding.tvSubNumber.text = articleNumberTipsModel.otherNumbers
            // The subtitle and the extra numbers are shown or hidden together, hidden when
            // otherNumbers is null or empty.
            binding.tvSubTitle.visibility = if (articleNumberTipsModel.otherNumbers.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvSubNumber.visibility = if (articleNumberTipsModel.otherNumbers.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        //防止内容太高，顶部被裁剪
        binding.scrollview.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removing the listener first makes the cap apply only after the first layout
                // pass.
                view.removeOnLayoutChangeListener(this)

                val decorViewPaddingLeft: Int = dialog?.window?.decorView?.paddingLeft ?: 0
                val decorViewPaddingRight: Int = dialog?.window?.decorView?.paddingRight ?: 0

                // The limit is screen width minus the decor's horizontal padding; for example 1080
                // - 156 - 156 = 768.
                val maxTaskHeight: Int = com.blankj.utilcode.util.ScreenUtils.getScreenWidth() - decorViewPaddingLeft - decorViewPaddingRight
                val contentHeight: Int = binding.scrollview.height
                // Continuing the example, a scroll height of 900 exceeds 768, so height becomes
                // (768 * 0.94).toInt() = 721.
                if (contentHeight > maxTaskHeight) {
                    binding.scrollview.updateLayoutParams<ViewGroup.LayoutParams> {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = (maxTaskHeight * 0.94f).toInt()
                    }
                }
            }
        })
        binding.btnCancel.setDefaultClickListener {
            val spuId: Any = articleNumberTipsModel?.spuId ?: ""
            val map = ArrayMap<String, Any>(8)
            map["spu_id"] = spuId
            map["button_title"] = "取消"
            SensorTracker.track("trade_sell_block_click", "2390", "1726", map)
            dismiss()
        }

        binding.btnSure.setDefaultClickListener {
            val spuId: Any = articleNumberTipsModel?.spuId ?: ""
            val map = ArrayMap<String, Any>(8)
            map["spu_id"] = spuId
            map["button_title"] = "确认一致"
            SensorTracker.track("trade_sell_block_click", "2390", "1726", map)
            // The callback runs before dismiss, and stays unset unless a caller assigns it.
            confirmCallback?.invoke()
            dismiss()
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        maximizeDisplay: Boolean
    ): ViewBinding {
        // Assigning the field here is what makes binding usable in initView.
        binding = DialogMallBidRiskBinding.inflate(inflater, container, false)
        return binding
    }

    override fun setupWindow() {
        dialog?.window?.apply {
            // Because the width is MATCH_PARENT, this padding is what narrows the visible dialog.
            decorView.setPadding(ScreenUtils.dpToPx(52f), 0, ScreenUtils.dpToPx(52f), 0)
            val attributes = attributes;
            attributes.gravity = Gravity.CENTER;
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            setAttributes(attributes);
            decorView.clipToOutline = false
        }
    }

    companion object {
    }
}
