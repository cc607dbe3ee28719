package com.torveria.duapp.modules.pay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.pay.model.RecommendBankModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A recommended bank's page: opened by its route with the bank (as the wallet list's row opens it), it shows the bank's web page. */
@RunWith(RobolectricTestRunner.class)
public class RecommendBankDetailActivityTest {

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

    @Test
    public void theRouteHandsTheBankToThePageWhichLoadsItsContent() throws Exception {
        ProgramStart.home();
        // The home page sends a signed-out user on to the login page; that start is not this test's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        RecommendBankModel bank = new RecommendBankModel("CMB", "Merchants Bank", null, 1, 0, 1, -1, null,
                "https://h5.shop.example/bank/cmb", null, null, null);
        ARouter.getInstance().build("/pay/RecommendBankDetailActivity").withParcelable("bankModel", bank).navigation();
        Intent intent = ProgramStart.nextStartedActivity();
        assertEquals(RecommendBankDetailActivity.class.getName(), intent.getComponent().getClassName());

        RecommendBankDetailActivity page = ProgramStart.open(RecommendBankDetailActivity.class, intent);

        // The route's injector filled the page's bank from the extra.
        assertEquals("CMB", page.bankModel.getBankCode());
        WebView webView = findWebView(page.getWindow().getDecorView());
        assertNotNull(webView);
        assertEquals("https://h5.shop.example/bank/cmb", shadowOf(webView).getLastLoadedUrl());
    }
}
