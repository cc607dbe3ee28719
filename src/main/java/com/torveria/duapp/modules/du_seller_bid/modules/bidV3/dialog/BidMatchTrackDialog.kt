/*
 * Shows a bottom sheet that lists buyer want-to-buy offers and lets the seller choose how many
 * units to match against them. initView reads the "data" and "selectNum" arguments, fills the list
 * and the number picker, and connects picker changes to distributeMatchNum. That method spreads
 * the chosen count across the offers in list order, and selectedPrice takes the buy price of the
 * offer where the count runs out. The confirm button sends a click event, passes the count and
 * selectedPrice to onConfirmListener, and then dismisses the sheet. Each lifecycle override hands
 * off to a FragmentMethodWeaver_ extension, which reaches the superclass through the call*
 * bridges, or through trackExposure for onResume.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.dialog

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.DuModuleAdapter
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.noback.model.AskBuyerExpectInfoModel
import com.torveria.duapp.modules.du_mall_common.noback.model.WantBuyPriceAndNum
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.widget.DuLinearDividerDecoration
import com.torveria.duapp.modules.du_seller_bid.databinding.DialogNewBidMatchTrackBinding
import app.display.ScreenUtils

class BidMatchTrackDialog : MallBaseBottomDialog() {


    /**
     * Set in onCreateViewBinding. Every later access uses !!, so initView and the click handlers
     * assume that method has already run.
     */
    private var binding: DialogNewBidMatchTrackBinding? = null
    /**
     * Called by the confirm button with the picker's count and selectedPrice, before the dialog
     * dismisses.
     */
    var onConfirmListener: ((MatchTrackSelectionInfo) -> Unit)? = null
    /**
     * Taken from the "data" argument in initView. It is read only through safe calls, so an absent
     * model leaves the texts empty and the list without items.
     */
    private var expectInfo: AskBuyerExpectInfoModel? = null
    /**
     * Buy price of the offer where distributeMatchNum stopped. It stays 0 until that method
     * reaches an offer that completes the count.
     */
    private var selectedPrice = 0L
    private val adapter = DuModuleAdapter(0)


    override fun onResume() {
        // The extension calls trackExposure, and trackExposure is what runs super.onResume on this
        // path.
        FragmentMethodWeaver_onResume()
    }

    fun trackExposure() {
        // This is the only call to the superclass resume for this dialog, so removing it or
        // calling it again elsewhere would skip or repeat it.
        super.onResume()
        val skuId = expectInfo?.skuId.toSafeString()

        val spuId = expectInfo?.spuId.toSafeString()
        val sourceName = expectInfo?.from.toSafeString()
        val bidType = expectInfo?.bidType.toSafeString()
        val map = ViewHelper.createArrayMap(
            8, "sku_id", skuId,
            "spu_id", spuId
        )
        map.put("source_name", sourceName)
        map.put("bid_type", bidType)
        SensorTracker.track(
            "trade_sell_block_exposure", "3325", "", map
        )
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        wrapRoot: Boolean
    ): ViewBinding? {
        // Stores the inflated binding in the field as well as returning it, so initView and the
        // listeners can reach the views.
        return DialogNewBidMatchTrackBinding.inflate(
            inflater,
            container,
            wrapRoot
        ).also {
            binding = it
        }
    }

    override fun initView(view: View?) {
        // Bundle.getParcelable returns null when the key is absent, which leaves expectInfo null.
        expectInfo = arguments?.getParcelable("data")
        // Every WantBuyPriceAndNum item is drawn by a BidMatchTrackInfoView created on the list's
        // context.
        adapter.delegate.registerView(
            WantBuyPriceAndNum::class.java,
            1,
            null,
            -1,
            true,
            null,
            null,
            null,
            null
        ) { viewGroup ->
            BidMatchTrackInfoView(
                binding!!.recyclerInfo.context,
            )
        }
        binding!!.recyclerInfo.adapter =
            adapter
        binding!!.recyclerInfo.addItemDecoration(
            DuLinearDividerDecoration(
                binding!!.recyclerInfo.context,
                dividerSize = ScreenUtils.dpToPx(0.5f),
                color = Color.parseColor("#f1f1f5")
            )
        )
        binding!!.tvTitle.text = expectInfo?.wantBuyerDickerDetailTopTip
        binding!!.tvSubTitle.text = expectInfo?.wantBuyerDickerDetailTip
        binding!!.tvSelectDesc.text = expectInfo?.selectionInfo?.selectionDesc
        // The list title, the llSelect row and every item's selectStatus all follow one condition:
        // whether selectionInfo is present.
        binding!!.tvListTitle.isVisible = expectInfo?.selectionInfo != null
        //设置列表并且根据条件禁用或者选中
        expectInfo?.wantBuyPriceAndNums?.onEach {
            // onEach returns the same list after marking it, so setItems receives the marked
            // offers.
            it.selectStatus = expectInfo?.selectionInfo != null
        }?.let {
            adapter.setItems(it)
        }
        binding!!.llSelect.isVisible = expectInfo?.selectionInfo != null

        // Both bounds fall back to 1, so a missing selectionInfo allows exactly one unit.
        binding!!.numSelectView.max = expectInfo?.selectionInfo?.selectionMax?:1
        binding!!.numSelectView.min = expectInfo?.selectionInfo?.selectionMin?:1

        //根据选中数量重新分配列表内可匹配的数量
        binding!!.numSelectView.onNumChange = {
            distributeMatchNum(it)
        }
        // Bundle.getInt returns 0 for a missing key, so the fallback of 1 applies only when
        // arguments itself is null.
        binding!!.numSelectView.num = arguments?.getInt("selectNum") ?: 1
        // Tracks presses on the picker's own buttons. The lambda argument becomes button_title and
        // the current count becomes block_content_title.
        binding!!.numSelectView.btnClick = {
            val selectNum = binding!!.numSelectView.num
            val skuId = expectInfo?.skuId.toSafeString()

            val spuId = expectInfo?.spuId.toSafeString()
            val sourceName = expectInfo?.from.toSafeString()
            val bidType = expectInfo?.bidType.toSafeString()
            val map = ArrayMap<String, Any>(8)
            map.put("block_content_title", selectNum)
            map.put("sku_id", skuId)
            map.put("spu_id", spuId)
            map.put("button_title", it)
            map.put("source_name", sourceName)
            map.put("bid_type", bidType)
            SensorTracker.track(
                "trade_sell_block_click", "3325", "", map
            )
        }
        binding!!.btSure.setDefaultClickListener {
            val selectNum = binding!!.numSelectView.num
            val skuId = expectInfo?.skuId.toSafeString()

            val spuId = expectInfo?.spuId.toSafeString()
            val sourceName = expectInfo?.from.toSafeString()
            val bidType = expectInfo?.bidType.toSafeString()
            val buttonTitle = binding!!.btSure.text.toSafeString()
            val map = ArrayMap<String, Any>(8)
            map.put("block_content_title", selectNum)
            map.put("sku_id", skuId)
            map.put("spu_id", spuId)
            map.put("button_title", buttonTitle)
            map.put("source_name", sourceName)
            map.put("bid_type", bidType)
            SensorTracker.track(
                "trade_sell_block_click", "3325", "", map
            )
            // selectedPrice is whatever the last distributeMatchNum call left, so it matches the
            // count only if distribution ran for that count.
            onConfirmListener?.invoke(MatchTrackSelectionInfo(binding!!.numSelectView.num, selectedPrice))
            dismiss()
        }
        binding!!.icClose.setDefaultClickListener {
            dismiss()
        }
        // Runs the distribution once for the starting count. A bundle without selectNum gives 0
        // here, so selectionMin is used only when arguments is null.
        distributeMatchNum(arguments?.getInt("selectNum") ?: expectInfo?.selectionInfo?.selectionMin?:1)
    }


    override fun getContentHeight(): Int {
        // Uses 65% of the screen height, truncated; for example, a 2400 px screen gives 1560 px.
        return (ScreenUtils.screenHeight * 0.65f).toInt()
    }

    override fun getBackgroundDrawable(): Drawable? {
        // Returns null when the dialog is not attached to a context.
        return context?.let { ContextCompat.getDrawable(it, R.drawable.shape_round_top_16_white) }
    }


    /**
     * Fills offers in list order. Each offer that fits entirely takes its whole number, the offer
     * that reaches num takes the remainder and sets selectedPrice, and later offers stay at 0.
     * Example with numbers 2, 3 and 5 and num 4: the first offer takes 2 (i becomes 2), the second
     * gets 4 - 2 = 2 and supplies selectedPrice, and the third keeps 0.
     */
    private fun distributeMatchNum(num: Int) {
        //先清零
        adapter.items.filterIsInstance<WantBuyPriceAndNum>()
            .forEach { it.localMatchNum = 0 }
        //再分配,遍历列表
        var i = 0
        // The counts are cleared first because the loop returns early, and offers after the
        // stopping point would otherwise keep counts from an earlier call.
        adapter.items.filterIsInstance<WantBuyPriceAndNum>().forEach {
            // Reached only when num is 0 or less at the first offer, because i grows only while it
            // stays below num. That offer gets num - i, which is 0 when num is 0.
            if (i >= num) {
                it.localMatchNum = num - i
                selectedPrice = it.buyPrice
                adapter.notifyDataSetChanged()
                return
            } else if(it.number + i >= num){
                it.localMatchNum = num - i
                selectedPrice = it.buyPrice
                adapter.notifyDataSetChanged()
                return
            }else{
                i += it.number
                it.localMatchNum = it.number
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This and the following overrides delegate to the weave extensions, which call back
        // through the call* bridges for the superclass behaviour.
        FragmentMethodWeaver_onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentMethodWeaver_onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        FragmentMethodWeaver_onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentMethodWeaver_onViewCreated(view, savedInstanceState)
    }

    // 供织入代码调用父类生命周期方法
    fun callOnCreate(savedInstanceState: Bundle?) {
        // Extension functions cannot call super, so these public bridges are how the weave
        // extensions run the superclass lifecycle code.
        super.onCreate(savedInstanceState)
    }

    fun callOnStart() {
        super.onStart()
    }

    fun callOnCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    fun callOnViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
