/*
 * Binds a list of FilterItemModel entries to three row types in a grid: a two-field price input,
 * preset price rows and plain text options. Each item's ViewType picks its row type and its span.
 * getItemCount limits how many rows are shown, using the collapsed and expanded flags. Typing in
 * the input row rewrites that item's lowest and highest bounds, then marks each other item
 * selected only when both of its bounds match, and redraws the rows from position 1. Clicks and
 * focus changes go to listener classes that receive the adapter and the item.
 */
package com.torveria.duapp.modules.du_mall_common.filter.menu.adapter

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.modules.du_mall_common.databinding.ItemFilterViewItemBinding
import com.torveria.duapp.modules.du_mall_common.databinding.ItemFilterViewPriceBinding
import com.torveria.duapp.modules.du_mall_common.databinding.ItemFilterViewPriceInputBinding
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.filter.model.FilterItemModel
import com.torveria.duapp.modules.du_mall_common.filter.model.ViewType
import filter.FilterGroupFactory

class FilterItemViewAdapter : DuDelegateInnerAdapter<FilterItemModel>() {
    /**
     * Together with expanded, this decides how many rows getItemCount reports; the grid only
     * updates after a data-set notification.
     */
    var collapsed = true

    var expanded = false

    @JvmField
    var lowText: String = ""

    @JvmField
    var highText: String = ""

    // While collapsed at most six items are shown unless expanded
    override fun getItemCount(): Int {
        return if (collapsed) {
            // With ten items, collapsed and not expanded gives 6 and expanded gives 10; with four
            // items the count is 4 whatever expanded says.
            if (items.size > 6) {
                if (expanded) items.size else 6
            } else {
                items.size
            }
        } else {
            // When not collapsed the count is all or nothing, so collapsed false with expanded
            // false hides the whole list.
            if (expanded) {
                items.size
            } else {
                0
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // An out-of-range position, or an item with no type, falls back to the normal row type and
        // gets a FilterItemNormalViewHolder.
        return items.getOrNull(position)?.type?.type ?: ViewType.TYPE_NORMAL.type
    }

    override fun getSpanSizeForPosition(position: Int): Int {
        return items.getOrNull(position)?.type?.span ?: ViewType.TYPE_NORMAL.span
    }

    var onRangeChanged: ((String, String) -> Unit)? = null

    @JvmField
    var onPriceSelected: ((FilterItemModel, String, String) -> Unit)? = null

    override fun createItemHolder(parent: ViewGroup, viewType: Int): DuViewHolder<FilterItemModel> {
        // Each branch inflates its layout without attaching it to the parent, looks up the
        // required children itself and throws NullPointerException naming any missing id.
        return when (viewType) {
            ViewType.TYPE_PRICE_INPUT.type -> {
                val view = LayoutInflater.from(parent.context).inflate(2131493555, parent, false)
                val highPriceInput = ViewBindings.findChildViewById<EditText>(view, R.id.etHighPrice)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.etHighPrice))
                val lowPriceInput = ViewBindings.findChildViewById<EditText>(view, R.id.etLowPrice)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.etLowPrice))
                // The layout root must be a LinearLayout, or this cast throws ClassCastException.
                val binding = ItemFilterViewPriceInputBinding(view as LinearLayout, highPriceInput, lowPriceInput)
                FilterItemInputViewHolder(binding)
            }

