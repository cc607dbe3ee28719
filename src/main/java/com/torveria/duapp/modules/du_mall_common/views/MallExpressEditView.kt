/*
 * Provides an express-number input view. createBinding inflates the layout and checks each
 * required child in turn, recording the id under test so that a missing child raises an exception
 * naming it. On success it stores the binding. onViewReady then uses that binding to attach a
 * transformation, a text watcher and an editor action listener to the number field; the watcher
 * and the listener are each given this view. Because binding is lateinit, onViewReady fails if
 * createBinding has not succeeded first.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.widget.ClearEditText
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutMallExpressEditInfoBinding
import com.torveria.duapp.modules.du_mall_common.model.MallExpressEditWidgetModel

class MallExpressEditView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ModelView<MallExpressEditWidgetModel>(context, attrs, defStyleAttr) {

    /**
     * Assigned only in createBinding, once every required child has been found.
     */
    internal lateinit var binding: LayoutMallExpressEditInfoBinding

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // attachToParent is not used. The view is always inflated detached, and parent only
        // supplies the layout params.
        val view = inflater.inflate(2131494058, parent, false)
        // 记录当前查找的控件ID，缺失时用于报错
        var missingId = R.id.clExpress
        // clExpress, ifArrow and scanBtn are only checked for presence and are not passed into the
        // binding.
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clExpress) != null) {
            missingId = R.id.expressNoEt
            val expressNoEt = ViewBindings.findChildViewById<ClearEditText>(view, R.id.expressNoEt)
            if (expressNoEt != null) {
                missingId = R.id.expressType
                val expressType = ViewBindings.findChildViewById<TextView>(view, R.id.expressType)
                if (expressType != null) {
                    missingId = R.id.ifArrow
                    if (ViewBindings.findChildViewById<IconFontTextView>(view, R.id.ifArrow) != null) {
                        missingId = R.id.scanBtn
                        if (ViewBindings.findChildViewById<IconFontTextView>(view, R.id.scanBtn) != null) {
                            missingId = R.id.tvExpress
                            val tvExpress = ViewBindings.findChildViewById<TextView>(view, R.id.tvExpress)
                            if (tvExpress != null) {
                                missingId = R.id.tvExpressTitle
                                val tvExpressTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvExpressTitle)
                                if (tvExpressTitle != null) {
                                    missingId = R.id.tv_express_warn
                                    val tvExpressWarn = ViewBindings.findChildViewById<TextView>(view, R.id.tv_express_warn)
                                    if (tvExpressWarn != null) {
                                        // The inflated root is cast to LinearLayout, so a
                                        // different root type throws ClassCastException rather
                                        // than the missing-view error.
                                        binding = LayoutMallExpressEditInfoBinding(
                                            view as LinearLayout, expressNoEt,
                                            expressType, tvExpress, tvExpressTitle, tvExpressWarn
                                        )
                                        return binding
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null, with missingId holding the id of that child.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun onViewReady() {
        // The field behavior is attached here rather than in createBinding, and it relies on the
        // binding already existing.
        binding.expressNoEt.transformationMethod = LowerToUpperTransformation()
        binding.expressNoEt.addTextChangedListener(ExpressEditTextWatcher(this))
        binding.expressNoEt.setOnEditorActionListener(ExpressEditActionListener(this))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
