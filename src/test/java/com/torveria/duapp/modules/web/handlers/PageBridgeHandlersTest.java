package com.torveria.duapp.modules.web.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import app.router.RouterHelper;

import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.web.handlers.defaults.ClipboardCopyHandler;
import com.torveria.duapp.modules.web.ui.BrowserActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The H5 bridge's page calls from the browser page: "clipboard" copies the page's text, "finishedPage" closes the page. */
@RunWith(RobolectricTestRunner.class)
public class PageBridgeHandlersTest {
    private BrowserActivity page;

    @Before
    public void openTheBrowser() throws Exception {
        ProgramStart.home();
        // The home page sends a signed-out user on to the login page; that start is not this test's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        RouterHelper.openBrowser(RuntimeEnvironment.getApplication(), "https://h5.shop.example/orders");
        page = ProgramStart.open(BrowserActivity.class, ProgramStart.nextStartedActivity());
    }

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    @Test
    public void theClipboardCallCopiesItsContentAndIgnoresAnEmptyOne() {
        Map<Object, Object> params = new HashMap<>();
        params.put("content", "SO-3301");
        new ClipboardCopyHandler().handleRequest(page, params);
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SO-3301", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        params.put("content", "");
        new ClipboardCopyHandler().handleRequest(page, params);
        assertEquals("SO-3301", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theFinishedPageCallClosesThePageOnTheMainThread() {
        new FinishedPageHandler().handleRequest(page, new HashMap<>());
        assertFalse(page.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }
}
