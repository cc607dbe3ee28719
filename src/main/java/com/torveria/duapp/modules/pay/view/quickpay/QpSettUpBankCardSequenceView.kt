/*
 * Shows the user's bank cards in a drag-to-reorder list for quick-pay settings, or an empty-state
 * panel when there are none. The init block sets up an adapter whose drag handle starts an
 * ItemTouchHelper drag, attaches that helper to the RecyclerView and watches the activity-scoped
 * view model's current pay mode. update then fills the adapter with the model's cards and pay
 * mode.
 */
package com.torveria.duapp.modules.pay.view.quickpay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely
import com.torveria.duapp.modules.pay.adapter.QpBankCardAdapter
import com.torveria.duapp.modules.pay.databinding.LayoutQpSetUpBankCardSequenceBinding
import com.torveria.duapp.modules.pay.helper.BankCardTouchHelperCallBack
import com.torveria.duapp.modules.pay.model.QuickPayMode
import com.torveria.duapp.modules.pay.model.quickpay.QpBankCardSequenceModel
import com.torveria.duapp.modules.pay.viewmodel.QuickPaySettingViewModel

class QpSettUpBankCardSequenceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<QpBankCardSequenceModel>(context, attrs, defStyleAttr) {

    // Assigned from onCreateViewBinding while the base class is being constructed
    lateinit var binding: LayoutQpSetUpBankCardSequenceBinding
    /**
     * Scoped to the hosting activity, so views in that activity that use the same viewModels
     * lookup share this instance and its pay mode.
     */
    val qpViewModel: QuickPaySettingViewModel by requireActivity().viewModels()
    var adapter: QpBankCardAdapter
    /**
     * Stays null until init attaches the helper; the adapter's drag lambda reads it with a safe
     * call, so a drag requested before then does nothing.
     */
    var itemTouchHelper: ItemTouchHelper? = null

    init {
        // The adapter is built first because the helper's callback needs it; the lambda reads the
        // property when it runs, so it uses the helper assigned below.
        adapter = QpBankCardAdapter {
            itemTouchHelper?.startDrag(it)
        }
        val helper = createItemTouchHelper(adapter)
        helper.attachToRecyclerView(binding.qpRecyclerView)
        itemTouchHelper = helper
        binding.qpRecyclerView.adapter = adapter
        // The view's context must be an AppCompatActivity, or this cast throws during
        // construction. Only the discount-first and custom-first values reach the adapter; any
        // other value keeps the previous mode, but the list is still fully redrawn.
        qpViewModel.currentPayModeLiveData.observeSafely(context as AppCompatActivity) {
            if (it == QuickPayMode.PAY_MODE_DISCOUNT_FIRST.payMode) {
                adapter.payMode = QuickPayMode.PAY_MODE_DISCOUNT_FIRST.payMode
            } else if (it == QuickPayMode.PAY_MODE_CUSTOM_FIRST.payMode) {
                adapter.payMode = QuickPayMode.PAY_MODE_CUSTOM_FIRST.payMode
            }
            adapter.notifyDataSetChanged()
        }
    }

    private fun createItemTouchHelper(adapter: QpBankCardAdapter): ItemTouchHelper {
        val helper = BankCardTouchHelperCallBack(adapter, BankCardSortCallback(this))
        return ItemTouchHelper(helper)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        binding = LayoutQpSetUpBankCardSequenceBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun update(model: QpBankCardSequenceModel) {
        super.update(model)

        val bankCardList = model.bankCardList
        if (bankCardList.isNullOrEmpty()) {
            binding.qpRecyclerView.visibility = View.GONE
            binding.clEmptyBankCard.visibility = View.VISIBLE
        } else {
            binding.qpRecyclerView.visibility = View.VISIBLE
            binding.clEmptyBankCard.visibility = View.GONE

            // Falls back to custom-first when the view model has no model, and is set before
            // setItems so the new items bind with this mode.
            adapter.payMode =
                qpViewModel.model?.payMode ?: QuickPayMode.PAY_MODE_CUSTOM_FIRST.payMode
            adapter.setItems(bankCardList)
        }
    }
}
