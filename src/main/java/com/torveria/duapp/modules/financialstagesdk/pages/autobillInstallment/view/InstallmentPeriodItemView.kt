/*
 * Shows one installment-period option as a chip whose title and styling follow the option's
 * selected flag. update fills the title and picks one of two prebuilt rounded backgrounds and a
 * matching text color. A tap forwards the current option and the view's layout position to
 * onClickListener, so the list owner decides how selection changes.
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
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.model.InstallmentPeriodsOption
import com.torveria.duapp.modules.financialstagesdk.utils.DimenUtils

/**
 * 分期方式
 */
class InstallmentPeriodItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AbsModuleView<InstallmentPeriodsOption>(context, attrs, defStyle) {

    /**
     * Both drawables are built once in init and reused on every update, so rebinding only swaps
     * references and never allocates.
     */
    private val normalBackground: GradientDrawable = GradientDrawable()
    private val selectedBackground: GradientDrawable = GradientDrawable()

    init {
        //未选中时的背景色
        normalBackground.cornerRadius = DimenUtils.dpToPx(2f).toFloat()
        normalBackground.setColor(Color.parseColor("#F9F9FB"))
        //选中时的背景色
        selectedBackground.cornerRadius = DimenUtils.dpToPx(2f).toFloat()
        // Color.parseColor reads eight hex digits as ARGB, so this fill uses the selected text
        // color's RGB with alpha 0x0F.
        selectedBackground.setColor(Color.parseColor("#0F01C2C3"))

        setDefaultClickListener {
            // data may still be null if the chip is tapped before its first update; in that case
            // the tap is ignored.
            val option = data as InstallmentPeriodsOption?
            if (option != null) {
                onClickListener?.invoke(
                    option,
                    getLayoutPosition()
                )
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): ViewBinding? {
        // The chip is always inflated unattached, whatever attachToParent is, and the binding is
        // stored for update to use.
        binding = ItemAutoBillInstallmentOptionChipBinding.inflate(inflater, parent, false)
        return binding
    }

    /**
     * 点击事件
     */
    var onClickListener: ((InstallmentPeriodsOption, Int) -> Unit)? = null

    /**
     * 视图绑定
     */
    private lateinit var binding: ItemAutoBillInstallmentOptionChipBinding

    /**
     * update reads the lateinit binding, so createViewBinding must run first or the access throws.
     */
    override fun update(data: InstallmentPeriodsOption) {
        super.update(data)
        binding.tvTitle.text = data.title ?: ""
        // Both branches set the background and the text color, so a recycled chip never keeps the
        // previous option's styling.
        if (data.selected) {
            background = selectedBackground
            binding.tvTitle.setTextColor(Color.parseColor("#01C2C3"))
        } else {
            background = normalBackground
            binding.tvTitle.setTextColor(Color.parseColor("#14151A"))
        }
    }
}
