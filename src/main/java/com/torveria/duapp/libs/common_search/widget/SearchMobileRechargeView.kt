/*
 * Shows a mobile-recharge block in search results: a phone-number input, up to two history numbers
 * and a horizontal list of recharge options that can start an order. update() binds a
 * RechargeSearchModel to these parts. For real data with a known mobile and a coupon status of 0,
 * it also shows shimmer on the options and requests fresh recharge info through SearchFacade,
 * whose callback writes into the activity view model's sensorTracker. An option creates an order
 * only when isOptionEnabled agrees, and clicks and exposures are reported to
 * PeldalioAnalyzeFactory with maps filled from the activity view model. On attach, a scroll
 * listener is hooked to the host RecyclerView so that dragging it clears input focus and hides the
 * history list.
 */
package com.torveria.duapp.libs.common_search.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.recyclerview.LinearItemDecoration
import com.torveria.duapp.common.exposure.DuExposureHelper
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.extension.inflate
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateAdapter
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.libs.common_search.api.SearchFacade
import com.torveria.duapp.libs.common_search.model.RechargeInstruction
import com.torveria.duapp.libs.common_search.model.RechargeOption
import com.torveria.duapp.libs.common_search.model.RechargeSearchModel
import com.torveria.duapp.libs.common_search.model.SelectTab
import com.torveria.duapp.libs.common_search.utils.BaselineShiftSpan
import com.torveria.duapp.libs.common_search.utils.SearchResourceUtils
import com.torveria.duapp.libs.common_search.utils.SpanUtils
import com.torveria.duapp.libs.common_search.vm.CommonSearchResultViewModel
import com.torveria.duapp.libs.du_common_search.databinding.ItemSearchRechargeOptionBinding
import com.torveria.duapp.libs.du_common_search.databinding.LayoutCommonSearchMobileRechargeBinding
import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory
import app.display.ScreenUtils
import app.font.TypefaceLoader
import price.text.PriceSpanBuilder
import app.search.recharge.BooleanCallback
import app.search.recharge.MobileRechargeInfoCallback
import app.search.recharge.RechargeOrderCallback
import app.search.recharge.RechargeSearchCallback
import app.search.recharge.SearchResultLiveData
import app.router.Navigator
import app.router.ServiceLocator
import app.span2.TypefaceSpan
import kotlin.math.min

/**
 * Module view whose data is a RechargeSearchModel. It is typed as Any? and cast in update().
 */
class SearchMobileRechargeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<Any?>(context, attrs, defStyleAttr) {

