/*
 * Bottom-sheet dialog that shows up to two agreement rows, each with a switch, for a bidding
 * service passed in its arguments, and sends switch changes to NoBackProtocolRepository.
 * onCreateViewBinding builds the binding by hand. initView then fills the rows from the DTO and
 * installs touch listeners that decide, per tap, whether to ask for accreditation, a protocol
 * update or an exit confirmation before calling updateAgreement. updateAgreement picks the
 * repository call from the request type read from the arguments. The switches never toggle by
 * touch; their checked state changes only in code, either here or through the small action classes
 * that index into agreementRows.
 */
package com.torveria.duapp.modules.du_mall_common.noback.dialog

import android.annotation.SuppressLint
import android.os.Parcelable
import android.util.ArrayMap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.display.ScreenUtils
import app.noback.api.NoBackProtocolRepository
import app.router.RouterHelper
import api.model.SimpleErrorMsg
import com.melnetec.seller.R
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.common.dialog.commondialog.CommonDialog
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.common.widget.ShSwitchView
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.modules.du_mall_common.databinding.DialogProtocolDetailsBinding
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.hide
import com.torveria.duapp.modules.du_mall_common.noback.model.BiddingOption
import com.torveria.duapp.modules.du_mall_common.noback.model.BiddingServiceDTO
import com.torveria.duapp.modules.du_mall_common.noback.model.ProtocolType
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView

class ProtocolDetailsDialog : BaseDialogFragment() {

    /**
     * Assigned only in onCreateViewBinding; any access before that throws because the property is
     * lateinit.
     */
    lateinit var binding: DialogProtocolDetailsBinding

    /**
     * Groups the title, switch, visibility container and hint of one agreement row, so both rows
     * can be handled by index.
     */
    class AgreementRow(
        val text: TextView,
        val switchView: ShSwitchView,
        val container: View,
        val desc: TextView
    )
    /**
     * Falls back to an empty string when the arguments are null or have no KEY_ID; this value is
     * also sent as order_id in page tracking.
     */
    private val requestId: String by lazy {
        arguments?.getString("KEY_ID", "").orEmpty()
    }

    /**
     * Null when the KEY_DATA parcelable is missing or is not a BiddingServiceDTO, in which case
     * initView fills no rows.
     */
    private val biddingService: BiddingServiceDTO? by lazy {
        arguments?.getParcelable<Parcelable>("KEY_DATA") as? BiddingServiceDTO
    }

    /**
     * A missing KEY_TYPE reads as 0 from the bundle, and null arguments use DEFAULT_INDEX, which
     * is also 0; any value with no matching ProtocolType becomes TYPE_CUSTOM.
     */
    private val requestType: ProtocolType by lazy {
        val type = arguments?.getInt("KEY_TYPE") ?: DEFAULT_INDEX
        ProtocolType.values().firstOrNull { it.type == type } ?: ProtocolType.TYPE_CUSTOM
    }

    /**
     * Index 0 is the deposit row and index 1 is the 95 row, following the add order in initView;
     * the action classes index into this list, so it must be filled before they run.
     */
    val agreementRows = ArrayList<AgreementRow>()

