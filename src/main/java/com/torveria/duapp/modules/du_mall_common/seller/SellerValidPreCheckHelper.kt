/*
 * Runs a seller's photo pre-check for one SKU. requestAssistance fetches guidance, asks for camera
 * permission and then hands off to GuidanceNavigationTask. The helper listens on EventBus for a
 * PreCheckSubmitEvent that carries its own eventId and uploads the submitted images through
 * OssUploadUtils. requestPreCheck then queries the result by spuId, skuId and sessionId. It
 * registers with EventBus in init and unregisters when the activity is destroyed.
 */
package com.torveria.duapp.modules.du_mall_common.seller

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.melnetec.seller.R
import com.torveria.duapp.common.event.SCEvent
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback
import com.torveria.duapp.common.utils.OssUploadUtils
import com.torveria.duapp.common.utils.RxPermissionsHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.api.MallCommonApi
import com.torveria.duapp.modules.du_mall_common.event.PreCheckSubmitEvent
import com.torveria.duapp.modules.du_mall_common.extension.doOnDestroy
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.model.mall.SellerUpcOptimizeValidModel
import com.torveria.duapp.modules.du_mall_common.seller.model.QueryAssistanceModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.UUID

class SellerValidPreCheckHelper(
    @JvmField val activity: FragmentActivity,
    @JvmField val spuId: Long?,
    @JvmField val validModel: SellerUpcOptimizeValidModel
) {
    @JvmField
    val onCheckPassed: (() -> Unit)? = null

    /**
     * Random for each helper, so onEvent ignores submissions meant for other helpers.
     */
    @JvmField
    internal val eventId = UUID.randomUUID().toString()

    /**
     * 拍照检测的批次ID
     */
    @JvmField
    var sessionId: String? = null

    /**
     * 预检结果查询计数，提交新图片时重置为 0，每次查询结果时减 1
     */
    @JvmField
    var pendingCount : Int = 0

    init {
        // EventBus throws when an already registered subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        activity.doOnDestroy {
            if (EventBus.getDefault().isRegistered(this@SellerValidPreCheckHelper)) {
                EventBus.getDefault().unregister(this@SellerValidPreCheckHelper)
            }
        }
    }

    fun requestAssistance() {
        val takePhoto = validModel.takePhotoDTO
        MallCommonApi.queryAssistance(
            takePhoto?.skuId,
            takePhoto?.bizType,
            takePhoto?.preCheckScene,
            object : ProgressDialogCallback<QueryAssistanceModel>(activity, true) {
                override fun onSuccess(t: QueryAssistanceModel?) {
                    super.onSuccess(t)
                    // A null response ends here, with no permission request and no guidance.
                    t?.let {
                        RxPermissionsHelper(activity).run {
                            addPermission(
                                null,
                                Manifest.permission.CAMERA
                            )
                            onComplete = GuidanceNavigationTask(this@SellerValidPreCheckHelper, it)
                            onPermissionResult = { _, _, _ ->
                                ToastUtils.show(getStringRes(R.string.permission_request_camera))
                            }
                            requestAll()
                        }
                    }
                }
            }
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SCEvent) {
        when(event) {
            is PreCheckSubmitEvent -> {
                if (event.id != eventId) {
                    return
                }
                // Each new submission restarts the query count before the upload begins.
                pendingCount = 0
                // Drops entries with a missing or empty image URL. images and urls stay
                // index-aligned, so urls[i] belongs to images[i].
                val images = event.list.filter { !it?.image?.url.isNullOrEmpty() }
                val urls = images.map { it?.image?.url ?: "" }
                OssUploadUtils.startUpload(activity, false, urls, PreCheckCallback(this,images))
            }
        }
    }

    companion object {
        @JvmStatic
        fun requestPreCheck(helper: SellerValidPreCheckHelper) {
            helper.run {
                // Counts down before querying; after a submit resets it to 0, the first query
                // leaves it at -1.
                pendingCount -= 1
                MallCommonApi.preCheckResult(spuId, validModel.takePhotoDTO?.skuId, sessionId,
                    SellerPreCheckCallback(this, activity)
                )
            }
        }
    }
}
