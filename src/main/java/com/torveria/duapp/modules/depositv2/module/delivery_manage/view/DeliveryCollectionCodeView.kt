/*
 * Shows a pickup code, or, when none exists, a tappable prompt that asks the server for a new one.
 * update renders a CollectionCodeModel. Tapping the prompt calls DepositFacadeV2.refreshPickUpCode
 * with the ViewModel's eaNo and the model's codeType. On success the returned code is written into
 * the bound model and update runs again. The ViewModel is resolved from the hosting activity's
 * store, so anything else resolving that class from the same activity gets the same instance.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.widget.font.FontText
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout
import com.torveria.duapp.modules.deposit.databinding.LayoutDeliveryCollectionCodeViewBinding
import com.torveria.duapp.modules.depositv2.http.DepositFacadeV2
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.CollectionCodeModel
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.RefreshPickUpCodeModel
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.depositv2.module.delivery_manage.viewmodel.DepositPickUpDetailViewModel
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel
import com.torveria.duapp.modules.du_mall_common.utils.TextHyperlinkHelper

/**
 * The activity is looked up while the view is constructed, because the delegate expression runs
 * then; the ViewModel itself is only created or fetched on the first read of viewModel.
 */
class DeliveryCollectionCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<Any?>(context, attrs, defStyleAttr) {

    // shared with the hosting activity
    private val viewModel: DepositPickUpDetailViewModel by requireActivity().let { activity ->
        ViewModelLazy(
            DepositPickUpDetailViewModel::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        )
    }

    /**
     * Set only in createViewBinding; update reads it, so calling update before the binding exists
     * throws.
     */
    lateinit var binding: LayoutDeliveryCollectionCodeViewBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // layout resource id
        val view = inflater.inflate(2131493872, parent, false)
        // Each lookup first records its id here, so the exception below names the first view that
        // was not found.
        var missingId = R.id.flCode
        val flCode: FrameLayout? = ViewBindings.findChildViewById(view, R.id.flCode)
        if (flCode != null) {
            missingId = R.id.tvCode
            val tvCode: FontText? = ViewBindings.findChildViewById(view, R.id.tvCode)
            if (tvCode != null) {
                missingId = R.id.tvDesc
                val tvDesc: TextView? = ViewBindings.findChildViewById(view, R.id.tvDesc)
                if (tvDesc != null) {
                    missingId = R.id.tvRefresh
                    val tvRefresh: AppCompatTextView? = ViewBindings.findChildViewById(view, R.id.tvRefresh)
                    if (tvRefresh != null) {
                        missingId = R.id.tvTitle
                        val tvTitle: TextView? = ViewBindings.findChildViewById(view, R.id.tvTitle)
                        if (tvTitle != null) {
                            missingId = R.id.viewDivider
                            val viewDivider: View? = ViewBindings.findChildViewById(view, R.id.viewDivider)
                            if (viewDivider != null) {
                                // The inflated root must be a ShapeConstraintLayout or this cast
                                // throws ClassCastException.
                                return LayoutDeliveryCollectionCodeViewBinding(
                                    view as ShapeConstraintLayout,
                                    flCode,
                                    tvCode,
                                    tvDesc,
                                    tvRefresh,
                                    tvTitle,
                                    viewDivider
                                ).also {
                                    binding = it
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun update(model: Any?) {
        // Smart-casts model for the rest of update; a null or differently typed model throws here.
        model as CollectionCodeModel
        super.update(model)

        binding.valueText.text = model.codeDesc
        binding.labelText.text = model.codeTip
        // The label is hidden when codeTip is null or empty and shown otherwise.
        model.codeTip.let {
            binding.labelText.isVisible = !it.isNullOrEmpty()
        }
        // A null, empty or whitespace-only code switches to the refresh prompt instead of the code
        // text.
        if (model.code.isNullOrBlank()) {
            binding.codeText.isGone = true
            binding.copyButton.isVisible = true
            // Nulls become empty strings, so the prompt never shows the word null. Example:
            // refresh text "Refresh" and tip "to get a code" give "Refresh to get a code", and the
            // bold span runs from index 0 for 7 characters, exactly "Refresh". With no refresh
            // text the span has length 0 and the prompt starts with a space.
            val tag1 = model.noCodeRefreshText ?: ""
            val tag2 = model.noCodeTip ?: ""
            TextHyperlinkHelper.render(
                binding.copyButton,
                "$tag1 $tag2",
                listOf(
                    TextHyperlinkModel(
                        startIndex = 0,
                        length = tag1.length,
                        boldText = true,
                    )
                )
            )
            // Each tap starts a refresh request for the currently bound model.
            binding.copyButton.setDefaultClickListener {
                refreshPickUpCode()
            }
        } else {
            // A real code hides the prompt, so after a successful refresh there is no way left to
            // refresh again from this view.
            binding.codeText.isVisible = true
            binding.copyButton.isGone = true
            binding.codeText.text = model.code
        }
    }

    /**
     * Does nothing when the view's context is not an Activity, because the error callback is built
     * from one.
     */
    private fun refreshPickUpCode() {
        (context as? Activity)?.let {
            // Reading viewModel here may be what creates it. codeType is null when no model is
            // bound.
            DepositFacadeV2.refreshPickUpCode(
                viewModel.eaNo,
                (data as CollectionCodeModel?)?.codeType,
                object : ToastErrorCallback<RefreshPickUpCodeModel>(it) {
                    // The new code goes into the bound model, which is shown again.
                    override fun onSuccess(result: RefreshPickUpCodeModel?) {
                        super.onSuccess(result)
                        // Reads the model bound when the response arrives, not the one bound at
                        // tap time; if none is bound, the new code is dropped.
                        val current = data as CollectionCodeModel? ?: return
                        // Mutates the model in place; a null or blank result code keeps the prompt
                        // visible after the next update.
                        current.code = result?.code
                        // Re-renders from the mutated model and takes the code branch when the new
                        // code is not blank.
                        update(current)
                    }
                }
            )
        }
    }
}
