package com.torveria.duapp.modules.financialstagesdk.upload.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.melnetec.seller.R
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.modules.financialstagesdk.ui.activity.FinanceScreenTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The id-card camera that the card OCR's image-source sheet opens (ImageSourceDialogListener). */
@RunWith(RobolectricTestRunner::class)
class FsIdCardCameraActivityTest : FinanceScreenTestSupport() {

    @Test
    fun theFrontSideShowsItsSampleAndTipAndHandsThePreviewsPhotoBackWithItsSide() {
        val page = ProgramStart.open(FsIdCardCameraActivity::class.java, Intent(home, FsIdCardCameraActivity::class.java))
        assertNotNull(page.sampleImage.drawable)
        assertNotNull(page.borderImage.drawable)
        assertEquals(page.getString(R.string.fs_id_card_camera_front_tip), page.tipsText.text.toString())

        // the photo preview (request 1) hands back the kept photo's path
        page.onActivityResult(1, Activity.RESULT_OK, Intent().putExtra("path", "/pictures/IMG_1.jpg"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals("/pictures/IMG_1.jpg", shadowOf(page).resultIntent.getStringExtra("path"))
        assertEquals(0, shadowOf(page).resultIntent.getIntExtra("position", -1))
    }
}
