/*
 * Builds a swipeable vote widget: a horizontal ViewPager2 whose adapter turns each VotePageData
 * into a PmVotePageView, with an MCircleIndicator laid out below it. Each page view rebuilds a
 * vertical list of PmVoteLongTextItemView rows from its page's items, and each row shows a title
 * of up to two lines beside an icon and a count. The click callback on this outer view is read
 * when the adapter creates a page view, so it must be assigned before pages are built if it is to
 * reach their rows. The outer view also watches touch moves and stops its parent from taking
 * mostly horizontal drags.
 */
package com.torveria.duapp.modules.du_mall_common.vote.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.libs.layout.dsl.builder.addLinearLayout
import com.torveria.duapp.libs.layout.dsl.builder.addViewPager2
import com.torveria.duapp.libs.layout.dsl.helper.DslViewUtils
import com.torveria.duapp.libs.layout.dsl.helper.fillLinearWeight
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.libs.layout.dsl.helper.marginStart
import com.torveria.duapp.libs.layout.dsl.helper.marginTop
import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import com.torveria.duapp.modules.du_mall_common.vote.model.PmCommonVoteItemModel
import com.torveria.duapp.modules.du_mall_common.vote.model.PmCommonVoteModel
import com.torveria.duapp.modules.du_mall_common.vote.model.TradeVoteCommonInfo
import com.torveria.duapp.modules.du_mall_common.widget.MCircleIndicator
import app.display.dp
import kotlin.math.abs

class PmLongTextVoteView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attr, defStyle) {

    // 投票数据
    var data: PmCommonVoteModel? = null
    /**
     * Shared by the pager and the registration in init; it can render VotePageData items through
     * the factory registered there.
     */
    private val adapter = NormalModuleAdapter()

    /**
     * Assigned only here, so every page and row built by this view receives null for it.
     */
    private val trackInfo: TradeVoteCommonInfo? = null

    // 当前页的数据
    var currentPageData: VotePageData? = null


    /** 投票点击事件回调 **/
    var clickVoteCallback: ((data: PmCommonVoteItemModel, view: View, position: Int, isViewVoteResult:Boolean,isSingleSelect:Boolean) -> Unit)?=null

    /** 投票页面改变回调 **/
    var pageChangeCallback: ((page: VotePageData) -> Unit)? = null

    init {
        // The pager and indicator get generated ids before they are added to the layout.
        val pager2: ViewPager2 = ViewPager2(context).also {
            DslViewUtils.assignNewId(it)
        }

        val circleIndicator :MCircleIndicator= MCircleIndicator(context).also {
            DslViewUtils.assignNewId(it)
        }

        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        layoutWidthHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Registers the page factory for VotePageData; the lambda runs once for each new page view
        // and passes along the value clickVoteCallback holds at that moment, so reassigning the
        // callback later does not reach pages already built.
        adapter.delegate.registerView(VotePageData::class.java, 1, null, -1, true, null, null, null, null) {
            PmVotePageView(context, clickVoteCallback, trackInfo)
        }
        // Pages scroll sideways and the pager wraps its height to its content.
        addViewPager2(pager2) {
            layoutWidthHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = this@PmLongTextVoteView.adapter
        }

        DslViewUtils.handleView(
            this.context,
            this,
            null,
            true,
            MCircleIndicator::class.java,
            { circleIndicator }
        ) {
            layoutWidthHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            selectedResource = R.drawable.svg_pm_market_vote_indicator_focus
            unselectedResource = R.drawable.svg_pm_market_vote_indicator
            // checkNotNull throws IllegalStateException if either drawable cannot be loaded, so
            // both resources must exist.
            val selectedDrawable = checkNotNull(ContextCompat.getDrawable(this.context, selectedResource))
            val unselectedDrawable = checkNotNull(ContextCompat.getDrawable(this.context, unselectedResource))
            // Each indicator cell takes the larger size of the two drawables, e.g. a selected dot
            // 6 wide and an unselected dot 4 wide give itemWidth 6, so a dot changing state keeps
            // its cell size.
            itemWidth = selectedDrawable.intrinsicWidth.coerceAtLeast(unselectedDrawable.intrinsicWidth)
            itemHeight = selectedDrawable.intrinsicHeight.coerceAtLeast(unselectedDrawable.intrinsicHeight)
            marginTop(20.dp, this)
        }
    }


