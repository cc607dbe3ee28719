/*
 * Adapter for the options of one filter category, shown in a grid where the price range row takes
 * 3 spans and every other row takes 1; lists longer than six are cut to six rows until expanded is
 * set. The view type comes from each FilterData's type.type: 1 builds a price holder with two text
 * fields, and any other value builds an option chip holder. Chips report taps through
 * CategoryChildClickListener. Price edits write back into the bound FilterData through
 * PriceTextWatcher lambdas, which mark the item selected and set minPrice or maxPrice.
 */
package com.torveria.duapp.modules.du_mall_common.widget.filter.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup

import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.modules.du_mall_common.databinding.ItemCategoryFilterItemBinding
import com.torveria.duapp.modules.du_mall_common.databinding.ItemCategoryFilterPriceBinding
import com.torveria.duapp.modules.du_mall_common.widget.filter.model.FilterData
import app.log2.AppLogger

class MultiCategoryChildAdapter : DuDelegateInnerAdapter<FilterData>() {
    companion object {
        /**
         * Used for positions with no item or no type, so these fall back to the chip layout and a
         * single span.
         */
        private const val DEFAULT_VALUE = 0
    }

    var itemClickListener2: ItemClickListener? = null
    /**
     * Read only by getItemCount; changing it does not notify the adapter by itself.
     */
    var expanded = false

    @JvmField
    var categoryName: String = ""


    // At most 6 items are shown until the list is expanded
    override fun getItemCount(): Int {
        // For example, 10 items show 6 rows while folded and 10 once expanded, and 4 items show 4
        // either way.
        return if (items.size > 6) {
            if (expanded) items.size else 6
        } else {
            items.size
        }
    }


    interface ItemClickListener {
        fun onItemClick(child: FilterData, categoryName: String, position: Int)
    }

    override fun getItemViewType(position: Int): Int {
        // getOrNull keeps an out-of-range position from throwing.
        return items.getOrNull(position)?.type?.type ?: DEFAULT_VALUE
    }


    // The price range row (type 1) spans the full width of 3 columns
    override fun getSpanSizeForPosition(position: Int): Int {
        val type = items.getOrNull(position)?.type?.type ?: DEFAULT_VALUE
        // For example, the list [price, chip, chip] puts the price row alone on its line and the
        // two chips on the next.
        return if (type == 1) {
            3
        } else {
            1
        }
    }

    override fun createItemHolder(parent: ViewGroup, viewType: Int): DuViewHolder<FilterData> {
        // Must match getItemViewType: 1 selects the price layout, and every other value selects
        // the chip layout.
        return if (viewType == 1) {
            MultiCategoryPriceViewHolder(ItemCategoryFilterPriceBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            MultiCategoryItemViewHolder(ItemCategoryFilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    inner class MultiCategoryItemViewHolder(private val binding: ItemCategoryFilterItemBinding) :
        DuViewHolder<FilterData>(binding.root) {
        override fun bind(position: Int, child: FilterData) {
            binding.countText.text = child.text
            // A new click listener is built on each bind so that it carries this item and
            // position.
            binding.countText.setSelected(child.isSelected)
            binding.countText.setOnClickListener(
                CategoryChildClickListener(
                    this@MultiCategoryChildAdapter, child, position
                )
            )
        }
    }

    class MultiCategoryPriceViewHolder(@JvmField val binding: ItemCategoryFilterPriceBinding) : DuViewHolder<FilterData>(binding.root) {

        /**
         * One watcher per field lives as long as the holder; bind swaps only its lambda, so a
         * recycled holder writes to the newly bound item.
         */
        private val minPriceWatcher = PriceTextWatcher()
        private val maxPriceWatcher = PriceTextWatcher()

        init {
            binding.etLowPrice.onFocusChangeListener = PriceFirstFieldFocusListener(this)
            binding.etHighPrice.onFocusChangeListener = PriceSecondFieldFocusListener(this)
        }

        override fun bind(position: Int, child: FilterData) {
            AppLogger.tag("MultiCategoryChildAdapter").error("onBind: item= $child")
            binding.etLowPrice.clearFocus()
            binding.etHighPrice.clearFocus()

            val lowPriceHint = itemView.context.getString(2131757446)
            val highPriceHint = itemView.context.getString(2131757445)
            binding.etLowPrice.hint = lowPriceHint
            binding.etHighPrice.hint = highPriceHint
            // Any change, even clearing the field, marks the item selected; text that is not a
            // whole number, such as "" or "12.5", throws in toLong and stores 0.
            minPriceWatcher.textChangedListener = { value ->
                child.isSelected = true
                val parseLong = try {
                    value.toLong()
                } catch (e: Exception) {
                    e.printStackTrace()
                    0L
                }
                child.minPrice = parseLong
            }
            // Same as the low field, but writes maxPrice.
            maxPriceWatcher.textChangedListener = { value ->
                child.isSelected = true
                val parseLong = try {
                    value.toLong()
                } catch (e: Exception) {
                    e.printStackTrace()
                    0L
                }
                child.maxPrice = parseLong
            }

            val lowInput = binding.etLowPrice
            val highInput = binding.etHighPrice
            // Detach the watchers so that setting the text does not write back into the item
            lowInput.removeTextChangedListener(minPriceWatcher)
            highInput.removeTextChangedListener(maxPriceWatcher)

            // Null prices count as 0, and a price of 0 or less is shown as an empty field.
            val minPrice = child.minPrice ?: 0L
            val maxPrice = child.maxPrice ?: 0L
            if (minPrice > 0 && maxPrice > 0) {
                // A reversed range is swapped in both the item and the fields, so min 500 and max
                // 200 become min 200 and max 500.
                if (minPrice > maxPrice) {
                    child.minPrice = maxPrice
                    child.maxPrice = minPrice
                    lowInput.setText(maxPrice.toString())
                    highInput.setText(minPrice.toString())
                } else {
                    lowInput.setText(minPrice.toString())
                    highInput.setText(maxPrice.toString())
                }
            } else if (maxPrice > 0) {
                lowInput.setText("")
                highInput.setText(maxPrice.toString())
            } else if (minPrice > 0) {
                lowInput.setText(minPrice.toString())
                highInput.setText("")
            } else {
                lowInput.setText("")
                highInput.setText("")
            }

            // The watchers are reattached only after the text is set, so later user edits update
            // the item.
            lowInput.addTextChangedListener(minPriceWatcher)
            highInput.addTextChangedListener(maxPriceWatcher)
        }

    }

    /**
     * Forwards each text change as a full string to the current lambda, and does nothing while the
     * lambda is null.
     */
    class PriceTextWatcher : TextWatcher {
        var textChangedListener: ((String) -> Unit)? = null

        /**
         * Runs during the change, when s already holds the new text.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            textChangedListener?.invoke(s.toString())
        }

        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    }
}
