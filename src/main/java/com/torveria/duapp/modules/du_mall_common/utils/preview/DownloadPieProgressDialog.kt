/*
 * Shows a small, fixed-size dialog that back presses and outside taps cannot close, which leaves
 * the close icon as its built-in way out. onCreateViewBinding inflates the layout and keeps the
 * binding. initView then dereferences that binding with !!, so it relies on onCreateViewBinding
 * having run first. Each lifecycle override hands off to DownloadPieProgressDialogWeaver, which
 * times the superclass step run through the matching invoke method and reports it.
 */
package com.torveria.duapp.modules.du_mall_common.utils.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.display.ScreenUtils
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.libs.duimageloaderview.options.ImageSize
import com.torveria.duapp.modules.du_mall_common.databinding.DuMallDialogDownloadPieProgressBinding

class DownloadPieProgressDialog : BaseDialogFragment() {
    @JvmField
    internal var binding: DuMallDialogDownloadPieProgressBinding? = null
    /**
     * Always true, so initView always shows the close icon, the only control here that calls
     * dismiss.
     */
    private val closeVisible = true

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun initView(view: View) {
        // drawable resource id of the close icon
        binding!!.ivClose.loadResource(2131231371)
            .setScaleType(DuScaleType.FIT_CENTER)
            .setSize(
                ImageSize(
                    ScreenUtils.dpToPx(24f),
                    ScreenUtils.dpToPx(24f)
                )
            )
            .bindView()

        binding!!.ivClose.setOnClickListener {
            dismiss()
        }
        binding!!.ivClose.visibility = if (closeVisible) View.VISIBLE else View.GONE
        // The search hint is hidden unconditionally, whatever closeVisible holds.
        binding!!.tvSerachHint.visibility =  View.GONE
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Boolean
    ): ViewBinding? {
        // Kept so initView can reach the views; passing false leaves attaching the root to the
        // caller.
        binding = DuMallDialogDownloadPieProgressBinding.inflate(inflater, container, false)
        return binding
    }

    override fun setupWindow() {
        super.setupWindow()
        // Together with setCancelable(false), neither an outside tap nor the back key dismisses
        // the dialog.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        dialog?.window?.apply {
            val attrs = attributes
            // The sizes are converted from dp to pixels at the device density; at 3x density, for
            // example, the window is 393 by 339 px.
            attrs.height = ScreenUtils.dpToPx(113f)
            attrs.width = ScreenUtils.dpToPx(131f)
            setAttributes(attrs)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This calls the weaver rather than super, and the weaver calls back into invokeOnCreate,
        // so that method must keep calling super.onCreate.
        DownloadPieProgressDialogWeaver.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return DownloadPieProgressDialogWeaver.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState)
    }

    override fun onResume() {
        DownloadPieProgressDialogWeaver.FragmentMethodWeaver_onResume(this)
    }

    override fun onStart() {
        DownloadPieProgressDialogWeaver.FragmentMethodWeaver_onStart(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        DownloadPieProgressDialogWeaver.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    // Superclass lifecycle calls, invoked from DownloadPieProgressDialogWeaver
    fun invokeOnCreate(savedInstanceState: Bundle?) {
        // Kotlin allows super calls only inside the class, so these wrappers are how the weaver
        // object reaches the Fragment implementations.
        super.onCreate(savedInstanceState)
    }

    fun invokeOnStart() {
        super.onStart()
    }

    fun invokeOnCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    fun invokeOnResume() {
        super.onResume()
    }

    fun invokeOnViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
