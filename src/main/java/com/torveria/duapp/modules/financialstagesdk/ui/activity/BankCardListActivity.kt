/*
 * Shows the list of bound bank cards. It fetches the cards through
 * FinancialStageFacade.getBankCard, puts them in a RecyclerView adapter, and keeps four permission
 * flags from the response that decide whether each card row shows an edit control. initData must
 * create the adapter before a load succeeds, because onSuccess dereferences it. initView starts
 * the first load, and onRetry and a successful activity result reload the list. The add button
 * launches BindBankCardBridgeActivity for a result, so a completed bind refreshes the list.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.base.core.BaseCoreActivity
import com.torveria.duapp.modules.du_mall_address.activity.DismissDialogListener
import com.torveria.duapp.modules.financialstagesdk.BindCardOrigin
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsFinancialBankListBinding
import com.torveria.duapp.modules.financialstagesdk.model.BankCardInfo
import com.torveria.duapp.modules.financialstagesdk.model.BankCardListModel
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseCoreListenerCallback
import com.torveria.duapp.modules.financialstagesdk.ui.adapter.BaseRecyclerAdapter
import com.torveria.duapp.modules.financialstagesdk.utils.DimenUtils
import app.applystatus.FinancialStageFacade
import app.resource.ResourceStrings
import api.model.SimpleErrorMsg

/**
 * 已绑定银行卡列表页
 * */