            ViewType.TYPE_PRICE.type -> {
                val view = LayoutInflater.from(parent.context).inflate(2131493554, parent, false)
                val layout = view as LinearLayout
                val descText = ViewBindings.findChildViewById<TextView>(view, R.id.tvDesc)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvDesc))
                val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvTitle))
                val binding = ItemFilterViewPriceBinding(layout, layout, descText, titleText)
                FilterItemPriceViewHolder(binding)
            }

            else -> {
                val view = LayoutInflater.from(parent.context).inflate(2131493552, parent, false)
                    ?: throw NullPointerException("rootView")
                // This row's layout root is itself the TextView, so it fills both binding slots.
                val textView = view as TextView
                val binding = ItemFilterViewItemBinding(textView, textView)
                FilterItemNormalViewHolder(binding)
            }
        }
    }

    inner class FilterItemInputViewHolder(val binding: ItemFilterViewPriceInputBinding)
        : DuViewHolder<FilterItemModel>(binding.root) {
        val lowWatcher = TextChangeWatcher()
        val highWatcher = TextChangeWatcher()

        var lowText = ""
        var highText = ""

        /** The adapter whose range callback the focus listeners fire. */
        val adapter: FilterItemViewAdapter
            get() = this@FilterItemViewAdapter

        init {
            // Each field gets its own focus listener; only minPriceInput also handles editor
            // actions from the soft keyboard.
            binding.maxPriceInput.setOnFocusChangeListener(MultiTargetFocusListener(this, 0))

            binding.minPriceInput.onFocusChangeListener = FilterInputFocusListener(this)
            binding.minPriceInput.setOnEditorActionListener(FilterInputEditorActionListener(this))
        }

        // Selects every other item whose range equals the entered one
        fun refreshSelection(holder: FilterItemInputViewHolder, model: FilterItemModel) {
            // The edited model is skipped, so it keeps the selection its watcher set. For example,
            // entering 100 and 200 selects a preset with lowest 100 and highest 200, while a
            // half-empty range deselects every other item.
            items.forEach {
                if (model != it) {
                    it.isSelected = it.highest == model.highest
                            && it.lowest == model.lowest && model.highest != null && model.lowest != null
                }
            }
            // Redraws from position 1 onward so the other rows show their new selection state.
            notifyItemRangeChanged(1, items.size)
        }

        override fun onBind(position: Int, item: FilterItemModel) {
            val item = item as FilterItemModel

            binding.maxPriceInput.hint = itemView.context.getString(2131757559)
            val lowHint = itemView.context.getString(2131757549)
            binding.minPriceInput.hint = lowHint

            // Runs on every text change in maxPriceInput, because lowWatcher is attached there
            // below; it marks the input item selected and stores the parsed value in item.lowest.
            lowWatcher.callback = { text ->
                item.isSelected = true
                item.lowest = if (text.isNotEmpty()) {
                    // Text that does not parse as a Long, such as too many digits, is stored as 0;
                    // empty text clears the bound to null.
                    try {
                        text.toLong()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        0
                    }
                } else {
                    null
                }
                refreshSelection(this, item)
            }

            // Does the same for the text in minPriceInput, which becomes item.highest.
            highWatcher.callback = { text ->
                item.isSelected = true
                item.highest = if (text.isNotEmpty()) {
                    try {
                        text.toLong()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        0
                    }
                } else {
                    null
                }
                refreshSelection(this, item)
            }

            // The watchers are detached before setText so that restoring saved bounds does not run
            // the callbacks, which would mark the item selected and call refreshSelection during
            // binding.
            binding.maxPriceInput
                .removeTextChangedListener(lowWatcher)
            binding.minPriceInput
                .removeTextChangedListener(highWatcher)

            // Null bounds become -1, so the branches below treat a missing value, or any negative
            // one, as empty.
            val highest = item.highest ?: -1
            val lowest = item.lowest ?: -1

            when {
                // maxPriceInput shows lowest and minPriceInput shows highest, matching the watcher
                // each field feeds; for example, lowest 100 with highest null puts "100" in
                // maxPriceInput and leaves minPriceInput empty.
                lowest >= 0 && highest >= 0 -> {
                    binding.maxPriceInput.setText(lowest.toString())
                    binding.minPriceInput.setText(highest.toString())
                }

                highest >= 0 -> {
                    binding.maxPriceInput.setText("")
                    binding.minPriceInput.setText(highest.toString())
                }

                lowest >= 0 -> {
                    binding.maxPriceInput.setText(lowest.toString())
                    binding.minPriceInput.setText("")
                }

                else -> {
                    binding.maxPriceInput.setText("")
                    binding.minPriceInput.setText("")
                }
            }
            // The watchers are reattached only after the text is set, so from here on only user
            // edits reach the callbacks.
            binding.maxPriceInput
                .addTextChangedListener(lowWatcher)
            binding.minPriceInput
                .addTextChangedListener(highWatcher)
        }
    }

    inner class FilterItemNormalViewHolder(val binding: ItemFilterViewItemBinding) :
        DuViewHolder<FilterItemModel>(binding.nameText) {
        override fun onBind(position: Int, item: FilterItemModel) {
            val item = item as FilterItemModel

            // Text, selected state and bold typeface all follow the model, so a selection change
            // appears once the row is rebound.
            binding.countText.text = item.text
            binding.countText.isSelected = item.isSelected
            binding.countText.typeface =
                if (item.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            // A new listener is set on each bind, so a recycled row acts on the item it now shows.
            binding.countText.setOnClickListener(FilterItemClickListener(0, this@FilterItemViewAdapter, item))
        }

    }

    inner class FilterItemPriceViewHolder(val binding: ItemFilterViewPriceBinding)
        : DuViewHolder<FilterItemModel>(binding.root) {
        override fun onBind(position: Int, item: FilterItemModel) {
            val item = item as FilterItemModel
            // Every row except the last shows a lowest-highest range, and the last shows only the
            // lower bound followed by a string resource. With three items, positions 0 and 1 get
            // ranges and position 2 gets the open-ended form.
            binding.maxPriceText.text = if (position < items.size - 1) {
                "${FilterGroupFactory.formatCount(item.lowest)}-${FilterGroupFactory.formatCount(item.highest)}"
            } else {
                "${FilterGroupFactory.formatCount(item.lowest)}${getStringRes(2131756429)}"
            }

            val text = item.text
            binding.minPriceText.text = text
            binding.maxPriceText.isSelected = item.isSelected
            binding.minPriceText.isSelected = item.isSelected

            binding.maxPriceText.typeface =
                if (item.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            binding.minPriceText.typeface =
                if (item.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

            val clickListener = FilterPriceExpressClickListener(this@FilterItemViewAdapter, item)
            // The listener receives the adapter and this item, and the click is handled inside
            // FilterPriceExpressClickListener.
            binding.priceLayout.setOnClickListener(clickListener)
        }
    }

    /**
     * Each holder has one instance per field, and onBind swaps in a callback for the newly bound
     * item, so a recycled holder writes only to its current model.
     */
    class TextChangeWatcher : TextWatcher {

        var callback: ((String) -> Unit)? = null

        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        /**
         * Passes the full current text on each change; with no callback set, nothing happens.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            callback?.invoke(s.toString())
        }
    }
}
