package app.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.router.RouterHelper;

import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.imagepicker.ImageItem;
import com.torveria.duapp.modules.imagepicker.ImagePickerActivity;
import com.torveria.duapp.modules.web.ui.BrowserActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

/** A web page's file input: the browser page's chrome client opens the image picker and the picked image reaches the page. */
@RunWith(RobolectricTestRunner.class)
public class FileChooserCallbackTest {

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
    public void theFileChooserOpensThePickerAndThePickedImageReachesThePage() throws Exception {
        ProgramStart.home();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        RouterHelper.openBrowser(RuntimeEnvironment.getApplication(), "https://h5.shop.example/upload");
        BrowserActivity page = ProgramStart.open(BrowserActivity.class, ProgramStart.nextStartedActivity());
        WebView webView = findWebView(page.getWindow().getDecorView());
        assertNotNull(webView);

        Uri[][] answer = new Uri[1][];
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        chrome.onShowFileChooser(webView, value -> answer[0] = value, null);
        Intent picker = ProgramStart.nextStartedActivity();
        assertNotNull(picker);
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());

        File image = File.createTempFile("picked", ".jpg");
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(new ImageItem(image.getPath(), "picked", 0L));
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("imageList", picked));
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new Uri[] {Uri.fromFile(image)}, answer[0]);
    }

    @Test
    public void aPickerResultWithoutAnImageStillAnswersThePage() throws Exception {
        ProgramStart.home();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        RouterHelper.openBrowser(RuntimeEnvironment.getApplication(), "https://h5.shop.example/upload");
        BrowserActivity page = ProgramStart.open(BrowserActivity.class, ProgramStart.nextStartedActivity());
        WebView webView = findWebView(page.getWindow().getDecorView());

        boolean[] answered = new boolean[1];
        Uri[][] answer = new Uri[1][];
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, value -> {
            answered[0] = true;
            answer[0] = value;
        }, null);
        Intent picker = ProgramStart.nextStartedActivity();

        // the picker came back with an empty list: the page still gets its (empty) answer
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("imageList", new ArrayList<ImageItem>()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(answered[0]);
        assertNull(answer[0]);
    }
}
