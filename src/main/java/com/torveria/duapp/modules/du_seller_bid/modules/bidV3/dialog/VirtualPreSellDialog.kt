/*
 * Shows a bottom sheet that lists the VirtualPreSellDetail entries of a VirtualPreSellInfo read
 * from the "data" fragment argument, lets the user pick one, and hands the pick to
 * onConfirmListener. setupContent uses the binding that createCustomContent stores, so
 * createCustomContent has to run first. Each item click records selectedDetail and redraws the
 * list from the unchanged info.detailList, so the selection mark is worked out again on every tap.
 * Confirming reports the pick only if there is one, and the dialog closes either way.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.dialog

import android.graphics.Color
import android.graphics.Point
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.SizeUtils
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.widget.DuLinearDividerDecoration
import com.torveria.duapp.modules.du_seller_bid.databinding.DialogVirtualPreSellBinding
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.dialog.view.VirtualPreSellItemView
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.VirtualPreSellDetail
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.VirtualPreSellInfo
import app.display.ScreenUtils

class VirtualPreSellDialog : AsBaseBottomDialog() {

    /**
     * setupContent overwrites this from the arguments, so a value set before showing is replaced,
     * even by null.
     */
    var info: VirtualPreSellInfo? = null

    var onConfirmListener: ((VirtualPreSellDetail) -> Unit)? = null

    override fun createCustomContent(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        val view = inflater.inflate(R.layout.dialog_virtual_pre_sell, container, false)
        // The view is inflated with attachToRoot false and then added by hand; a null container
        // throws here.
        container!!.addView(view)
        val binding = DialogVirtualPreSellBinding.bind(view)
        this.binding = binding
        return binding
    }

    private lateinit var binding: DialogVirtualPreSellBinding

    /**
     * Stays null until an item is tapped, so confirming without a tap passes nothing to the
     * listener.
     */
    private var selectedDetail: VirtualPreSellDetail? = null

    private val adapter = NormalModuleAdapter(false, 0)

    /**
     * 450dp converted to pixels once, when the dialog is created, and returned as the sheet's
     * minimum height.
     */
    private val dialogHeight = SizeUtils.dp2px(450f)

    override fun getMinHeight(): Int {
        return dialogHeight
    }


    override fun setupContent() {
        val data = arguments?.getParcelable<VirtualPreSellInfo>("data")
        info = data
        setTitleText(data?.title.orEmpty())
        setBottomActionVisible(true)
        setPositiveEnabled(true)
        setPositiveButtonText("确定")
        adapter.delegate.registerView(VirtualPreSellDetail::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            VirtualPreSellItemView(parent.context) {
                selectedDetail = it
                val list = info?.detailList.orEmpty()
                adapter.setItems(list)
                // Rebuild the list so that only the chosen entry is marked as selected
                val currentList = info?.detailList ?: return@VirtualPreSellItemView
                // Entries are matched by value, so every entry sharing the tapped value is marked;
                // the adapter gets copies, and info.detailList itself keeps its original flags.
                val newList = currentList.map { detail ->
                    detail.copy(selected = detail.value == it.value)
                }
                adapter.setItems(newList)
            }
        }

        binding.rvList.layoutManager =
            LinearLayoutManager(context)
        binding.rvList.adapter = adapter
        context?.let {
            binding.rvList.addItemDecoration(
                DuLinearDividerDecoration(
                    it,
                    0,
                    Color.parseColor("#f1f3f7"),
                    ScreenUtils.dpToPx(0.5.toFloat()),
                    Point(SizeUtils.dp2px(12f), 0),
                    false,
                    false
                )
            )
        }
        // First render of the list; if info or its list is null, the list stays empty.
        info?.detailList?.let {
            adapter.setItems(it)
        }
    }

    override fun onConfirmClick() {
        selectedDetail?.let {
            onConfirmListener?.invoke(it)
        }
        // Runs even when nothing was selected.
        dismiss()
    }
}
