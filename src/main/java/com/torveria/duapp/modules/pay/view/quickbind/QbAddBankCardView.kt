/*
 * A clickable add-card row for the quick bind card list that sends each tap one of two ways,
 * depending on the activity-scoped QuickBindCardViewModel. The view model comes from the hosting
 * activity's store, so sibling module views share the same instance. Flags such as
 * isFromFinanceLoan therefore reflect page-level state that is set outside this view. A tap either
 * opens the loan bind-card URL through the router or posts a false NullableBooleanFlag on the
 * activity's PageEventBus for page subscribers to handle.
 */
package com.torveria.duapp.modules.pay.view.quickbind

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import app.router.RouterHelper
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.modules.pay.databinding.ItemPayQuickBindCardAddBinding
import com.torveria.duapp.modules.pay.model.quickbind.QbAddBankCardModel
import com.torveria.duapp.modules.pay.viewmodel.QuickBindCardViewModel
import model.flag.NullableBooleanFlag

class QbAddBankCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
    ): AbsModuleView<QbAddBankCardModel>(context, attrs, defStyleAttr) {
    // Shares the view model of the hosting activity
    private val viewModel: QuickBindCardViewModel by requireActivity().let { activity ->
        ViewModelLazy(
            QuickBindCardViewModel::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        )
    }

    init{
        setDefaultClickListener {
            // The flag is read when the tap happens, not at construction, so the branch follows
            // whatever the shared view model holds at that moment.
            if(viewModel.isFromFinanceLoan){
                RouterHelper.openUrlWithBundle(context, viewModel.loanBindCardUrl ?: "", null)
        } else {
            PageEventBus.getInstanceFromOwner(requireActivity())
                .post(NullableBooleanFlag(false))
        }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean): ViewBinding? {
        // False is passed whatever attachToParent says, so the inflated root comes back unattached
        // to parent.
        return ItemPayQuickBindCardAddBinding.inflate(inflater, parent, false)
    }
}
