/*
 * Renders the locker-appointment module: a title, a tappable guide text, and either the
 * nearest-locker card or a "no available locker" message. `update` fills every view from an
 * `AppointLockerModel`. Tapping the locker card opens `NearestLockerDialog` with the current
 * locker company code and the sender address from the activity-scoped `AppointPickUpViewModel`. A
 * locker picked in the dialog is written back into the same model, and `update` runs again. Before
 * the first draw, a one-time guide popup is anchored to the tips text, unless the stored flag says
 * it was already shown.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.display.ScreenUtils
import app.auth.IpValidator
import app.router.RouterHelper
import app.router.ServiceLocator
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.isActivityAlive
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseDialog
import com.torveria.duapp.modules.du_mall_common.utils.SeparatedSpanBuilder
import com.torveria.duapp.modules.seller_order.module.databinding.LayoutAppointLockerViewBinding
import com.torveria.duapp.modules.seller_order.module.delivery.dialog.NearestLockerDialog
import com.torveria.duapp.modules.seller_order.module.delivery.model.AppointLockerModel
import com.torveria.duapp.modules.seller_order.module.delivery.viewmodel.AppointPickUpViewModel

class AppointLockerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AbsModuleView<AppointLockerModel>(context, attrs, defStyleAttr) {

    /**
     * Resolved lazily from the hosting activity, so the instance is shared with that activity. The
     * context must be an activity. The view model is first read when the locker card is clicked.
     */
    private val viewModel by requireActivity().viewModels<AppointPickUpViewModel>()

    /**
     * 标记提示是否已目睹
     */
    private var tipsHasShown by IpValidator.createPreferenceProperty(
        false,
        "appoint_locker_guide_tips_shown_${ServiceLocator.getAccountService().getUserId() ?: ""}"
    )
    /**
     * Assigned in `createViewBinding`. `update` and `showTipsPopup` both rely on it being set
     * before they run.
     */
    private lateinit var binding: LayoutAppointLockerViewBinding

    init {
        // Runs once, just before the first draw. Layout is done by then, so `tvTips` has a
        // position to anchor the popup.
        doOnPreDraw {
            showTipsPopup()
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        return LayoutAppointLockerViewBinding.inflate(inflater, parent, false).apply {
            binding = this
        }
    }

    override fun update(model: AppointLockerModel) {
        super.update(model)
        binding.tvTitle.text = model.lockerTitle
        binding.tvTips.text = model.lockerText
        // Re-bound on every update so the listener opens the guide URL of the latest model.
        binding.tvTips.setDefaultClickListener {
            RouterHelper.openUrlWithBundle(context, model.lockerGuideUrl, null)
        }
        val nearestLocker = model.confirmNearestLocker
        if (nearestLocker != null) {
            binding.clNearLocker.isVisible = true
            binding.tvNoAvailableLocker.isVisible = false

            binding.tvLockerName.text = nearestLocker.name
            binding.tvNearestLabel.text = nearestLocker.label
            // The label is hidden when it is null, empty or only whitespace.
            binding.tvNearestLabel.isVisible = !nearestLocker.label.isNullOrBlank()
            // Null parts are dropped before joining. A distance of "1.2km" with an address gives
            // "1.2km <address>". A null distance leaves just the address, with no leading space.
            binding.tvDistanceAndAddress.text = listOfNotNull(nearestLocker.distanceText, nearestLocker.address)
                .joinToString(" ")
            // Only the non-null cell-availability texts are joined, with a separator whose sizes
            // come from dp values and whose color comes from a color resource.
            binding.tvAvailableCell.text = SeparatedSpanBuilder.joinWithSeparator(
                listOfNotNull(
                    nearestLocker.bigCellAvailable,
                    nearestLocker.midCellAvailable,
                    nearestLocker.smallCellAvailable
                ),
                ScreenUtils.dpToPx(1),
                ScreenUtils.dpToPx(10),
                ContextCompat.getColor(context, 2131099929),
                ScreenUtils.dpToPx(6)
            )
        } else {
            binding.clNearLocker.isVisible = false
            binding.tvNoAvailableLocker.isVisible = true
            binding.tvNoAvailableLocker.text = model.notAvailableText
        }

        // Replaced on each update, so the dialog always reads `confirmNearestLocker` from the
        // model currently shown.
        binding.clNearLocker.setDefaultClickListener {
            val lockerCompanyCode = model.confirmNearestLocker?.lockerCompanyCode
            val address = viewModel.model?.address?.senderAddress
            val dialog = NearestLockerDialog().apply {
                // Mutates the same model instance and re-renders it. That re-render re-binds both
                // click listeners.
                onLockerSelected = { confirmLocker ->
                    model.confirmNearestLocker = confirmLocker
                    update(model)
                }
                // The company code and sender address may each be null when the model or view
                // model lacks them.
                arguments = bundleOf(
                    "key_scene" to 1,
                    "key_locker_company_code" to lockerCompanyCode,
                    "key_sender_address" to address
                )
            }
            MallBaseDialog.showInContext(dialog, context)
        }
    }

    private fun showTipsPopup() {
        // Only an `Activity` context can host the popup. Any other context silently skips it.
        val activity = context as? Activity ?: return
        if (!activity.isActivityAlive() || tipsHasShown) {
            return
        }
        // The flag is stored before the popup appears, so later pre-draws and new instances for
        // the same user skip it.
        tipsHasShown = true
        val popupView = LayoutInflater.from(context).inflate(2131494253, this, false)
        val popupWindow = PopupWindow(
            popupView,
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // The background drawable, together with focusable and outside-touchable, lets a tap
        // outside the popup or the back key dismiss it.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        // Offsets of -26dp horizontally and -60dp vertically shift the popup left and up from the
        // bottom-left corner of `tvTips`.
        popupWindow.showAsDropDown(binding.tvTips, ScreenUtils.dpToPx(-26), ScreenUtils.dpToPx(-60))
    }
}
