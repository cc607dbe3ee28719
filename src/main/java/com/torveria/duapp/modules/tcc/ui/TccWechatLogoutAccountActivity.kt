/*
 * Shows an account holder's bank details as a list of rows and lets the user ask whether the
 * account can be logged out. Both initView2 and the error view's retry call viewModel.fetchData.
 * Its WxLogoutModel arrives through moduleData and becomes rows for the shared
 * NormalModuleAdapter, while pageResult drives the loading, success and failure page states.
 * Tapping firstTextView calls validateLogout. Its result on validateLiveData either opens a dialog
 * linking to a web page or shows an alert whose confirmation posts a finish event and closes the
 * page.
 */
package com.torveria.duapp.modules.tcc.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.router.RouterHelper
import events.EventDispatcher as EventHub
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.ModuleSeparatorBarModel
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.modules.du_mall_common.api.observeLoadResult
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely
import com.torveria.duapp.modules.tcc.databinding.ActivityTccLogoutWechatBinding
import com.torveria.duapp.modules.tcc.event.WechatLogoutFinishPageEvent
import com.torveria.duapp.modules.tcc.event.WechatLogoutStatusPageEvent
import com.torveria.duapp.modules.tcc.model.AggregateTitleModel
import com.torveria.duapp.modules.tcc.model.WechatLogoutModel
import com.torveria.duapp.modules.tcc.model.WxLogoutModel
import com.torveria.duapp.modules.tcc.view.TccAggregateTitleView
import com.torveria.duapp.modules.tcc.view.TccWechatLogoutTextView
import com.torveria.duapp.modules.tcc.viewmodel.TccWechatLogoutViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/tcc/TccWechatLogoutAccountActivity")
class TccWechatLogoutAccountActivity : BaseLeftBackActivity() {

    private val viewModel by viewModels<TccWechatLogoutViewModel>()
    /**
     * Assigned in createViewBinding. initData reads it, so createViewBinding must run before
     * initData or the lateinit access throws.
     */
    private lateinit var binding: ActivityTccLogoutWechatBinding


    /**
     * Lazy so that the adapter is built on first `.value` access. Every later access gets that
     * same instance, so registration, setItems and the RecyclerView all share one adapter.
     */
    private val adapterLazy = lazy {
        NormalModuleAdapter()
    }


    /** The error view's retry: fetches the account again (onRetry is the loading state, which the fetch itself shows). */
    override fun onLeaveForeground() {
        viewModel.fetchData()
    }


    /**
     * Runs on the main thread and closes this page for any WechatLogoutStatusPageEvent, including
     * a null one, since the parameter is never read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: WechatLogoutStatusPageEvent?) {
        finish()
    }

    /**
     * Starts the first fetch. The result arrives through the moduleData and pageResult observers
     * set up in initData.
     */
    override fun initView2() {
        viewModel.fetchData()
    }

