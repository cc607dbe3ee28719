package com.torveria.duapp.modules.imagepicker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import java.util.HashMap;
import java.util.Map;

import app.router.RouterHelper;

import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.imagepicker.fragment.ImagePickerFragment;
import com.torveria.duapp.modules.web.handlers.ImagePickerHandler;
import com.torveria.duapp.modules.web.ui.BrowserActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The image picker opened by a page's pick call for a user who has already let the app read their photos. */
@RunWith(RobolectricTestRunner.class)
public class ImagePickerActivityTest {

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    @Test
    public void aUserWhoGrantedPhotoAccessGetsThePhotoGrid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        ProgramStart.home();
        shadowOf(app).clearNextStartedActivities();
        RouterHelper.openBrowser(app, "https://h5.shop.example/avatar");
        BrowserActivity page = ProgramStart.open(BrowserActivity.class, ProgramStart.nextStartedActivity());
        Map<Object, Object> params = new HashMap<>();
        params.put("maxImageCountV2", 1);
        params.put("mode", 1);
        params.put("actionType", 2);
        new ImagePickerHandler().handleRequest(page, params);

        // the granted permissions are checked again on opening (the picker's permission request path), then the grid shows
        ImagePickerActivity picker = ProgramStart.open(ImagePickerActivity.class,
                shadowOf(page).getNextStartedActivityForResult().intent);
        assertTrue(picker.getSupportFragmentManager().findFragmentByTag("ImagePickerFragment") instanceof ImagePickerFragment);
    }
}
