/*
 * Shows a video dialog built on BaseMallVideoFullScreenDialog. It inflates
 * DialogMallVideoFullScreenBinding, keeps the binding for later use and logs the attach and
 * view-creation times. When the dialog is dismissed, it empties the binding's contentFrame. Values
 * from the fragment arguments are read lazily, on first access.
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
import app.log2.AppLogger

class MallVideoFullScreenInstanceDialog : BaseMallVideoFullScreenDialog() {

    /**
     * Read from the arguments on first access; a null arguments bundle or a missing key both give
     * 0f.
     */
    private val rotation: Float by lazy {
        arguments?.getFloat(
            "KEY_PROPERTY"
        ) ?: 0f
    }

    /**
     * Set only inside onCreateViewBinding, so reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogMallVideoFullScreenBinding

    private val isVideoVolOpt: Boolean by lazy {
        arguments?.getBoolean("video_opt") ?: false
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        return DialogMallVideoFullScreenBinding.inflate(inflater, container).apply {
            binding = this
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AppLogger.tag("MallVideoFullScreenInstanceDialog").print("onAttach: ${System.currentTimeMillis()}")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLogger.tag("MallVideoFullScreenInstanceDialog").print("onViewCreated: ${System.currentTimeMillis()}")
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Children of contentFrame are removed only while isFragmentAlive(this) holds, and always
        // before super.onDismiss runs.
        if (isFragmentAlive(this)) {
            binding.contentFrame.removeAllViews()
        }
        super.onDismiss(dialog)
    }
}
