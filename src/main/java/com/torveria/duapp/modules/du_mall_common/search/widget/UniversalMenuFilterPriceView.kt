/*
 * Builds a price filter panel with a bold title, a row of two numeric inputs (lowest and highest)
 * and a row of three preset range tiles. update() binds a FilterGroupPriceModel: its
 * TYPE_PRICE_INPUT item drives the inputs and its TYPE_PRICE items drive the tiles. That input
 * item is the shared state, and both tile clicks and typing write its tempLowest, tempHighest and
 * isSelected before reporting through priceChange. Tile clicks copy a range into the item and
 * refill the inputs via bindPriceInputs. Keystrokes reach updatePriceInput through the text
 * watchers. Until update() has run, filterGroup is null, so typing and exposure do nothing.
 */
package com.torveria.duapp.modules.du_mall_common.search.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.torveria.duapp.common.component.module.ValueObserver
import com.torveria.duapp.common.component.module.getLayoutPosition
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.filter.model.FilterGroupPriceModel
import com.torveria.duapp.modules.du_mall_common.filter.model.FilterItemModel
import com.torveria.duapp.modules.du_mall_common.filter.model.ViewType
import com.torveria.duapp.modules.du_mall_common.utils.DesignWidthUtils
import com.torveria.duapp.modules.du_mall_common.utils.addToLinearLayout
import exposure.ExposureCallback as ExposureObserver
import filter.FilterGroupFactory

/**
 * 公用价格筛选
 */
