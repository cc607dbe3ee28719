package com.torveria.duapp.libs.common_search.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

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

    /** The community's search route is rewritten to this page by SearchResultRouteInterceptor, with its search type and tab. */
    @Test
    public void theCommunitySearchRouteOpensThisPageWithItsTypeAndTab() throws Exception {
        ARouter.getInstance().build(Uri.parse("/search/CommunitySearchResultPage?pageSource=trend"))
                .withString("targetTabName", "search_user").navigation();
        Intent intent = ProgramStart.nextStartedActivity();

        assertEquals(CommonSearchResultActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("searchSource"));
        assertEquals("trend", intent.getStringExtra("searchKeyType"));
        assertEquals("search_tab_user", intent.getStringExtra("originSelectedTabId"));
    }

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }
}
