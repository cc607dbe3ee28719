/*
 * Shows a cancelable, bottom-anchored dialog with two options, each with a remotely loaded image,
 * and reports the choice through a callback. onCreateViewBinding inflates the layout, checks that
 * each required child view exists and builds the binding, which initView then uses to load images
 * and wire clicks. Tapping an option or the close icon dismisses the dialog and invokes
 * onGenderSelected with 1, 2 or null, and a cancel also reports null. The callback is cleared in
 * onDestroyView, so callers set it after creating the dialog.
 */
package com.torveria.duapp.modules.imagepicker.dialog

import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.modules.imagepicker.databinding.DialogMediaGenderBinding

class MediaGenderDialog : BaseDialogFragment() {

    /**
     * Assigned only in onCreateViewBinding. While it is null, the null-safe calls in initView skip
     * all image loading and click setup.
     */
    private var binding: DialogMediaGenderBinding? = null

    /**
     * Receives 1 for the first option, 2 for the second, and null for close or cancel.
     */
    var onGenderSelected: ((Int?) -> Unit)? = null


    override fun getLayoutId(): Int {
        return R.layout.dialog_media_gender
    }

    override fun initView(v: View?) {
        // 加载图片
        binding?.firstImage?.loadUrl("https://static.example/Android_Config/resource/community/imagePicker/image_picker_gender_male.png")?.apply {
            setScaleType(DuScaleType.CENTER_INSIDE)
            bindView()
        }
        binding?.secondImage?.loadUrl("https://static.example/Android_Config/resource/community/imagePicker/image_picker_gender_female.png")?.apply {
            setScaleType(DuScaleType.CENTER_INSIDE)
            bindView()
        }
        // 点击事件
        binding?.icon?.setDefaultClickListener {
            // dismissAllowingStateLoss does not go through onCancel, so each tap invokes the
            // callback exactly once.
            dismissAllowingStateLoss()
            onGenderSelected?.invoke(null)
        }
        binding?.firstOption?.setDefaultClickListener {
            dismissAllowingStateLoss()
            onGenderSelected?.invoke(1)
        }
        binding?.secondOption?.setDefaultClickListener {
            dismissAllowingStateLoss()
            onGenderSelected?.invoke(2)
        }

    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        val view = inflater.inflate(R.layout.dialog_media_gender, container, false)
        // Tracks the id of the view being looked up, for the error message
        var id = R.id.iv_boy
        val firstImage = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.iv_boy)
        if (firstImage != null) {
            id = R.id.iv_close
            val icon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_close)
            if (icon != null) {
                id = R.id.iv_girl
                val secondImage = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.iv_girl)
                if (secondImage != null) {
                    id = R.id.ll_boy
                    val firstOption = ViewBindings.findChildViewById<ShapeLinearLayout>(view, R.id.ll_boy)
                    if (firstOption != null) {
                        id = R.id.ll_girl
                        val secondOption = ViewBindings.findChildViewById<ShapeLinearLayout>(view, R.id.ll_girl)
                        if (secondOption != null) {
                            id = R.id.tv_title
                            // tv_title is only checked for presence and is not kept in the
                            // binding.
                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_title) != null) {
                                // The inflated root is cast to ShapeLinearLayout, so the layout's
                                // root must be that type or a ClassCastException is thrown.
                                binding = DialogMediaGenderBinding(
                                    view as ShapeLinearLayout, firstImage, icon, secondImage,
                                    firstOption, secondOption
                                )
                                return binding
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupWindow() {
        super.setupWindow()
        dialog?.window?.let {
            // Back presses and outside taps both cancel the dialog, which reaches onCancel and
            // reports null.
            dialog?.setCanceledOnTouchOutside(true)
            dialog?.setCancelable(true)
            val lp = it.attributes
            // The dialog sits at the bottom of the screen, spans the full width and is only as
            // tall as its content.
            lp.gravity = Gravity.BOTTOM
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = lp
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel reports null, the same result as tapping the close icon.
        onGenderSelected?.invoke(null)
    }

    override fun onDestroyView() {
        // Once this runs, later taps or cancels no longer reach the caller until a new callback is
        // assigned.
        onGenderSelected = null
        super.onDestroyView()
    }

}
