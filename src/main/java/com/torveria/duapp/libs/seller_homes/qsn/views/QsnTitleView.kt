/*
 * Shows a dialog title line with an optional icon. createViewBinding inflates the layout and binds
 * it into binding, and onChanged copies a QsnTitleModel's title and showIcon onto that binding.
 */
package com.torveria.duapp.libs.seller_homes.qsn.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.torveria.duapp.libs.seller_homes.databinding.LayoutQsnViewDialogTitleBinding
import app.display.ScreenUtils

class QsnTitleView(context: Context, attrs: AttributeSet? = null) :
    QsnBaseView<Any>(context, attrs) {
    lateinit var binding: LayoutQsnViewDialogTitleBinding
    override fun createViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attach: Boolean
    ): ViewBinding? {
        binding = LayoutQsnViewDialogTitleBinding.bind(
            inflater.inflate(R.layout.layout_qsn_view_dialog_title, root, false)
        )
        return binding
    }

    init {
        // Only the bottom padding is changed; the other sides keep their current values.
        setPadding(paddingLeft, paddingTop, paddingRight, ScreenUtils.dp(10f))
    }

    /**
     * Although typed Any, data must be a QsnTitleModel or the cast throws ClassCastException. The
     * binding must already have been set by createViewBinding.
     */
    override fun onChanged(data: Any) {
        (data as QsnTitleModel).run {
            binding.run {
                titleText.text = title
                iconView.isVisible = showIcon
            }
        }
    }

}
