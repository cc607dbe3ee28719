/*
 * Shows the cash withdrawal detail list for one account type, fetched through
 * MallAccountFacade.cashWithdrawDetailList. The account type arrives through ARouter injection,
 * and initData uses it to pick the screen title. The same value goes into the adapter and into
 * every request. refreshData and loadData differ only in the keyword they send and the second flag
 * they give DetailListCallback. Lifecycle methods route through
 * MallCashExtractDetailListActivityBoostWeave, which times the superclass calls through the
 * invokeSuper methods.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.DelegateAdapter
import com.melnetec.seller.R
import com.torveria.duapp.common.base.list.DuListActivity
import com.torveria.duapp.modules.du_mall_account.MallAccountConstants.AccountType
import com.torveria.duapp.modules.du_mall_account.adapter.MallCashExtractAdapter
import com.torveria.duapp.modules.du_mall_account.model.MaUsersAccountDetailListModel
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import app.account2.MallAccountFacade
import kotlin.jvm.JvmField

@Route(path = "/mallAccount/MallCashExtractDetailListActivity")
class MallCashExtractDetailListActivity : DuListActivity() {

    /**
     * Assigned in configureAdapter; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cashExtractAdapter: MallCashExtractAdapter

    /**
     * Defaults to the Alipay account type when no extra overrides it; only the three AccountType
     * values listed in initData get a specific title.
     */
    @Autowired
    @JvmField
    var accountType: String = AccountType.TCC_ALI_PAY_ACCOUNT.type

    /**
     * While this is null, each request passes true as the callback's third argument.
     */
    var accountModel: MaUsersAccountDetailListModel? = null

    var keyword: String? = ""

    /**
     * Sends the current keyword, which starts as an empty string and may be null, with false as
     * the callback's second argument.
     */
    override fun refreshData() {
        MallAccountFacade.cashWithdrawDetailList(
            keyword,
            accountType,
            DetailListCallback(
                this,
                false,
                accountModel == null
            )
        )
    }

    override fun loadData() {
        // Always sends an empty keyword whatever keyword holds, with true as the callback's second
        // argument.
        MallAccountFacade.cashWithdrawDetailList(
            "", accountType,
            DetailListCallback(
                this,
                true,
                accountModel == null
            )
        )
    }

    override fun isCashBillList(): Boolean {
        return true
    }

    override fun configureAdapter(adapter: DelegateAdapter) {
        // The adapter captures accountType as it stands when this runs.
        cashExtractAdapter = MallCashExtractAdapter(accountType)
        adapter.addAdapter(cashExtractAdapter)
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        val accountType = accountType
        val title: String =
            when (accountType) {
                AccountType.TCC_WECHAT_PAY_ACCOUNT.type -> R.string.mall_cash_extract_wechat.getStringRes()
                AccountType.TCC_ALI_PAY_ACCOUNT.type -> R.string.mall_cash_extract_ali.getStringRes()
                AccountType.JZB_SETTLEMENT_ACCOUNT.type -> R.string.mall_cash_extract_jzb.getStringRes()
                else -> R.string.mall_cash_extract_other.getStringRes()
            }
        setTitle(title)
        placeholderLayout.setEmptyContent(R.string.ma_cash_extract_detail_list_empty_content.getStringRes())
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Does not call super directly; the weave method calls invokeSuperOnCreate between its two
        // time reads.
        MallCashExtractDetailListActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    public override fun onResume() {
        MallCashExtractDetailListActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    public override fun onStart() {
        MallCashExtractDetailListActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    // Superclass lifecycle calls, invoked by the woven timing hooks
    fun invokeSuperOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun invokeSuperOnStart() {
        super.onStart()
    }

    fun invokeSuperOnResume() {
        super.onResume()
    }

}