    // 横向滑动距离大于纵向时，禁止父布局拦截事件
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // These hold the current event's position, which is compared with the previous event's
        // position stored in lastX and lastY.
        val downX = ev.x.toInt()
        val downY = ev.y.toInt()
        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                // moveY holds the horizontal change; e.g. a move of 10 px right and 3 px down
                // stops the parent from intercepting, while 3 px right and 10 px down leaves that
                // to the parent.
                val moveY = downX - lastX
                if (abs(downY - lastY) < abs(moveY)) {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
            MotionEvent.ACTION_UP -> {
                // Lifting the finger hands interception back to the parent for the next gesture.
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Stored after every event, including the down event, so the first move is measured from
        // the touch-down point.
        lastX = downX
        lastY = downY

        // The event is always passed on to the children; this method only changes what the parent
        // may intercept.
        return super.dispatchTouchEvent(ev)
    }

    private var lastX = 0
    private var lastY = 0

    /**
     * One page of vote items; the adapter pairs this type with PmVotePageView.
     */
    @IsNotNetModel
    data class VotePageData(val list: List<PmCommonVoteItemModel>)

    /**
     * One pager page that fills its space and stacks one row per item of the page it is bound to.
     */
    class PmVotePageView(
        context: Context,
        val clickCallback: ((data: PmCommonVoteItemModel, view: View, position: Int, isViewVoteResult:Boolean, Boolean) -> Unit)? = null,
        private val trackInfo: TradeVoteCommonInfo? = null
    ) : AbsModuleView<Any?>(context, null, 0) {

        private val contentLayout = LinearLayout(context).apply {
            DslViewUtils.assignNewId(this)
        }

        init {
            layoutWidthHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            addLinearLayout(contentLayout) {
                layoutWidthHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                orientation = LinearLayout.VERTICAL
            }
        }

        /**
         * The cast throws ClassCastException for anything other than VotePageData, null included.
         * All old rows are removed before new ones are added, so rebinding never stacks rows, and
         * each item's index becomes its row's position.
         */
        override fun onChanged(data: Any?) {
            data as VotePageData
            contentLayout.removeAllViews()
            data.list.forEachIndexed { index, voteItemModel ->
                contentLayout.dynamicAddView(context, id) {
                    horizontalLayout {
                        layoutWidthHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        orientation = LinearLayout.HORIZONTAL
                        gravity = Gravity.CENTER_VERTICAL
                        addView(
                            context,
                            Constant.M_TEXT_VIEW_ID,
                            PmVoteLongTextItemView(context, clickCallback, index, trackInfo),
                            init = {
                                DslViewUtils.assignNewId(this)
                                itemData = voteItemModel
                                if (index == 0) {
                                    // This runs after the itemData setter and overrides the
                                    // selection that setter took from enableClick. Only the first
                                    // row can start selected, and only on pages with more than one
                                    // item: three items make it selected, one item leaves it
                                    // unselected.
                                    applyState(data.list.size != 1, true)
                                } else {
                                    applyState(false, true)
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * One vote row: the title fills the free width and an icon with its count sits at the end.
     */
    class PmVoteLongTextItemView(
        context: Context,
        val clickCallback:((data: PmCommonVoteItemModel, view: View, position: Int, isViewVoteResult:Boolean, Boolean) -> Unit)? = null,
        val position:Int=0,
        val trackInfo: TradeVoteCommonInfo?=null
    ) : LinearLayout(context) {

        private val textView = TextView(context).apply {

        }

        private val iconLayout = LinearLayout(context).apply {
            DslViewUtils.assignNewId(this)
        }

        private val iconView = ImageView(context).apply {
            DslViewUtils.assignNewId(this)
        }

        private val iconTextView = TextView(context).apply {
            DslViewUtils.assignNewId(this)
        }

        /**
         * Zero width plus weight lets the title take whatever width the icon group leaves, capped
         * at two lines with an end ellipsis.
         */
        private val TextStyle: TextView.() -> Unit = {
            DslViewUtils.updateLayoutParams(this, LinearLayout.LayoutParams::class.java) {
                width = 0
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            fillLinearWeight()
            textSize = 12f
            setTextColor(Color.parseColor("#14151A"))
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            TextViewCompat.setLineHeight(this, 18.dp)
        }

        /**
         * This style and the icon styles it uses are only run from init, which comes after all of
         * them; moving init above these properties would run it before they are set.
         */
        private val LayoutStyle: LinearLayout.() -> Unit = {
            layoutWidthHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            addImageView(iconView, IconStyle)
            addTextView(iconTextView, IconTextStyle)
        }

        /**
         * The icon starts empty; the itemData setter chooses its drawable.
         */
        private val IconStyle: ImageView.() -> Unit = {
            layoutWidthHeight(12f.dp, 12f.dp)
            setImageDrawable(null)

            marginStart(8.dp, this)
        }

        /**
         * The minimum width keeps short counts from narrowing the icon group.
         */
        private val IconTextStyle: TextView.() -> Unit = {
            textSize = 12f
            setTextColor(Color.parseColor("#AAAABB"))

            marginStart(2.dp, this)
            setMinWidth(26.dp)
        }

        init {
            0.layoutWidthHeight(ViewGroup.LayoutParams.MATCH_PARENT) {
                fillLinearWeight()
                leftMargin = 8.dp
            }

            addView(context, Constant.M_TEXT_VIEW_ID, textView, init = TextStyle)

            addView(
                context,
                Constant.M_IMAGE_VIEW_ID,
                iconLayout,
                init = LayoutStyle
            )
        }

        /**
         * Each assignment redraws the whole row: title, selection, count, icon and count color. A
         * null value clears the title and shows the count for 0.
         */
        var itemData: PmCommonVoteItemModel? = null
            set(v) {
                field = v
                textView.text = v?.title
                // Only a real Boolean under "enableClick" counts; a missing entry or a string
                // "true" gives false.
                val enableClick = v?.expended?.get("enableClick") as? Boolean ?: false
                applyState(enableClick, false)
                // The count is written after applyState, so in this setter it replaces any
                // proportion text applyState wrote; later calls to applyState keep the proportion.
                iconTextView.text = displayGoodNumber(v?.num ?: 0L)
                // isLike picks both the icon and the count color, so the two always change
                // together.
                if (v?.isLike == true) {
                    iconView.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.svg_pm_market_vote_onclick
                        )
                    )
                    iconTextView.setTextColor(Color.parseColor("#24FFBC"))
                } else {
                    iconView.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.svg_pm_market_vote_unclick
                        )
                    )
                    iconTextView.setTextColor(Color.parseColor("#AAAABB"))
                }
            }



        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            // Runs only when trackInfo is set, building the list and vote keys from it and from
            // the current item.
            trackInfo?.let {
                val getListKey = TradeVoteCommonInfo.getListKey(it)
                val listKey = trackerListKey(getListKey)
                val voteId = itemData?.voteId
                val voteKey = trackerVoteKey(voteId.toString())
            }
        }


        /**
         * Sets the selected state, and for items with status 2 shows the proportion as the count,
         * e.g. 35 shows "35%".
         */
        fun applyState(selected: Boolean, immediatelyExecAnim: Boolean) {
            isSelected = selected
            if (itemData?.status == 2) {
                iconTextView.text = "${itemData?.proportion}%"
            }
        }

        private val StubAction: () -> Unit = {
            itemData!!.isLike = !itemData!!.isLike


            clickCallback?.invoke(
                itemData!!,
                this@PmVoteLongTextItemView,
                position,
                true,
                false
            )
        }

        private val StubAction2: () -> Unit = {
            clickCallback?.invoke(
                itemData!!,
                this@PmVoteLongTextItemView,
                position,
                false,
                false
            )

        }

        private val ApplyAction: () -> Unit = {
            applyState(true, false)
        }
    }
}
