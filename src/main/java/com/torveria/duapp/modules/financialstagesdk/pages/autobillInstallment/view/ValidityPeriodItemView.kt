/*
 * Draws a single validity-period option as a chip in the same layout used for installment periods.
 * update shows the option's title and switches the background drawable and text color on the
 * selected flag. Taps are forwarded with the bound option and the view's layout position to
 * onClickListener, and the owner is left to change selection.
 */
package com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.getLayoutPosition
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemAutoBillInstallmentOptionChipBinding
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.model.ValidityOption
import com.torveria.duapp.modules.financialstagesdk.utils.DimenUtils

/**
 * 有效期
 */
class ValidityPeriodItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AbsModuleView<ValidityOption>(context, attrs, defStyle) {

    /**
     * Created once per view and shared across updates, so switching state only reassigns the
     * background; both use a 2dp corner radius.
     */
    private val normalBackground: GradientDrawable = GradientDrawable()
    private val selectedBackground: GradientDrawable = GradientDrawable()

    init {
        //未选中时的背景色
        normalBackground.cornerRadius = DimenUtils.dpToPx(2f).toFloat()
        normalBackground.setColor(Color.parseColor("#F9F9FB"))
        //选中时的背景色
        selectedBackground.cornerRadius = DimenUtils.dpToPx(2f).toFloat()
        // The leading 0F is the alpha byte in parseColor's ARGB form, which makes the selected
        // fill a faint tint of the selected text color.
        selectedBackground.setColor(Color.parseColor("#0F01C2C3"))

        setDefaultClickListener {
            // The cast is nullable because no option is bound until update runs, and without one
            // nothing is reported.
            val option = data as ValidityOption?
            if (option != null) {
                onClickListener?.invoke(option,getLayoutPosition())
            }
        }
    }


    override  fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // attachToParent is not passed on. Inflation always uses false, and update depends on this
        // assignment having happened.
        binding = ItemAutoBillInstallmentOptionChipBinding.inflate(inflater, parent, false)
        return binding
    }

    /**
     * 点击事件
     */
    var onClickListener: ((ValidityOption, Int) -> Unit)? = null

    /**
     * 视图绑定
     */
    private lateinit var binding: ItemAutoBillInstallmentOptionChipBinding

    override fun update(data: ValidityOption) {
        super.update(data)
        binding.tvTitle.text = data.title ?: ""
        // Styling is reset on every call in either branch, so a reused view always shows the
        // current option's state.
        if(data.selected){
            background = selectedBackground
            binding.tvTitle.setTextColor(Color.parseColor("#01C2C3"))
        }else{
            background = normalBackground
            binding.tvTitle.setTextColor(Color.parseColor("#14151A"))
        }
    }
}
