package com.torveria.duapp.modules.web.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import app.router.RouterHelper;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.torveria.duapp.libs.seller_homes.LoginActivity;
import com.torveria.duapp.libs.smartlayout.DuSmartLayout;
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.libs.seller_homes.photo_view.PictureDialogFragment;
import com.torveria.duapp.libs.seller_homes.scan.view.DuScanCodeActivity;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.account.RealNameAuthenticationActivityV2;
import com.torveria.duapp.modules.pay.ui.PaySelectorDialog;
import com.torveria.duapp.modules.du_mall_address.activity.AddressManageActivity;
import com.torveria.duapp.modules.web.handlers.defaults.ScanCodeHandler;
import com.torveria.model.UsersAddressModel;
import com.torveria.duapp.modules.web.ui.BrowserActivity;

import java.lang.reflect.Field;
import java.net.URLEncoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import standin.server.StandInServer;

/**
 * The page's bridge: a page calls the app by navigating to a jockey: url (Jockey.send in its script);
 * the browser page's web view hands it to the handler that the program registered under that name.
 */
@RunWith(RobolectricTestRunner.class)
public class JockeyBridgeTest {
    private BrowserActivity page;
    private WebView webView;

    @Before
    public void openTheBrowser() throws Exception {
        ProgramStart.home();
        // The home page sends a signed-out user on to the login page; that start is not this test's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        RouterHelper.openBrowser(RuntimeEnvironment.getApplication(), "https://h5.shop.example/orders");
        page = ProgramStart.open(BrowserActivity.class, ProgramStart.nextStartedActivity());
        webView = findWebView(page.getWindow().getDecorView());
        assertNotNull(webView);
    }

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

    /** What the page's script does for Jockey.send(type, payload). */
    private boolean send(String type, String payload) throws Exception {
        boolean taken = call(type, payload);
        shadowOf(Looper.getMainLooper()).idle();
        return taken;
    }