@SuppressLint("ViewConstructor")
class UniversalMenuFilterPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val priceChange: ((FilterItemModel, Boolean) -> Unit)? = null,
    val exposureEvent: ((String, Int) -> Unit)? = null
) : LinearLayout(context, attrs, defStyleAttr), ValueObserver<Any?>, ExposureObserver {
    private val titleView: TextView
    private val inputContainer: LinearLayout
    private val choiceContainer: LinearLayout
    /**
     * Holds the three tiles built in init, matched by index to the group's TYPE_PRICE items.
     */
    private val choiceViews = arrayListOf<MenuPriceChoiceItemView>()
    @JvmField
    internal val lowestInput: EditText
    @JvmField
    internal val highestInput: EditText
    private val inputBackground: GradientDrawable
    private val choiceBackground: GradientDrawable
    /**
     * Routes every text change of the lowest field, including programmatic setText, into
     * updatePriceInput.
     */
    private val lowestWatcher = CallbackTextWatcher().apply {
        callback = { s ->
            updatePriceInput(s, true)
        }
    }
    private val highestWatcher = CallbackTextWatcher().apply {
        callback = { s ->
            updatePriceInput(s, false)
        }
    }

    /**
     * Set by update(); the watchers and onExposure look their data up here.
     */
    private var filterGroup: FilterGroupPriceModel? = null
    /**
     * Read each time a tile binds, so a new value shows only after the next bind.
     */
    var filterItemStyleConfig: FilterItemStyleConfig = FilterItemStyleConfig.DEFAULT

    init {
        titleView = TextView(context)
        inputContainer = LinearLayout(context)
        choiceContainer = LinearLayout(context)
        lowestInput = EditText(context)
        highestInput = EditText(context)

        // A single drawable shared by both inputs, assigned in setupInputStyle.
        inputBackground = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = DesignWidthUtils.scaleWidthDefault(2, 3, false).toFloat()
            setColor(0x88F1F1F5.toInt())
        }

        // Shared by every tile that is not showing a custom selected background.
        choiceBackground = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = DesignWidthUtils.scaleWidthDefault(2, 3, false).toFloat()
            setColor(0x88F1F1F5.toInt())
        }

        orientation = VERTICAL
        setPadding(0, 0, 0, DesignWidthUtils.scaleWidthDefault(14, 3, false))

        inputContainer.orientation = HORIZONTAL
        inputContainer.gravity = Gravity.CENTER_VERTICAL
        // Width 0 with weight 1 on both inputs splits the free row width equally between them,
        // around the fixed-size separator.
        inputContainer.addToLinearLayout(
            lowestInput, width = 0, height = -1,
            init = { params, view, layoutSize ->
                layoutSize.setTextSize2(view, 12)
                view.setupInputStyle(true)
                params.weight = 1f
            }
        )
        inputContainer.addToLinearLayout(
            View(getContext()).apply {
                setBackgroundColor(0xFF2B2B3C.toInt())
            }, width = 15, height = 2, marginLeft = 10, marginRight = 10
        )
        inputContainer.addToLinearLayout(
            highestInput, width = 0, height = -1,
            init = { params, view, layoutSize ->
                layoutSize.setTextSize2(view, 12)
                view.setTextColor(0xFF14151A.toInt())
                view.setupInputStyle(false)
                params.weight = 1f
            }
        )

        // Exactly three tiles are created. update() binds only as many as there are TYPE_PRICE
        // items, so extra items are ignored and unmatched tiles keep their earlier content.
        repeat(3) {
            val itemView = MenuPriceChoiceItemView(getContext())
            choiceContainer.addToLinearLayout(
                itemView,
                width = 0, height = -2, marginLeft = 4, marginRight = 4,
                paddingRect = Rect(8, 8, 8, 8)
            ) { params, _, _ ->
                params.weight = 1f
            }
            choiceViews.add(itemView)
        }

        // The order of these additions sets the vertical order: title, inputs, then tiles.
        addToLinearLayout(
            titleView, width = -1, height = 20, marginLeft = 16,
            init = { _, view, layoutSize ->
                layoutSize.setTextSize2(view, 14)
                view.setTextColor(0xFF14151A.toInt())
                view.maxLines = 1
                view.typeface = Typeface.DEFAULT_BOLD
                view.gravity = Gravity.CENTER_VERTICAL or Gravity.START
            }
        )
        addToLinearLayout(
            inputContainer,
            width = -1,
            height = 30,
            margin = Rect(16, 12, 16, 4)
        )
        addToLinearLayout(
            choiceContainer,
            width = -1,
            margin = Rect(12, 4, 12, 0)
        )
    }

    /**
     * Reports the group title and this view's layout position, only after a model has been bound.
     */
    override fun onExposure() {
        filterGroup?.also {
            exposureEvent?.invoke(it.title, getLayoutPosition())
        }
    }

    /**
     * The cast throws if value is null or not a FilterGroupPriceModel.
     */
    override fun update(value: Any?) {
        val model = value as FilterGroupPriceModel
        filterGroup = model
        val inputFilterModel = model.data.firstOrNull { it.type == ViewType.TYPE_PRICE_INPUT }
        // New focus listeners are attached on every bind so they capture the current input item.
        lowestInput.onFocusChangeListener = LowestPriceFocusListener(this, inputFilterModel)
        highestInput.onFocusChangeListener = HighestPriceFocusListener(this, inputFilterModel)

        // fromChoice is false here, so the committed lowest/highest are shown rather than the temp
        // values.
        bindPriceInputs(inputFilterModel, false)
        titleView.text = model.title

        // Same lookup as inputFilterModel; used below to decide which tile starts selected.
        val priceFilterModel = model.data.firstOrNull { it.type == ViewType.TYPE_PRICE_INPUT }

        choiceContainer.visibility = if (model.data.any { it.type == ViewType.TYPE_PRICE }) VISIBLE else GONE
        val priceGroup = model.data.filter { it.type == ViewType.TYPE_PRICE }
        priceGroup.forEachIndexed { index, item ->
            choiceViews.getOrNull(index)?.also { child ->
                child.setDefaultClickListener {
                    // Toggles the tapped tile; the loop below clears all other tiles so at most
                    // one stays selected, then rebinds every tile.
                    item.isSelected = !item.isSelected
                    val items = model.data.filter { it.type == ViewType.TYPE_PRICE }
                    items.forEachIndexed { index, choiceItem ->
                        (choiceContainer.getChildAt(index) as? MenuPriceChoiceItemView)?.also {
                            if (choiceItem != item) {
                                choiceItem.isSelected = false
                            }
                            it.bind(choiceItem, index == items.size - 1)
                        }
                    }
                    model.data.firstOrNull {
                        it.type == ViewType.TYPE_PRICE_INPUT
                    }?.also {
                        // Selecting copies the tile's range into the temp fields; deselecting
                        // nulls them, so bindPriceInputs(fromChoice = true) then empties both
                        // inputs.
                        it.tempLowest = if (item.isSelected) item.lowest else null
                        it.tempHighest = if (item.isSelected) item.highest else null
                        it.isSelected = item.isSelected
                        bindPriceInputs(it, true)
                    }
                }
                // Elvis binds tighter than &&, so this reads (selected ?: false) && both bounds
                // equal. For example, an input item selected with 100 and 300 preselects only the
                // tile whose range is exactly 100 to 300.
                item.isSelected = priceFilterModel?.isSelected ?: false &&
                        priceFilterModel?.lowest == item.lowest &&
                        priceFilterModel?.highest == item.highest
                child.bind(item, index == priceGroup.size - 1)
            }
        }
    }

    /**
     * Fills both inputs from the input item, re-derives its isSelected and reports the result.
     * fromChoice chooses temp over committed values and is passed on to priceChange.
     */
    @SuppressLint("SetTextI18n")
    fun bindPriceInputs(
        inputFilterModel: FilterItemModel?,
        fromChoice: Boolean
    ) {
        // A null model or a null bound becomes -1, which renders as an empty field.
        val lowest = inputFilterModel?.let {
            (if (fromChoice) it.tempLowest else it.lowest) ?: -1L
        } ?: -1L
        val lowestSelected = inputFilterModel?.isSelected ?: false
        val lowestStr = if (lowest >= 0L && lowestSelected) lowest.toString() else ""
        // setText fires the watcher, so updatePriceInput may store the new text and call
        // priceChange before this method's own call below.
        lowestInput.setText(lowestStr)
        lowestInput.hint = getStringRes(R.string.filter_lowest_price)

        val highest = inputFilterModel?.let {
            (if (fromChoice) it.tempHighest else it.highest) ?: -1L
        } ?: -1L
        // Both fields use the lowest flag, so an unselected item leaves both inputs empty whatever
        // its bounds.
        val highestSelected = lowestSelected
        val highestStr = if (highest >= 0L && highestSelected) highest.toString() else ""
        highestInput.setText(highestStr)
        highestInput.hint = getStringRes(R.string.filter_highest_price)

        // With no input item, only the texts and hints are reset and no callback is made.
        inputFilterModel ?: return
        // The item counts as selected only if at least one field ended up with text.
        inputFilterModel.isSelected = lowestStr.isNotEmpty() || highestStr.isNotEmpty()
        // When the remote flag is off (it defaults to true), two filled bounds are stored in
        // order. For example, "500" and "200" give tempLowest 200 and tempHighest 500.
        if (!RemoteConfigHelper.getBoolean("mallSearchPage", "isNewFilterPrice", true)) {
            val lowestPrice = lowestStr.toLongOrNull() ?: -1L
            val highestPrice = highestStr.toLongOrNull() ?: -1L
            if (lowestPrice >= 0L && highestPrice >= 0L) {
                inputFilterModel.tempLowest = lowestPrice.coerceAtMost(highestPrice)
                inputFilterModel.tempHighest = lowestPrice.coerceAtLeast(highestPrice)
            }
        }
        priceChange?.invoke(inputFilterModel, fromChoice)
    }

    private fun EditText.setupInputStyle(isLowPrice: Boolean) {
        getStringRes(if (isLowPrice) R.string.filter_lowest_price else R.string.filter_highest_price)
        setTextColor(0xFF14151A.toInt())
        setHintTextColor(0xFFD1D1DD.toInt())
        // The lowest field offers Next to move on; the highest offers Go, handled by
        // PriceEditorActionListener.
        imeOptions = if (isLowPrice) EditorInfo.IME_ACTION_NEXT else EditorInfo.IME_ACTION_GO
        gravity = Gravity.CENTER or Gravity.CENTER_VERTICAL
        background = inputBackground
        // Numeric entry, but an empty or overlong string still fails toLongOrNull and is treated
        // as -1.
        inputType = InputType.TYPE_CLASS_NUMBER
        addTextChangedListener(if (isLowPrice) lowestWatcher else highestWatcher)
        if (!isLowPrice) {
            setOnEditorActionListener(PriceEditorActionListener(this, this@UniversalMenuFilterPriceView))
        }
    }

    /**
     * Stores the typed value into the matching temp field and reports it. Both sides are compared
     * with null or unparsable treated as -1, so unchanged text returns without a callback.
     */
    private fun updatePriceInput(s: String?, isLowPrice: Boolean) {
        val inputFilterModel = filterGroup?.data?.firstOrNull { it.type == ViewType.TYPE_PRICE_INPUT }
        with(inputFilterModel ?: return) {
            // Typing "1" then "12" in the lowest field stores 1 and then 12, reporting twice.
            if (isLowPrice && (tempLowest ?: -1L) != (s?.toLongOrNull() ?: -1L)) {
                tempLowest = s?.toLongOrNull() ?: -1L
            } else if (!isLowPrice && (tempHighest ?: -1L) != (s?.toLongOrNull() ?: -1L)) {
                tempHighest = s?.toLongOrNull() ?: -1L
            } else {
                return
            }
            // Set even when the field was cleared and -1 was stored.
            isSelected = true
            priceChange?.invoke(this, false)
        }
    }

    /**
     * Inner so it can use the outer choiceBackground and filterItemStyleConfig.
     */
    inner class MenuPriceChoiceItemView(context: Context) : LinearLayout(context, null, 0) {
        val rangeText = TextView(context)
        val labelText = TextView(context)
        private val normalColor = 0xFF14151A.toInt()

        init {
            orientation = VERTICAL
            background = choiceBackground

            // Height 0 with weight 1 lets the range text take the height left over after the
            // wrap-content label.
            addToLinearLayout(
                rangeText, width = -1, height = 0,
                init = { params, view, layoutSize ->
                    layoutSize.setTextSize2(view, 12)
                    view.setTextColor(normalColor)
                    view.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                    params.weight = 1f
                }
            )

            addToLinearLayout(
                labelText, width = -1, height = -2,
                init = { _, view, layoutSize ->
                    layoutSize.setTextSize2(view, 10)
                    view.setTextColor(normalColor)
                    view.gravity = Gravity.CENTER
                }
            )
        }

        /**
         * isHighest marks the last tile, which shows its lowest bound followed by the
         * filter_yuan_below string instead of a lowest-highest range.
         */
        fun bind(item: FilterItemModel, isHighest: Boolean) {
            val style = filterItemStyleConfig
            rangeText.text = if (isHighest) {
                FilterGroupFactory.formatCount(item.lowest) + getStringRes(R.string.filter_yuan_below)
            } else {
                FilterGroupFactory.formatCount(item.lowest) + "-" + FilterGroupFactory.formatCount(item.highest)
            }
            labelText.text = item.text
            rangeText.setTextColor(if (item.isSelected) style.selectedTextColor else normalColor)
            labelText.setTextColor(if (item.isSelected) style.selectedTextColor else normalColor)

            // A selected tile gets a fresh rounded drawable only when the config supplies a color.
            // Otherwise it keeps the shared background and only its text color changes.
            val selectedBg = filterItemStyleConfig.selectedBackgroundColor
            if (item.isSelected && selectedBg != null){
                background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = DesignWidthUtils.scaleWidthDefault(2, 3, false).toFloat()
                    setColor(selectedBg)
                }
            } else {
                background = choiceBackground
            }
        }
    }


    /**
     * TextWatcher that forwards the changed text to [callback]
     */
    class CallbackTextWatcher : TextWatcher {
        /**
         * Receives the whole current text on every change, not just the edited part.
         */
        var callback: ((String?) -> Unit)? = null

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            callback?.invoke(s.toString())
        }
        override fun afterTextChanged(s: Editable?) {}
    }
}