@Route(path = "/financial_stage/bankCardPage")
class BankCardListActivity : BaseCoreActivity() {
    /**
     * Assigned in createViewBinding. Any access before that throws, because the property is
     * lateinit.
     */
    private lateinit var binding: ActivityFsFinancialBankListBinding
    /**
     * Stays null until initData builds it. The success callback force-unwraps it.
     */
    private var adapter: BaseRecyclerAdapter<BankCardInfo>? = null
    /**
     * These flags are overwritten only by a successful load with a non-empty card list. bindItem
     * reads them each time a row is bound.
     */
    @JvmField
    var allowedEditMobile: Boolean = false // 是否允许修改银行预留手机号
    @JvmField
    var allowedUnbindCard: Boolean = false // 是否允许删除(解绑)银行卡
    @JvmField
    var allowedChangeCard: Boolean = false // 是否允许更换(解绑再绑定)银行卡
    @JvmField
    var allowedReSign: Boolean = false // 是否允许重签约

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        // Always inflates without attaching, whatever attachToParent says, and keeps the result
        // for the callbacks below.
        return ActivityFsFinancialBankListBinding.inflate(inflater, parent, false).also {
            binding = it
        }
    }

    override fun onRetry() {
        loadBankCards()
    }

    fun loadBankCards() {
        FinancialStageFacade.getBankCard(
            scene = "JRZDHK",
            callback = object : BaseCoreListenerCallback<BankCardListModel>(this, true) {
                // A business error hides the add button and fills the placeholder's hint and
                // button instead.
                override fun onBzError(errorMsg: SimpleErrorMsg<BankCardListModel>?) {
                    super.onBzError(errorMsg)
                    binding.tvAddBankCard.isVisible = false
                    val placeholderLayout: View = binding.placeholderLayout
                    val errorHint = placeholderLayout.findViewById<TextView>(R.id.networkErrorHint)
                    val errorButton = placeholderLayout.findViewById<TextView>(R.id.networkErrorBt)
                    // Network failures get two fixed resource texts. Other errors show the server
                    // message, or an empty string when it is null.
                    if (isNetError) {
                        DismissDialogListener.setTwoResourceTexts(2131755581, errorHint, 2131755582, errorButton)
                    } else {
                        DismissDialogListener.setErrorText(errorHint, errorMsg?.msg ?: "", 2131755583, errorButton)
                    }
                }

                override fun onSuccess(data: BankCardListModel?) {
                    super.onSuccess(data)
                    binding.tvAddBankCard.isVisible = true
                    // Both null data and a null or empty list go to the empty view.
                    if (data?.inBoundBankCards.isNullOrEmpty()) {
                        // 没有银行卡
                        showEmptyView()
                    } else {
                        adapter!!.items = data?.inBoundBankCards ?: emptyList()
                        adapter!!.notifyDataSetChanged()

                        // These flags are set after notifyDataSetChanged. Rows are rebound on the
                        // next layout pass, so they still read the new values.
                        allowedEditMobile = data?.allowedEditMobile ?: false
                        allowedUnbindCard = data?.allowedUnbindCard ?: false
                        allowedChangeCard = data?.allowedChangeCard ?: false
                        allowedReSign = data?.allowedReSign ?: false

                        // The button label depends only on allowedChangeCard. The other three
                        // flags do not affect it.
                        if(allowedChangeCard){
                            binding.tvAddBankCard.setText(ResourceStrings.getString(2131757126))
                        }else{
                            binding.tvAddBankCard.setText(ResourceStrings.getString(2131757107))
                        }
                    }
                }
            })
    }

    /**
     * Generates Java overloads for the default parameters. A call with no arguments uses the
     * card-center origin, no channel code and isChange false.
     */
    @JvmOverloads
    fun startBindCardActivity(
        source: String = BindCardOrigin.ORIGIN_CARD_CENTER.origin,
        fundChannelCode: String? = null,
        isChange: Boolean = false
    ) {
        val intent = Intent(this, BindBankCardBridgeActivity::class.java).apply {
            putExtra("source", source)
            putExtra("fundChannelCode", fundChannelCode)
            putExtra("is_change", isChange)
        }
        // Request code 1001 is matched in onActivityResult to trigger a reload.
        startActivityForResult(intent, 1001)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK reloads the list. A cancelled result leaves it as it is.
        if (resultCode == RESULT_OK && (requestCode == 1001 || requestCode == 1002)) {
            loadBankCards()
        }
    }

    override fun initView() {
        loadBankCards()
    }

    override fun initData(savedInstanceState: Bundle?) {

        toolbar?.setNavigationOnClickListener {
            finish()
        }
        binding.rvBankCard.layoutManager = LinearLayoutManager(this)
        adapter = object : BaseRecyclerAdapter<BankCardInfo>() {
            override fun getItemLayoutRes(position: Int): Int {
                return 2131493579
            }

            override fun bindItem(
                vh: BaseVH,
                position: Int,
                item: BankCardInfo,
                viewType: Int
            ) {
                // A bankCardType of 2 picks one label, and any other value, including null, picks
                // the other.
                vh.setText2(R.id.tv_bank_name, item.bankName)
                vh.setText2(
                    R.id.tv_bank_card_type,
                    ResourceStrings.getString(if (item.bankCardType == 2) 2131755456 else 2131755457)
                )
                vh.setText2(R.id.tv_bank_card_num, item.cardNo)

                // Gradient from top-left to bottom-right. A null or unparsable color becomes gray,
                // because parseColor throws on an empty string. For example, startColor "#FF0000"
                // with endColor null gives red fading to gray.
                val bankCardDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TL_BR, intArrayOf(
                        try {
                            Color.parseColor(item.startColor ?: "")
                        } catch (e: Exception) {
                            Color.GRAY
                        },
                        try {
                            Color.parseColor(item.endColor ?: "")
                        } catch (e: Exception) {
                            Color.GRAY
                        }
                    )
                ).apply {
                    // The 4dp corner radius is converted to pixels for the current screen density.
                    cornerRadius = DimenUtils.dpToPx(4).toFloat()
                }
                vh.findView<View>(R.id.layout_bank_card).background = bankCardDrawable

                // If any one flag is true, the edit control is shown with a click listener bound
                // to this card. Otherwise the view is made invisible, which keeps its space so row
                // layouts stay the same size.
                if (allowedEditMobile || allowedUnbindCard || allowedChangeCard || allowedReSign) {
                    vh.findView<View>(R.id.tv_edit).isVisible = true
                    vh.findView<View>(R.id.tv_edit).setOnClickListener(
                        BankCardItemClickListener(this@BankCardListActivity, item)
                    )
                } else {
                    vh.findView<View>(R.id.tv_edit).isInvisible = true
                }
            }
        }
        binding.rvBankCard.adapter = adapter

        // Calls with all defaults. The result comes back under request code 1001.
        binding.tvAddBankCard.setOnClickListener {
            // 绑定银行卡
            startBindCardActivity()
        }
    }

}
