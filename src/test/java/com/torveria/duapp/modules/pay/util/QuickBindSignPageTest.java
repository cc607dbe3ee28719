package com.torveria.duapp.modules.pay.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo;
import com.torveria.duapp.modules.web.ui.BrowserActivity;

import java.net.URLEncoder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/**
 * Quick bind: the bind request's answer names the bank's sign page and its sign parameter; the app opens that page,
 * which asks the app for the parameter through its bridge (getQuickBindSignParam).
 */
@RunWith(RobolectricTestRunner.class)
public class QuickBindSignPageTest {
    private static final String BIND_CARD = "/api/v1/app/card-center/bankcard/bindCard";

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.standIn().answerWith(BIND_CARD, StandInServer.SUCCESS, "ok", "{}");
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
    public void theSignPageThatTheBindRequestNamesGetsItsSignParameterFromTheApp() throws Exception {
        FragmentActivity home = (FragmentActivity) ProgramStart.home();
        // The home page sends a signed-out user on to the login page; that start is not this test's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        StandInServer server = ProgramStart.standIn();
        server.answerWith(BIND_CARD, StandInServer.SUCCESS, "ok", "{\"pageSignParam\":\"sign-77\",\"pageSignJumpUrl\":\"https://bank.example/sign\"}");

        // the bank row's debit card, as the card type dialog hands it on
        new QuickBindNavigator("pay", null, "PN-7", null).navigateToAddBankCard(GsonHelper.getGson().fromJson("{\"bankCode\":\"CMB\",\"bankName\":\"Merchants Bank\"}", BankCardInfo.class),
                "1", null, null, home, null, null);
        Intent sign = ProgramStart.nextStartedActivity();
        assertEquals("https://bank.example/sign", sign.getStringExtra("loadUrl"));
        assertTrue(server.log().toString(), server.log().stream().anyMatch(r -> r.startsWith("POST " + BIND_CARD) && r.contains("PN-7")));

        BrowserActivity page = ProgramStart.open(BrowserActivity.class, sign);
        WebView webView = findWebView(page.getWindow().getDecorView());
        String envelope = "{\"id\":1,\"type\":\"getQuickBindSignParam\",\"payload\":{}}";
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                "jockey://event?" + URLEncoder.encode(envelope, "UTF-8").replace("+", "%20")));
        shadowOf(Looper.getMainLooper()).idle();
        String answer = shadowOf(webView).getLastLoadedUrl();
        // the call's own callback gets the parameter (the named quickBindSignParamCallback is sent just before it)
        assertTrue(answer, answer.startsWith("javascript:Jockey.triggerCallback(\"1\"") && answer.contains("\"pageSignParam\":\"sign-77\""));
    }
}
