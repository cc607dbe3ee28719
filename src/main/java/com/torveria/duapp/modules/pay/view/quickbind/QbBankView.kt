/*
 * Renders one bank card row in the quick-bind list and routes a tap on it into card binding.
 * createViewBinding must run before update, because update writes to the lateinit binding. update
 * fills the row from a BankCardInfo, keeps that card for run, and installs the click listener. A
 * tap records the card in the activity-scoped QuickBindCardViewModel, then either hands off to the
 * optional QuickBindNavigator or opens QuickBindChoseBankTypeDialog, depending on isFromFinance.
 */
package com.torveria.duapp.modules.pay.view.quickbind

import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import callback2.Callback2
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.databinding.ItemPayQuickBindBankCardBinding
import com.torveria.duapp.modules.pay.dialog.QuickBindChoseBankTypeDialog
import com.torveria.duapp.modules.pay.util.QuickBindNavigator
import com.torveria.duapp.modules.pay.view.CashierTagView
import com.torveria.duapp.modules.pay.viewmodel.QuickBindCardViewModel

/**
 * bindCardHelper and financeInfo are only read on the finance branch of the click. If
 * bindCardHelper is null there, a tap only tracks the event and sets curBankCardInfo.
 */
class QbBankView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, var bindCardHelper: QuickBindNavigator? = null, var financeInfo: String? = null,
) : AbsModuleView<BankCardInfo>(
    context, attrs, defStyleAttr
), Callback2 {
    private lateinit var binding: ItemPayQuickBindBankCardBinding
    /**
     * Holds the last model passed to update. It stays null until then, so a run before any update
     * reports an empty content_id.
     */
    private var bankCardInfo: BankCardInfo? = null

    /**
     * Throws ClassCastException when the view's context is not itself an AppCompatActivity, for
     * example when it is a wrapper around one.
     */
    private val activity: AppCompatActivity
        get() = context as AppCompatActivity
    /**
     * The view model belongs to the host activity, so curBankCardInfo written here is shared with
     * everything else using that activity's view model.
     */
    private val viewModel: QuickBindCardViewModel
            by requireActivity().viewModels()

    // Inflates the item layout and binds its required child views.
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        val view = inflater.inflate(R.layout.item_pay_quick_bind_bank_card, parent, false)
        // id always holds the last ID looked up, so the exception below names the first required
        // view that is missing. imgArrow is only checked for presence and is not kept in the
        // binding.
        var id = R.id.cashierTagView
        val tagView = ViewBindings.findChildViewById<CashierTagView>(view, id)
        if (tagView != null) {
            id = R.id.divider
            val dividerView = ViewBindings.findChildViewById<View>(view, id)
            if (dividerView != null) {
                id = R.id.imgArrow
                if (ViewBindings.findChildViewById<DuImageLoaderView>(view, id) != null) {
                    id = R.id.imgBankIcon
                    val imageView = ViewBindings.findChildViewById<DuImageLoaderView>(view, id)
                    if (imageView != null) {
                        // This cast throws unless the layout root is a ShapeConstraintLayout.
                        val root = view as ShapeConstraintLayout
                        id = R.id.tvBankName
                        val textPrimary = ViewBindings.findChildViewById<TextView>(view, id)
                        if (textPrimary != null) {
                            return ItemPayQuickBindBankCardBinding(root, tagView, dividerView, imageView, textPrimary)
                                .also { binding = it }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun update(model: BankCardInfo) {
        val info = model
        super.update(info)
        this.bankCardInfo = info

        binding.dividerView.isVisible = !viewModel.isFinanceNewStyle()
        // A null iconUrl is passed on as an empty string rather than skipped.
        binding.imageView.loadUrl(info.iconUrl ?: "").start()
        binding.textPrimary.text = info.bankName
        binding.tagView.setTagData(info.contentList)

        // The listener is replaced on every update and captures this call's info, so a tap always
        // acts on the most recently bound card.
        setDefaultClickListener {
            SensorTracker.track(
                "finance_app_click",
                "1439",
                "2795",
                ArrayMap<String, Any>(8).apply { put("content_id", info.bankCode.orEmpty()) }
            )
            // This is set on both branches, before either hand-off starts.
            viewModel.curBankCardInfo = info
            if (viewModel.isFromFinance) {
                bindCardHelper?.navigateToAddBankCard(
                    bankCardInfo = info,
                    cardType = "1",
                    agreementType = "TONG_LIAN_AGREEMENT_BIND",
                    activity = activity,
                    scene = financeInfo
                )
            } else {
                // The dialog receives the card together with the order, source, agreement and
                // behavior fields the view model holds at tap time.
                QuickBindChoseBankTypeDialog.newInstance(
                    info,
                    viewModel.orderNum,
                    viewModel.source,
                    viewModel.secondSource,
                    viewModel.agreementType,
                    viewModel.behaviorId
                )
                    .show(activity.supportFragmentManager, null)
            }
        }
    }

    // Reports the exposure of the bound bank card.
    override fun run() {
        SensorTracker.track(
            "finance_app_exposure",
            "1439",
            "2795",
            ArrayMap<String, Any>(8).apply { put("content_id", bankCardInfo?.bankCode.orEmpty()) }
        )
    }
}
