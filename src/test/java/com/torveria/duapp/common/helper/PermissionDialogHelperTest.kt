package com.torveria.duapp.common.helper

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.melnetec.seller.R
import com.tbruyelle.rxpermissions2.RxPermissionsFragment
import com.torveria.duapp.common.dialog.BottomListDialog
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.modules.du_mall_account.upload.ui.UploadIdCardFragment
import com.torveria.duapp.modules.mall_seller.merchant.apply.real_name.MerchantRealNameAuthActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The notice that tells what a permission is for while the system asks for it: the id-card upload of the real-name
 * check asks for the camera before it opens the id-card camera.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionDialogHelperTest {

    @After
    fun forgetTheRouter() {
        ProgramStart.forgetTheRouter()
    }

    private fun started(screen: String): Intent? {
        var intent = ProgramStart.nextStartedActivity()
        while (intent != null && intent.component?.className != screen) {
            intent = ProgramStart.nextStartedActivity()
        }
        return intent
    }

    /** Opens the real-name check, picks the camera for the id card's front and lets the notice come. */
    private fun askForTheCamera(): Pair<MerchantRealNameAuthActivity, DialogFragment> {
        ProgramStart.home()
        ARouter.getInstance().build("/product/MerchantRealNameAuthActivity").navigation()
        val page = ProgramStart.open(MerchantRealNameAuthActivity::class.java, started(MerchantRealNameAuthActivity::class.java.name)!!)
        val upload = page.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<UploadIdCardFragment>().single()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        upload.requireView().findViewById<View>(R.id.tv_id_card_front)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sources = ShadowDialog.getLatestDialog() as BottomListDialog
        // the first source is the camera
        sources.listLayout.getChildAt(0).performClick()
        // the notice comes when the system's question is still open after 600 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return page to page.supportFragmentManager.findFragmentByTag("du_permission") as DialogFragment
    }

    /** The system's answer to its question. */
    private fun answer(page: MerchantRealNameAuthActivity, result: Int) {
        (page.fragmentManager.findFragmentByTag("RxPermissions") as RxPermissionsFragment)
            .onRequestPermissionsResult(RxPermissionsFragment.PERMISSIONS_REQUEST_CODE, arrayOf(Manifest.permission.CAMERA), intArrayOf(result))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun textView(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun theCameraNoticeShowsWhileTheSystemAsksAndTheGrantOpensTheIdCardCamera() {
        val (page, notice) = askForTheCamera()
        val view = notice.requireView()
        assertEquals(page.getString(R.string.permission_camera), view.findViewById<TextView>(R.id.tv_permission_name)!!.text.toString())
        assertEquals(page.getString(R.string.permission_desc_camera), view.findViewById<TextView>(R.id.tv_permission_desc)!!.text.toString())

        shadowOf(page.application).grantPermissions(Manifest.permission.CAMERA)
        answer(page, PackageManager.PERMISSION_GRANTED)

        assertFalse(notice.isAdded)
        val camera = started("com.torveria.duapp.modules.financialstagesdk.upload.ui.FsIdCardCameraActivity")
        assertNotNull(camera)
        assertEquals(0, camera!!.getIntExtra("position", -1))
    }

    @Test
    fun aRefusalForGoodOffersTheAppSettings() {
        val (page, notice) = askForTheCamera()
        // the system no longer asks: no rationale is due
        answer(page, PackageManager.PERMISSION_DENIED)
        assertFalse(notice.isAdded)

        val settings = page.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        val title = "获取" + page.getString(R.string.permission_camera) + "失败"
        assertNotNull(textView(settings.requireView(), title))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        textView(settings.requireView(), "去设置")!!.performClick()

        var opened = ProgramStart.nextStartedActivity()
        while (opened != null && opened.action != Settings.ACTION_APPLICATION_DETAILS_SETTINGS) {
            opened = ProgramStart.nextStartedActivity()
        }
        assertEquals("package:" + page.packageName, opened?.dataString)
    }
}
