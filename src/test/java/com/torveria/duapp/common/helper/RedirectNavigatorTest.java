package com.torveria.duapp.common.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.router.RouterHelper;

import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.web.ui.BrowserActivity;

import java.net.URLEncoder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The web page's "redirect" call (an operations slot: a router url, else a numeric key), from the browser page. */
@RunWith(RobolectricTestRunner.class)
public class RedirectNavigatorTest {

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens a browser page and sends what the page's script sends for Jockey.send("redirect", payload). */
    private static void redirect(String payload) throws Exception {
        ProgramStart.home();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        RouterHelper.openBrowser(RuntimeEnvironment.getApplication(), "https://h5.shop.example/activity");
        BrowserActivity page = ProgramStart.open(BrowserActivity.class, ProgramStart.nextStartedActivity());
        WebView webView = findWebView(page.getWindow().getDecorView());
        String envelope = "{\"id\":1,\"type\":\"redirect\",\"payload\":" + payload + "}";
        String url = "jockey://event?" + URLEncoder.encode(envelope, "UTF-8").replace("+", "%20");
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSlotWithoutRouterUrlOpensItsKeysPage() throws Exception {
        redirect("{\"key\":5,\"val\":\"https://h5.shop.example/rules\"}");

        Intent opened = ProgramStart.nextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://h5.shop.example/rules", opened.getStringExtra("loadUrl"));
    }

    @Test
    public void aSlotsRouterUrlOpensWithTheSlotsTitle() throws Exception {
        redirect("{\"key\":5,\"val\":\"https://h5.shop.example/rules\",\"title\":\"Rules\",\"routerUrl\":\"https://h5.shop.example/help?from=slot\"}");

        Intent opened = ProgramStart.nextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://h5.shop.example/help?from=slot&title=Rules", opened.getStringExtra("loadUrl"));
    }
}
