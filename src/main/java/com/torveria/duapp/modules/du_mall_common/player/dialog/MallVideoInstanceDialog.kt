/*
 * Shows a video dialog on BaseMallVideoFullScreenDialog that adds an optional tips label. It
 * inflates DialogMallVideoFullScreenBinding and keeps the binding. In onViewCreated it fills
 * videoTipsView from the KEY_TIPS argument and raises it. On dismiss it empties contentFrame while
 * isFragmentAlive(this) holds, then lets the base class finish.
 */
package com.torveria.duapp.modules.du_mall_common.player.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.extension.isFragmentAlive
import com.torveria.duapp.modules.du_mall_common.databinding.DialogMallVideoFullScreenBinding
import com.torveria.duapp.modules.du_mall_common.player.DuScreenMode
import app.log2.AppLogger

class MallVideoInstanceDialog : BaseMallVideoFullScreenDialog() {

    /**
     * Null when there are no arguments or no KEY_TIPS entry; it is evaluated once, on first read
     * in onViewCreated.
     */
    private val videoTips: String? by lazy {
        arguments?.getString("KEY_TIPS")
    }

    private lateinit var binding: DialogMallVideoFullScreenBinding

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding = DialogMallVideoFullScreenBinding.inflate(inflater,container).apply {
        // The binding is captured here so that onViewCreated and onDismiss can reach its views;
        // both rely on this having run first.
        binding = this
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AppLogger.tag("MallVideoInstanceDialog").print("onAttach: ${System.currentTimeMillis()}")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLogger.tag("MallVideoInstanceDialog").print("onViewCreated: ${System.currentTimeMillis()}")
        val mode = DuScreenMode.Small
        // Tips are only shown when there is text to show
        binding.videoTipsView.visibility = if (videoTips.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.videoTipsView.text = videoTips
        // Moves the label to the end of its parent's child order, so it draws above the siblings
        // present at this point.
        binding.videoTipsView.bringToFront()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDismiss(dialog: DialogInterface) {
        if(isFragmentAlive(this)){
            binding.contentFrame.removeAllViews()
        }
        super.onDismiss(dialog)
    }

}
