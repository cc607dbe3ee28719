/*
 * Shows a drop-down filter panel: a grid of selectable filter options above a reset/confirm bar,
 * with a translucent mask filling the rest of the height. setData loads a FilterGroupModel, puts
 * its non-hidden items in the adapter and records gridSize, which picks the item view registration
 * and its width. Tapping an item flips isSelected on the shared models and reports it through
 * onPopupItemClick. The reset button clears the whole group, the count button confirms, and
 * tapping the mask hides the panel and reports dismissal. The callbacks are nullable and are
 * skipped when unset, and setCountModel updates the confirm label with a result total.
 */
package com.torveria.duapp.modules.du_mall_common.search.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.component.recyclerview.OnRecyclerItemClickListener
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.updateMargins
import com.torveria.duapp.modules.du_mall_common.filter.model.FilterGroupModel
import com.torveria.duapp.modules.du_mall_common.filter.model.FilterItemModel
import com.torveria.duapp.modules.du_mall_common.filter.popup.widget.PopupFilterDecoration
import com.torveria.duapp.modules.du_mall_common.model.filter.FilterCountModel
import com.torveria.duapp.modules.du_mall_common.search.filter.FilterPopView
import com.torveria.duapp.modules.du_mall_common.search.model.LinkageItemModel
import com.torveria.duapp.modules.du_mall_common.utils.DesignWidthUtils
import com.torveria.duapp.modules.du_mall_common.utils.addToFrameLayout
import com.torveria.duapp.modules.du_mall_common.utils.addToLinearLayout
import com.torveria.duapp.modules.du_mall_common.widget.MaxHeightFrameLayout
import kotlin.math.min
import app.display.ScreenUtils

class UniversalPopupFilterView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FilterPopView(context, attrs, defStyleAttr) {

  /**
   * Written into the group model's isSingleSelect on every setData, and tested in onItemClick to
   * choose between toggling and exclusive selection.
   */
  private val singleSelect = false

  /**
   * 1：使用 UniversalPopupFilterItemStyleCodeOneView 样式
   */
  val styleCode = 0

  val pairList: (() -> Map<String, LinkageItemModel>?)? = null

  val maxHeightInput = 0

  private lateinit var separatorView: View
  private lateinit var titleView: TextView
  private lateinit var bottomView: View

  override var onPopupItemClick: ((itemData: FilterItemModel) -> Unit)? = null

  override var onCurPopupViewReset: (() -> Unit)? = null

  override var onPopupViewConfirm: (() -> Unit)? = null

  override var onPopupViewDismiss: (() -> Unit)? = null

  override var onPopupViewShow: (() -> Unit)? = null

  override var filterModel: FilterGroupModel? = null

  override var onOtherResetCallback: ((models: List<String>, auto: Boolean) -> Unit)? = null

  override var onOtherPopupViewReset: ((models: List<String>) -> Boolean?)? = null

  /**
   * Leaves the previous label as it is when totalText is null or empty. Otherwise it rebuilds the
   * label as the localized result prefix plus the total in full-width parentheses, so a total of
   * "120" yields the prefix followed by "（120）".
   */
  override fun setCountModel(countData: FilterCountModel) {
    if (!countData.totalText.isNullOrEmpty()) {
      countView.text = context.getString(R.string.du_mall_search_result_get) + "（${countData.totalText ?: ""}）"
    }
  }

  /**
   * Copied from the group in setData. gridSize is read each time the model key getter runs, so it
   * must already hold the current group's value when items are bound.
   */
  var must: Boolean = false
  var type: Int = 0
  var gridSize: Int = 0

  override fun setData(filterModel: FilterGroupModel) {
    // Stores the caller's model reference, so selection changes made here and by the reset button
    // show up in the caller's group.
    this@UniversalPopupFilterView.filterModel = filterModel
    this@UniversalPopupFilterView.filterModel?.isSingleSelect = singleSelect
    must = filterModel.isMust
    type = filterModel.type
    // Assigned before the items reach the adapter, so the key getter maps them to the matching
    // grid registration.
    gridSize = filterModel.gridSize
    adapter.clearItems()
    // Hidden items are dropped only from the displayed list. filterModel.data still holds them,
    // and the reset handler walks that full list.
    adapter.setItems(filterModel.data.filter { !it.isHide })
    recyclerView.updateMargins(null, 0)
  }

  /**
   * Fires onPopupViewShow on every call with VISIBLE, including repeated calls while the panel is
   * already shown. GONE and INVISIBLE only pass through to the superclass.
   */
  override fun setVisibility(visibility: Int) {
    super.setVisibility(visibility)
    if (visibility == View.VISIBLE) {
      onPopupViewShow?.invoke()
    }
  }

  private val adapter = NormalModuleAdapter(false, 0)
  private val recyclerView: RecyclerView
  private val countView: TextView
  /**
   * Created on first access, when the init block attaches it. The span index and span group caches
   * are turned off, so GridLayoutManager recomputes span positions on each layout instead of
   * reusing values computed for an earlier item set.
   */
  private val layoutManager: GridLayoutManager by lazy(LazyThreadSafetyMode.NONE) {
    adapter.createLayoutManager(context).also {
      it.spanSizeLookup.isSpanGroupIndexCacheEnabled = false
      it.spanSizeLookup.isSpanIndexCacheEnabled = false
    }
  }