    override fun initData(args: Bundle?) {
        super.initData(args)
        // The emitted value is cast to WxLogoutModel, so any other type throws ClassCastException.
        // Each null field becomes an empty string rather than being dropped.
        viewModel.moduleData.observeSafely(this){
            (it as WxLogoutModel).let { model ->
                val title = AggregateTitleModel(
                    getStringRes(R.string.tcc_wechat_logout_titile),
                    16,
                    16,
                    20
                )
                val name = WechatLogoutModel(
                    getStringRes(R.string.tcc_wechat_logout_name), model.bankAccountName ?: ""
                )
                val bankAccount = WechatLogoutModel(
                    getStringRes(R.string.tcc_wechat_logout_account),
                    formatBankAccount(model.bankAccount ?: "")
                )
                val bankName = WechatLogoutModel(
                    getStringRes(R.string.tcc_wechat_logout_bank), model.bankName ?: ""
                )
                // Province and city are joined with no separator. If both are null, the value is
                // empty, but the row is still shown.
                val bankAddress =WechatLogoutModel(
                    getStringRes(R.string.tcc_wechat_logout_address),
                    "${model.provinceName ?: ""}${model.cityName ?: ""}"
                )
                val separator = ModuleSeparatorBarModel(Color.parseColor("#f5f5f9"))
                // The order here is the on-screen order: title, four detail rows, then the
                // separator bar.
                val newData = mutableListOf<Any>().apply {
                    add(title)
                    add(name)
                    add(bankAccount)
                    add(bankName)
                    add(bankAddress)
                    add(separator)


                }
                // Replaces the whole list on every emission, so a repeated fetch does not append
                // duplicate rows.
                adapterLazy.value.setItems(newData)

            }

        }
        viewModel.pageResult.observeLoadResult(
            this,
            onLoading = { onRetry() },
            onSuccess = { onLoadMore() },
            onFailure = { onRefresh2() }
        )
        // onShow runs first in both outcomes. A success with null data stops right after it,
        // showing no dialog.
        viewModel.validateLiveData.observeLoadResult(
            this,
            onSuccess = {
                onShow()
                val data = it.data ?: return@observeLoadResult
                if (data.canLogout) {
                    // Shown when canLogout is true. The negative button opens logoutH5Url in a
                    // browser, or an empty string if it is null. The positive button has no
                    // callback here.
                    MallDialogFactory.createDialogWithTag(
                        this@TccWechatLogoutAccountActivity,
                        MallDialogBasicModel(
                            getStringRes(R.string.tcc_wechat_alert_title_2),
                            data.msg ?: "",
                            null,
                            3,
                            negativeContent =getStringRes(R.string.tcc_wechat_logout_call),
                            negativeCallback = {
                                RouterHelper.openBrowser(this@TccWechatLogoutAccountActivity, data.logoutH5Url ?: "")
                            },
                            positiveContent = getStringRes(R.string.tcc_wechat_logout_btn_text_1),
                        )
                    )
                } else {
                    // Shown when canLogout is false. Confirming it leads to alertDialog's finish
                    // path.
                    alertDialog(data.msg ?: "")
                }
            },
            onFailure = {
                onShow()
            }
        )

        // Maps each row model class to the view that renders it.
        adapterLazy.value.apply {
            delegate.registerView(
                AggregateTitleModel::class.java
            ) { parent ->
                TccAggregateTitleView(parent.context)
            }
            delegate.registerView(
                WechatLogoutModel::class.java
            ) { parent ->
                TccWechatLogoutTextView(parent.context)
            }
        }
        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(this@TccWechatLogoutAccountActivity)
            recyclerView.adapter = adapterLazy.value
            // Puts up a progress dialog with an empty message before validating. The matching
            // onShow calls are in the validateLiveData observer.
            firstTextView.setDefaultClickListener {
                showProgressDialog("")
                viewModel.validateLogout()
            }
        }
    }

    // Inserts a space at the end and before every group of four characters, counted from the end
    private fun formatBankAccount(account: String): String {
        val builder = StringBuilder(account)
        // Counting down keeps the lower insert positions valid after each insertion. For example,
        // "123456789" gets spaces at 9, 5 and 1, giving "1 2345 6789 ". An empty account skips the
        // loop and stays empty.
        for (index in account.length downTo 1 step 4) {
            builder.insert(index, " ")
        }
        return builder.toString()
    }


    /**
     * On confirm, this posts WechatLogoutFinishPageEvent through EventHub and then closes this
     * page.
     */
    private fun alertDialog(msg: String) {
        MallDialogFactory.createDialogWithTag(
            this,
            MallDialogBasicModel(
                title = getStringRes(R.string.tcc_wechat_alert_title_1),
                content = msg,
                positiveContent = getStringRes(R.string.tcc_wechat_alert_ok),
                positiveCallback = { _, _ ->
                    EventHub.getInstance().post(WechatLogoutFinishPageEvent())
                    finish()
                }
            )
        )
    }


    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // Stored in the lateinit field before it is returned, which is what lets initData use
        // binding afterwards.
        binding = ActivityTccLogoutWechatBinding.inflate(inflater, container, false)
        return binding
    }
}
