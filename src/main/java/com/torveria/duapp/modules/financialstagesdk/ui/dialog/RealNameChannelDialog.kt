/*
 * Bottom sheet that offers two identity-verification channels, with icons and labels read from a
 * RealNameChannel argument. The view is bound in onCreateView and filled in onViewCreated, and the
 * window is sized in onStart, once the dialog's window exists. Every resume sends a pageview and
 * two exposure events. A channel tap tracks the click, notifies listener and dismisses the dialog.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.display.ScreenUtils
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.databinding.DialogFsRealNameChannelBinding
import com.torveria.duapp.modules.financialstagesdk.model.RealNameChannel
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod

/**
 * 选择实名认证渠道
 */
class RealNameChannelDialog : DialogFragment() {

    /**
     * Assigned in onCreateView, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogFsRealNameChannelBinding
    /**
     * A plain field that is not saved with fragment state, so whoever shows the dialog must set
     * it. If it is null, taps still track and dismiss.
     */
    var listener: ChannelClickListener? = null


    interface ChannelClickListener {
        fun onFaceChannelClick()
        fun onMobileChannelClick()
    }

    /**
     * The no-title feature has to be requested before content is attached, so it is set right
     * after the dialog is built.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFsRealNameChannelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        setupWindow()
    }

    override fun onResume() {
        super.onResume()
        trackResume()
    }

    private fun initView() {
        // 解析渠道数据
        val channelData = arguments?.getParcelable<RealNameChannel>("RealNameChannel")
        val faceChannel = channelData?.buttons?.getOrNull(0)
        val mobileChannel = channelData?.buttons?.getOrNull(1)

        // 设置人脸认证
        binding.ivFace.loadUrl(faceChannel?.iconUrl).load()
        binding.tvFace.text = faceChannel?.name ?: ""

        // 设置实名手机认证
        binding.ivMobile.loadUrl(mobileChannel?.iconUrl).load()
        binding.tvMobile.text = mobileChannel?.name ?: ""

        // 设置按钮背景
        binding.bgFaceChannel.background = createButtonBackground()
        binding.bgMobileChannel.background = createButtonBackground()

        // 设置点击监听，500ms 内的重复点击被忽略
        binding.tvClose.setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own timestamp, so the debounce applies per button. An
            // ignored tap does not move the timestamp. Example: taps at 10,000, 10,300 and 10,600
            // ms are accepted, ignored, and accepted (600 ≥ 500).
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                dismissAllowingStateLoss()
            }
        })

        binding.bgFaceChannel.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                // Tracking and the listener call run before dismissal, while the fragment is still
                // attached.
                FinanceSensorPointMethod.trackAppClick("人脸认证")
                listener?.onFaceChannelClick()
                dismissAllowingStateLoss()
            }
        })

        binding.bgMobileChannel.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                FinanceSensorPointMethod.trackAppClick("实名手机认证")
                listener?.onMobileChannelClick()
                dismissAllowingStateLoss()
            }
        })
    }

    private fun setupWindow() {
        dialog?.window?.apply {
            // 设置窗口大小铺满屏幕宽度
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // 设置底部出现
            setGravity(Gravity.BOTTOM)

            // 设置背景透明
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    // 埋点
    private fun trackResume() {
        // If sdkTask is absent the pageview is skipped, but both exposure events still fire.
        FinancialStageKit.config.sdkTask?.trackDefault(
            null,
            "finance_app_pageview",
            "3420"
        )

        FinanceSensorPointMethod.trackAppExposure("人脸认证")

        FinanceSensorPointMethod.trackAppExposure("实名手机认证")
    }

    /**
     * Each button gets its own drawable instance rather than a shared one.
     */
    private fun createButtonBackground(): GradientDrawable {
        return GradientDrawable().apply {
            setColor(Color.parseColor("#F7F7F9"))
            setStroke(ScreenUtils.dpToPx(0.5f), Color.parseColor("#F1F1F5"))
            cornerRadius = ScreenUtils.dpToPx(2f).toFloat()
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
