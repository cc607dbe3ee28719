package com.torveria.duapp.modules.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.router.ServiceLocator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.common.bean.UsersModel;
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.web.ui.BrowserActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The router's login interceptor: a page whose address asks for a login waits, the guest signed out, until the seller signs in; then it opens. */
@RunWith(RobolectricTestRunner.class)
public class LoginInterceptorTest {

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    @Test
    public void aPageThatRequiresALoginWaitsForTheSellerToSignIn() throws Exception {
        ProgramStart.home();
        // The home page sends a signed-out user on to the login page; that start is not this test's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ARouter.getInstance().build("/web/BrowserPage")
                .withString("loadUrl", "https://h5.shop.example/wallet?requireLogin=1").navigation();

        // The interceptor signs the guest out and holds the route as the account's login listener.
        for (int i = 0; i < 150 && ServiceLocator.getAccountService().getLoginStateListener() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(ServiceLocator.getAccountService().getLoginStateListener());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        UsersModel seller = new UsersModel();
        seller.userId = "1001";
        seller.setLoginToken("token-1001");
        ServiceLocator.getAccountService().setUserInfo(seller);

        Intent page = ProgramStart.nextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://h5.shop.example/wallet?requireLogin=1", page.getStringExtra("loadUrl"));
    }
}
