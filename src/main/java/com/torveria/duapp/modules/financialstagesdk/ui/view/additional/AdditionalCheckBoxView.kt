/*
 * Renders one additional-info agreement row from an AdditionalButton: a checkbox shown only for
 * the checkbox type, plus prefix and agreement-name texts laid out by the button's event. The
 * flags it reads and writes live in an AdditionalInformationViewModel scoped to the hosting
 * AppCompatActivity, so other code in that activity sees the same isShowCheckBox,
 * isCheckBoxOptional and isCheckBoxChecked values. Construction inflates the layout and subscribes
 * to AdditionalButtonState events on the activity's page bus. render must then be called to fill
 * texts and attach listeners, and for the loan-sync event it also reports check changes and
 * activity resumes to tracking.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.additional

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.libs.seller_homes.home.HomeDispatchObserver
import com.torveria.duapp.modules.financialstagesdk.AgreementType
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutFsAdditionalInfoAgreementBinding
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceExtraInfoHelper
import com.torveria.duapp.modules.financialstagesdk.model.AdditionalButton
import com.torveria.duapp.modules.financialstagesdk.model.AdditionalButtonType
import com.torveria.duapp.modules.financialstagesdk.model.AdditionalEvent
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.FenQiAgreementsDialog
import com.torveria.duapp.modules.financialstagesdk.ui.viewmodel.AdditionalInformationViewModel
import com.torveria.duapp.modules.financialstagesdk.utils.extension.addLifecycleObserverWith
import event.AdditionalButtonState

class AdditionalCheckBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The activity lookup runs during construction, so creating this view where no
     * AppCompatActivity is in the context chain throws; the ViewModel itself is only created on
     * first access of viewModel.
     */
    private val viewModelLazy =
        requireNotNull(findAppCompatActivity(context)).viewModels<AdditionalInformationViewModel>()

    private val viewModel: AdditionalInformationViewModel
        get() = viewModelLazy.value

    /**
     * Public so outside code can reach the inflated child views directly.
     */
    @JvmField val binding: LayoutFsAdditionalInfoAgreementBinding

    init {
        // Attaching to this FrameLayout makes the layout root its only child.
        binding = LayoutFsAdditionalInfoAgreementBinding.inflate(LayoutInflater.from(context), this, true)
        val activity = context as? Activity
        // Only a context that is itself an Activity subscribes; a wrapper around an activity skips
        // this, unlike findAppCompatActivity, which unwraps.
        if (activity != null) {
            PageEventBus.getInstanceFromContext(activity).ofType(AdditionalButtonState::class.java).observe(
                activity as androidx.lifecycle.LifecycleOwner,
                HomeDispatchObserver(
                    this,
                    3
                )
            )
        }
    }

    /** Walks the ContextWrapper chain up to the hosting AppCompatActivity. */
    private fun findAppCompatActivity(context: Context): AppCompatActivity? {
        var current: Context = context
        // Stops at the first context that is not a wrapper, giving null when no AppCompatActivity
        // was found.
        while (current is ContextWrapper) {
            if (current is AppCompatActivity) return current
            current = current.baseContext
        }
        return null
    }

    fun render(additionalButton: AdditionalButton) {
        val event = additionalButton.event
        val type = additionalButton.type
        // A type equal to the checkbox key sets the flag and shows the box; any other type hides
        // it with GONE.
        viewModel.isShowCheckBox = type == AdditionalButtonType.TYPE_CHECKBOX.key
        binding.check.visibility = if (viewModel.isShowCheckBox) View.VISIBLE else View.GONE
        // A null optionalChose counts as not optional.
        viewModel.isCheckBoxOptional = additionalButton.optionalChose == true
        // Events matching neither key leave both text views as they were.
        when (event) {
            AdditionalEvent.EVENT_OPEN_LOAN_SYNC_CHOOSE.key -> {
                binding.tvAgreementPre.apply {
                    visibility = View.VISIBLE
                    binding.tvAgreementName.visibility = View.GONE
                    text = additionalButton.text
                    setTextColor(ContextCompat.getColor(this@AdditionalCheckBoxView.context, 2131100218))
                }
            }
            AdditionalEvent.EVENT_QUERY_AGREEMENTS.key -> {
                binding.tvAgreementPre.apply {
                    visibility = View.VISIBLE
                    binding.tvAgreementName.visibility = View.VISIBLE
                    // The prefix shows prefixText while the name view shows text and opens the
                    // agreements dialog on tap.
                    text = additionalButton.prefixText
                    binding.tvAgreementName.text = additionalButton.text
                    setTextColor(ContextCompat.getColor(this@AdditionalCheckBoxView.context, 2131100336))
                }
                binding.tvAgreementName.setOnClickListener(object : View.OnClickListener {
                    // Kept per listener object, so each render starts with fresh timing.
                    private var lastClickTime = 0L

                    override fun onClick(v: View?) {
                        // Ignores repeated taps within 500 ms.
                        if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                            return
                        }
                        lastClickTime = SystemClock.elapsedRealtime()
                        FenQiAgreementsDialog.Factory.newInstance(AgreementType.TYPE_ADDITION_INFO.type).apply {
                            // Ticking the box here fires the change listener below, so the
                            // ViewModel flag is updated as if the user had checked it.
                            callback = {
                                this@AdditionalCheckBoxView.binding.check.isChecked = true
                            }
                        }.show(requireNotNull(findAppCompatActivity(context)).supportFragmentManager, null)
                    }
                })
            }
        }
        // Every change, programmatic ones included, is written to the ViewModel; only the
        // loan-sync event also tracks a click, labelled differently for checked and unchecked,
        // with an empty entrance when none is set.
        val listener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            viewModel.isCheckBoxChecked = isChecked
            if (event == AdditionalEvent.EVENT_OPEN_LOAN_SYNC_CHOOSE.key) {
                val checkState = if (isChecked) "勾选" else "取消勾选"
                FinanceSensorPointMethod.trackWalletCreditStepClick_785_7037(
                    checkState,
                    viewModel.financeEntrance ?: "",
                    FinanceExtraInfoHelper.getFinanceFloatingFlag(viewModel.extraInfoModelJsonStr)
                )
            }
        }
        // Replaces any listener from an earlier render; the current checked state reaches the
        // ViewModel only once it changes.
        binding.check.setOnCheckedChangeListener(listener)

        (context as? AppCompatActivity)?.addLifecycleObserverWith(onResume = {
            if (event == AdditionalEvent.EVENT_OPEN_LOAN_SYNC_CHOOSE.key) {
                // Sends an exposure event on each resume of the activity, again only for the
                // loan-sync event.
                FinanceSensorPointMethod.trackWalletCreditStepExposure_785_7037(
                    viewModel.financeEntrance ?: "",
                    FinanceExtraInfoHelper.getFinanceFloatingFlag(viewModel.extraInfoModelJsonStr)
                )
            }
        })
    }

}
