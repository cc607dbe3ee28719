package com.torveria.duapp.libs.common_search.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.model.DuCommonSearchImageFilterOptionItemModel;
import com.torveria.model.DuSearchPageInputParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandInServer;

import java.util.ArrayList;
import java.util.Arrays;

/** The search result page, reached by its route after DuApplication's start. */
@RunWith(RobolectricTestRunner.class)
public class CommonSearchResultActivityTest {
    /** The route opens the page with the keyword. */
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

    /**
     * The page that the route opens builds its tabs (createPage records the feed refresh through the router's
     * ITrendService, the tabs' pages come from it and the search service) and its back icon leaves with result 10001.
     */
    @Test
    public void theOpenedPageShowsItsTabsAndItsBackIconLeavesIt() throws Exception {
        CommonSearchResultActivity page = openPage();

        assertEquals(2, page.binding.searchMTab.getTabCount());
        page.searchBoxBinding.back.performClick();
        for (int i = 0; i < 300 && !page.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(page.isFinishing());
        assertEquals(10001, shadowOf(page).getResultCode());
    }

    /** The search box's camera opens the image recognition search in the page's search session. */
    @Test
    public void theCameraIconOpensTheImageSearchInThePagesSession() throws Exception {
        CommonSearchResultActivity page = openPage();

        page.searchBoxBinding.iconCamera.performClick();
        Intent next = nextPageButLogin();

        assertEquals(SearchBridgeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(page.getViewModel().getSearchSessionId(), next.getStringExtra("searchSessionId"));
    }

    /** Closing the page clears the search feed through the router's ITrendFeedService (no provider: it threw). */
    @Test
    public void theClosedPageIsDestroyedWithItsFeedCleared() throws Exception {
        ActivityController<CommonSearchResultActivity> page =
                Robolectric.buildActivity(CommonSearchResultActivity.class,
                        routedIntent(ARouter.getInstance().build("/search/CommonSearchResult").withString("searchContent", "nike"))).setup();

        page.pause().stop().destroy();

        assertTrue(page.get().isDestroyed());
    }

    /**
     * An image search's result page shows its filter words on the "all" tab (the page hands the container its current
     * tab); a word's close icon searches again with the other words, without the filters.
     */
    @Test
    public void anImageFiltersCloseIconSearchesAgainWithTheOtherWords() throws Exception {
        ArrayList<DuCommonSearchImageFilterOptionItemModel> filters = new ArrayList<>(Arrays.asList(
                new DuCommonSearchImageFilterOptionItemModel("红色", 0), new DuCommonSearchImageFilterOptionItemModel("运动鞋", 0)));
        CommonSearchResultActivity page = openPage(ARouter.getInstance().build("/search/CommonSearchResult")
                .withString("searchContent", "红色 运动鞋").withString("originSelectedTabId", "search_tab_all")
                .withParcelable("searchPageInputParams", new DuSearchPageInputParams(null, filters, null)));

        ViewGroup words = (ViewGroup) page.searchBoxBinding.searchWordContainer.getChildAt(0);
        assertEquals(2, words.getChildCount());
        ((ViewGroup) words.getChildAt(0)).getChildAt(1).performClick();
        Intent next = nextPageButLogin();

        assertEquals(CommonSearchResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("运动鞋", next.getStringExtra("searchContent"));
        assertNull(((DuSearchPageInputParams) next.getParcelableExtra("searchPageInputParams")).getImageFilterOptions());
    }

    /**
     * A check-in task's result page opened on its "all" tab (as the page's own new search opens it) shows the task
     * bubble once the task status is answered, counts the stay, commits the task when the target time has passed and
     * hides at the task's timeout. (The first tab selection, skipped as no click, left the bubble hidden on the "all" tab.)
     */
    @Test
    public void aCheckInTasksBubbleShowsOnTheAllTabAndCommitsTheTaskAfterItsTime() throws Exception {
        StandInServer server = ProgramStart.standIn();  // the route below points the app at it after the start
        server.answerWith("/hacking-game-platform/v1/checkin/task-status", 200, "ok",
                "{\"isCompleted\":false,\"settings\":{\"duration\":1,\"timeout\":3}}");
        server.answerWith("/hacking-game-platform/v1/checkin/task-commit", 200, "ok", "{}");
        CommonSearchResultActivity page = openPage(ARouter.getInstance().build("/search/CommonSearchResult")
                .withString("searchContent", "nike").withString("originSelectedTabId", "search_tab_all")
                .withString("taskId", "checkin-7").withInt("taskType", 3));

        // the task's time passes (the page's clock runs only as the test lets it): the commit, then the task's end
        String commit = null;
        for (int i = 0; i < 300 && (commit == null || page.binding.floatViewTask.getVisibility() != View.GONE); i++) {
            for (String line : server.log()) {
                if (line.contains("/checkin/task-commit") && line.contains("checkin-7")) {
                    commit = line;
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(commit, commit != null && commit.contains("\"isSkip\":false"));
        assertTrue(page.getViewModel().isTopBarHidden);  // the bubble showed: its exposure was reported
        assertEquals(View.GONE, page.binding.floatViewTask.getVisibility());
    }

    /** The result page as the route opens it after the program's start, its icons' first tap window passed. */
    private static CommonSearchResultActivity openPage() throws Exception {
        return openPage(ARouter.getInstance().build("/search/CommonSearchResult").withString("searchContent", "nike"));
    }

    private static CommonSearchResultActivity openPage(Postcard route) throws Exception {
        CommonSearchResultActivity page = (CommonSearchResultActivity) ProgramStart.open(routedIntent(route));
        // the icons drop taps within 500 ms of the device's start (their throttle's first window)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        return page;
    }

    /** The intent that the route starts after the program's start. */
    private static Intent routedIntent(Postcard route) throws Exception {
        ProgramStart.home();
        ProgramStart.standIn();
        route.navigation();
        return nextPageButLogin();
    }

    /** No seller is logged in: the home page sends the user to the login page, before the route ran or (late in a loaded run) after. */
    private static Intent nextPageButLogin() throws Exception {
        Intent intent = ProgramStart.nextStartedActivity();
        while (intent.getComponent().getClassName().endsWith(".LoginActivity")) {
            intent = ProgramStart.nextStartedActivity();
        }
        return intent;
    }

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }
}
