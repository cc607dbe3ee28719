package com.torveria.duapp.common.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.common.photo.model.PhotoItemModel;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The photo pager behind "/photo_viewer_old/photo/PhotoActivity", opened through the router after DuApplication's start. */
@RunWith(RobolectricTestRunner.class)
public class PhotoActivityTest {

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

    @Test
    public void theRouteOpensTheChosenPageAndBackPlaysTheExitThenCloses() throws Exception {
        ArrayList<PhotoItemModel> photos = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            photos.add(new PhotoItemModel());
        }
        ARouter.getInstance().build("/photo_viewer_old/photo/PhotoActivity")
                .withParcelableArrayList("ItemDataArrayList", photos)
                .withInt("currentPage", 1)
                .navigation(RuntimeEnvironment.getApplication());
        Intent intent = nextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), intent.getComponent().getClassName());

        PhotoActivity activity = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2/3", activity.binding.textView.getText().toString());
        assertEquals(1, activity.binding.viewPager.getCurrentItem());

        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void swipingToAnotherPageUpdatesThePositionLabel() throws Exception {
        ArrayList<PhotoItemModel> photos = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            photos.add(new PhotoItemModel());
        }
        ARouter.getInstance().build("/photo_viewer_old/photo/PhotoActivity")
                .withParcelableArrayList("ItemDataArrayList", photos)
                .navigation(RuntimeEnvironment.getApplication());
        PhotoActivity activity = Robolectric.buildActivity(PhotoActivity.class, nextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1/3", activity.binding.textView.getText().toString());

        activity.binding.viewPager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("3/3", activity.binding.textView.getText().toString());
        assertEquals(2, activity.getCurrentPage());
    }
}
