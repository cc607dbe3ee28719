package com.torveria.duapp.photoviewer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetec.seller.R;
import com.torveria.duapp.common.dialog.PrivacyDialogV2;
import com.torveria.duapp.libs.seller_homes.SplashActivity;
import com.torveria.duapp.libs.seller_homes.home.HomeActivity;

import photoviewer.config.EventListenerFactory;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;

import kotlin.UninitializedPropertyAccessException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The image preview behind "/preview/images", opened through the router after DuApplication's start. */
@RunWith(RobolectricTestRunner.class)
public class PhotoDialogActivityTest {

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

    /** The router hands a navigation to its interceptors on a worker thread, then starts the screen on the main thread. */
    private static Intent nextStartedActivity() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    /**
     * The program's start as a user makes it: the launcher screen, whose privacy consent runs the launch init and
     * opens home, whose first frame releases the later init (the viewer's config among it).
     */
    private static void startAndAgree() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : splash.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PrivacyDialogV2) {
                ((PrivacyDialogV2) fragment).binding.tvAgreeAndContinue.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, nextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric draws no frames: home's first frame is what lets the later init run.
        home.getWindow().getDecorView().getViewTreeObserver().dispatchOnDraw();
        // The launch init's tasks run on worker threads; the viewer's config is set by one of them (MainInitTask).
        for (int i = 0; i < 100; i++) {
            try {
                EventListenerFactory.INSTANCE.getConfig();
                return;
            } catch (UninitializedPropertyAccessException notYet) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
        }
    }

    @Test
    public void theRouteShowsThePreviewAtTheGivenPictureAndTheArrowTurnsBack() throws Exception {
        startAndAgree();
        ARouter.getInstance().build("/preview/images")
                .withString("urlsJsonStr", "[\"https://img.example/a.jpg\",\"https://img.example/b.jpg\"]")
                .withInt("index", 1)
                .navigation(RuntimeEnvironment.getApplication());
        Intent intent = nextStartedActivity();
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