    companion object {
        /** Read by FloatingDispatchRunnable's adapter branch before it refreshes the options. */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Taken from the first materialInfos entry on each update that carries real data. Non-real
     * updates leave the previous value in place.
     */
    var rechargeInstruction: RechargeInstruction? = null
    /**
     * 当前选中的Tab
     */
    var rechargeOption: SelectTab? = null
    /**
     * Replaced on every update(). isRealData and isOptionEnabled read it, so option state always
     * follows the latest model.
     */
    var rechargeSearchModel: RechargeSearchModel? = null
    /**
     * Set from outside. "36" and "95" select tracking keys, request tags and the discount tag. It
     * must be set before the first isCompactLayout call, because v587NewStyle reads it only once.
     */
    var mCurrentPage: String? = null

    /**
     * Lazy, so the page value at first access picks the A/B key. A later change to mCurrentPage
     * does not switch keys. The flag is true only when the chosen key returns "1".
     */
    private val v587NewStyle: Boolean by lazy {
        if ("95" == mCurrentPage) {
            AbTestManager.getStringValue("589_aladdin_recharge", "0") == "1"
        } else {
            AbTestManager.getStringValue("v589_search_recharge_style", "0") == "1"
        }
    }

    /**
     * Activity-scoped, so every view in the same activity shares this view model. The delegate
     * resolves on first access.
     */
    private val activityVM: CommonSearchResultViewModel by requireActivity().viewModels()
    /**
     * Pixel gap between neighbouring options. It feeds both the decoration and the width
     * calculation, which must agree.
     */
    private val itemSpacing = ScreenUtils.dpToPx(10)
    /**
     * Pixel padding before the first option and after the last one.
     */
    private val edgePadding = ScreenUtils.dpToPx(16)
    private val binding: LayoutCommonSearchMobileRechargeBinding
    /**
     * Created on first use, which happens in init when it is handed to the delegate adapter.
     */
    private val duExposureHelper: DuExposureHelper by lazy {
        DuExposureHelper(requireActivity(), DuExposureHelper.ExposureStrategy.None, true)
    }
    private var optionsAdapter: RechargeOptionsAdapter? = null
    private var historyAdapter: HistoryAdapter? = null
    /**
     * Assigned at the end of init. onAttachedToWindow uses the same instance to remove and re-add
     * it, so it is never registered twice on one RecyclerView.
     */
    val scrollListener: RecyclerView.OnScrollListener

    /**
     * Evaluated on each access, and passed to every SearchFacade callback so that results land in
     * the activity view model.
     */
    private val mobileRechargeVM: SearchResultLiveData
        get() = activityVM.sensorTracker

    /**
     * Splits the list width so three options fill it, or about 3.1 when there are more than three,
     * so part of a fourth shows. The result is capped at 130dp. Example: width 1000, padding 40,
     * spacing 30 gives horizonW 920. Three options give (920-60)/3 = 286, five give (920-90)/3.1 =
     * 267, and each is then capped.
     */
    fun updateOptionWidths(spacing: Int, startPadding: Int) {
        val optionCount = optionsAdapter?.items?.size ?: 0
        // No items means nothing to size. The width stays unchanged until items arrive and this is
        // called again.
        if (optionCount == 0) return
        val horizonW = binding.horizontalList.width - startPadding * 2
        // The width is 0 before the first layout. That is why update() posts this call and a
        // layout-change listener repeats it.
        if (horizonW <= 0) return
        val baseWidth = if (optionCount <= 3) {
            (horizonW - spacing * 2) / 3
        } else {
            ((horizonW - spacing * 3) / 3.1f).toInt()
        }
        // Rebinding every item lets OptionViewHolder apply the new maxItemWidth to each itemView.
        optionsAdapter?.maxItemWidth = min(baseWidth, ScreenUtils.dpToPx(130))
        optionsAdapter?.notifyDataSetChanged()
    }

    /**
     * Looks for the host RecyclerView to attach scrollListener. It first searches the enclosing
     * fragment's view by id. Failing that, it walks up to a SearchCoordinatorLayout and takes its
     * second child if that child is a RecyclerView.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        var recyclerView: RecyclerView? = null
        // findFragment throws when the view has no fragment. The catch then skips both lookups,
        // including the coordinator fallback.
        try {
            val found: RecyclerView? =
                findFragment<Fragment>().view?.findViewById<RecyclerView>(R.id.recyclerView)
            if (found == null) {
                var viewParent: ViewParent? = parent
                while (viewParent != null && viewParent !is SearchCoordinatorLayout) {
                    viewParent = viewParent.parent
                }
                val layout = viewParent as SearchCoordinatorLayout?
                if (layout != null && layout.childCount > 1) {
                    val child = layout.getChildAt(1)
                    if (child is RecyclerView) {
                        recyclerView = child
                    }
                }
            } else {
                recyclerView = found
            }
        } catch (e: Exception) {
            // no host fragment: the scroll hook is skipped
        }
        recyclerView?.run {
            // Removing first keeps repeated attach cycles from stacking duplicate listeners.
            removeOnScrollListener(scrollListener)
            addOnScrollListener(scrollListener)
        }
        // Animations stop while detached, so a pending shimmer is restarted by rebinding on the
        // next frame.
        optionsAdapter?.let { adapter ->
            if (adapter.showShimmer) {
                post { adapter.notifyDataSetChanged() }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * Same shimmer restart as on attach, for when the window becomes visible again.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE) {
            optionsAdapter?.let { adapter ->
                if (adapter.showShimmer) {
                    post { adapter.notifyDataSetChanged() }
                }
            }
        }
    }

    override fun update(obj: Any?) {
        // Throws if obj is null or is not a RechargeSearchModel.
        val data = obj as RechargeSearchModel
        super.update(data)
        // Any earlier shimmer is cleared first. It is turned on again below only when a fresh info
        // request is made.
        optionsAdapter?.let { adapter ->
            adapter.showShimmer = false
            adapter.notifyDataSetChanged()
        }
        rechargeSearchModel = data
        // Placeholder data only binds the input with false. Instruction, option, history, action
        // text and click listeners keep their earlier state.
        if (!isRealData()) {
            binding.mobileEditText.bindRechargeSearchModel(rechargeSearchModel, false)
            optionsAdapter?.notifyDataSetChanged()
        } else {
            rechargeInstruction = data.materialInfos?.firstOrNull()?.rechargeInstruction
            rechargeOption = data.materialInfos?.firstOrNull()?.selectTab
            binding.mobileEditText.bindRechargeSearchModel(data, true)
            // At most two history numbers are shown. A null list leaves the adapter's previous
            // items.
            rechargeInstruction?.historyMobiles?.let { historyMobiles ->
                historyAdapter?.setItems(historyMobiles.take(2))
            }
            val descTitle = rechargeInstruction?.descTitle
            binding.actionText.text = descTitle
            rechargeOption?.subTabList?.let { subTabList ->
                optionsAdapter?.setItems(subTabList)
                // Posted because the list may not have a measured width yet, in which case
                // updateOptionWidths would return early.
                binding.horizontalList.post {
                    updateOptionWidths(
                        itemSpacing,
                        edgePadding
                    )
                }
            }

            // Listeners are set again on each real update and replace the earlier ones. They read
            // the fields at click time, so the latest instruction is used.
            binding.topContainer.setDefaultClickListener {
                rechargeInstruction?.rechargeUrl?.let { url ->
                    if (TextUtils.isEmpty(url).not()) {
                        Navigator.toRouteRequest(url).navigate(context)
                    }
                }
                trackBlockClick("")
            }
            binding.actionText.setDefaultClickListener {
                rechargeInstruction?.descLinkUrl?.let { url ->
                    if (TextUtils.isEmpty(url).not()) {
                        Navigator.toRouteRequest(url).navigate(context)
                    }
                }
                trackBlockClick(binding.actionText.text.toString())
            }
            // Read from the model, not from the input, because this is the number the server data
            // belongs to.
            val mobile =
                rechargeSearchModel?.materialInfos?.firstOrNull()?.rechargeInstruction?.mobile
            val status = rechargeOption?.rechargeCouponInfo?.status
            // Only when a mobile is known and the coupon status is 0 does the view request
            // recharge info again. The options shimmer until update() is called with the result.
            if (mobile != null && status != null && status.toInt() == 0) {
                optionsAdapter?.let {
                    it.showShimmer = true
                    it.notifyDataSetChanged()
                }
                val rechargeVM = mobileRechargeVM
                // Page "36" sends the tag "search". Every other page, including null, sends
                // "communitySearch".
                val localTag = if ("36" == mCurrentPage) {
                    "search"
                } else {
                    "communitySearch"
                }
                SearchFacade.getMobileRechargeInfo(
                    mobile,
                    localTag,
                    true,
                    rechargeOption?.grouping,
                    RechargeSearchCallback(rechargeVM)
                )
            }
        }
    }

    /**
     * Inflates the layout and wires both lists, the input callbacks and the scroll listener.
     * Property initializers run before this block, so itemSpacing, edgePadding and activityVM's
     * delegate are already available.
     */
    init {
        binding = LayoutCommonSearchMobileRechargeBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
        addView(binding.root)
        // Horizontal VirtualLayoutManager driven by a DuDelegateAdapter, with optionsAdapter as
        // its only sub-adapter.
        val layoutManager = VirtualLayoutManager(context, LinearLayoutManager.HORIZONTAL)
        val delegateAdapter = DuDelegateAdapter(layoutManager).apply {
            optionsAdapter =
                RechargeOptionsAdapter().apply {
                    addAdapter(this)
                }
        }
        binding.horizontalList.let {
            it.layoutManager = layoutManager
            it.adapter = delegateAdapter
            it.addItemDecoration(EdgeSpacingDecoration(itemSpacing, edgePadding))
            DuDelegateAdapter.setExposureHelper(delegateAdapter, duExposureHelper)
            // Widths are recomputed only when the list width really changes. The relayout caused
            // by notifyDataSetChanged keeps the same width, so it does not call this again.
            it.addOnLayoutChangeListener { _, left, _, right, _, oldLeft, _, oldRight, _ ->
                if (right - left != oldRight - oldLeft) {
                    updateOptionWidths(itemSpacing, edgePadding)
                }
            }
        }
        // On page "36" it first sends a block_type 9608 click event. It then sends a block click
        // with the grade name or traffic amount. Last, it creates an order when the option is
        // enabled. On page "36", trackBlockClick sends a second event with the same name but
        // block_type 8743.
        optionsAdapter?.itemClickListener = { _, _, option ->
            val model = activityVM
            val currentPage = mCurrentPage
            val isEnable = isOptionEnabled(option)
            val s1 = rechargeOption?.getSensorRechargeType()
            if ("36" == currentPage) {
                val map = hashMapOf<String, Any?>(
                    "current_page" to currentPage,
                    "block_type" to "9608"
                )
                map["search_key_word"] = model.currentKeyword
                map[""] = option.sku
                map["search_key_word_position"] = model.recommendPosition
                map["search_key_word_source"] = model.searchKeySource
                map["search_source"] = model.searchSource
                map["community_search_id"] = model.communitySearchId
                map["search_session_id"] = model.searchSessionId
                map["big_search_key_word_type"] = model.searchKeyType
                map["trade_community_search_id"] = model.displaySearchKey
                map["trade_big_search_key_word_type"] = model.getEffectiveSearchKeyType()
                map["recharge_content_type"] = s1
                // "1" when isOptionEnabled allows ordering, otherwise "0".
                map["recharge_spu_status"] = if (isEnable) "1" else "0"
                PeldalioAnalyzeFactory.trackEvent("trade_search_result_block_click", map)
            }
            if (rechargeOption?.isBillRecharge() == true) {
                option.gradeName?.let {
                    trackBlockClick(it.plus(""))
                }
            } else if (rechargeOption?.isTrafficRecharge() == true) {
                option.trafficAmount?.let {
                    trackBlockClick(it)
                }
            }
            if (isOptionEnabled(option)) {
                val mobileNumber =
                    binding.mobileEditText.getMobileNumber()
                val searchModel = rechargeSearchModel
                if (searchModel != null) {
                    val rechargeUrl = rechargeInstruction?.rechargeUrl
                    // A recharge URL containing "newCreateOrderProcess=true" takes the virtual
                    // order path. Any other URL, or none, takes createMobileRechargeOrder. Both
                    // callbacks are built without toasts.
                    if (rechargeUrl != null && rechargeUrl.contains("newCreateOrderProcess=true")) {
                        val rechargeVM = mobileRechargeVM
                        val page = mCurrentPage
                        SearchFacade.createMobileRechargeOrderVirtual(
                            mobileNumber,
                            option,
                            searchModel,
                            MobileRechargeInfoCallback(
                                page,
                                mobileNumber,
                                rechargeVM,
                                option,
                                searchModel
                            ).withoutToast()
                        )
                    } else {
                        val rechargeVM = mobileRechargeVM
                        val page = mCurrentPage
                        SearchFacade.createMobileRechargeOrder(
                            mobileNumber,
                            option,
                            searchModel,
                            RechargeOrderCallback(rechargeVM, page, option, searchModel, mobileNumber, null)
                                .withoutToast()
                        )
                    }
                }
            }
        }

        // Vertical list for history numbers. Nested scrolling is disabled so it does not take
        // scroll gestures from the parent.
        val mLayoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        historyAdapter = HistoryAdapter()
        binding.recyclerViewHistory.let {
            it.layoutManager = mLayoutManager
            it.adapter = historyAdapter
            it.addItemDecoration(
                LinearItemDecoration(
                    Color.parseColor(
                        "#EBEBF0"
                    ), ScreenUtils.dpToPx(1)
                )
            )
            it.isNestedScrollingEnabled = false
        }

        // Fills the input with the tapped number after stripping spaces and reformatting it, then
        // hides the history panel. A null number clears the input.
        historyAdapter?.itemClickListener = { _, _, mobile ->
            binding.mobileEditText.binding.run {
                val number = mobile.mobile
                if (number != null) {
                    val phoneNo = number.replace(" ", "")
                    mobileEditText.setText(MobileEditText.PhoneNumberFormatter.formatMobile(phoneNo))
                } else {
                    mobileEditText.setText("")
                }
            }
            binding.bottomContainer.visibility = View.GONE
        }

        // Empties the local history list, so showHistoryCallback will not show the panel again. It
        // also asks SearchFacade to clear the stored history, then hides the panel.
        binding.iconDelete.setDefaultClickListener {
            rechargeInstruction?.historyMobiles?.clear()
            SearchFacade.clearMobileHistory(BooleanCallback().withoutToast())
            binding.bottomContainer.visibility = View.GONE
        }

        // Editing is turned on explicitly, whatever the layout declares.
        val editText = binding.mobileEditText
        editText.isEnabled = true
        editText.isClickable = true
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        // Once a full number is entered, the panel hides and focus drops. Options are rebound so
        // isOptionEnabled checks the new number.
        editText.mobileCompleteListener = {
            binding.bottomContainer.visibility = View.GONE
            binding.mobileEditText.binding.mobileEditText.clearFocus()
            optionsAdapter?.notifyDataSetChanged()
        }
        // Rebinding when the number becomes incomplete turns the options back to their disabled,
        // gray state.
        editText.mobileUnCompleteListener = {
            optionsAdapter?.notifyDataSetChanged()
        }
        // Each changed number starts a new info request, passing null where update() passes true,
        // plus the current grouping.
        editText.mobileChangedListener = { mobile ->
            val rechargeVM = mobileRechargeVM
            val grouping = rechargeOption?.grouping
            val localTag = if ("36" == mCurrentPage) {
                "search"
            } else {
                "communitySearch"
            }
            SearchFacade.getMobileRechargeInfo(
                mobile,
                localTag,
                null,
                grouping,
                RechargeSearchCallback(rechargeVM)
            )
        }
        // The panel shows only when the input asks for it and at least one history number exists.
        editText.showHistoryCallback = { b ->
            val historyMobiles = rechargeInstruction?.historyMobiles
            binding.bottomContainer.visibility =
                if (b && historyMobiles != null && historyMobiles.isNotEmpty()) View.VISIBLE else View.GONE
        }
        editText.btnClickCallback = { phone ->
            trackBlockClick(phone)
        }
        ServiceLocator.getSearchService().onRechargeViewInit()
        // Dragging the host list clears focus and hides history. Other scroll states are ignored.
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    binding.mobileEditText.clearFocus()
                    binding.bottomContainer.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Inner class, so it reads the outer rechargeOption, mCurrentPage and isOptionEnabled while
     * binding. maxItemWidth of 0 means no width override. showShimmer is switched by the outer
     * view.
     */
    inner class RechargeOptionsAdapter :
        DuDelegateInnerAdapter<RechargeOption>() {

        var maxItemWidth = 0
        var showShimmer = false

        /**
         * Traffic recharge always uses the compact style. Bill recharge uses it only when
         * v587NewStyle is on.
         */
        fun isCompactLayout(): Boolean {
            return (rechargeOption?.isTrafficRecharge() == true)
                    || (rechargeOption?.isBillRecharge() == true && v587NewStyle)
        }

        override fun createItemHolder(
            parent: ViewGroup,
            viewType: Int
        ): DuViewHolder<RechargeOption> {
            return OptionViewHolder(
                parent.inflate(
                    R.layout.item_search_recharge_option,
                    false
                )
            )
        }

        /**
         * Holders can be attached after showShimmer changes without being rebound, so the shimmer
         * is started or stopped here to match.
         */
        override fun onViewAttachedToWindow(holder: DuViewHolder<RechargeOption>) {
            super.onViewAttachedToWindow(holder)
            if (holder is OptionViewHolder) {
                ItemSearchRechargeOptionBinding.bind(holder.itemView).run {
                    if (showShimmer) {
                        shimmerView.startAnimation()
                    } else if (shimmerView.visibility != View.GONE) {
                        shimmerView.animator?.cancel()
                        shimmerView.animator = null
                        shimmerView.visibility = View.GONE
                    }
                }
            }
        }

        /**
         * Cancels a running shimmer animator so a recycled holder does not carry it into its next
         * item.
         */
        override fun onViewRecycled(holder: DuViewHolder<RechargeOption>) {
            super.onViewRecycled(holder)
            if (holder is OptionViewHolder) {
                ItemSearchRechargeOptionBinding.bind(holder.itemView).run {
                    if (shimmerView.visibility != View.GONE) {
                        shimmerView.animator?.cancel()
                        shimmerView.animator = null
                        shimmerView.visibility = View.GONE
                    }
                }
            }
        }

        /**
         * Builds the same map as the click handler but sends an exposure event. Only page "36"
         * reports, and a null item is ignored.
         */
        override fun onItemExposed(position: Int, item: RechargeOption?) {
            val option = item ?: return
            val model = activityVM
            val currentPage = mCurrentPage
            val isEnable = isOptionEnabled(option)
            val s1 = rechargeOption?.getSensorRechargeType()
            if ("36" == currentPage) {
                val map = hashMapOf<String, Any?>(
                    "current_page" to currentPage,
                    "block_type" to "9608"
                )
                map["search_key_word"] = model.currentKeyword
                map[""] = option.sku
                map["search_key_word_position"] = model.recommendPosition
                map["search_key_word_source"] = model.searchKeySource
                map["search_source"] = model.searchSource
                map["community_search_id"] = model.communitySearchId
                map["search_session_id"] = model.searchSessionId
                map["big_search_key_word_type"] = model.searchKeyType
                map["trade_community_search_id"] = model.displaySearchKey
                map["trade_big_search_key_word_type"] = model.getEffectiveSearchKeyType()
                map["recharge_content_type"] = s1
                map["recharge_spu_status"] = if (isEnable) "1" else "0"
                PeldalioAnalyzeFactory.trackEvent("trade_search_result_block_exposure", map)
            }
        }

        inner class OptionViewHolder(itemView: View) :
            DuViewHolder<RechargeOption>(itemView) {

            /**
             * Bound once per holder and reused on every onBind.
             */
            val itemBinding: ItemSearchRechargeOptionBinding = ItemSearchRechargeOptionBinding.bind(itemView)

            /**
             * Both style branches set every size, margin and background they touch, because
             * holders are reused across layouts and stale values would remain otherwise.
             */
            override fun onBind(
                position: Int,
                item: RechargeOption
            ) {
                val option = item
                val adapter = this@RechargeOptionsAdapter
                val compactLayout = adapter.isCompactLayout()
                itemBinding.run {
                    if (compactLayout) {
                        val helper = optionLayout.shapeViewHelper
                        helper.setNormalBackgroundColor(0)
                        helper.setNormalStrokeColor(-1644821)
                        // Stroke width is half of one dp in pixels.
                        helper.attributes.strokeWidth = ScreenUtils.dpToPx(1f) / 2f
                        helper.applyBackground()
                        amountParent.apply {
                            isBaselineAligned = false
                            gravity = Gravity.CENTER_VERTICAL
                        }
                        amountText.textSize = 16f
                        unitText.textSize = 14f
                        val unitParams = unitText.layoutParams as ViewGroup.MarginLayoutParams
                        unitParams.leftMargin = ScreenUtils.dpToPx(2)
                        unitParams.bottomMargin = ScreenUtils.dpToPx(1f)
                        unitText.layoutParams = unitParams
                        discountPriceText.textSize = 10f
                        val priceParams = discountPriceText.layoutParams as ViewGroup.MarginLayoutParams
                        // Bill options without a discount get a 3dp top margin. All others get
                        // 1dp.
                        priceParams.topMargin = ScreenUtils.dpToPx(if (isBillWithoutDiscount(option)) 3f else 1f)
                        discountPriceText.layoutParams = priceParams
                    } else {
                        val helper = optionLayout.shapeViewHelper
                        helper.setNormalBackgroundColor(-394757)
                        helper.setNormalStrokeColor(0)
                        helper.attributes.strokeWidth = 0f
                        helper.applyBackground()
                        amountParent.apply {
                            isBaselineAligned = true
                            gravity = Gravity.TOP
                        }
                        amountText.textSize = 22f
                        unitText.textSize = 11f
                        val unitParams = unitText.layoutParams as ViewGroup.MarginLayoutParams
                        unitParams.leftMargin = ScreenUtils.dpToPx(1)
                        unitParams.bottomMargin = 0
                        unitText.layoutParams = unitParams
                        discountPriceText.textSize = 11f
                        val priceParams = discountPriceText.layoutParams as ViewGroup.MarginLayoutParams
                        priceParams.topMargin = 0
                        discountPriceText.layoutParams = priceParams
                    }
                    // Bill options show gradeName in a bold typeface span, traffic options show
                    // trafficAmount as plain text, and any other type shows nothing.
                    amountText.text = if (rechargeOption?.isBillRecharge() == true) {
                        SpannableStringBuilder().run {
                            val typeface = TypefaceSpan(
                                TypefaceLoader.getInstance(this@OptionViewHolder.itemView.context)
                                    .getTypeface("DWSans-Wide-Bold.ttf")
                            )
                            // The span runs from the start of the appended gradeName to the end. A
                            // null gradeName gives an empty, zero-length span.
                            val start = length
                            append(option.gradeName ?: "")
                            setSpan(typeface, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            SpannedString(this)
                        }
                    } else if (rechargeOption?.isTrafficRecharge() == true) {
                        option.trafficAmount
                    } else {
                        ""
                    }
                    unitText.visibility =
                        if (rechargeOption?.isBillRecharge() == true) View.VISIBLE else View.GONE

                    // Only after updateOptionWidths has computed a width. Until then the layout's
                    // own width is kept.
                    if (adapter.maxItemWidth > 0) {
                        val widthParams = itemView.layoutParams
                        widthParams.width = adapter.maxItemWidth
                        itemView.layoutParams = widthParams
                    }
                    val heightParams = itemView.layoutParams
                    // Traffic options are 75dp tall and all others 58dp. This is applied on every
                    // bind.
                    heightParams.height =
                        ScreenUtils.dpToPx(if (rechargeOption?.isTrafficRecharge() == true) 75 else 58)
                    itemView.layoutParams = heightParams
                    //加载
                    if (adapter.showShimmer) {
                        shimmerView.startAnimation()
                    } else if (shimmerView.visibility != View.GONE) {
                        shimmerView.animator?.cancel()
                        shimmerView.animator = null
                        shimmerView.visibility = View.GONE
                    }
                    // Decides the price text, the discount tag and the text colors below.
                    val isEnabled = isOptionEnabled(option)
                    discountTagText.let { discountText ->
                        discountPriceText.let { priceText ->
                            if (isEnabled.not()) {
                                // Disabled options replace the price with a fixed resource string
                                // and hide the discount tag.
                                priceText.text = SearchResourceUtils.getResString(2131756501)
                                discountText.visibility = View.GONE
                            } else {
                                // The discount tag needs a discount, page "36" and the non-compact
                                // style.
                                if (option.hasDiscount() && "36" == mCurrentPage) {
                                    discountText.visibility =
                                        if (!adapter.isCompactLayout()) View.VISIBLE else View.GONE
                                    discountText.text =
                                        "${option.discount}${SearchResourceUtils.getResString(2131756507)}"
                                } else {
                                    discountText.visibility = View.GONE
                                }
                                // Bill options without a discount show no price text.
                                if (isBillWithoutDiscount(option)) {
                                    priceText.text = ""
                                } else {
                                    val price = PriceFormatter.formatMoneyNullable(3, option.price, null)
                                    // The compact price adds a prefix and a 2dp spacer only when
                                    // discounted. Then come the formatted price with a bold,
                                    // slightly shifted span, another spacer and a suffix string.
                                    // The spans cover only the price range.
                                    if (adapter.isCompactLayout()) {
                                        priceText.text = SpannableStringBuilder().run {
                                            if (option.hasDiscount()) {
                                                append(SearchResourceUtils.getResString(2131756502))
                                                SpanUtils.appendSpacerSpan(this, ScreenUtils.dpToPx(2))
                                            }
                                            val spans = arrayOf<Any>(
                                                TypefaceSpan(
                                                    TypefaceLoader.getInstance(this@OptionViewHolder.itemView.context)
                                                        .getTypeface("DWSans-Wide-Bold.ttf")
                                                ),
                                                BaselineShiftSpan(ScreenUtils.dpToPx(0.5f))
                                            )
                                            val start = length
                                            append(PriceSpanBuilder.buildPriceText(price, 0, 16, 11, 1F, 0.5F, false))
                                            spans.forEach { span ->
                                                setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                            }
                                            SpanUtils.appendSpacerSpan(this, ScreenUtils.dpToPx(2))
                                            append(SearchResourceUtils.getResString(2131756506))
                                            SpannedString(this)
                                        }
                                    } else {
                                        // The non-compact price is plain text: prefix, price and
                                        // suffix with no spans, and the prefix appears whether or
                                        // not there is a discount.
                                        priceText.text =
                                            "${SearchResourceUtils.getResString(2131756502)}${""}${price}${""}${SearchResourceUtils.getResString(2131756506)}"
                                    }
                                }
                            }
                        }
                    }
                    // The comment shows only for enabled traffic options with a non-empty comment.
                    // Its top margin is 5dp for bill options without a discount and 4dp otherwise.
                    comment.apply {
                        text = option.comment
                        visibility =
                            if (rechargeOption?.isTrafficRecharge() == true && isEnabled && !option.comment.isNullOrEmpty()
                            ) View.VISIBLE else View.GONE
                        val commentParams = layoutParams as ViewGroup.MarginLayoutParams
                        commentParams.topMargin = ScreenUtils.dpToPx(
                            if (isBillWithoutDiscount(option)) 5
                            else 4
                        )
                        layoutParams = commentParams
                    }
                    if (isEnabled) {
                        applyTextColors(false, option)
                    } else {
                        applyTextColors(true, option)
                    }
                }
            }

            /**
             * Gray mode uses one color for all three texts. Otherwise the price keeps the gray
             * color only for bill options without a discount.
             */
            fun applyTextColors(gray: Boolean, option: RechargeOption) {
                if (gray) {
                    itemBinding.amountText.setTextColor(-8421490)
                    itemBinding.discountPriceText.setTextColor(-8421490)
                    itemBinding.unitText.setTextColor(-8421490)
                } else {
                    itemBinding.amountText.setTextColor(-15461094)
                    itemBinding.discountPriceText.setTextColor(
                        if (!isBillWithoutDiscount(option)) -16606823 else -8421490
                    )
                    itemBinding.unitText.setTextColor(-13947844)
                }
            }

            fun isBillWithoutDiscount(option: RechargeOption): Boolean {
                return rechargeOption?.isBillRecharge() == true && !option.hasDiscount()
            }
        }
    }

    /**
     * True only when traceCode is 200000 and fakeData is not true. A null model gives false.
     */
    fun isRealData(): Boolean {
        return rechargeSearchModel?.traceCode == 200000L
                && rechargeSearchModel?.fakeData != true
    }

    /**
     * Allows ordering only with real data, a non-null price above 0, a non-empty saleInventoryNo,
     * and an 11-character typed number equal to the model's mobile. Example: a 10-digit input, or
     * an 11-digit one different from the model's mobile, returns false.
     */
    fun isOptionEnabled(option: RechargeOption): Boolean {
        if (isRealData().not()) {
            return false
        }
        val price = option.price
        if (price != null) {
            val priceValue = price.toLong()
            if (!TextUtils.isEmpty(option.saleInventoryNo) && priceValue > 0L) {
                val mobileNumber = binding.mobileEditText.getMobileNumber()
                if (!TextUtils.isEmpty(mobileNumber) && mobileNumber.length == 11) {
                    val mobile =
                        rechargeSearchModel?.materialInfos?.firstOrNull()?.rechargeInstruction?.mobile
                    return mobileNumber == mobile
                }
            }
        }
        return false
    }

    /**
     * Sends block clicks with block_type 8743. A null page is recorded as "95", which then adds
     * the "95" keys. The event name uses the raw page: only "36" gives
     * trade_search_result_block_click, while null and every other value give
     * community_search_block_click.
     */
    private fun trackBlockClick(buttonTitle: String) {
        val model = activityVM
        val currentPage = mCurrentPage
        val s1 = rechargeOption?.getSensorRechargeType()
        val map = hashMapOf<String, Any?>(
            "current_page" to (currentPage ?: "95"),
            "block_type" to "8743",
            "search_key_word" to model.currentKeyword,
            "search_source" to model.searchSource,
            "community_search_id" to model.communitySearchId,
            "search_session_id" to model.searchSessionId,
            "big_search_key_word_type" to model.searchKeyType,
            "button_title" to buttonTitle
        )
        if ("36" == map["current_page"]) {
            map["trade_big_search_key_word_type"] = model.getEffectiveSearchKeyType()
            map["trade_community_search_id"] = model.displaySearchKey
            // Here the position is sent as a string. The click and exposure maps send the raw
            // value.
            map["search_key_word_position"] = model.recommendPosition.toString()
            map["search_key_word_source"] = model.searchKeySource
            map["recharge_content_type"] = s1
        }
        if ("95" == map["current_page"]) {
            map["search_framework_type"] = "1"
            map["community_search_entry"] = model.sensorSearchSource
        }
        PeldalioAnalyzeFactory.trackEvent(
            if ("36" == currentPage) "trade_search_result_block_click"
            else "community_search_block_click",
            map
        )
    }

    /**
     * Puts edgeSpacing before the first item and after the last, and innerSpacing before every
     * other item. Example with 4 items, inner 10 and edge 16: left offsets are 16, 10, 10, 10, and
     * only the last item gets right 16. A single item gets 16 on both sides.
     */
    class EdgeSpacingDecoration(
        private val innerSpacing: Int,
        private val edgeSpacing: Int
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // Views being removed have no adapter position and get no offsets.
            if (position == RecyclerView.NO_POSITION) return
            val adapter = parent.adapter
            val itemCount = adapter?.itemCount ?: 0
            if (itemCount <= 0) return
            outRect.left = if (position == 0) edgeSpacing else innerSpacing
            outRect.right = if (position == itemCount - 1) edgeSpacing else 0
        }
    }
}
