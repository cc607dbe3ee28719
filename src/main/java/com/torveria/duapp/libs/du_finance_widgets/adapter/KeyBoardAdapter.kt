/*
 * Shows keyboard keys in a RecyclerView, with one view-bound cell for each string in items. A
 * click on a cell passes that cell's string to the onKeyClick callback given at construction.
 * "DEL" shows the delete frame instead of text, and "EMPTY" shows neither. items is a public
 * mutable list, and the adapter sends no change notification itself when it is edited.
 */
package com.torveria.duapp.libs.du_finance_widgets.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.libs.du_finance_widgets.databinding.FinanceKeyboardItemBinding

class KeyBoardAdapter(
    val onKeyClick: ((String) -> Unit)?
) :
    RecyclerView.Adapter<KeyBoardAdapter.KeyboardViewHolder>() {

    // 键盘项目列表
    val items = ArrayList<String>()

    // 实现抽象方法：获取项目总数
    override fun getItemCount(): Int = items.size

    // 实现抽象方法：绑定数据到 ViewHolder
    override fun onBindViewHolder(holder: KeyboardViewHolder, position: Int) {
        holder.onBind(items[position])
    }

    // 实现抽象方法：创建 ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeyboardViewHolder {
        // 通过 ViewBinding 创建 View
        return KeyboardViewHolder(
            FinanceKeyboardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onKeyClick
        )
    }

    class KeyboardViewHolder(
        val binding: FinanceKeyboardItemBinding,
        val keyClickListener: ((String) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        // 绑定数据到视图
        fun onBind(item: String) {
            binding.let {
                // Both views are hidden first because holders are recycled; an "EMPTY" cell relies
                // on this reset to stay blank after reuse.
                it.tvKey.visibility = View.GONE
                it.flDel.visibility = View.GONE

                val isDelButton = item == "DEL"
                val isEmptyButton = item == "EMPTY"

                if (isDelButton) {
                    it.tvKey.visibility = View.GONE
                    it.flDel.visibility = View.VISIBLE
                } else if (!isEmptyButton) {
                    it.tvKey.visibility = View.VISIBLE
                    it.flDel.visibility = View.GONE
                }

                // The text is set for "DEL" and "EMPTY" too, but tvKey stays hidden for them.
                it.tvKey.text = item
                // The listener is set for every item, so tapping a blank cell invokes the callback
                // with "EMPTY"; a null callback makes clicks do nothing.
                itemView.setOnClickListener {
                    keyClickListener?.invoke(item)
                }
            }
        }
    }
}
