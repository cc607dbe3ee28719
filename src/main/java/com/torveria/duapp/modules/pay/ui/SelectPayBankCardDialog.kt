/*
 * Shows a bottom-sheet list of bank cards with the current one marked and an optional add-card
 * row. newInstance packs the cards, the selected id and the add-card flag into the arguments.
 * During onCreate, restoreArguments turns them into bankCardItems, and setupViews later gives that
 * list to SelectBankCardAdapter through the binding stored by onCreateViewBinding. The onCreate,
 * onCreateView, onViewCreated, onStart and onResume overrides forward to
 * SelectPayBankCardDialog_boostWeave, which calls back the matching public method here, and each
 * of those makes the super call itself.
 */
package com.torveria.duapp.modules.pay.ui

import android.content.res.Configuration
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.dialog.BottomDialog
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.modules.du_mall_common.helper.DialogSizeHelper
import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.financialstagesdk.utils.FsConfigUtils
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.adapter.SelectBankCardAdapter
import com.torveria.duapp.modules.pay.databinding.DialogSeletePayBankCardBinding
import com.torveria.duapp.modules.pay.model.BankCardInfoWithType
import com.torveria.duapp.modules.pay.util.DialogWindowHelper
import app.display.ScreenUtils

class SelectPayBankCardDialog : BottomDialog() {

    companion object {

        private const val EXTRA_NAME_BANK_CARD_INFO_LIST = "EXTRA_NAME_BANK_CARD_INFO_LIST"
        private const val EXTRA_NAME_NEED_ADD_CARD_ITEM = "EXTRA_NAME_NEED_ADD_CARD_ITEM"
        private const val EXTRA_NAME_CURRENT_SELECTED_BANK_CARD_ID =
            "EXTRA_NAME_CURRENT_SELECTED_BANK_CARD_ID"
        /**
         * Row type given to every card entry; the add-card row appended in restoreArguments uses
         * type 2 instead.
         */
        private const val TYPE_DEFAULT = 0

        @JvmStatic
        fun newInstance(
            bankCardInfo: ArrayList<BankCardInfo>,
            currentSelectedBankCardId: Long,
            needAddCardItem: Boolean
        ): SelectPayBankCardDialog {
            return SelectPayBankCardDialog().apply {
                cancelOutside = false
                dimAmount = 0.5f
                height = ScreenUtils.dpToPx(450)
                arguments = Bundle().apply {
                    putParcelableArrayList(EXTRA_NAME_BANK_CARD_INFO_LIST, bankCardInfo)
                    putLong(
                        EXTRA_NAME_CURRENT_SELECTED_BANK_CARD_ID,
                        currentSelectedBankCardId
                    )
                    putBoolean(EXTRA_NAME_NEED_ADD_CARD_ITEM, needAddCardItem)
                }
            }
        }
    }

