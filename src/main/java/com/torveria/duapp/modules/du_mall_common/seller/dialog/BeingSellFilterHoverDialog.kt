/*
 * Shows a bottom dialog whose title and body come from a TitleQuestionModel passed through
 * fragment arguments. In the body, every occurrence of a fixed phrase is styled through
 * TextHyperlinkHelper. setupContent reads binding, which is only assigned in createCustomContent,
 * so createCustomContent must run first.
 */
package com.torveria.duapp.modules.du_mall_common.seller.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.display.ScreenUtils
import com.melnetec.seller.R
import com.torveria.duapp.modules.du_mall_common.databinding.DialogBeingSellFilterHoverBinding
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseDialog
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel
import com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.seller.model.TitleQuestionModel
import com.torveria.duapp.modules.du_mall_common.utils.TextHyperlinkHelper

class BeingSellFilterHoverDialog : AsBaseBottomDialog() {
    /**
     * Reading this before createCustomContent assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogBeingSellFilterHoverBinding
    companion object {
        const val DEFAULT_VALUE = 0
        private const val SPECIFIED_VALUE = "无法动销"

        /** Opens the dialog over [context] (a FragmentActivity) with the model's title and content. */
        fun show(context: Context, model: TitleQuestionModel) {
            val dialog = BeingSellFilterHoverDialog()
            dialog.arguments = Bundle().apply {
                putString("title", model.title)
                putString("data", model.content)
            }
            MallBaseDialog.showInContext(dialog, context)
        }
    }

    /**
     * Fixed body height of 500dp, converted to pixels for the current screen.
     */
    override fun getContentHeight(): Int {
        return ScreenUtils.dpToPx(500)
    }

    override fun getAutoFit(): MallBaseBottomDialog.AutoFit {
        return MallBaseBottomDialog.AutoFit.Disable
    }

    override fun isMergeCancelDialog(): Boolean {
        return false
    }

    override fun createCustomContent(inflater: LayoutInflater,container: ViewGroup?): ViewBinding? {
        val root = inflater.inflate(R.layout.dialog_being_sell_filter_hover , container , false)
        // Throws if no container is supplied; the root is added manually because it was inflated
        // unattached.
        container!!.addView(root)
        val tvContent = ViewBindings.findChildViewById<TextView>(root, R.id.tvContent)
        if (tvContent == null) {
            val resourceName = root.resources.getResourceName(R.id.tvContent)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = DialogBeingSellFilterHoverBinding(root as ConstraintLayout, tvContent)
        return binding
    }


    override fun setupContent() {
        // Missing arguments fall back to an empty title and an empty body, which yields no
        // matches.
        setTitleText(arguments?.getString("title") ?:"")
        val data = arguments?.getString("data") ?:""
        //查找含有“无法动销”文本的坐标
        val raw = mutableListOf<Int>()
        // If the phrase starts at 3 and 10, raw becomes [3, 10].
        var start = data.indexOf(SPECIFIED_VALUE, startIndex = DEFAULT_VALUE)
        while (start != -1){
            raw.add(start)
            // Resuming at start + 1 rather than after the phrase also finds overlapping matches.
            // The loop ends when indexOf returns -1.
            start = data.indexOf(SPECIFIED_VALUE, startIndex = start + 1)
        }
        // Each index becomes a span of the phrase's length colored #14151A; an empty list leaves
        // the text unstyled.
        TextHyperlinkHelper.render(binding.tvContent , data , raw.map {
            TextHyperlinkModel(startIndex = it, length = SPECIFIED_VALUE.length, color = "#14151A")
        })
    }
}
