/*
 * Shows a titled grid of NormalFilterInfo options in a RecyclerView backed by a
 * NormalModuleAdapter and lets the user toggle them. A tap changes the item's selected flag in
 * place. In single-select mode every other item is cleared first. The view then refreshes the
 * affected rows and passes the tapped item to selectCallBack. Callers read the selection back from
 * those same flags with getFilterSelectedResultList or getFilterSelectedResult. setTitle and
 * setTileQuestion only configure the header.
 */
package com.torveria.duapp.modules.du_mall_common.seller.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.torveria.duapp.common.component.module.ItemSpace
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.modules.du_mall_common.databinding.ViewSellNormalFilterBinding
import com.torveria.duapp.modules.du_mall_common.seller.dialog.BeingSellFilterHoverDialog
import com.torveria.duapp.modules.du_mall_common.seller.model.NormalFilterInfo
import com.torveria.duapp.modules.du_mall_common.seller.model.TitleQuestionModel
import app.display.dp

@SuppressLint("NotifyDataSetChanged")
class BeingSellNormalFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewSellNormalFilterBinding.inflate(LayoutInflater.from(context), this, true)

    private val adapter = NormalModuleAdapter(false, 0)

    var selectCallBack: ((NormalFilterInfo) -> Unit)? = null

    /**
     * Read on every tap, so changing it affects the next tap but leaves the current selection
     * flags unchanged.
     */
    var singleSelect = false     //单选 or 多选

    init {
        adapter.delegate.registerItem<NormalFilterInfo>(
            NormalFilterInfo::class.java, 3, null, -1, true, null, null, null,
            ItemSpace(10f.dp, 10f.dp, 0)
        ) { parent ->
            BeingSellNormalFilterItemView(parent.context){ position, data ->
                if(singleSelect){
                    // Captured before the reset because clearing all items also clears data. For
                    // example, tapping an already selected A clears A and sets it to !true,
                    // leaving nothing selected. Tapping B sets only B.
                    val isSelected = data.selected
                    getAllFilterItemData().forEach { it.selected = false }
                    data.selected = !isSelected
                    // A full refresh is needed because any row may have lost its selection, not
                    // just the tapped one.
                    adapter.notifyDataSetChanged()
                }else{
                    data.selected = !data.selected
                    // In multi-select mode only the tapped row changes.
                    adapter.notifyItemChanged(position)
                }
                // Fires after the flag is updated, for both selecting and deselecting.
                selectCallBack?.invoke(data)
            }
        }
        binding.recyclerViewFilter.apply {
            // The layout manager comes from the adapter so it matches how the adapter lays out its
            // registered items.
            layoutManager = this@BeingSellNormalFilterView.adapter.createLayoutManager(context)
            adapter = this@BeingSellNormalFilterView.adapter
        }

    }

    private fun getAllFilterItemData(): List<NormalFilterInfo>{
        // Other item types in the adapter are skipped.
        return adapter.items.filterIsInstance<NormalFilterInfo>()
    }

    /**
     * Returns null when nothing is selected and the code of the single selected item when there is
     * one. It returns 0 when several are selected, so codes [2] give 2 and codes [2, 5] give 0.
     */
    fun getFilterSelectedResult(): Int?{
        val selectedResultList = getFilterSelectedResultList()
        if(selectedResultList.isEmpty()) return null
        if(selectedResultList.size == 1) return selectedResultList.firstOrNull()?.code ?: 0
        return 0
    }

    fun getFilterSelectedResultList(): List<NormalFilterInfo>{
        return getAllFilterItemData().filter { it.selected }
    }

    fun setTileQuestion(model: TitleQuestionModel){
        // Each call replaces the listener, so the last model set is the one the dialog shows.
        binding.iconText.setOnClickListener {
            BeingSellFilterHoverDialog.show(context, model)
        }
    }

    fun setTitle(title: String){
        binding.titleText.text = title
    }

}