    private val bankCardItems = ArrayList<BankCardInfoWithType>()
    /**
     * Stays -1 only until restoreArguments reads the arguments; Bundle.getLong yields 0 if the key
     * is absent.
     */
    private var selectedBankCardId = -1L
    private var needAddCard = false
    private lateinit var adapter: SelectBankCardAdapter
    /**
     * Set by the host; when null, tapping the add-card text only tracks the tap and dismisses.
     */
    var listener: SelectPayBankCardDialog.BankCardSelectionListener? = null
    /**
     * Set by onCreateViewBinding and read in setupViews, so inflation must happen first or the
     * lateinit read throws.
     */
    private lateinit var binding: DialogSeletePayBankCardBinding
    var payPageType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        SelectPayBankCardDialog_boostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    /**
     * super.onCreate runs first, then the saved state goes to
     * DialogWindowHelper.handleDialogRestore before the style and arguments are applied.
     */
    fun restoreArguments(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DialogWindowHelper.handleDialogRestore(activity, savedInstanceState, this)
        setStyle(STYLE_NO_TITLE, R.style.PaySizeBottomDialog)
        arguments?.let {
            selectedBankCardId = it.getLong(EXTRA_NAME_CURRENT_SELECTED_BANK_CARD_ID)
            needAddCard = it.getBoolean(EXTRA_NAME_NEED_ADD_CARD_ITEM, false)
            val list: ArrayList<BankCardInfo>? =
                it.getParcelableArrayList(EXTRA_NAME_BANK_CARD_INFO_LIST)
            // If the list argument is missing, bankCardItems stays empty and no add-card row is
            // added either, even when needAddCard is true.
            list?.let { bankCardInfoList ->
                bankCardItems.addAll(
                    bankCardInfoList.map { item ->
                        BankCardInfoWithType(
                            TYPE_DEFAULT, item, selectedBankCardId == item.cardId
                        )
                    }
                )
                // compareBy puts null statuses first and the sort is stable, so statuses 1, null,
                // 0 come out as null, 0, 1, with equal statuses kept in incoming order; type never
                // breaks ties because every card row is TYPE_DEFAULT.
                bankCardItems.sortWith(
                    compareBy(
                        { it.bankCardInfo?.status },
                        { it.type }
                    ))
                // Appended after sorting so the add-card row is always last.
                if (needAddCard) {
                    bankCardItems.add(BankCardInfoWithType(2))
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        SelectPayBankCardDialog_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Clicks on the close icon go to AddCardClickListener with this dialog.
            imgClose.setOnClickListener(AddCardClickListener(this@SelectPayBankCardDialog))
            rvSelectBankCard.apply {
                layoutManager = LinearLayoutManager(context)
                // The adapter is kept in the field and given the same bankCardItems list built in
                // restoreArguments.
                adapter =
                    SelectBankCardAdapter(BankCardSelectListener(this@SelectPayBankCardDialog)).also {
                        this@SelectPayBankCardDialog.adapter = it
                        it.setItems(bankCardItems)
                    }
            }

            // When the list already holds an add-card row, the separate add-card text and its
            // divider are hidden so only one entry point shows.
            if (needAddCard) {
                tvChange.visibility = View.GONE
                viewDivider.visibility = View.GONE
            } else {
                tvChange.visibility = View.VISIBLE
                viewDivider.visibility = View.VISIBLE
            }
            // Tracks the tap, notifies the listener, then dismisses; a null payPageType is sent as
            // an empty string.
            tvChange.setDefaultClickListener {
                SensorTracker.track(
                    "finance_app_click",
                    "400002",
                    "2280",
                    ViewHelper.createArrayMap(8, "button_title", "添加新卡", "pay_page_type", payPageType ?: "")
                )
                listener?.onAddCardClick()
                dismiss()
            }
        }
    }

    override fun onResume() {
        SelectPayBankCardDialog_boostWeave.FragmentMethodWeaver_onResume(this)
    }

    fun trackExposure() {
        // super.onResume runs first, then one exposure event is sent per resume, so coming back to
        // the dialog tracks it again.
        super.onResume()
        SensorTracker.track(
            "finance_app_exposure",
            "400002", "2280", ArrayMap<String, String>(8).apply {
                put("pay_page_type", payPageType ?: "")
            }
        )
    }

    override fun onStart() {
        SelectPayBankCardDialog_boostWeave.FragmentMethodWeaver_onStart(this)
    }

    fun adjustDialogLayout() {
        // Resizes only after super.onStart, to 450 dp with the current dimAmount;
        // onConfigurationChanged repeats the same call so a rotation keeps the size.
        super.onStart()
        DialogWindowHelper.resizeDialog(
            requireActivity(),
            dimAmount,
            dialog,
            ScreenUtils.dpToPx(450f)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return SelectPayBankCardDialog_boostWeave.FragmentMethodWeaver_onCreateView(
            this,
            inflater,
            container,
            savedInstanceState
        )
    }

    fun inflateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Called back from the onCreateView forwarder; it only defers to the base class.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    public override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        // attachToParent is ignored and false is always passed, leaving attachment of the root
        // view to the caller.
        val inflate =
            DialogSeletePayBankCardBinding.inflate(inflater, container, false)
        this.binding = inflate
        return inflate
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        DialogWindowHelper.resizeDialog(
            requireActivity(),
            dimAmount,
            dialog,
            ScreenUtils.dpToPx(450f)
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The flag is written only while an activity is attached and FsConfigUtils.getPayFloat()
        // returns "1". It stores DialogSizeHelper.isDialogSizeValid for that activity, and
        // restoreArguments later passes the saved bundle to
        // DialogWindowHelper.handleDialogRestore.
        activity?.let {
            if (FsConfigUtils.getPayFloat() == "1") {
                outState.putBoolean(
                    "KEY_FLAG_DISMISS_ON_RESTORE",
                    DialogSizeHelper.isDialogSizeValid(it)
                )
            }
        }
    }

    /**
     * Callbacks for the host; onAddCardClick fires from the add-card text just before the dialog
     * dismisses.
     */
    interface BankCardSelectionListener {
        fun onAddCardClick()
        fun onCancel()
    }
}
