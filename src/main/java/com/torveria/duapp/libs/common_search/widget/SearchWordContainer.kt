/*
 * Shows a search box's current query as a horizontally scrolling row, switching between two child
 * rows: one holds the query words and one holds image-filter chips. updateWords rebuilds both rows
 * from the given words and filters and stores the filters, then calls switchActiveLayout.
 * switchActiveLayout attaches whichever row suits the current tab and detaches the other, so this
 * class keeps at most one of them attached. Taps on the rows, the word chips and the filter close
 * icons are posted as events on the optional event bus, and are dropped while event is null.
 * Measuring and layout can cap the width of a lone word so that long text ends in an ellipsis.
 */
package com.torveria.duapp.libs.common_search.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.libs.common_search.model.SearchBoxClickEvent
import com.torveria.duapp.libs.common_search.model.SearchImageFilterClickDeleteEvent
import com.torveria.duapp.libs.common_search.model.SearchTitleModel
import com.torveria.duapp.libs.common_search.utils.FlowBusCore
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout
import com.torveria.model.DuCommonSearchImageFilterOptionItemModel
import app.display.ScreenUtils

class SearchWordContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * Row for the query words, emptied and refilled on every updateWords call; a tap on the row
     * itself posts SearchBoxClickEvent(0).
     */
    internal val normalLayout = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        // FrameLayout params because HorizontalScrollView is a FrameLayout subclass; the gravity
        // centers the row vertically inside the scroll view.
        layoutParams = FrameLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT
        ).apply {
            gravity = Gravity.CENTER_VERTICAL
        }
        setDefaultClickListener {
            event?.post(SearchBoxClickEvent(0))
        }
    }

    /**
     * Row of image-filter chips, shown in place of normalLayout only on the "search_tab_all" tab
     * when filters exist; a tap on its background posts the same event as the word row.
     */
    private val imageFilterLayout = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        layoutParams = FrameLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT
        ).apply {
            gravity = Gravity.CENTER_VERTICAL
        }
        setDefaultClickListener {
            event?.post(SearchBoxClickEvent(0))
        }
    }

    /**
     * Read on every switchActiveLayout call; the default returns an empty string, so the filter
     * row is never chosen until this is replaced.
     */
    var currentTabIdProvider: () -> String = { "" }

    /**
     * When true and the word row holds a single TextView, that view's maxWidth is capped to this
     * view's width so its end ellipsis can apply.
     */
    var needMaxWidth = false
    var event: FlowBusCore? = null
    /**
     * Row currently attached as this view's child; it stays null until the first
     * switchActiveLayout, so that first call only adds a row.
     */
    private var activeLayout: ViewGroup? = null
    /**
     * Filters from the last updateWords call, kept so switchActiveLayout can run again after a tab
     * change without new data.
     */
    private var imageFilters: ArrayList<DuCommonSearchImageFilterOptionItemModel>? = null

    /**
     * Only the single-word TextView checks this; multi-word chips and filter chips are always
     * tagged du_trans_forbid.
     */
    var translateText = false

    /**
     * Clears and rebuilds both rows on every call, so views from earlier calls are never reused.
     * Example: words [a, b] with no filters give two SearchMultiWordView chips and an empty filter
     * row, and the word row is shown.
     */
    fun updateWords(
        imageFilters: ArrayList<DuCommonSearchImageFilterOptionItemModel>?,
        wordsNew: List<SearchTitleModel>,
    ) {
        normalLayout.removeAllViews()
        // Exactly one word gets a plain centered TextView; an empty list goes to the else branch
        // and leaves the row empty.
        if (wordsNew.size == 1) {
            //单个词样式
            val oneSizeTv = TextView(context).apply {
                maxLines = 1
                gravity = Gravity.CENTER
                ellipsize = TextUtils.TruncateAt.END
                if (!translateText) {
                    setTag(R.id.du_trans_forbid, "true")
                }
                setTextColor(0xFF14151A.toInt())
                setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dpToPx(14f).toFloat())
                text = wordsNew.getOrNull(0)?.showTitle
            }
            normalLayout.addView(oneSizeTv)
        } else {
            //多个词样式
            wordsNew.forEachIndexed { index, searchTitleModel ->
                val wordView = SearchMultiWordView(context)
                // A null title shows as empty text.
                wordView.word.text = searchTitleModel.showTitle ?: ""
                wordView.setDefaultClickListener {
                    // Only the first chip reports 0, the same value as a tap on the row
                    // background; every later chip reports 2. The close icon has no listener of
                    // its own, so a tap on it is handled by the chip's listener.
                    if (index == 0) {
                        event?.post(SearchBoxClickEvent(0))
                    } else {
                        event?.post(SearchBoxClickEvent(2))
                    }
                }
                normalLayout.addView(wordView)
            }
        }

        imageFilterLayout.removeAllViews()
        // A null or empty list leaves the filter row empty.
        if (imageFilters?.isNotEmpty() == true) {
            imageFilters.forEach {
                imageFilterLayout.addView(ImageFilterWordView(context, it))
            }
        }
        // Stored before the switch below, which reads this field to choose a row.
        this.imageFilters = imageFilters

        switchActiveLayout()
    }

    /**
     * Does nothing when the wanted row is already attached, so repeated calls are cheap. Example:
     * on "search_tab_all" with two filters, imageFilterLayout is attached; on the same tab with
     * null filters, the view falls back to normalLayout.
     */
    fun switchActiveLayout() {
        if (currentTabIdProvider() == "search_tab_all" && !imageFilters.isNullOrEmpty()) {
            // 需要展示图片筛选
            if (activeLayout != imageFilterLayout) {
                // The old row must be removed first, because HorizontalScrollView throws when it
                // is given a second direct child.
                activeLayout?.let {
                    removeView(it)
                }
                addView(imageFilterLayout)
                activeLayout = imageFilterLayout
            }
        } else {
            // 展示原始搜索词
            if (activeLayout != normalLayout) {
                activeLayout?.let {
                    removeView(it)
                }
                addView(normalLayout)
                activeLayout = normalLayout
            }
        }
    }

    /**
     * Measures in two passes when fixWordLayout is set. Example: with a 300px wide view and a
     * 500px word, the second pass limits the word to 300px and it ends in an ellipsis.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (fixWordLayout) {
            val firstChild = normalLayout.getChildAt(0)
            if (firstChild is TextView) {
                // Resets any earlier cap before the first pass so the word is measured at its full
                // size, even when needMaxWidth is false.
                firstChild.maxWidth = Int.MAX_VALUE
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            // The second pass runs only for a single TextView, using the width found by the first
            // pass.
            if (needMaxWidth && normalLayout.childCount == 1 && firstChild is TextView) {
                firstChild.maxWidth = measuredWidth
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Older path: the cap is set only after layout, and it affects sizes only on the next measure
     * pass, which setMaxWidth requests.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // When the flag is on, onMeasure has already applied the cap.
        if (fixWordLayout) {
            return
        }

        if (needMaxWidth && normalLayout.childCount == 1 && normalLayout.getChildAt(0) is TextView) {
            (normalLayout.getChildAt(0) as TextView).maxWidth = width
        }
    }

    /**
     * Chip for one of several words: a grey background with 2dp corners, the word with weight 1,
     * then a 14dp close icon. It is 22dp tall with a 3dp end margin, and its click handling is set
     * by the container.
     */
    class SearchMultiWordView(context: Context) : LinearLayout(context) {

        val word: TextView
        val closeIcon: ImageView

        init {
            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = ScreenUtils.dpToPx(2f).toFloat()
                setColor(0xFFF1F1F5.toInt())
            }

            word = TextView(context).apply {
                maxLines = 1
                gravity = Gravity.CENTER_VERTICAL
                includeFontPadding = false
                setTextColor(0xFF14151A.toInt())
                setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dpToPx(14f).toFloat())
                setTag(R.id.du_trans_forbid, "true")
            }
            closeIcon = ImageView(context).apply {
                setImageResource(2131231533)
            }

            // LinearLayout params, matching normalLayout, which is the parent this chip is added
            // to.
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT, ScreenUtils.dpToPx(22f)
            ).apply {
                marginEnd = ScreenUtils.dpToPx(3f)
            }
            addView(
                word,
                LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT
                ).apply {
                    marginEnd = ScreenUtils.dpToPx(5f)
                    gravity = Gravity.CENTER_VERTICAL or Gravity.START
                    weight = 1f
                })
            addView(
                closeIcon, LayoutParams(
                    ScreenUtils.dpToPx(14f), ScreenUtils.dpToPx(14f)
                ).apply {
                    gravity = Gravity.CENTER_VERTICAL or Gravity.END
                })
            setPadding(
                ScreenUtils.dpToPx(5f), paddingTop, ScreenUtils.dpToPx(5f), paddingBottom
            )
        }
    }

    /**
     * Inner class so the close icon can post on the container's event bus; the text is capped at
     * 85dp and ends in an ellipsis.
     */
    inner class ImageFilterWordView(
        context: Context,
        model: DuCommonSearchImageFilterOptionItemModel
    ) : ShapeLinearLayout(context, null, 0) {

        val word: TextView
        val closeIcon: ImageView

        init {
            word = TextView(context).apply {
                text = model.optionContent
                ellipsize = TextUtils.TruncateAt.END
                maxLines = 1
                gravity = Gravity.CENTER_VERTICAL
                includeFontPadding = false
                setTextColor(Color.parseColor("#14151A"))
                maxWidth = ScreenUtils.dpToPx(85f)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dpToPx(14f).toFloat())
                setTag(R.id.du_trans_forbid, "true")
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT
                ).apply {
                    gravity = Gravity.CENTER_VERTICAL or Gravity.START
                }
            }
            closeIcon = ImageView(context).apply {
                setImageResource(2131231297)
                // At 28x24dp with 8dp horizontal and 6dp vertical padding, the image gets 12x12dp
                // while the tap area stays larger.
                layoutParams = LayoutParams(
                    ScreenUtils.dpToPx(28f), ScreenUtils.dpToPx(24f)
                ).apply {
                    gravity = Gravity.CENTER_VERTICAL or Gravity.START
                }
                setDefaultClickListener {
                    // Carries the model, so the receiver knows which filter to remove.
                    event?.post(SearchImageFilterClickDeleteEvent(model))
                }
                setPadding(
                    ScreenUtils.dpToPx(8f),
                    ScreenUtils.dpToPx(6f),
                    ScreenUtils.dpToPx(8f),
                    ScreenUtils.dpToPx(6f)
                )
            }
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT, ScreenUtils.dpToPx(24f)
            ).apply {
                marginEnd = ScreenUtils.dpToPx(3f)
            }

            // Sets the fill color, a 0.5dp stroke and 2dp corners, and applyBackground runs after
            // these attributes are set.
            shapeViewHelper.apply {
                setNormalBackgroundColor(Color.parseColor("#4DAAAABB"))
                attributes.strokeWidth = ScreenUtils.dpToPx(.5f).toFloat()
                attributes.cornerRadius = ScreenUtils.dpToPx(2f).toFloat()
            }.applyBackground()

            addView(word)
            addView(closeIcon)
            // Only the left side is padded, because the close icon's own padding gives the
            // right-hand spacing.
            setPadding(
                ScreenUtils.dpToPx(8f),
                paddingTop,
                paddingRight,
                paddingBottom
            )
        }
    }

    /**
     * Lazy, so it is read once per container, on first measure or layout; it is true when the
     * value equals "1", which is also the second argument passed.
     */
    private val fixWordLayout by lazy {
        AbTestManager.getStringValue(
            "v578_fix_common_search_word_layout", "1"
        ) == "1"
    }
}
