package com.torveria.duapp.modules.web.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.router.RouterHelper;

import com.melnetec.seller.R;
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.share.CommonShareDialog;
import com.torveria.duapp.modules.web.ui.BrowserActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The H5 bridge's share call (ShareHandler) from the browser page: the share panel, whose copy item copies the address. */
@RunWith(RobolectricTestRunner.class)
public class ShareHandlerTest {

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    @Test
    public void theShareCallOpensThePanelWhoseCopyItemCopiesTheAddress() throws Exception {
        ProgramStart.home();
        // The home page sends a signed-out user on to the login page; that start is not this test's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        RouterHelper.openBrowser(RuntimeEnvironment.getApplication(), "https://h5.shop.example/sale");
        Intent intent = ProgramStart.nextStartedActivity();
        BrowserActivity page = ProgramStart.open(BrowserActivity.class, intent);
        Map<Object, Object> params = new HashMap<>();
        params.put("title", "Spring sale");
        params.put("content", "Up to half off");
        params.put("url", "https://h5.shop.example/sale");

        new ShareHandler(null).handleRequest(page, params);
        shadowOf(Looper.getMainLooper()).idle();

        CommonShareDialog dialog = null;
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CommonShareDialog) {
                dialog = (CommonShareDialog) fragment;
            }
        }
        assertNotNull(dialog);
        RecyclerView secondRow = dialog.requireView().findViewById(R.id.recyclerView2);
        secondRow.measure(0, 0);
        secondRow.layout(0, 0, 1080, 300);
        // The second row starts with the copy-link item.
        secondRow.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://h5.shop.example/sale", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
