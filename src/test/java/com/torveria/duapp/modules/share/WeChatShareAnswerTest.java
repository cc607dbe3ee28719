package com.torveria.duapp.modules.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.router.RouterHelper;

import com.melnetec.seller.R;
import com.melnetec.seller.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.web.ui.BrowserActivity;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A page's share to a WeChat that the SDK reaches: WeChat's answer comes back through WXEntryActivity to the page's callback. */
@RunWith(RobolectricTestRunner.class)
public class WeChatShareAnswerTest {

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void weChatsAnswerToAPagesShareReachesThePage() throws Exception {
        ProgramStart.home();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        RouterHelper.openBrowser(app, "https://h5.shop.example/sale");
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
                if (fragment instanceof CommonShareDialog && fragment.getView() != null) dialog = (CommonShareDialog) fragment;
            }
            Thread.sleep(50);
        }
        assertNotNull(dialog);
        RecyclerView firstRow = dialog.requireView().findViewById(R.id.recyclerView1);
        firstRow.measure(0, 0);
        firstRow.layout(0, 0, 1080, 300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A WeChat that the SDK accepts: signed as the SDK expects WeChat to be.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[] {new Signature((String) signature.get(null))};
        shadowOf(page.getPackageManager()).installPackage(weChat);
        firstRow.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).clearNextStartedActivities();

        // WeChat answers that the message was sent.
        SendMessageToWX.Resp sent = new SendMessageToWX.Resp();
        sent.errCode = 0;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        sent.toBundle(args.bundle);
        MMessageActV2.send(app, args);
        Intent answer = ProgramStart.nextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        ProgramStart.open(WXEntryActivity.class, answer);

        String told = null;
        for (int i = 0; i < 150 && (told == null || !told.contains("\"status\":200")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            told = shadowOf(webView).getLastLoadedUrl();
            Thread.sleep(50);
        }
        assertTrue(told, told.startsWith("javascript:Jockey.trigger(\"shareSuccess\""));
        assertTrue(told, told.contains("{\"status\":200,\"platform\":\"wechat\"}"));
    }
}
