package com.torveria.duapp.modules.qsn_common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.display.ScreenUtils
import com.torveria.duapp.modules.qsn_common.databinding.LayoutQsnViewDialogTitleBinding

/**
 * The questionnaire's title row (QsnTitleModel): the title and, when showIcon, the icon before it.
 */
class QsnTitleView(context: Context, attrs: AttributeSet? = null) :
    QsnBaseView<Any>(context, attrs) {

    // Assigned in createViewBinding, which the super constructor calls.
    lateinit var binding: LayoutQsnViewDialogTitleBinding

    override fun createViewBinding(inflater: LayoutInflater, root: ViewGroup?, attach: Boolean): ViewBinding? {
        binding = LayoutQsnViewDialogTitleBinding.inflate(inflater, root, false)
        return binding
    }

    init {
        setPadding(paddingLeft, paddingTop, paddingRight, ScreenUtils.dpToPx(10f))
    }

    override fun onChanged(o: Any) {
        val model = o as QsnTitleModel
        binding.titleText.text = model.title
        binding.iconImage.isVisible = model.showIcon
    }
}
