/*
 * Shows a title, a recovery-method line and an optional entry button that opens a router link.
 * init gives the view a rounded, outlined background and sets the button handler once. update
 * fills the texts from each model. The handler reads the base class's data when tapped, so it acts
 * on whatever model is bound at that moment.
 */
package com.torveria.duapp.modules.tcc.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.tcc.databinding.ItemRiskProcessBinding
import com.torveria.duapp.modules.tcc.model.RiskProcessInfoModel
import app.router.RouterHelper
import app.display.ScreenUtils

class RiskProcessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<RiskProcessInfoModel>(context, attrs, defStyleAttr) {
    private lateinit var binding: ItemRiskProcessBinding

    init {
        val gradientDrawable = GradientDrawable()
        // 2dp corners and a 1dp outline, converted to pixels for the drawable.
        gradientDrawable.cornerRadius = ScreenUtils.dpToPx(2f).toFloat()
        gradientDrawable.setStroke(ScreenUtils.dpToPx(1f), Color.parseColor("#E5E5E5"))
        background = gradientDrawable
        binding.tvProcessEntrance.setDefaultClickListener {
            // With no model bound the tap is ignored; a null jumpRouter is passed on as an empty
            // string.
            val processInfo = data as RiskProcessInfoModel?
            if (processInfo != null) {
                val jumpRouter = processInfo.jumpRouter ?: ""
                RouterHelper.openUrlWithBundle(context, jumpRouter, null)
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        binding = ItemRiskProcessBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun update(model: RiskProcessInfoModel) {
        val data = model
        super.update(data)
        binding.tvTitle.text = data.limitationReasonTitle ?: ""
        binding.tvProcessMethod.text = data.recoverWayTitle ?: ""
        binding.tvProcessEntrance.text = data.rightButton ?: ""
        // The button is shown only when there is a route to open; null text fields above show as
        // empty text.
        binding.tvProcessEntrance.visibility = if (data.jumpRouter.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    companion object {
        private const val defaultValue = 0
    }
}
