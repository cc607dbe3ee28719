package com.torveria.duapp.modules.du_mall_address.activity

import android.content.ClipData
import android.content.ClipDescription
import com.torveria.duapp.common.base.BaseApplication
import com.torveria.duapp.common.extension.isActivityAlive
import com.torveria.duapp.common.utils.ClipboardUtils
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.du_mall_address.R
import com.torveria.duapp.modules.du_mall_address.dialog.RecognizeResultDialog
import com.torveria.duapp.modules.du_mall_address.helper.AddressCache
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import kotlinx.coroutines.delay
import app.log2.AppLogger
import app.router.ServiceLocator

/**
 * 检测剪贴板是否有地址，识别成功后弹窗提示
 */
internal suspend fun AddressEditActivityV2.runClipboardCheck(needDelay: Boolean) {
    // Waits one second before reading the clipboard when the caller asks for it.
    if (needDelay) {
        delay(1000)
    }

    var address = ""

    // 读取剪贴板
    try {
        ServiceLocator.getAccountService()
        val clipboard = ClipboardUtils.getInstance(BaseApplication.getInstance().applicationContext)
        val clipboardManager = clipboard.clipboardManager

        // Each clipboard call is guarded on its own, so a failure leaves the text empty instead of
        // ending the whole read.
        val hasPrimaryClip = try {
            clipboardManager.hasPrimaryClip()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        var clipText: String? = null
        if (hasPrimaryClip) {
            val data: ClipData? = try {
                clipboardManager.primaryClip
            } catch (e: Exception) {
                BM.app().reportException("app_clipborad_exception", e)
                null
            }
            // Only plain-text clips are read, and only the first item is used.
            val shouldGetClipboard = data != null
                    && clipboardManager.primaryClipDescription?.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) == true
            if (shouldGetClipboard) {
                val clipData = data!!.getItemAt(0)
                clipText = clipData.text.toString()
            }
        }
        if (clipText != null) {
            address = clipText
        }
    } catch (e: Exception) {
        AppLogger.tag("ClipboardHelper").error(getStringRes(R.string.duPastsIgureReadFailed)+":"+e.message)
    }

    AddressEditActivityV2.logDebug("checkClipboard: clipText -> $address")

    // Ends here when the clipboard is empty, blank or could not be read.
    if (address.isBlank()) {
        return
    }
    // 与上次请求的内容相同则不再重复识别
    if (address == AddressCache.cachedAddress) {
        AddressEditActivityV2.logDebug("checkClipboard: 剪贴板内容与上次请求相同，跳过")
        return
    }
    // The text is cached before recognition, so the same text is not sent again even if
    // recognition returns nothing.
    AddressCache.cachedAddress = address

    // 识别剪贴板中的地址
    val addressInfo = recognizeAddress(address, false)?.baiduAddressInfo ?: return

    // Recognition suspends, and the activity may be gone when it returns. In that case no dialog
    // is shown.
    if (!isActivityAlive(this)) {
        return
    }

    // The callback applies the recognized info to the form.
    RecognizeResultDialog.showRecognizeResult(this, addressInfo) {
        fillRecognizedAddress(addressInfo)
    }
}
