/*
 * Implements the seller-home service that other modules reach through the router, covering
 * push-notification effects, notification clicks, sound playback, image preview and survey
 * triggering. A push click is parsed into a NotificationModel and its user and agent ids are
 * compared with the current account. On a match it goes straight to routeNotification; otherwise
 * checkPushAccount runs, and the account-switch dialog in the companion can switch accounts and
 * then call routeNotification. routeNotification picks a destination from the router URL's path
 * and query parameters. The companion members are static so the push callback and Java callers can
 * use them without a service instance.
 */
package com.torveria.duapp.libs.seller_homes.common.service

import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Vibrator
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import app.router.RouterHelper
import app.router.ServiceLocator
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.facebook.react.bridge.ReactApplicationContext
import com.torveria.duapp.common.bean.ImageViewModel
import com.torveria.duapp.common.base.BaseApplication
import com.torveria.duapp.common.helper.DuThreadPool
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.MapUtils
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.common.utils.TrackUtils
import com.torveria.duapp.libs.seller_homes.R
import com.torveria.duapp.libs.seller_homes.common.extension.DeferredIdleTask
import com.torveria.duapp.libs.seller_homes.common.helper.SwitchAccountHelper
import com.torveria.duapp.libs.seller_homes.common.model.NotificationModel
import com.torveria.duapp.libs.seller_homes.common.notification.NotificationSoundPlayer
import com.torveria.duapp.libs.seller_homes.common.widget.dialog.MallCommonDialogHelper
import com.torveria.duapp.libs.seller_homes.common.widget.dialog.MallDialogBasicModel
import com.torveria.duapp.libs.seller_homes.customerservice.CustomerServiceNavigator
import com.torveria.duapp.libs.seller_homes.home.HomeActivity
import com.torveria.duapp.libs.seller_homes.home.model.CheckPushAccountResult
import com.torveria.duapp.libs.seller_homes.http.HomeFacade
import com.torveria.duapp.libs.seller_homes.photo_view.PictureDialogFragment
import com.torveria.duapp.libs.seller_homes.qsn.QsnHelper2
import com.torveria.duapp.libs.seller_rn.customerservice.CustomerServiceAccount
import com.torveria.duapp.modules.rn.utils.MiniLog
import com.torveria.duapp.modules.router.model.NotificationData
import com.torveria.duapp.modules.router.model.NotificationEffect
import com.torveria.duapp.modules.router.service.ISellerHomeService
import app.qsn.track.QsnTrackParams

/**
 * Registered under this path so callers obtain the service by path through ARouter rather than by
 * class.
 */
@Route(path = "/seller/homes_service")
class SellerHomeService : ISellerHomeService {

    /**
     * Both effects are independent flags, so a notification can ring without posting a system
     * notification, or the reverse.
     */
    override fun handleNotificationEffect(
        context: ReactApplicationContext,
        data: NotificationData,
        effect: NotificationEffect
    ) {
        // 1. 声音和震动
        if (effect.enableSoundAndVibrate) {
            // The sound name comes from storage using effect.soundKey, with "ring1" also passed to
            // the lookup.
            NotificationSoundPlayer.playSound(context, (MmkvUtils.get("ring1", effect.soundKey, null) as String))
            // The vibration setting is kept as a string, so only the exact value "true" turns
            // vibration on.
            if ((MmkvUtils.get("false", "enableVibration", null) as String) == "true") {
                (context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.apply {
                    if (hasVibrator()) vibrate(300)
                }
            }
        }
        // 2. 系统通知
        if (effect.enableSysNotification) {
            // Without a current customer-service account nothing is posted, although the sound and
            // vibration above have already run.
            val account = CustomerServiceAccount.currentAccount() ?: return
            val jumpIntent = Intent(context, HomeActivity::class.java).apply {
                // CLEAR_TOP with SINGLE_TOP brings an existing HomeActivity forward with these
                // extras instead of stacking a new copy.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtras(bundleOf(
                    "fromPush" to true,
                    "customerServiceAccountUser" to account.userId,
                    "customerServiceAccountMerchant" to account.merchantId,
                    "messageId" to (data.messageId ?: ""),
                    "userId" to (data.userId ?: ""),
                    "sessionId" to (data.sessionId ?: "")
                ))
            }
            // The session id is preferred over the user id, so all messages in one session share a
            // request code; if both are null, Kotlin's nullable hashCode gives 0.
            val notifyId = if ((data.sessionId.isNullOrEmpty())) data.userId.hashCode() else data.sessionId.hashCode()
            // With FLAG_UPDATE_CURRENT, a later message with the same request code replaces the
            // extras of the earlier PendingIntent, so tapping opens the latest message.
            val pendingIntent = PendingIntent.getActivity(
                context, notifyId, jumpIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            // Title and content fall back to empty strings, and auto-cancel removes the
            // notification once it is tapped.
            val builder = NotificationCompat.Builder(context, "CHANNEL_ID")
                .setSmallIcon(R.drawable.app_icon)
                .setContentTitle(data.title ?: "")
                .setContentText(data.content ?: "")
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .notify(1, builder.build())
        }
    }

