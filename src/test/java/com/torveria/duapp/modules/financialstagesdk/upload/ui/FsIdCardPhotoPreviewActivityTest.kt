package com.torveria.duapp.modules.financialstagesdk.upload.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.modules.financialstagesdk.ui.activity.FinanceScreenTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The id-card photo preview that the card camera opens (PhotoPreviewLauncher) with the captured picture's path. */
@RunWith(RobolectricTestRunner::class)
class FsIdCardPhotoPreviewActivityTest : FinanceScreenTestSupport() {

    private fun openWithAPhoto(): Pair<FsIdCardPhotoPreviewActivity, File> {
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "card.jpg")
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val intent = Intent(RuntimeEnvironment.getApplication(), FsIdCardPhotoPreviewActivity::class.java).putExtra("path", photo.path)
        val page = ProgramStart.open(FsIdCardPhotoPreviewActivity::class.java, intent)
        repeat(50) {
            if (page.photoView.drawable != null) return page to photo
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        return page to photo
    }

    @Test
    fun doneSavesTheShownPhotoToThePicturesAndHandsItsPathBack() {
        val (page, _) = openWithAPhoto()
        assertNotNull(page.photoView.drawable)

        page.findViewById<android.view.View>(com.melnetec.seller.R.id.fl_done)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        val saved = shadowOf(page).resultIntent.getStringExtra("path")!!
        assertTrue(saved, saved.contains("duapp${File.separator}IMG_") && File(saved).exists())
    }

    @Test
    fun backDeletesThePhotoAndCloses() {
        val (page, photo) = openWithAPhoto()
        page.onBackPressed()
        assertTrue(page.isFinishing)
        assertFalse(photo.exists())
    }
}
