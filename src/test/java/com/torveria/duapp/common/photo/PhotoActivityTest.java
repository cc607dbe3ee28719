package com.torveria.duapp.common.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetec.seller.R;
import com.torveria.duapp.common.dialog.BottomListDialog;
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
import org.robolectric.shadows.ShadowDialog;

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

    @Test
    public void aLongPressOnThePhotoOffersToSaveItAndChoosingCloses() throws Exception {
        PhotoActivity activity = openPhotos(1, 0);
        View photo = null;
        for (androidx.fragment.app.Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof PhotoFragment && page.getView() != null) {
                photo = ((PhotoFragment) page).binding.photo;
            }
        }
        long now = SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BottomListDialog);
        assertTrue(dialog.isShowing());
        View save = ((BottomListDialog) dialog).listLayout.getChildAt(0);
        assertEquals("保存图片", ((TextView) save.findViewById(R.id.tv_text)).getText().toString());

        save.performClick();
        assertFalse(dialog.isShowing());
    }
}
