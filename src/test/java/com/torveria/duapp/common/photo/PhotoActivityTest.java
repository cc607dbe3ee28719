package com.torveria.duapp.common.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.common.photo.model.PhotoItemModel;
import com.torveria.duapp.libs.seller_homes.ProgramStart;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The photo pager behind "/photo_viewer_old/photo/PhotoActivity", opened through the router after the program's start. */
@RunWith(RobolectricTestRunner.class)
public class PhotoActivityTest {

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    private static PhotoActivity openPhotos(int count, int currentPage) throws Exception {
        ProgramStart.agreeToPrivacy();
        ArrayList<PhotoItemModel> photos = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            photos.add(new PhotoItemModel());
        }
        ARouter.getInstance().build("/photo_viewer_old/photo/PhotoActivity")
                .withParcelableArrayList("ItemDataArrayList", photos)
                .withInt("currentPage", currentPage)
                .navigation(RuntimeEnvironment.getApplication());
        Intent intent = ProgramStart.nextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), intent.getComponent().getClassName());
        PhotoActivity activity = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void theRouteOpensTheChosenPageAndBackPlaysTheExitThenCloses() throws Exception {
        PhotoActivity activity = openPhotos(3, 1);
        assertEquals("2/3", activity.binding.textView.getText().toString());
        assertEquals(1, activity.binding.viewPager.getCurrentItem());

        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void swipingToAnotherPageUpdatesThePositionLabel() throws Exception {
        PhotoActivity activity = openPhotos(3, 0);
        assertEquals("1/3", activity.binding.textView.getText().toString());

        activity.binding.viewPager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("3/3", activity.binding.textView.getText().toString());
        assertEquals(2, activity.getCurrentPage());
    }
}
