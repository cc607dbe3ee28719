package com.torveria.duapp.modules.du_yogalayout_common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.libs.seller_homes.ProgramStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/** The finance DSL page (/financial_dsl/ContainerPage): it asks for its page's floors and draws each floor from the page's data. */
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

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void thePagesFloorsShowTheirData() throws Exception {
        ProgramStart.agreeToPrivacy();
        StandInServer server = ProgramStart.standIn();
        server.answerWith(RENDER, 200, "ok", "{\"floors\":[{\"type\":\"layout\",\"floorId\":\"bill\",\"dataKey\":\"bill\","
                + "\"elementsList\":[{\"type\":\"textView\",\"floorId\":\"amount\",\"dataKey\":\"bill\",\"dataPath\":{\"text\":\"$amount\"}}]}],"
                + "\"dynamicdatas\":{\"navTitle\":\"Pay method\",\"bill\":{\"amount\":\"128.00\"}}}");
        DslComponent page = openPage(server, "payWay");

        RecyclerView rows = page.binding.recyclerView;
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 1));
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        assertTrue(shows(rows, "128.00"));
        assertEquals("Pay method", page.getToolbar().getTitle().toString());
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