    override fun getThemeStyle() = R.style.SellerCommonBottomDialogTheme

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(view: View?) {
        // Lightning requests hide the FAQ link.
        if (requestType == ProtocolType.TYPE_LIGHTNING) {
            binding.run {
                tvDec.hide()
            }
        }
        binding.closeIcon.setOnClickListener {
            dismiss()
        }
        // This add order fixes which row each agreementInfo entry lands in.
        agreementRows.add(AgreementRow(binding.tvToDepositTitle, binding.swToDeposit, binding.service1, binding.tvHint1))
        agreementRows.add(AgreementRow(binding.tvTo95Title, binding.swTo95, binding.service2, binding.tvHint2))


        biddingService?.apply {
            binding.tvTitle.text = title
            binding.tvDec.setClickListener {
                RouterHelper.openBrowser(context, noBackFaq.orEmpty())
            }
            // take(2) keeps the indices within the two rows; extra entries are dropped, and when
            // there are fewer entries the unused container keeps its layout visibility.
            agreementInfo.orEmpty().take(2).withIndex().forEach { (index, info) ->
                agreementRows[index].apply {
                    container.visibility = View.VISIBLE
                    // The switch is shown only when the DTO-level canClick is true, even for order
                    // requests, which check the per-entry canClick on touch.
                    switchView.isVisible = canClick
                    desc.text = info.desc
                    // Hides the hint when it is null or empty.
                    desc.isVisible = info.desc.isNullOrEmpty().not()
                    text.text = info.text ?: ""
                    // The initial state comes from info.enable; after this, only code changes it.
                    switchView.isChecked = info.enable
                    // Returning true for every event keeps touches from reaching the switch's own
                    // handling, so a tap never flips it directly.
                    switchView.setOnTouchListener { _, event ->
                        val canClickDto = if (requestType == ProtocolType.TYPE_ORDER) {
                            info.canClick
                        } else {
                            (biddingService as? BiddingServiceDTO)?.canClick == true
                        }
                        if (!canClickDto) {
                            return@setOnTouchListener true
                        }
                        // Acts only on ACTION_UP, so one tap triggers one request or dialog rather
                        // than one per move event.
                        if (event?.action == MotionEvent.ACTION_UP) {
                            // The target state is the opposite of the current one: a switch that
                            // is now off gives true, which takes the enable path.
                            val isChecked = agreementRows[index].switchView.isChecked.not()
                            if (isChecked) {
                                // With a null biddingOption neither check matches, so enabling
                                // goes straight to updateAgreement without any confirmation.
                                if (biddingOption?.isAccredit == false) {
                                    CommonDialog.Builder(context)
                                        .apply {
                                            params.title = getStringRes(R.string.by_connect_not_accredit)
                                            // Allows up to 100 lines of protocol text in the
                                            // dialog body.
                                            params.maxLines = 100
                                            params.textGravity = Gravity.START
                                            params.content = biddingOption?.protocolContent ?: ""
                                            setNegativeButton(
                                                getStringRes(R.string.cancel),
                                                DismissButtonListener()
                                            )
                                            // Confirming hands the agreement id, the DTO, the
                                            // target state and the row index to
                                            // BiddingServiceConfirmListener; the switch itself is
                                            // not changed here.
                                            setPositiveButton(
                                                getStringRes(R.string.by_goun_bid),
                                                BiddingServiceConfirmListener(
                                                    this@ProtocolDetailsDialog,
                                                    info.agreementId,
                                                    biddingService!!,
                                                    isChecked,
                                                    index
                                                )
                                            )
                                        }.show()
                                } else if (biddingOption?.isUpdateProtocol == true) {
                                    // Reached only when the accreditation check does not match, so
                                    // an unaccredited option shows the accreditation dialog even
                                    // if its protocol also needs updating.
                                    CommonDialog.Builder(context)
                                        .apply {
                                            params.title = getStringRes(R.string.by_connect_update_protocol)
                                            params.maxLines = 100
                                            params.textGravity = Gravity.START
                                            params.content = biddingOption?.protocolContent.orEmpty()
                                            setNegativeButton(
                                                getStringRes(R.string.cancel),
                                                SwitchTrackingListener()
                                            )
                                            setPositiveButton(
                                                getStringRes(R.string.by_goun_bid),
                                                BiddingServiceSecondConfirmListener(
                                                    this@ProtocolDetailsDialog,
                                                    info.agreementId,
                                                    biddingService!!,
                                                    isChecked,
                                                    index
                                                )
                                            )
                                        }.show()
                                } else {
                                    // Enabling without any confirmation sends the request at once
                                    // and passes a callback that turns this row's switch on.
                                    updateAgreement(info.agreementId, biddingOption, isChecked) {
                                        agreementRows[index].switchView.isChecked = true
                                    }
                                }
                            } else {
                                // Turning a switch off always asks for confirmation first, showing
                                // info.closeHint, or nothing when it is null.
                                CommonDialog.Builder(context)
                                    .apply {
                                        params.title = getStringRes(R.string.by_sure_drop_out)
                                        params.maxLines = 100
                                        params.textGravity = Gravity.START
                                        params.content = info.closeHint ?: ""
                                        // Here the negative button, labelled by_i_regret, carries
                                        // the confirm listener with the target state false, and
                                        // the positive by_think_again button only dismisses.
                                        setNegativeButton(
                                            getStringRes(R.string.by_i_regret),
                                            BiddingServiceThirdConfirmListener(
                                                this@ProtocolDetailsDialog,
                                                info.agreementId,
                                                biddingService!!,
                                                isChecked,
                                                index
                                            )
                                        )
                                        setPositiveButton(
                                            getStringRes(R.string.by_think_again),
                                            DismissButtonListener()
                                        )
                                    }
                                    .show()
                            }
                        }
                        true
                    }
                }
            }
        }
    }

    /**
     * Shows the error's message as a toast; a null error shows nothing.
     */
    fun showErrorMessage(data: SimpleErrorMsg<*>?) {
        data?.let {
            ToastUtils.showToast(it.message)
        }
    }

