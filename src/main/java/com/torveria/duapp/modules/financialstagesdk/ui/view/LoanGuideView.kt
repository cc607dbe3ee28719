/*
 * Shows a credit-guide picture in a list-style custom view and reports its exposures and clicks
 * through an ApplyResultViewModel scoped to the hosting activity. Construction finds that activity
 * and installs a debounced click handler. inflateBinding stores the binding, which setDataToView
 * then fills from a CreditGuidePictureConfig. An accepted click reports the event, then asks the
 * activity to cancel if it implements OnCancelListener.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view

import android.content.Context
import android.content.ContextWrapper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutFsLoanGuideViewBinding
import com.torveria.duapp.modules.financialstagesdk.model.CreditGuidePictureConfig
import com.torveria.duapp.modules.financialstagesdk.ui.view.app_result.OnCancelListener
import com.torveria.duapp.modules.financialstagesdk.ui.view.home.base.BaseCustomView
import com.torveria.duapp.modules.financialstagesdk.ui.viewmodel.ApplyResultViewModel
import listitem.ApplyListItem

class LoanGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseCustomView<CreditGuidePictureConfig>(
    context,
    attrs,
    defStyleAttr
) {

    /** viewmodel */
    private val viewModel by checkNotNull(findActivity()).viewModels<ApplyResultViewModel>()

    /** viewbinding */
    private lateinit var binding: LayoutFsLoanGuideViewBinding

    init {
        setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                // ignore clicks within 500 ms of the previous one
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    return
                }
                // Only accepted clicks update the timestamp, so with clicks at 1000, 1300 and 1600
                // ms the second is dropped and the third passes, 600 ms after the first.
                lastClickTime = SystemClock.elapsedRealtime()
                viewModel.uploadCreditGuideClick()
                // Throws IllegalStateException when no AppCompatActivity is found; the safe cast
                // below turns the cancel call into a no-op for activities that do not implement
                // OnCancelListener.
                val activity = checkNotNull(findActivity())
                (activity as? OnCancelListener)?.onCancel()
            }
        })
    }

    /** Walks the context wrappers up to the hosting AppCompatActivity. */
    private fun findActivity(): AppCompatActivity? {
        var current: Context? = context
        // Unwraps one ContextWrapper layer per pass; a base context that is not a wrapper ends the
        // loop and yields null.
        while (current is ContextWrapper) {
            if (current is AppCompatActivity) {
                return current
            }
            current = current.baseContext
        }
        return null
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?, attachToParent: Boolean,
    ): ViewBinding? {
        // attachToParent is ignored and false is always passed. The binding must be stored here
        // because setDataToView reads the lateinit field and would throw
        // UninitializedPropertyAccessException otherwise.
        return LayoutFsLoanGuideViewBinding.inflate(inflater, parent, false).also {
            binding = it
        }
    }

    override fun setDataToView(data: CreditGuidePictureConfig) {
        binding.apply {
            loanGuideBg.aspectRatio = data.aspectRatio()
            loanGuideBg.loadUrl(data.imageUrl)
                .bindView()
        }
    }

    override fun onExposed(item: ApplyListItem) {
        // Fails with ClassCastException when the item is not a CreditGuidePictureConfig, before
        // any exposure is reported.
        item as CreditGuidePictureConfig
        viewModel.uploadCreditGuideExposure()
    }
}
