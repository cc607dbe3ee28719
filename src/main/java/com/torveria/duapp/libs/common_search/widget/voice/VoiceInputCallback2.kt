/*
 * Routes callbacks from a scroll view, an activity result launcher and a refresh container to the
 * activity or view held in target. Only onActivityResult uses id: id 1 treats target as the
 * real-name verify activity and every other id treats it as the TCC aggregate bridge. onDismiss
 * and onScrollChange ignore id and cast target directly, so each instance must be built with a
 * target that fits the callback it is registered for.
 */
package com.torveria.duapp.libs.common_search.widget.voice

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.widget.NestedScrollView
import app.callbacks.ShowCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.melnetec.seller.R
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.modules.financialstagesdk.ui.activity.account.SelectRealNameVerifyWayActivity
import com.torveria.duapp.modules.financialstagesdk.utils.RealNameConst
import com.torveria.duapp.modules.mall_seller.merchant.address.MerchantPickUpAddressActivity
import com.torveria.duapp.modules.tcc.MerchantConstants
import com.torveria.duapp.modules.tcc.ui.TccAggregateBridgeActivity
import app.refresh2.RefreshContainer

class VoiceInputCallback2(
    private val target: KeyEvent.Callback,
    private val id: Int
) : NestedScrollView.OnScrollChangeListener, ActivityResultCallback<Any>,
    ShowCallback {

    /**
     * A refresh container dismissal always reloads the address list, whatever the id.
     */
    override fun onDismiss(listener: RefreshContainer) {
        (target as MerchantPickUpAddressActivity).refreshAddressList()
    }

    /**
     * Both branches cast result to ActivityResult, so a launcher with any other result type throws
     * here.
     */
    override fun onActivityResult(result: Any) {
        when (id) {
            1 -> {
                result as ActivityResult
                // When the result is not OK, the verify activity stays open and nothing is sent
                // back.
                if (result.resultCode == Activity.RESULT_OK) {
                    // The token is never null, even when the result has no data or no certifyId
                    // extra.
                    val token = result.data?.getStringExtra("certifyId").orEmpty()
                    // The certify id is forwarded to the caller as "token", tagged with the LIVE
                    // real-name biz type.
                    val data = Intent().apply {
                        putExtra("token", token)
                        putExtra("bizTypeId", RealNameConst.RealNameType.LIVE.bizTypeId)
                    }
                    val selectRealNameVerifyWayActivity = target as SelectRealNameVerifyWayActivity
                    selectRealNameVerifyWayActivity.setResult(Activity.RESULT_OK, data)
                    // The activity's class name and a lambda label are passed here just before
                    // finish, in the same pattern as the bridge branch below.
                    ActivityAop.onPreFinish(
                        selectRealNameVerifyWayActivity,
                        "com.torveria.duapp.modules.financialstagesdk.ui.activity.account.SelectRealNameVerifyWayActivity",
                        "registerForActivityResult\$lambda\$1"
                    )
                    selectRealNameVerifyWayActivity.finish()
                }
                return
            }
            else -> {
                result as ActivityResult
                // Unlike the real-name branch, this activity is finished on every result code;
                // only the follow-up navigation depends on RESULT_OK.
                val tccAggregateBridgeActivity = target as TccAggregateBridgeActivity
                if (result.resultCode == Activity.RESULT_OK) {
                    // The follow-up depends on which page findPage reports; pages other than
                    // Result and Aggregate only finish.
                    when(tccAggregateBridgeActivity.findPage()) {
                        MerchantConstants.Page.Result -> {
                            when(tccAggregateBridgeActivity.aggregateType) {
                                MerchantConstants.TccGuidePopAggregateType.ALIPAY.type -> {
                                    // isChange is true only when addOrChange equals the CHANGE
                                    // type; any other value opens the result screen in its
                                    // non-change state.
                                    val isChange = tccAggregateBridgeActivity.addOrChange ==  MerchantConstants.TccGuidePopAddOrChange.CHANGE.type
                                    ARouter.getInstance().build("/tcc/AlipayApplyResultActivity").withBoolean("isChange", isChange)
                                        .navigation(tccAggregateBridgeActivity)
                                }
                                MerchantConstants.TccGuidePopAggregateType.WECHAT.type -> {
                                    ARouter.getInstance().build("/tcc/TccWeChatApplyResultActivity").navigation(tccAggregateBridgeActivity)
                                }
                                MerchantConstants.TccGuidePopAggregateType.JZB.type -> {
                                    // The Result page reaches navigateToApply with false here,
                                    // while the Aggregate page below passes null.
                                    tccAggregateBridgeActivity.navigateToApply(false)
                                }
                                MerchantConstants.TccGuidePopAggregateType.JZB_WECHAT.type -> {
                                }
                            }
                        }
                        MerchantConstants.Page.Aggregate -> {
                            tccAggregateBridgeActivity.navigateToApply(null)
                        }
                        else -> {}
                    }
                }
                ActivityAop.onPreFinish(
                    tccAggregateBridgeActivity,
                    "com.torveria.duapp.modules.tcc.ui.TccAggregateBridgeActivity",
                    "registerActivityResult\$lambda\$0"
                )
                // This finish runs after any navigation started above, so the bridge activity
                // closes once a result has been handled.
                tccAggregateBridgeActivity.finish()
                return
            }
        }
    }

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        val duVoiceInputView = target as DuVoiceInputView
        // The lookup can return null, in which case the safe call below does nothing.
        val fadeView = duVoiceInputView.contentView.findViewById<View>(R.id.viewScrollTopFade)
        // canScrollVertically(-1) is true once the content has moved down from the top, so the
        // fade is shown only while there is content above to scroll back to.
        fadeView?.visibility = if (v.canScrollVertically(-1)) View.VISIBLE else View.GONE
    }
}