    /**
     * Picks the repository call from requestType; function, a no-op by default, is handed to the
     * request callback or to applySwitchTransfer95. Types not listed send nothing, so function is
     * never called and the switch keeps its state.
     */
    fun updateAgreement(agreementId: Int, biddingOption: BiddingOption?, isChecked: Boolean,  function: () -> Unit = {}) {
        when(requestType) {
            ProtocolType.TYPE_CUSTOM -> {
                // A null biddingOption sends false for both the update-protocol flag and the
                // accredit flag.
                NoBackProtocolRepository.updateBiddingAgreement(agreementId,
                    requestId,
                    isChecked,
                    biddingOption?.isUpdateProtocol ?: false,
                    biddingOption?.isAccredit ?: false,
                    ProtocolRequestCallback(this, function) {})
            }
            ProtocolType.TYPE_ORDER -> {
                // This call takes requestId before agreementId, unlike the other repository calls
                // here.
                NoBackProtocolRepository.quitBraveTroops(requestId,  agreementId, isChecked, ProtocolRequestCallback(this, function) {})
            }
            ProtocolType.TYPE_LIGHTNING -> {
                // Enabling first goes through applyInsureInfo, with InsureApplyCallback carrying
                // the id, state and function; disabling goes straight to the transfer switch
                // request.
                if (isChecked) {
                    NoBackProtocolRepository.applyInsureInfo(agreementId, null, null, InsureApplyCallback(this, agreementId, isChecked, function))
                } else {
                    applySwitchTransfer95(agreementId, function, isChecked)
                }
            }
            else -> {}
        }
    }

    /**
     * Also reached through AgreementSuccessAction; it sends the row's target state together with
     * requestId and hands function to ProtocolRequestCallback.
     */
    fun applySwitchTransfer95(agreementId: Int, function: () -> Unit = {}, isChecked: Boolean) {
        NoBackProtocolRepository.applySwitchTransfer95(agreementId, requestId, isChecked, ProtocolRequestCallback(this, function) {})
    }


    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // Inflates without attaching, whatever attachToParent says, then looks up each child view
        // by id.
        val view = inflater.inflate(R.layout.dialog_protocol_details, container, false)
        val closeIconVar = view.child<IconFontTextView>(R.id.closeIcon)
        val service1Var = view.child<ConstraintLayout>(R.id.service1)
        val service2Var = view.child<ConstraintLayout>(R.id.service2)
        val swTo95Var = view.child<ShSwitchView>(R.id.swTo95)
        val swToDepositVar = view.child<ShSwitchView>(R.id.swToDeposit)
        val tvDecVar = view.child<DuIconsTextView>(R.id.tvDec)
        val tvFirstLineVar = view.child<View>(R.id.tvFirstLine)
        val tvHint1Var = view.child<TextView>(R.id.tvHint1)
        val tvHint2Var = view.child<TextView>(R.id.tvHint2)
        val tvSecondLineVar = view.child<View>(R.id.tvSecondLine)
        val tvThirdLineVar = view.child<View>(R.id.tvThirdLine)
        val tvTitleVar = view.child<TextView>(R.id.tvTitle)
        val tvTo95TitleVar = view.child<TextView>(R.id.tvTo95Title)
        val tvToDepositTitleVar = view.child<TextView>(R.id.tvToDepositTitle)
        // The root must be a ConstraintLayout or this cast throws, and the arguments must stay in
        // the binding constructor's order.
        binding = DialogProtocolDetailsBinding(
            view as ConstraintLayout,
            closeIconVar,
            service1Var,
            service2Var,
            swTo95Var,
            swToDepositVar,
            tvDecVar,
            tvFirstLineVar,
            tvHint1Var,
            tvHint2Var,
            tvSecondLineVar,
            tvThirdLineVar,
            tvTitleVar,
            tvTo95TitleVar,
            tvToDepositTitleVar
        )
        return binding
    }

    /**
     * Throws NullPointerException naming the missing id's resource, so a layout lacking any of
     * these views fails at creation rather than later.
     */
    private inline fun <reified T : View> View.child(id: Int): T {
        return ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
    }

    override fun onResume() {
        super.onResume()
        // Logs a page view on every resume, not just the first, with requestId as order_id.
        SensorTracker.track("trade_seller_pageview", "2494",
            "", ArrayMap<String, Any?>(8).apply { put("order_id", requestId) })
    }

    override fun setupWindow() {
        super.setupWindow()
        dialog?.window?.let {
            val layoutParams = it.attributes
            // The window is fixed at 385dp tall, full width, and anchored to the bottom of the
            // screen.
            layoutParams.height = ScreenUtils.dpToPx(385f)
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.gravity = Gravity.BOTTOM
            it.attributes = layoutParams
        }
    }

    companion object {
        /**
         * Type code used when the dialog has no arguments.
         */
        private const val DEFAULT_INDEX = 0
    }

}
