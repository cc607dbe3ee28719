package com.torveria.duapp.libs.seller_homes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.common.dialog.PrivacyDialogV2;
import com.torveria.duapp.libs.seller_homes.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The program's start: DuApplication (from the manifest), then the launcher activity and its privacy check. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Each test has an application of its own; the router keeps its first init in statics, so it starts over. */
    @After
    public void forgetTheRouter() throws Exception {
        for (String name : new String[] {"com.alibaba.android.arouter.launcher.ARouter",
                "com.alibaba.android.arouter.launcher._ARouter"}) {
            Field hasInit = Class.forName(name).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
        }
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
    }

    private static SplashActivity start() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static PrivacyDialogV2 privacyDialog(SplashActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PrivacyDialogV2) {
                return (PrivacyDialogV2) fragment;
            }
        }
        return null;
    }

    /** The router hands a navigation to its interceptors on a worker thread, then starts the screen on the main thread. */
    private static String nextStartedActivity() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next.getComponent().getClassName();
            }
            Thread.sleep(100);
        }
        return null;
    }

    @Test
    public void firstStartShowsThePrivacyDialogAndAgreeingOpensHome() throws Exception {
        SplashActivity activity = start();
        PrivacyDialogV2 dialog = privacyDialog(activity);
        assertTrue(dialog != null);
        assertEquals(null, nextStartedActivity());

        dialog.binding.tvAgreeAndContinue.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(HomeActivity.class.getName(), nextStartedActivity());
    }

    @Test
    public void aSecondStartSkipsTheDialog() throws Exception {
        privacyDialog(start()).binding.tvAgreeAndContinue.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        nextStartedActivity();

        SplashActivity again = start();

        assertEquals(null, privacyDialog(again));
        assertEquals(HomeActivity.class.getName(), nextStartedActivity());
    }

    @Test
    public void theLoginRouteOpensLoginActivity() throws Exception {
        start();
        ARouter.getInstance().build("/sellerHome/LoginPage").navigation();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(LoginActivity.class.getName(), nextStartedActivity());
    }
}