    /**
     * Adds nothing and delegates to the interface's default init.
     */
    override fun init(context: Context?) {
        super.init(context)
    }

    override fun playNotificationSound(activity: Activity?, fileName: String?) {
        // A null activity falls back to the application instance, so the sound plays even without
        // a foreground screen.
        activity?.run { NotificationSoundPlayer.playSound(this, fileName) } ?: run {
            NotificationSoundPlayer.playSound(BaseApplication.getInstance(), fileName)
        }
    }

    override fun getSellerUserId(): String {
        // Reads the seller agent id that onNotificationOpened compares against a push's agentId.
        return (MmkvUtils.get("", "DW_SELLER_AGENTID", null) as String)
    }

    override fun openPage(activity: AppCompatActivity, npsKey: Int) {
        // The survey work is posted to the main thread wrapped in a DeferredIdleTask tied to the
        // activity.
        DuThreadPool.postToMainThread(DeferredIdleTask(activity) {
            // The page rule for npsKey is requested before the event is triggered.
            QsnHelper2.configStore.fetchPageRule(npsKey, null)
            QsnHelper2.triggerEvent(activity, npsKey, QsnTrackParams(0, activity))
        })
    }

    override fun onNotificationOpened(context: Context?, smsId: String?, routerUrl: String?) {
        // routerUrl carries the push payload as JSON here, not a plain URL; a parse failure gives
        // a null extraData, which later routes to the home page.
        val extraData = GsonHelper.fromJson(routerUrl, NotificationModel::class.java, "GsonHelper_fromJson")
        val userId = ServiceLocator.getAccountService().userId
        val agentId: String = (MmkvUtils.get("", "DW_SELLER_AGENTID", null) as String)

        // The click is tracked for every push before any account check, with sms_id from the
        // caller and an empty content_title.
        TrackUtils.track("trade_merc_app_push_outside_click") { params ->
            MapUtils.putIfPresent("current_page", params, "4124")
            MapUtils.putIfPresent("block_type", params, "9484")
            MapUtils.putIfPresent("content_title", params, "")
            MapUtils.putIfPresent("sms_id", params, smsId)
        }

        // Switching is needed only when the payload carries an id that differs from the current
        // one; a missing id never forces a switch. Example: payload userId "42" and agentId null,
        // with current userId "42", takes the else branch.
        if ((extraData?.userId != null && extraData.userId != userId) || (extraData?.agentId != null && extraData.agentId != agentId)) {
            MiniLog.warn(
                "DuSellerBridgeModule",
                "offLineNotificationClick not same account extraData?.userId is : ${extraData?.userId}, userId is $userId extraData.agentId is ${extraData.agentId} agentId is $agentId"
            )
            MiniLog.info("SellerHomeService", "switchAccount checkPushAccount start")
            // Ids that are not numeric become null through toLongOrNull; the callback receives
            // this service, the context and the payload so it can continue the flow.
            HomeFacade.checkPushAccount(
                extraData.agentId?.toLongOrNull(),
                extraData.userId?.toLongOrNull(),
                SwitchAccountPushCallback(this, context, extraData)
            )
        } else {
            MiniLog.warn("DuSellerBridgeModule", "offLineNotificationClick  userId is $userId agentId is $agentId")
            routeNotification(context, extraData)
        }
    }

    override fun getCurrentTabKey(): String {
        // Returns an empty string when no tab tag has been recorded.
        return HomeActivity.currentTabTag ?: ""
    }

    override fun previewImages(
        activity: AppCompatActivity?,
        list: List<String>?,
        index: Int,
        isCanScale: Boolean,
    ) {
        val fragment = PictureDialogFragment()
        val bundle = Bundle()
        // Each URL is wrapped in an ImageViewModel and the list is sent as JSON under "pic"; a
        // null list is sent as an empty JSON array.
        bundle.putString("pic", JSON.toJSONString(list.orEmpty().map { ImageViewModel().apply { url = it } }))
        bundle.putInt("index", index)
        bundle.putBoolean("isCanScale", isCanScale)
        fragment.arguments = bundle
        // A null activity makes the !! throw here.
        fragment.show(activity!!.supportFragmentManager, "PictureDialogFragment")
    }