  companion object {
    private const val STYLE_CODE_ONE = 1

    private const val ITEM_HORIZONTAL_PADDING = 4
    private const val ITEM_HORIZONTAL_TOTAL_PADDING = 8
    private const val ITEM_VERTICAL_PADDING = 4

    /**
     * 按列数计算item宽度
     * styleCode 为 1 时 horizontal padding 为 4，否则为 8
     */
    private fun calcSpanWidth(view: UniversalPopupFilterView, spanCount: Int): Int {
      val padding = if (view.styleCode == STYLE_CODE_ONE) {
        ITEM_HORIZONTAL_PADDING
      } else {
        ITEM_HORIZONTAL_TOTAL_PADDING
      }
      // Divides with integers first, then subtracts padding for both sides. With padding 8, three
      // columns give 367 / 3 = 122, minus 16, so 106. Two columns give 183 - 16 = 167, and five
      // give 73 - 16 = 57.
      return 367 / spanCount - padding * 2
    }
  }

  private fun getStyleOnePopViewHeight(): Int {
    return if (maxHeightInput <= 0) {
      DesignWidthUtils.scaleWidthDefault(290, 3, false)
    } else {
      maxHeightInput
    }
  }

  init {
    val contentMaxHeight = DesignWidthUtils.scaleWidthDefault(164, 3, false)
    val wrapper3 = MaxHeightFrameLayout(context)
    // The list area never grows past the smaller of the scaled 164 and the screen-height fraction
    // set by the wrapper's ratio. Taller lists scroll inside the RecyclerView.
    wrapper3.maxHeight = min(contentMaxHeight, (ScreenUtils.screenHeight * wrapper3.ratio).toInt())
    View(context).setBackgroundColor(Color.parseColor("#f1f1f5"))
    recyclerView = RecyclerView(context).apply {
      isNestedScrollingEnabled = true
    }
    val buttonLayout = LinearLayout(context)
    buttonLayout.setBackgroundColor(Color.WHITE)
    val resetView = TextView(context, null, 0, 2131821478)
    countView = TextView(context, null, 0, 2131821477)
    val maskView = View(context)
    maskView.setBackgroundColor(Color.argb(128, 0, 0, 0))
    val wrapper2 = LinearLayout(context)
    wrapper2.orientation = LinearLayout.VERTICAL
    // Being clickable makes the panel consume touches, so they do not fall through to views behind
    // it.
    isClickable = true
    isFocusable = true

    // Builds a vertical stack: the capped list area, then a 72-high button bar with 12/16 margins,
    // then the mask. The mask has zero height and a weight of 1, so it fills whatever height is
    // left below the bar.
    addToFrameLayout(wrapper2, ViewGroup.LayoutParams.MATCH_PARENT)
    wrapper2.addToLinearLayout(wrapper3, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    wrapper2.addToLinearLayout(buttonLayout, ViewGroup.LayoutParams.MATCH_PARENT, 72, margin = Rect(12, 16, 12, 16))
    wrapper2.addToLinearLayout(maskView, ViewGroup.LayoutParams.MATCH_PARENT, 0) { _, _ ->
      weight = 1f
    }
    wrapper3.addToFrameLayout(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, margin = Rect(4, 6, 4, 0))
    buttonLayout.addToLinearLayout(resetView, 104, ViewGroup.LayoutParams.MATCH_PARENT) { view, layoutSize ->
      layoutSize.setTextSize2(view, 14)
      view.typeface = Typeface.DEFAULT_BOLD
      view.text = getStringRes(R.string.reset)
      view.setDefaultClickListener {
        // Clears isSelected on every item of the group, hidden ones included, then redraws and
        // reports the reset. It does not invoke the confirm callback, so applying the cleared
        // state is up to the listener.
        this@UniversalPopupFilterView.filterModel?.data?.let { items ->
          items.forEach {
            it.isSelected = false
          }
        }
        adapter.notifyDataSetChanged()
        onCurPopupViewReset?.invoke()
      }
    }
    buttonLayout.addToLinearLayout(countView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 8) { view, layoutSize ->
      layoutSize.setTextSize2(view, 14)
      view.typeface = Typeface.DEFAULT_BOLD
      view.text = getStringRes(R.string.du_mall_search_result)
      // The count label also serves as the confirm button. It only forwards to onPopupViewConfirm
      // and changes no selection.
      view.setDefaultClickListener {
        onPopupViewConfirm?.invoke()
      }
    }
    maskView.setDefaultClickListener {
      // Goes through the overridden setVisibility, so the panel is hidden before
      // onPopupViewDismiss is reported.
      visibility = View.GONE
      onPopupViewDismiss?.invoke()
    }
    wrapper3.setBackgroundColor(Color.WHITE)

    // 根据 gridSize 选择对应的 item 样式
    adapter.delegate.registerModelKeyGetter(FilterItemModel::class.java) {
      // Evaluated for each FilterItemModel using the current gridSize. Values 1 to 5 map to their
      // own key, and anything else, including 0, falls back to the two-column key.
      when (gridSize) {
        1 -> "gridOne"
        2 -> "gridTwo"
        3 -> "gridThree"
        4 -> "gridFour"
        5 -> "gridFive"
        else -> "gridTwo"
      }
    }

    // Each registration pairs one key from the getter above with an item view whose width is
    // calcSpanWidth for the same column count, which keeps key and width consistent across all
    // five grids.
    adapter.delegate.registerView(FilterItemModel::class.java, 3, "groupList", -1, true, "gridThree") {
      if (styleCode == STYLE_CODE_ONE) {
        UniversalPopupFilterItemStyleCodeOneView(context) { type }
      } else {
        UniversalPopupFilterItemView(context, null, 0, calcSpanWidth(this, 3))
      }
    }

    adapter.delegate.registerView(FilterItemModel::class.java, 2, "groupList", -1, true, "gridTwo") {
      if (styleCode == STYLE_CODE_ONE) {
        UniversalPopupFilterItemStyleCodeOneView(context) { type }
      } else {
        UniversalPopupFilterItemView(context, null, 0, calcSpanWidth(this, 2))
      }
    }

    adapter.delegate.registerView(FilterItemModel::class.java, 1, "groupList", -1, true, "gridOne") {
      if (styleCode == STYLE_CODE_ONE) {
        UniversalPopupFilterItemStyleCodeOneView(context) { type }
      } else {
        UniversalPopupFilterItemView(context, null, 0, calcSpanWidth(this, 1))
      }
    }

    adapter.delegate.registerView(FilterItemModel::class.java, 4, "groupList", -1, true, "gridFour") {
      if (styleCode == STYLE_CODE_ONE) {
        UniversalPopupFilterItemStyleCodeOneView(context) { type }
      } else {
        UniversalPopupFilterItemView(context, null, 0, calcSpanWidth(this, 4))
      }
    }

    adapter.delegate.registerView(FilterItemModel::class.java, 5, "groupList", -1, true, "gridFive") {
      if (styleCode == STYLE_CODE_ONE) {
        UniversalPopupFilterItemStyleCodeOneView(context) { type }
      } else {
        UniversalPopupFilterItemView(context, null, 0, calcSpanWidth(this, 5))
      }
    }

    // Reading layoutManager here creates it lazily from the adapter, after all view registrations
    // are in place.
    recyclerView.layoutManager = layoutManager
    recyclerView.adapter = adapter
    recyclerView.updateMargins(null, null, null, ScreenUtils.dpToPx(0))
    recyclerView.addOnItemTouchListener(object : OnRecyclerItemClickListener() {
      init {
        // The listener passes itself to the detector as the gesture callback.
        gestureDetector = GestureDetector(context.applicationContext, this)
      }

      override fun onItemClick(position: Int) {
        // Ignores positions outside the adapter list and rows that are not FilterItemModel.
        adapter.items.getOrNull(position)?.let {
          if (it is FilterItemModel) {
            if (!singleSelect) {
              // Flips the shared model in place before reporting it, so the callback sees the new
              // state. No other item is touched.
              it.isSelected = !it.isSelected
              onPopupItemClick?.invoke(it)
            } else {

              if (must) {
                if (it.isSelected) {
                  return
                }
              }

              if (!it.isSelected) {
                this@UniversalPopupFilterView.filterModel?.data?.let { items ->
                  items.forEach {
                    it.isSelected = false
                  }
                }
                onCurPopupViewReset?.invoke()
                it.isSelected = true
              } else {
                it.isSelected = false
              }

              val mutexKey = pairList?.invoke()?.get(it.key)

              if (mutexKey != null) {
                if (!mutexKey.values.isNullOrEmpty()) {
                  onOtherPopupViewReset?.invoke(mutexKey.values)
                  onOtherResetCallback?.invoke(mutexKey.values, true)
                }
              }

              onPopupItemClick?.invoke(it)
              onPopupViewConfirm?.invoke()

              if (mutexKey != null) {
                if (!mutexKey.values.isNullOrEmpty()) {
                  onOtherResetCallback?.invoke(mutexKey.values, false)
                }
              }

            }
            // Redraws every row after a selection change, so the selected styling matches the
            // models.
            adapter.notifyDataSetChanged()
          }
        }
      }
    })
    recyclerView.setBackgroundColor(Color.WHITE)
    // Item gaps use base values of 8 horizontal and 4 vertical, the same 8 as the span width math.
    // They are scaled through DesignWidthUtils before going to the decoration.
    val horizontal = DesignWidthUtils.scaleWidthDefault(ITEM_HORIZONTAL_TOTAL_PADDING, 3, false)
    val vertical = DesignWidthUtils.scaleWidthDefault(ITEM_VERTICAL_PADDING, 3, false)
    recyclerView.addItemDecoration(PopupFilterDecoration(horizontal, vertical))
    // Starts at two columns until setData replaces it with the group's gridSize.
    gridSize = 2
  }

}
