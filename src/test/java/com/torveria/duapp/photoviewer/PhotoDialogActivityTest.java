package com.torveria.duapp.photoviewer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetec.seller.R;
import com.torveria.duapp.libs.seller_homes.ProgramStart;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The image preview behind "/preview/images", opened through the router after the program's start. */
@RunWith(RobolectricTestRunner.class)
public class PhotoDialogActivityTest {

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    @Test
    public void theRouteShowsThePreviewAtTheGivenPictureAndTheArrowTurnsBack() throws Exception {
        // Home's first frame releases the later init, whose MainInitTask gives the viewer its config.
        ProgramStart.home();
        ARouter.getInstance().build("/preview/images")
                .withString("urlsJsonStr", "[\"https://img.example/a.jpg\",\"https://img.example/b.jpg\"]")
                .withInt("index", 1)
                .navigation(RuntimeEnvironment.getApplication());
        Intent intent = ProgramStart.nextStartedActivity();
        assertEquals(PhotoDialogActivity.class.getName(), intent.getComponent().getClassName());
        // The preview opens at most once in 500 ms of uptime; the emulated clock starts near zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        PhotoDialogActivity activity = Robolectric.buildActivity(PhotoDialogActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PhotoDialogFragment dialog = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PhotoDialogFragment) {
                dialog = (PhotoDialogFragment) fragment;
            }
        }
        TextView indicator = dialog.requireView().findViewById(R.id.pageIndicator);
        assertEquals("2/2", indicator.getText().toString());

        dialog.requireView().findViewById(R.id.previousArrow).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("1/2", indicator.getText().toString());
    }
}
