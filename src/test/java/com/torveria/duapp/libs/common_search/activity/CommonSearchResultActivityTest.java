package com.torveria.duapp.libs.common_search.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.libs.seller_homes.ProgramStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The search result page, reached by its route after DuApplication's start. */
@RunWith(RobolectricTestRunner.class)
public class CommonSearchResultActivityTest {
    /**
     * The route opens the page with the keyword. Building the page itself waits on the community module's
     * ITrendService (createPage records the feed refresh through it), which nothing in the tree provides.
     */
    @Test
    public void theSearchRouteOpensThePageWithTheKeyword() throws Exception {
        ARouter.getInstance().build("/search/CommonSearchResult").withString("searchContent", "nike").navigation();
        Intent intent = ProgramStart.nextStartedActivity();

        assertEquals(CommonSearchResultActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("nike", intent.getStringExtra("searchContent"));
    }

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }
}
