/*
 * Shows a sign-in task card: a date, a rules link that opens a bottom tip dialog, a sign-in button
 * and two lists fed from the same signInInfoList. The constructor registers one view type per
 * adapter and binds each adapter to its RecyclerView. update then fills the texts, replaces the
 * click listeners with ones bound to the current data, and sets both lists. The item list takes at
 * most seven entries. The line list takes at most six entries, each turned into a line model whose
 * color comes from the entry's backgroundColor, or 0 when that is null or can't be parsed. A null
 * list gives both adapters an empty list.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view.sign

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.extension.findActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.dialog.SimpleBottomTipDialog
import com.torveria.duapp.modules.du_mall_common.widget.frontLabel.parseColorOrNull
import com.torveria.duapp.modules.mall_seller.databinding.LayoutImcSignTaskBinding
import com.torveria.duapp.modules.mall_seller.http.SellerFacade
import com.torveria.duapp.modules.mall_seller.merchant.grade.model.SignInTaskInfoList
import com.torveria.duapp.modules.mall_seller.merchant.grade.model.SignInTaskModel

class IMCSignTaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<SignInTaskModel>(context, attrs, defStyleAttr) {

    /**
     * Feeds signRecycler with one IMCSignTaskItemView per entry.
     */
    val signAdapter = NormalModuleAdapter(false, 0)

    val lineAdapter = NormalModuleAdapter(false, 0)

    val binding = LayoutImcSignTaskBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
        // Maps SignInTaskInfoList items to a new IMCSignTaskItemView built from the lambda
        // argument's context.
        signAdapter.delegate.registerView(
            SignInTaskInfoList::class.java,
            7,
            null,
            -1,
            true,
            null,
            null,
            null,
            null
        ) {
            IMCSignTaskItemView(it.context)
        }
        binding.signRecycler.layoutManager = signAdapter.createLayoutManager(context)
        binding.signRecycler.adapter = signAdapter

        // Lines use their own adapter, so their count and colors are set apart from the items.
        lineAdapter.delegate.registerView(
            IMCSignTaskLineModel::class.java,
            6,
            null,
            -1,
            true,
            null,
            null,
            null,
            null
        ) {
            IMCSignTaskLineView(it.context)
        }
        binding.lineRecycler.layoutManager = lineAdapter.createLayoutManager(context)
        binding.lineRecycler.adapter = lineAdapter
    }

    override fun update(data: SignInTaskModel) {
        super.update(data)
        binding.tvDate.text = data.taskTimeDesc

        binding.tvSignInTaskRule.text = data.signRule?.tips

        // 点击签到规则按钮
        binding.tvSignInTaskRule.setDefaultClickListener {
            // The listener is replaced on each update, so the dialog shows the latest rule. When
            // no activity is found, the tap does nothing, and missing popup texts become empty.
            findActivity()?.let {
                val dialog = SimpleBottomTipDialog.Factory.newInstance(
                    it.supportFragmentManager,
                    data.signRule?.popupTitle ?: "", data.signRule?.popupText ?: ""
                )
                dialog.show(it.supportFragmentManager, null)
            }
        }

        // 状态文本按钮
        binding.tvSignInTaskSubmit.isEnabled = !data.alreadySignIn
        binding.tvSignInTaskSubmit.text = data.signInButtonText

        // 点击签到按钮
        binding.tvSignInTaskSubmit.setDefaultClickListener {
            // The result of the submit goes to a SignInTaskCallback built from this view's
            // context.
            SellerFacade.submitSignInTask(SignInTaskCallback(context))
        }

        // 签到列表，目前给的是7个
        signAdapter.setItems(data.signInInfoList?.take(7) ?: emptyList())

        // 线，目前给的是6个
        lineAdapter.setItems(data.signInInfoList?.take(6)?.map {
            // 背景色
            IMCSignTaskLineModel(it.backgroundColor?.let(::parseColorOrNull) ?: 0)
        } ?: emptyList())
    }

}
