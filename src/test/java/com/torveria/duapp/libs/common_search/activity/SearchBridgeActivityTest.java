package com.torveria.duapp.libs.common_search.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.libs.seller_homes.ProgramStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import boost.UIComponentDispatcher;

/** The product-search bridge page, which the four product and photo search routes open. */
@RunWith(RobolectricTestRunner.class)
public class SearchBridgeActivityTest {

    @Test
    public void theProductSearchRouteOpensTheBridgeAndItsStartIsRecorded() throws Exception {
        ARouter.getInstance().build("/search/ProductSearchPage").navigation();
        Intent intent = ProgramStart.nextStartedActivity();
        assertEquals(SearchBridgeActivity.class.getName(), intent.getComponent().getClassName());

        Activity bridge = ProgramStart.open(intent);

        assertFalse(bridge.isFinishing());
        assertTrue(UIComponentDispatcher.enabled);
    }

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }
}
