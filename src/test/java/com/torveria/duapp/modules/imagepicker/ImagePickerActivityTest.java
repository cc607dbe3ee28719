package com.torveria.duapp.modules.imagepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import app.router.RouterHelper;

import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.imagepicker.fragment.ImageConfirmFragment;
import com.torveria.duapp.modules.imagepicker.fragment.ImagePickerFragment;
import com.torveria.duapp.modules.web.handlers.ImagePickerHandler;
import com.torveria.duapp.modules.web.ui.BrowserActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The image picker opened by a page's pick call. */
@RunWith(RobolectricTestRunner.class)
public class ImagePickerActivityTest {

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    /** A page asks for photos (actionType as the page gives it) from a user who has let the app read them, or not yet. */
    private static ImagePickerActivity picker(int actionType, boolean photoAccess) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (photoAccess) {
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        }
        ProgramStart.home();
        shadowOf(app).clearNextStartedActivities();
        RouterHelper.openBrowser(app, "https://h5.shop.example/avatar");
        BrowserActivity page = ProgramStart.open(BrowserActivity.class, ProgramStart.nextStartedActivity());
        Map<Object, Object> params = new HashMap<>();
        params.put("maxImageCountV2", 1);
        params.put("mode", 1);
        params.put("actionType", actionType);
        new ImagePickerHandler().handleRequest(page, params);
        // the picker checks the permissions on opening
        return ProgramStart.open(ImagePickerActivity.class, shadowOf(page).getNextStartedActivityForResult().intent);
    }

    @Test
    public void aUserWhoGrantedPhotoAccessGetsThePhotoGrid() throws Exception {
        ImagePickerActivity picker = picker(2, true);
        assertTrue(picker.getSupportFragmentManager().findFragmentByTag("ImagePickerFragment") instanceof ImagePickerFragment);
    }

    @Test
    public void aUserWhoHasNotGrantedPhotoAccessIsAskedForItBeforeTheGrid() throws Exception {
        ImagePickerActivity picker = picker(2, false);
        // the system's permission prompt is an activity that the picker starts
        Intent ask = shadowOf(picker).getNextStartedActivity();
        while (ask != null && !("android.content.pm.action.REQUEST_PERMISSIONS".equals(ask.getAction())
                && Manifest.permission.READ_MEDIA_IMAGES.equals(ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")[0]))) {
            ask = shadowOf(picker).getNextStartedActivity();
        }
        assertNotNull("no photo permission request", ask);
        assertNull(picker.getSupportFragmentManager().findFragmentByTag("ImagePickerFragment"));
    }

    @Test
    public void inConfirmModeTheCompleteButtonOpensThePreviewWhoseNextEndsThePickWithTheImages() throws Exception {
        ImagePickerActivity picker = picker(1, true);
        ImagePickerFragment grid = (ImagePickerFragment) picker.getSupportFragmentManager().findFragmentByTag("ImagePickerFragment");
        grid.completeText.performClick();
        ImageConfirmFragment preview = null;
        for (int i = 0; i < 150 && preview == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            preview = (ImageConfirmFragment) picker.getSupportFragmentManager().findFragmentByTag("ImageConfirmFragment");
            if (preview == null || preview.getBinding() == null) { preview = null; Thread.sleep(100); }
        }
        assertNotNull("no preview", preview);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        preview.getBinding().tvNext.performClick();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertNotNull(shadowOf(picker).getResultIntent().getParcelableArrayListExtra("imageList"));
    }
}
