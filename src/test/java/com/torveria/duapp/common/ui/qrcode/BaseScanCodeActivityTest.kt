package com.torveria.duapp.common.ui.qrcode

import android.app.Activity
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.base.delegate.utils.UserSession
import com.torveria.duapp.common.bean.UsersModel
import com.torveria.duapp.libs.seller_homes.ProgramStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The scan screen behind "/common/ScanCodePage" in barcode-only mode: a decoded code reaches the
 * screen through ScanResultCallback, as the album decode delivers it, and is handed back to the caller.
 * In its QR mode the identify provider tells it whether the signed-in user is an identify expert.
 */
@RunWith(RobolectricTestRunner::class)
class BaseScanCodeActivityTest {

    @After
    fun forgetTheRouter() {
        UserSession.instance = null
        ProgramStart.forgetTheRouter()
    }

    private fun openBarcodeScanner(): BaseScanCodeActivity {
        ProgramStart.agreeToPrivacy()
        ARouter.getInstance().build("/common/ScanCodePage").withBoolean("isScanQrCode", false)
            .withString("title", "Scan the waybill").navigation()
        val intent = ProgramStart.nextStartedActivity()!!
        assertEquals(BaseScanCodeActivity::class.java.name, intent.component!!.className)
        return ProgramStart.open(BaseScanCodeActivity::class.java, intent)
    }

    @Test
    fun theRouteOpensTheQrScannerWithTheCertificateTipsForAnIdentifyExpert() {
        ProgramStart.agreeToPrivacy()
        UserSession.getInstance().setUserInfo(UsersModel().apply { isIdentifyExpert = 1 })
        ARouter.getInstance().build("/common/ScanCodePage").navigation()
        val activity = ProgramStart.open(BaseScanCodeActivity::class.java, ProgramStart.nextStartedActivity()!!)

        assertTrue(activity.isScanQrCode)
        assertEquals("可扫示例鉴别证书、好友名片二维码", activity.descriptionView.text.toString())
        assertEquals(View.VISIBLE, activity.arTipsView.visibility)
    }

    @Test
    fun theRouteOpensTheBarcodeScannerAndADecodedCodeIsHandedBack() {
        val activity = openBarcodeScanner()
        assertEquals("Scan the waybill", activity.title.toString())
        assertEquals("扫描条码", activity.descriptionView.text.toString())

        ScanResultCallback(activity).onScanResult("6901234567892")

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("6901234567892", shadowOf(activity).resultIntent.getStringExtra("content"))
    }

    @Test
    fun aBarcodeShorterThanSixCharactersIsRejectedAndTheScreenStaysOpen() {
        val activity = openBarcodeScanner()

        ScanResultCallback(activity).onScanResult("69012")

        assertFalse(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
