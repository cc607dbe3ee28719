/*
 * Shows a tappable tip row on the apply-result screen, with text from a SupplyInfo. It reads
 * finance_entrance from the ApplyResultViewModel of the hosting AppCompatActivity, found by
 * walking the context's ContextWrapper chain, and uses it for both exposure and click tracking. A
 * tap that passes a 500 ms debounce tracks the click, then calls onDismiss on the activity if it
 * is an OnDismissListener.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.app_result

import android.content.Context
import android.content.ContextWrapper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.modules.financialstagesdk.databinding.FsApplyResultSupplementalBinding
import com.torveria.duapp.modules.financialstagesdk.model.SupplyInfo
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.ui.view.home.base.BaseCustomView
import com.torveria.duapp.modules.financialstagesdk.ui.viewmodel.ApplyResultViewModel

class ApplyResultSupplemental @JvmOverloads constructor(
    ctx: Context, atts: AttributeSet? = null, defStyle: Int = 0
) : BaseCustomView<SupplyInfo>(ctx, atts, defStyle) {

    lateinit var binding: FsApplyResultSupplementalBinding

    /**
     * The activity lookup in run happens at construction, and checkNotNull throws
     * IllegalStateException if no AppCompatActivity is in the chain. viewModels only defers
     * creating the ViewModel until first access, and the instance belongs to that activity's
     * store.
     */
    private val viewModel: ApplyResultViewModel by checkNotNull(run {
        // walk the context wrappers up to the hosting activity
        var current: Context? = context
        var activity: AppCompatActivity? = null
        while (current is ContextWrapper) {
            if (current is AppCompatActivity) {
                activity = current
                break
            }
            current = current.baseContext
        }
        activity
    }).viewModels<ApplyResultViewModel>()

    init {
        setOnClickListener(object : View.OnClickListener {
            // Starts at 0, so the first tap passes once elapsedRealtime exceeds 500 ms. Each
            // accepted tap restarts the window.
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                // ignore repeated taps within 500 ms
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                FinanceSensorPointMethod.trackAppClick_245_4634(viewModel.finance_entrance ?: "")
                // Repeats the ContextWrapper walk at tap time. A host that is not an
                // OnDismissListener gets only the tracking call.
                val activity = checkNotNull(run {
                    var current: Context? = context
                    var found: AppCompatActivity? = null
                    while (current is ContextWrapper) {
                        if (current is AppCompatActivity) {
                            found = current
                            break
                        }
                        current = current.baseContext
                    }
                    found
                })
                (activity as? OnDismissListener)?.onDismiss()
            }
        })
    }

    override fun trackExposure(item: SupplyInfo) {
        FinanceSensorPointMethod.trackAppExposure_245_4634(viewModel.finance_entrance ?: "")
    }

    /**
     * Always inflates with attachToParent false, whatever the caller passes, and keeps the result
     * in binding for setDataToView. Because binding is lateinit, calling setDataToView before this
     * has run throws.
     */
    override fun inflateBinding(
        inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ) = FsApplyResultSupplementalBinding.inflate(inflater, parent, false).also {
        this.binding = it
    }

    override fun setDataToView(data: SupplyInfo) {
        binding.tvTip.text = data.text
    }
}
