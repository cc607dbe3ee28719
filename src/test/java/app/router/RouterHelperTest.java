package app.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;

import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.mall_seller.merchant.goods_management.MerGoodsPhotoSearchActivity;
import com.torveria.duapp.modules.web.ui.BrowserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's link routing (RouterHelper.openUrlWithBundle, as pushes, deep links and pages hand it their links): a
 * link to a route opens its screen, a web link that no route knows opens in the browser page, and a link with another
 * scheme opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterHelperTest {

    private Application app;

    @Before
    public void startTheProgram() throws Exception {
        ProgramStart.home();
        app = RuntimeEnvironment.getApplication();
        // the home page sends a signed-out user on to the login page; that start is not this test's
        shadowOf(app).clearNextStartedActivities();
    }

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    @Test
    public void aRouterLinkOpensItsRoutesScreen() throws Exception {
        // a link copied from a page may carry a zero-width space
        assertTrue(RouterHelper.openUrlWithBundle(app, "https://m.shop.example/router/seller/\u200bgoodsPhotoSearch?from=push", null));

        Intent intent = ProgramStart.nextStartedActivity();
        assertNotNull(intent);
        assertEquals(MerGoodsPhotoSearchActivity.class.getName(), intent.getComponent().getClassName());
        // the screen gets the link as routed: without "/router" and the zero-width space
        assertEquals("https://m.shop.example/seller/goodsPhotoSearch?from=push", intent.getStringExtra(ARouter.RAW_URI));
    }

    @Test
    public void aWebLinkThatNoRouteKnowsOpensInTheBrowserPage() throws Exception {
        String url = "https://m.shop.example/activity/spring-sale?id=7";
        assertTrue(RouterHelper.openUrlWithBundle(app, url, null));

        Intent intent = ProgramStart.nextStartedActivity();
        assertNotNull(intent);
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("loadUrl"));
    }

    @Test
    public void aLinkOfAnotherSchemeOpensNothing() throws Exception {
        assertFalse(RouterHelper.openUrlWithBundle(app, "ftp://m.shop.example/seller/goodsPhotoSearch", null));
        assertFalse(RouterHelper.openUrlWithBundle(app, "https://m.shop.example", null));

        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
