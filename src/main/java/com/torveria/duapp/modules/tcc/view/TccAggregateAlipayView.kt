/*
 * Binds an AggregateAlipayModel to a single editable input and keeps the typed Alipay account in
 * sync. update sets the title, hint and editability and remembers the model. Attaching to the
 * window registers the text watcher and restores the remembered content, and detaching removes the
 * watcher. Each edit is written to the view model and to the model's content.
 */
package com.torveria.duapp.modules.tcc.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.modules.tcc.databinding.ItemTccAggregateInputBinding
import com.torveria.duapp.modules.tcc.model.AggregateAlipayModel

class TccAggregateAlipayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TccAggregateCommonView(context, attrs, defStyleAttr) {

    var binding: ItemTccAggregateInputBinding? = null

    /**
     * Holds the model from the last update so onAttachedToWindow can restore its content. Before
     * any update it is null, and an empty string is shown.
     */
    private var model: AggregateAlipayModel? = null

    /**
     * One shared instance, so the exact listener added on attach can be removed on detach.
     */
    private val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // A null Editable is stored as "", both in the view model and in content.
            updateItemByClass(AggregateAlipayModel::class.java, false) { m, _ ->
                viewModel.updateAlipayAccount(s?.toString() ?: "")
                m.content = s?.toString() ?: ""
            }
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The watcher is added before the stored content is written back, so a text change caused
        // by that write reaches the watcher.
        binding!!.secondInput.viewBinding.etContent.addTextChangedListener(watcher)
        binding?.secondInput?.content = model?.content ?: ""

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding!!.secondInput.viewBinding.etContent.removeTextChangedListener(watcher)
    }

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        isAttachedToParent: Boolean
    ): ViewBinding {
        binding = ItemTccAggregateInputBinding.inflate(layoutInflater, parent)
        return binding!!
    }

    override fun update(`object`: Any?) {
        val model = `object` as AggregateAlipayModel
        super.update(model)
        this.model = model

        binding!!.secondInput?.run {
            mIsEditable = true
            mTitle = model.title ?: ""
            mHint = model.hint ?: ""
        }
    }
}
