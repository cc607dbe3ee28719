package com.torveria.duapp.common.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torveria.duapp.libs.seller_homes.ProgramStart;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The program's toasts take turns on one toast: a new message takes down the one that is showing. */
@RunWith(RobolectricTestRunner.class)
public class ToastUtilsTest {

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    @Test
    public void aNewMessageTakesDownTheToastThatIsShowing() throws Exception {
        // The program's statics outlive a test in Robolectric's sandbox: wait for this start's toast
        // init, and empty the toast queue that an earlier test's lost messages may have left.
        ToastUtils.currentToast = null;
        ProgramStart.agreeToPrivacy();
        for (int i = 0; i < 100 && (ToastUtils.currentToast == null || ToastUtils.toastConfig == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        ToastUtils.toastConfig.sendEmptyMessage(3);
        shadowOf(Looper.getMainLooper()).idle();

        ToastUtils.showToast("Saved");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(shadowOf(ToastUtils.currentToast).isCancelled());

        ToastUtils.showToast("Sent");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(ToastUtils.currentToast).isCancelled());
    }
}
