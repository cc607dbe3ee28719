package web.config;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

/**
 * The pages' bridge calls that pass values from one page to another: a page names its web view (setWebviewId), and
 * another page's requestWebview hands its params to the named page, which gets them as a webviewResponse.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewParamsHandlerTest {

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static WebView openPage(String url) throws Exception {
        RouterHelper.openBrowser(RuntimeEnvironment.getApplication(), url);
        BrowserActivity page = ProgramStart.open(BrowserActivity.class, ProgramStart.nextStartedActivity());
        WebView webView = findWebView(page.getWindow().getDecorView());
        assertNotNull(webView);
        return webView;
    }

    /** What the page's script does for Jockey.send(type, payload). */
    private static void send(WebView webView, String type, String payload) throws Exception {
        String envelope = "{\"id\":1,\"type\":\"" + type + "\",\"payload\":" + payload + "}";
        String url = "jockey://event?" + URLEncoder.encode(envelope, "UTF-8").replace("+", "%20");
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url));
    }

    @Test
    public void aPagesParamsReachTheNamedPage() throws Exception {
        ProgramStart.home();
        // The home page sends a signed-out user on to the login page; that start is not this test's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        WebView list = openPage("https://h5.shop.example/orders");
        send(list, "setWebviewId", "{\"webviewId\":\"order-list\"}");
        WebView detail = openPage("https://h5.shop.example/order?id=7");

        send(detail, "requestWebview", "{\"fromWebviewId\":\"order-detail\",\"targetWebviewId\":\"order-list\",\"params\":\"refresh\"}");
        String answer = null;
        for (int i = 0; i < 150 && (answer == null || !answer.contains("webviewResponse")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            answer = shadowOf(list).getLastLoadedUrl();
            Thread.sleep(50);
        }
        assertTrue(answer, answer.startsWith("javascript:Jockey.trigger(\"webviewResponse\""));
        assertTrue(answer, answer.contains("\"fromWebviewId\":\"order-detail\"") && answer.contains("\"params\":\"refresh\""));
    }
}
