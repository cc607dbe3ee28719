package com.torveria.duapp.modules.web.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import app.router.RouterHelper;

import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.imagepicker.ImagePickerActivity;
import com.torveria.duapp.modules.imagepicker.enums.ImageType;
import com.torveria.duapp.modules.imagepicker.fragment.ImagePickerFragment;
import com.torveria.duapp.modules.imagepicker.helper.SelectionSpec;
import com.torveria.duapp.modules.web.ui.BrowserActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The H5 bridge's image picker call (ImagePickerHandler) from the browser page: it opens the image picker for a result. */
@RunWith(RobolectricTestRunner.class)
public class ImagePickerHandlerTest {

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    @Test
    public void thePickCallOpensThePickerForItsResult() throws Exception {
        // A user who has let the app read photos.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        ProgramStart.home();
        // The home page sends a signed-out user on to the login page; that start is not this test's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        RouterHelper.openBrowser(RuntimeEnvironment.getApplication(), "https://h5.shop.example/upload");
        BrowserActivity page = ProgramStart.open(BrowserActivity.class, ProgramStart.nextStartedActivity());
        Map<Object, Object> params = new HashMap<>();
        params.put("maxImageCountV2", 1);
        params.put("mode", 1);
        params.put("actionType", 1);

        new ImagePickerHandler().handleRequest(page, params);

        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(ImagePickerActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(102, started.requestCode);
        // The page asked for one image, confirmed: the picker opens with that selection.
        ImagePickerActivity picker = ProgramStart.open(ImagePickerActivity.class, started.intent);
        assertTrue(picker.getSupportFragmentManager().findFragmentByTag("ImagePickerFragment") instanceof ImagePickerFragment);
        SelectionSpec spec = SelectionSpec.getInstance();
        assertEquals(1, spec.maxImageCount);
        assertEquals(ImageType.TYPE_IMAGE, spec.imageType);
        assertTrue(spec.isPickSingle);
    }
}
