package com.torveria.duapp.common.helper

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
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

    @Test
    fun theCameraNoticeShowsWhileTheSystemAsksAndTheGrantOpensTheIdCardCamera() {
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

        val notice = page.supportFragmentManager.findFragmentByTag("du_permission") as DialogFragment
        val view = notice.requireView()
        assertEquals(page.getString(R.string.permission_camera), view.findViewById<TextView>(R.id.tv_permission_name)!!.text.toString())
        assertEquals(page.getString(R.string.permission_desc_camera), view.findViewById<TextView>(R.id.tv_permission_desc)!!.text.toString())

        // the system's answer: granted
        shadowOf(page.application).grantPermissions(Manifest.permission.CAMERA)
        (page.fragmentManager.findFragmentByTag("RxPermissions") as RxPermissionsFragment)
            .onRequestPermissionsResult(RxPermissionsFragment.PERMISSIONS_REQUEST_CODE,
                arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(notice.isAdded)
        val camera = started("com.torveria.duapp.modules.financialstagesdk.upload.ui.FsIdCardCameraActivity")
        assertNotNull(camera)
        assertEquals(0, camera!!.getIntExtra("position", -1))
    }
}
