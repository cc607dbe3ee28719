/*
 * Renders one credit card row in a payment card list, showing the bank icon, the bank name with
 * the last four digits of a bound card or an add-card label for an unbound one, a check box or a
 * reason the card can't be used, and instalment tags. update fills the views from the model and
 * sets up the row click, so createViewBinding must already have set binding before it runs. On
 * click, supported cards send a tracking event with a page type read from the activity-scoped
 * CcViewModel and then pass the model to onItemClick. Unsupported cards ignore clicks.
 */
package com.torveria.duapp.modules.pay.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.TrackMapFactory
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.CcViewModel
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.databinding.LayoutItemCreditCardBinding
import com.torveria.duapp.modules.pay.dialog.CashierBrowserBottomDialog
import com.torveria.duapp.modules.pay.model.CreditCardListItemModel
import com.torveria.duapp.modules.pay.ccv2.event.ShowDialogEvent
import tracking.SensorParamsBuilder

/**
 * onItemClick is called only for supported cards, after the tracking event, so the caller decides
 * what selecting a card does beyond the local check mark.
 */
class CreditCardListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val onItemClick: ((CreditCardListItemModel) -> Unit)? = null
) : AbsModuleView<CreditCardListItemModel>(context, attrs, defStyleAttr) {

    lateinit var binding: LayoutItemCreditCardBinding

    /**
     * The run block executes while the view is built, so requireActivity() needs the context to
     * resolve to an activity at construction time; the ViewModel itself is only fetched on first
     * access, from the activity's store, and is therefore shared with the activity and any other
     * view using that store.
     */
    private val mViewModel: CcViewModel by run {
        val activity = requireActivity()
        ViewModelLazy(
            CcViewModel::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        )
    }

    /**
     * Supported and unsupported cards swap which of the check box and tvRight is visible, so only
     * one of them shows in the row at a time.
     */
    private fun setItemEnable(cardInfoModel: BankCardInfo) {
        if (cardInfoModel.isSupport) {
            binding.iftvCheckbox.visibility = View.VISIBLE
            binding.tvRight.visibility = View.GONE
            // Tag clicks don't open the browser dialog directly; they post a ShowDialogEvent on
            // the page event bus, so whoever listens on that page shows it.
            binding.tagView.setTagData(
                cardInfoModel.contentList,
                PayMethodEnum.PAY_METHOD_ENUM_CREDIT_CARD_INSTALMENT_PAY.methodCode,
                { _, tagModel ->
                    val context = context
                    if (context != null) {
                        val sender = PageEventBus.getInstanceFromContext(context)
                        val title = getStringRes(R.string.du_pay_auto_gen_98)
                        val contentUrl = tagModel.contentUrl
                        // A missing contentUrl becomes an empty string, so the dialog is still
                        // built.
                        val dialog = CashierBrowserBottomDialog.newInstance(title, contentUrl ?: "")
                        sender.post(ShowDialogEvent(dialog))
                    }
                }
            )
        } else {
            binding.iftvCheckbox.visibility = View.GONE
            binding.tvRight.visibility = View.VISIBLE
            val tvRight = binding.tvRight
            val disableDesc = cardInfoModel.disableDesc
            // The server-supplied disableDesc wins; the generic not-supported string is only the
            // fallback when it is null.
            tvRight.text = disableDesc ?: getStringRes(R.string.not_supported)
            // Clearing the tags with null keeps a recycled row from showing tags left from a card
            // it showed before.
            binding.tagView.setTagData(null)
        }
    }

    private fun setItemSelected(isSelected: Boolean) {
        binding.iftvCheckbox.setChecked(isSelected)
    }

    /**
     * The attachToParent argument is ignored and the layout is always inflated detached.
     */
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        val view = inflater.inflate(R.layout.layout_item_credit_card, parent, false)
        // id always holds the last ID looked up, so when a child is missing the exception below
        // names the first missing view in this fixed order.
        var id = R.id.dilvBankIcon
        val dilvBankIcon = ViewBindings.findChildViewById<DuImageLoaderView>(view, id)
        if (dilvBankIcon != null) {
            id = R.id.iftvCheckbox
            val iftvCheckbox = ViewBindings.findChildViewById<MallCheckBoxView>(view, id)
            if (iftvCheckbox != null) {
                id = R.id.tagView
                val tagView = ViewBindings.findChildViewById<CashierTagView>(view, id)
                if (tagView != null) {
                    id = R.id.tvBankName
                    val tvBankName = ViewBindings.findChildViewById<TextView>(view, id)
                    if (tvBankName != null) {
                        id = R.id.tvRight
                        val tvRight = ViewBindings.findChildViewById<TextView>(view, id)
                        if (tvRight != null) {
                            id = R.id.view_divider
                            val viewDivider = ViewBindings.findChildViewById<View>(view, id)
                            if (viewDivider != null) {
                                // Besides returning the binding, this stores it in the lateinit
                                // field that update and the private helpers read.
                                return LayoutItemCreditCardBinding(
                                    view as ConstraintLayout, dilvBankIcon, iftvCheckbox, tagView,
                                    tvBankName, tvRight, viewDivider
                                ).also { binding = it }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun update(model: CreditCardListItemModel) {
        super.update(model)
        binding.dilvBankIcon.load(model.cardInfoModel.iconUrl).start()
        if (model.isBinded) {
            val tvBankName = binding.tvBankName
            var bankName = model.cardInfoModel.bankName
            if (bankName == null) {
                bankName = ""
            }
            var cardNo = model.cardInfoModel.cardNo
            if (cardNo == null) {
                cardNo = ""
            }
            // For cardNo "6222021234" (length 10), substring(6, 10) gives "1234" and the suffix is
            // "(1234)"; a number shorter than four characters gets no suffix at all.
            val cardNoSuffix = if (cardNo.length >= 4) {
                "(" + cardNo.substring(cardNo.length - 4, cardNo.length) + ")"
            } else {
                ""
            }
            tvBankName.text = String.format("%s%s%s", bankName, getStringRes(R.string.du_pay_auto_gen_125), cardNoSuffix)
        } else {
            val tvBankName = binding.tvBankName
            val bankName = model.cardInfoModel.bankName
            // Unbound cards show the bank name in a fixed add-card template, with a null name
            // leaving only the template text.
            tvBankName.text = String.format("添加%s信用卡", bankName ?: "")
        }
        // Selection is set before setItemEnable, which may hide the check box but leaves its
        // checked state as set here.
        setItemSelected(model.isSelected)
        setItemEnable(model.cardInfoModel)
        setDefaultClickListener {
            if (model.cardInfoModel.isSupport) {
                if (model.isBinded) {
                    // The check mark is set locally right away, before onItemClick runs.
                    setItemSelected(true)
                    val cardId = model.cardInfoModel.cardId
                    val viewModel = mViewModel
                    // Page type reported to tracking, derived from the cashier state
                    val pageType = if (viewModel.isPayPageType7) {
                        "7"
                    } else if (viewModel.isPayPageType8) {
                        "8"
                    } else if (viewModel.isPayPageType2Or5) {
                        if (viewModel.isPayPageType5) "5" else "2"
                    } else if (viewModel.getPageMode() == 4) {
                        "9"
                    } else {
                        "6"
                    }
                    SensorTracker.track(
                        "finance_app_click", "400002", "2283",
                        SensorParamsBuilder.build(8, cardId, "button_title", "pay_page_type", pageType)
                    )
                } else {
                    // The button title is the label that update wrote into tvBankName just above,
                    // so it matches what the user sees.
                    val buttonTitle = binding.tvBankName.text?.toString() ?: ""
                    val viewModel = mViewModel
                    val pageType = if (viewModel.isPayPageType7) {
                        "7"
                    } else if (viewModel.isPayPageType8) {
                        "8"
                    } else if (viewModel.isPayPageType2Or5) {
                        if (viewModel.isPayPageType5) "5" else "2"
                    } else if (viewModel.getPageMode() == 4) {
                        "9"
                    } else {
                        "6"
                    }
                    SensorTracker.track(
                        "finance_app_click", "400002", "2283",
                        TrackMapFactory.createArrayMap(8, "button_title", buttonTitle, "pay_page_type", pageType)
                    )
                }
                onItemClick?.invoke(model)
            }
        }
        context
    }
}