    /** The same, before the main thread runs what the call posted (the answer to the call's own callback). */
    private boolean call(String type, String payload) throws Exception {
        String envelope = "{\"id\":1,\"type\":\"" + type + "\",\"payload\":" + payload + "}";
        String url = "jockey://event?" + URLEncoder.encode(envelope, "UTF-8").replace("+", "%20");
        return shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url);
    }

    @Test
    public void theClipboardCallReachesItsHandler() throws Exception {
        assertTrue(send("clipboard", "{\"content\":\"SO-3301\"}"));
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SO-3301", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theBrowsersOwnFinishedPageCallClosesThePage() throws Exception {
        assertTrue(send("finishedPage", "{}"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void theNavigationCallsOpenTheAddressAndTheFinishingOneAlsoClosesThePage() throws Exception {
        assertTrue(send("navigation", "{\"url\":\"https://h5.shop.example/help\"}"));
        Intent help = ProgramStart.nextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("https://h5.shop.example/help", help.getStringExtra("loadUrl"));
        assertTrue(!page.isFinishing());

        assertTrue(send("navigationFinish", "{\"url\":\"https://h5.shop.example/done\"}"));
        Intent done = ProgramStart.nextStartedActivity();
        assertEquals("https://h5.shop.example/done", done.getStringExtra("loadUrl"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void theOpenBrowserCallHandsTheAddressToTheSystem() throws Exception {
        assertTrue(send("openBrowser", "{\"url\":\"https://bank.example/terms\"}"));
        Intent view = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://bank.example/terms", view.getDataString());
    }

    @Test
    public void theContentImagesCallShowsThePicturesFromTheTappedOne() throws Exception {
        assertTrue(send("showContentImages", "{\"images\":[\"https://img.example/a.jpg\",\"https://img.example/b.jpg\"],\"index\":1}"));
        PictureDialogFragment pictures = null;
        for (int i = 0; i < 150 && pictures == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof PictureDialogFragment) pictures = (PictureDialogFragment) fragment;
            }
            Thread.sleep(100);
        }
        assertNotNull(pictures);
        assertEquals(1, pictures.requireArguments().getInt("index"));
        assertTrue(pictures.requireArguments().getString("pic").contains("https://img.example/b.jpg"));
    }

    @Test
    public void thePayDialogCallOpensThePaySelectorWhichLoadsTheOrdersCashier() throws Exception {
        StandInServer server = ProgramStart.standIn();
        int before = server.log().size();
        assertTrue(send("goToPayDialog", "{\"paymentNo\":\"PN-5\",\"typeId\":1,\"actionType\":\"open\"}"));

        boolean asked = false;
        for (int i = 0; i < 150 && !asked; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            asked = server.since(before).stream()
                    .anyMatch(r -> r.startsWith("GET /api/v1/app/payment/pay/cashier?orderNum=PN-5"));
            Thread.sleep(100);
        }
        assertTrue(server.log().toString(), asked);
        assertTrue(page.getSupportFragmentManager().findFragmentByTag("PaySelectorDialog") instanceof PaySelectorDialog);
    }

    @Test
    public void theRefreshCallLetsTheUserPullThePageWhichIsAskedToRefresh() throws Exception {
        DuSmartLayout pull = page.findViewById(com.melnetec.seller.R.id.smartLayout);
        Field enabled = SmartRefreshLayout.class.getDeclaredField("mEnableRefresh");
        enabled.setAccessible(true);
        assertTrue(!enabled.getBoolean(pull) && send("refreshEnable", "{\"enable\":\"1\"}"));
        for (int i = 0; i < 150 && !enabled.getBoolean(pull); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(enabled.getBoolean(pull));
        // the user's pull (the library's gesture ends in the layout's refresh listener) hands the page its pulldownRefreshCb
        Field listener = SmartRefreshLayout.class.getDeclaredField("mRefreshListener");
        listener.setAccessible(true);
        ((OnRefreshListener) listener.get(pull)).onRefresh(pull);
        String answer = "";
        for (int i = 0; i < 150 && !answer.contains("pulldownRefreshCb"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            answer = String.valueOf(shadowOf(webView).getLastLoadedUrl());
            Thread.sleep(50);
        }
        assertTrue(answer, answer.contains("pulldownRefreshCb"));
    }

    @Test
    public void theLoadingPagesProgressShowsInItsBarWhichHidesWhenTheLoadEnds() throws Exception {
        android.widget.ProgressBar bar = page.findViewById(com.melnetec.seller.R.id.web_progressBar);
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 60);
        for (int i = 0; i < 150 && bar.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(60, bar.getProgress());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        for (int i = 0; i < 150 && bar.getVisibility() != View.GONE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void thePlatformInfoCallAnswersThePageWithTheDevicesInfo() throws Exception {
        assertTrue(send("getPlatformInfo", "{}"));
        // The call's callback (id 1) gets the device's info.
        String answer = shadowOf(webView).getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:Jockey.triggerCallback(\"1\", {"));
        assertTrue(answer, answer.contains("\"platform\":\"android\"") && answer.contains("\"screenWidth\":"));
    }

    @Test
    public void theSetTitleCallTitlesThePage() throws Exception {
        assertTrue(send("setTitle", "{\"title\":\"Order help\"}"));
        // The title is set on the main thread, after the call.
        for (int i = 0; i < 150 && !"Order help".contentEquals(page.getTitle()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Order help", page.getTitle().toString());
    }

    @Test
    public void theRealNameCallOpensTheRealNamePage() throws Exception {
        assertTrue(send("goRealNameAuthentication", "{}"));
        assertEquals(RealNameAuthenticationActivityV2.class.getName(), ProgramStart.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theScanCallOpensTheScannerForItsScene() throws Exception {
        assertTrue(send("showScanCode", "{\"sceneCode\":\"pickup\"}"));
        Intent scanner = ProgramStart.nextStartedActivity();
        assertEquals(DuScanCodeActivity.class.getName(), scanner.getComponent().getClassName());
        assertTrue(scanner.getBooleanExtra("needCallback", false) && scanner.getBooleanExtra("isSupportAlbum", false));
        assertEquals("pickup", ScanCodeHandler.sceneCode);
    }

    @Test
    public void theLoginCallSendsTheSellerToTheLoginPage() throws Exception {
        assertTrue(send("CallNativeLoginModal", "{}"));
        assertEquals(LoginActivity.class.getName(), ProgramStart.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theProductCallOpensTheProductsPage() throws Exception {
        assertTrue(send("gotoProductDetail", "{\"productId\":\"3301\",\"sourceName\":\"h5\"}"));
        Intent product = ProgramStart.nextStartedActivity();
        assertTrue(product.toString(), product.getStringExtra("loadUrl").contains("spuId=3301"));
    }

    @Test
    public void theRedirectCallOpensTheAddressThatItsKeyNames() throws Exception {
        assertTrue(send("redirect", "{\"key\":5,\"val\":\"https://h5.shop.example/rules\"}"));
        assertEquals("https://h5.shop.example/rules", ProgramStart.nextStartedActivity().getStringExtra("loadUrl"));
    }

    @Test
    public void theAuthorityCallOpensThisAppsSettings() throws Exception {
        assertTrue(send("gotoAuthority", "{}"));
        Intent settings = ProgramStart.nextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + page.getPackageName(), settings.getDataString());
    }

    @Test
    public void theSenderAddressCallPicksAnAddressAndAnswersThePageWithIt() throws Exception {
        assertTrue(send("selectedAppointmentSenderAddress", "{}"));
        // the router starts the picker from its worker thread; the page's own start is still on the list
        Intent picker = null;
        for (int i = 0; i < 300 && picker == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
            if (started != null && started.requestCode == 201) picker = started.intent;
            if (started == null) Thread.sleep(50);
        }
        assertEquals(AddressManageActivity.class.getName(), picker.getComponent().getClassName());
        assertTrue(picker.getBooleanExtra("isSelectAddress", false));

        UsersAddressModel address = new UsersAddressModel();
        address.userAddressId = 71;
        address.name = "Lin";
        address.province = "Zhejiang";
        address.city = "Hangzhou";
        address.address = "1 Lake Rd";
        shadowOf(page).receiveResult(picker, 125, new Intent().putExtra("addressModel", address));
        shadowOf(Looper.getMainLooper()).idle();
        String answer = shadowOf(webView).getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:Jockey.trigger(\"selectAppointmentSenderAddressCallBack\""));
        assertTrue(answer, answer.contains("ZhejiangHangzhou1 Lake Rd") && answer.contains("71"));
    }

    @Test
    public void theJoinedCallClosesThePageOnceItCarriesTheSellersToken() throws Exception {
        assertTrue(send("joinSuccess", "{\"token\":\"token-1001\"}"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void theDownloadCallHandsTheFileToTheSystemsDownloads() throws Exception {
        assertTrue(send("downloadFile", "{\"url\":\"https://files.shop.example/bill.csv\",\"filename\":\"bill.csv\",\"mimeType\":\"text/csv\"}"));
        DownloadManager downloads = (DownloadManager) page.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals("https://files.shop.example/bill.csv", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    @Test
    public void theCallsThatAskTheAppAnswerThePageUnderTheirCallbacksNames() throws Exception {
        assertTrue(call("checkAuthority", "{\"type\":\"notice\",\"eventId\":\"e7\"}"));
        String answer = shadowOf(webView).getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:Jockey.trigger(\"checkAuthorityCallback\"") && answer.contains("\"eventId\":\"e7\""));

        assertTrue(call("getClientAB", "{\"abKey\":\"seller_home_v2\"}"));
        answer = shadowOf(webView).getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:Jockey.trigger(\"getClientABCallback\"") && answer.contains("\"seller_home_v2\":"));

        assertTrue(call("mobileDecrypted", "{\"mobile\":\"138****1111\"}"));
        answer = shadowOf(webView).getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:Jockey.trigger(\"mobileDecryptedCallback\"") && answer.contains("\"encryptMobile\":\"138****1111\""));
    }

    @Test
    public void theSelectPdfCallOpensAFilePickerForPdfsForItsResult() throws Exception {
        // a file manager that picks pdfs
        ComponentName files = new ComponentName("com.example.files", "com.example.files.Picker");
        shadowOf(page.getPackageManager()).addActivityIfNotPresent(files);
        IntentFilter pdfs = new IntentFilter(Intent.ACTION_GET_CONTENT);
        pdfs.addCategory(Intent.CATEGORY_DEFAULT);
        pdfs.addDataType("application/pdf");
        shadowOf(page.getPackageManager()).addIntentFilterForActivity(files, pdfs);

        assertTrue(send("selectPDF", "{}"));
        // the page's own start is still on the list
        Intent picker = null;
        for (ShadowActivity.IntentForResult started; (started = shadowOf(page).getNextStartedActivityForResult()) != null; ) {
            if (started.requestCode == 1003) picker = started.intent;
        }
        assertNotNull(picker);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("application/pdf", picker.getType());
    }

    @Test
    public void theSaveCallsStoreTheFileAndTheImageAndAnswerThePage() throws Exception {
        String file = ProgramStart.standIn().baseUrl() + "files/bill.pdf";
        assertTrue(send("saveFile", "{\"url\":\"" + file + "\"}"));
        // the download runs on the downloader's threads, then answers on the main thread
        String answer = "";
        for (int i = 0; i < 150 && !answer.contains("saveFileCallback"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            answer = String.valueOf(shadowOf(webView).getLastLoadedUrl());
        }
        assertTrue(answer, answer.startsWith("javascript:Jockey.trigger(\"saveFileCallback\"") && answer.contains("\"code\":1"));
        assertTrue(new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS), "bill.pdf").exists());

        // a one-pixel png, as the page's canvas gives it
        assertTrue(send("saveImage", "{\"eventId\":\"e3\",\"imageUrl\":\"data:image/png;base64,"
                + "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==\"}"));
        for (int i = 0; i < 150 && !answer.contains("saveImageCallback"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            answer = String.valueOf(shadowOf(webView).getLastLoadedUrl());
        }
        assertTrue(answer, answer.startsWith("javascript:Jockey.trigger(\"saveImageCallback\"") && answer.contains("\"code\":1") && answer.contains("\"eventId\":\"e3\""));
    }
}
