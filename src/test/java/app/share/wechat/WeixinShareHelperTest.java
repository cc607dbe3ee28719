package app.share.wechat;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.router.RouterHelper;

import com.melnetec.seller.R;
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.share.CommonShareDialog;
import com.torveria.duapp.modules.web.ui.BrowserActivity;

import java.net.URLEncoder;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A page's share to WeChat (the share panel's first item) goes through the WeChat helper, which registers the app with
 * WeChat's SDK; when the SDK finds no WeChat that it can reach, the page is told that the share failed.
 */
@RunWith(RobolectricTestRunner.class)
public class WeixinShareHelperTest {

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

    @Test
    public void aShareToAWeChatThatTheSdkCannotReachTellsThePageItFailed() throws Exception {
        ProgramStart.home();
        // The home page sends a signed-out user on to the login page; that start is not this test's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        RouterHelper.openBrowser(RuntimeEnvironment.getApplication(), "https://h5.shop.example/sale");
        BrowserActivity page = ProgramStart.open(BrowserActivity.class, ProgramStart.nextStartedActivity());
        WebView webView = findWebView(page.getWindow().getDecorView());
        String envelope = "{\"id\":1,\"type\":\"shareH5\",\"payload\":{\"title\":\"Spring sale\",\"content\":\"Up to half off\","
                + "\"url\":\"https://h5.shop.example/sale\"}}";
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                "jockey://event?" + URLEncoder.encode(envelope, "UTF-8").replace("+", "%20")));

        CommonShareDialog dialog = null;
        for (int i = 0; i < 150 && dialog == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof CommonShareDialog && fragment.getView() != null) {
                    dialog = (CommonShareDialog) fragment;
                }
            }
            Thread.sleep(50);
        }
        assertNotNull(dialog);
        RecyclerView firstRow = dialog.requireView().findViewById(R.id.recyclerView1);
        firstRow.measure(0, 0);
        firstRow.layout(0, 0, 1080, 300);
        // the items drop clicks within their throttle window of the device's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A WeChat whose SDK link the app can't reach (its signature is not WeChat's): the share goes to the helper.
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new android.content.pm.Signature[] {new android.content.pm.Signature("0102")};
        shadowOf(page.getPackageManager()).installPackage(weChat);
        // The first row starts with WeChat.
        firstRow.getChildAt(0).performClick();

        String answer = null;
        for (int i = 0; i < 150 && (answer == null || !answer.contains("shareSuccess")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            answer = shadowOf(webView).getLastLoadedUrl();
            Thread.sleep(50);
        }
        assertTrue(answer, answer.startsWith("javascript:Jockey.trigger(\"shareSuccess\""));
        assertTrue(answer, answer.contains("{\"status\":0,\"platform\":\"wechat\"}"));
    }
}
