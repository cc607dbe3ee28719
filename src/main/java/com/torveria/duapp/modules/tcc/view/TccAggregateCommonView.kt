/*
 * A base module view that gets the TccAggregateViewModel scoped to the host activity, so each view
 * built on it shares one view model, and that keeps the list adapter passed to invoke.
 * updateItemByClass finds an item by class in the view model's list, edits the adapter's item at
 * that position, and then flags a button update. invoke must have supplied an adapter first; while
 * the adapter is null, updateItemByClass returns without doing anything.
 */
package com.torveria.duapp.modules.tcc.view

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.ViewModelLazy
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.modules.tcc.viewmodel.TccAggregateViewModel

open class TccAggregateCommonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    AbsModuleView<Any?>(context, attrs, defStyleAttr), Function1<NormalModuleAdapter?, Unit> {

    /**
     * Lazy, so the view model is only looked up in the activity's store when viewModel is first
     * read.
     */
    private val viewModelLazy: ViewModelLazy<TccAggregateViewModel>

    var adapter: NormalModuleAdapter? = null

    val viewModel: TccAggregateViewModel
        get() = viewModelLazy.value

    init {
        //与宿主Activity共享同一个TccAggregateViewModel
        val activity = requireActivity()
        viewModelLazy = ViewModelLazy(
                TccAggregateViewModel::class,
                { activity.viewModelStore },
                { activity.defaultViewModelProviderFactory }
            )
    }

    //接收模块列表使用的adapter
    override fun invoke(p1: NormalModuleAdapter?) {
        adapter = p1
    }

    //找到列表中第一个该类型的模块，交给action修改，按需刷新该模块并通知按钮状态更新
    fun <T> updateItemByClass(
        clazz: Class<T>,
        notifyModule: Boolean,
        action: (T, Int) -> Unit
    ) {
        // Only the exact runtime class matches, so subclasses of clazz do not, and a null item
        // list gives -1.
        val index = viewModel.itemsLiveData.value?.indexOfFirst { it::class.java == clazz }
            ?: -1
        if (index == -1) {
            return
        }
        // The index comes from the view model's list but the item comes from the adapter, so both
        // must be in the same order; the cast to T is unchecked.
        val item = (adapter?.getItem(index) ?: return) as T
        action.invoke(item, index)
        if (notifyModule) {
            // A non-null payload holding one placeholder object is passed, rather than calling the
            // overload with no payload.
            val list = ArrayList<Any>()
            list.add(Any())
            adapter?.notifyItemChanged(index, list)
        }
        // Set even when notifyModule is false, so callers get a button refresh on every successful
        // edit.
        viewModel.updateButtonData.value = true
    }

}
