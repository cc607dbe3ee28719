package com.torveria.duapp.libs.common_search.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** The search result page, reached by its route after DuApplication's start. */
@RunWith(RobolectricTestRunner.class)
public class CommonSearchResultActivityTest {
    /** The router hands a navigation to its interceptors on a worker thread, then starts the screen. */
    private static Intent nextStartedIntent() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    /**
     * The route opens the page with the keyword. Building the page itself waits on the community module's
     * ITrendService (createPage records the feed refresh through it), which nothing in the tree provides.
     */
    @Test
    public void theSearchRouteOpensThePageWithTheKeyword() throws Exception {
        ARouter.getInstance().build("/search/CommonSearchResult").withString("searchContent", "nike").navigation();
        Intent intent = nextStartedIntent();

        assertEquals(CommonSearchResultActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("nike", intent.getStringExtra("searchContent"));
    }

    @After
    public void forgetTheRouter() throws Exception {
        for (String name : new String[] {"com.alibaba.android.arouter.launcher.ARouter",
                "com.alibaba.android.arouter.launcher._ARouter"}) {
            Field hasInit = Class.forName(name).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
        }
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
    }
}
