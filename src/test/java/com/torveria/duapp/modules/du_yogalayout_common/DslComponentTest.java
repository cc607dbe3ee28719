package com.torveria.duapp.modules.du_yogalayout_common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.libs.seller_homes.ProgramStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/**
 * The finance DSL page (/financial_dsl/ContainerPage): it asks for its page's floors; a page without data shows its empty
 * state (drawing floors needs Yoga's native library, which this JVM lacks).
 */
@RunWith(RobolectricTestRunner.class)
public class DslComponentTest {
    private static final String RENDER = "/api/v1/app/bounty/pay/defaultPayWay/render";

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(100);
        }
        return false;
    }

    private static DslComponent openPage(StandInServer server, String sourcePage) throws Exception {
        ARouter.getInstance().build("/financial_dsl/ContainerPage").withString("sourcePage", sourcePage).navigation();
        Intent intent = ProgramStart.nextStartedActivity();
        assertEquals(DslComponent.class.getName(), intent.getComponent().getClassName());
        DslComponent page = ProgramStart.open(DslComponent.class, intent);
        assertTrue(server.log().toString(), waitFor(() -> server.log().stream()
                .anyMatch(r -> r.contains(RENDER) && r.contains("\"sourcePage\":\"" + sourcePage + "\""))));
        return page;
    }

    @Test
    public void aPageWithoutDataShowsItsEmptyState() throws Exception {
        ProgramStart.agreeToPrivacy();
        StandInServer server = ProgramStart.standIn();
        server.answerWith(RENDER, 200, "ok", "{\"floors\":[]}");
        DslComponent page = openPage(server, "none");
        assertTrue(waitFor(() -> page.binding.placeholderLayout.getVisibility() == View.VISIBLE));
        assertEquals(0, page.binding.recyclerView.getAdapter().getItemCount());
    }
}