    companion object {
        /**
         * Called once checkPushAccount succeeds; result supplies the tip text and the account code
         * to switch to.
         */
        @JvmStatic
        fun showAccountSwitchDialog(
            context: Context?,
            activity: AppCompatActivity,
            extraData: NotificationModel?,
            result: CheckPushAccountResult?
        ) {
            MiniLog.info("SellerHomeService", "switchAccount checkPushAccount success showCommonDialog")
            val dialog = MallDialogBasicModel(
                "切换当前账号",
                content = result?.tipMsg,
                negativeContent = "取消",
                positiveContent = "确定",
                positiveCallback = { dialog, _ ->
                    MiniLog.info("SellerHomeService", "switchAccount checkPushAccount success showCommonDialog positiveContent pressed success")
                    SwitchAccountHelper(activity).switchAccount(
                        2,
                        result?.accountCode,
                        ServiceLocator.getAccountService().token,
                        {
                            // After a successful switch the original push is routed as if the
                            // accounts had matched.
                            routeNotification(context, extraData)
                            MiniLog.info("SellerHomeService", "switchAccount checkPushAccount switchAccount onSuccess, HomeActivity")
                        },
                        {
                            // On failure, the value passed to this callback is placed in the login
                            // page's groupId parameter before the login page opens.
                            MiniLog.info("SellerHomeService", "switchAccount checkPushAccount switchAccount onFail go to login page")
                            RouterHelper.openUrlWithBundle(
                                activity,
                                "https://m.shop.example/router/mini/open?miniId=DuBusinessMerchantLoginRN&page=LoginPage&options={\"params\":{\"groupId\":$it,\"source\":\"2\"}}",
                                null
                            )
                        }
                    )
                    dialog.dismiss()
                }
            )

            MallCommonDialogHelper.showCommonDialog(activity, dialog)
        }

        @JvmStatic
        fun routeNotification(context: Context?, extraData: NotificationModel?) {
            // With no router URL the home page opens, but only when a context is present.
            if (extraData?.routerUrl.isNullOrEmpty()) {
                if (context != null) {
                    ARouter.getInstance().build("/sellerHome/HomePage").navigation()
                }
                return
            }
            val uri = Uri.parse(extraData?.routerUrl ?: "")
            val extras = mutableMapOf<String, String?>()
            // Every query parameter becomes an extra; for a repeated name, getQueryParameter keeps
            // only the first value.
            uri.queryParameterNames.forEach {
                extras[it] = uri.getQueryParameter(it)
            }
            // Order matters: a session-list path wins even when userId or sessionId is also
            // present.
            if (uri.path?.contains("merchant/sessionlist") == true) {
                CustomerServiceNavigator.showList(context, extras)
            } else if (uri.path?.contains("merchant/kfchatPage") == true || !extras["userId"].isNullOrBlank() || !extras["sessionId"].isNullOrBlank()) {
                CustomerServiceNavigator.open(
                    context, extras.plus("messageId" to extraData?.msgId)
                )
            } else if (extraData?.routerUrl?.isEmpty() != true && extras["page"] == "AIAssistantPage") {
                val intent = Intent(context, HomeActivity::class.java)
                intent.putExtras(
                    bundleOf(
                        "fromAiAssistant" to true,
                        "routerUrl" to extraData?.routerUrl
                    )
                )
                // Nothing starts when context is null.
                context?.startActivity(intent)
            } else if (extras["userId"]?.isNotEmpty() == true) {
                MiniLog.info("DuSellerBridgeModule", "processPushMsgClick userId is : ${extras["userId"]} route by intent to  HomeActivity")
                val intent = Intent(context, HomeActivity::class.java)
                intent.putExtras(
                    bundleOf(
                        "fromPush" to true,
                        "messageId" to (extraData?.msgId ?: ""),
                        "userId" to extras["userId"]
                    )
                )
                context?.startActivity(intent)
            } else {
                MiniLog.info(
                    "DuSellerBridgeModule",
                    "processPushMsgClick userId is : ${extras["userId"]} route by RouterManager to  ${extraData?.routerUrl}"
                )
                // Any other URL goes to the general router unchanged.
                RouterHelper.openUrlWithBundle(context, extraData?.routerUrl, null)
            }
        }
    }
}
