package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetec.seller.R;
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.du_mall_common.guide.model.BidGuideInfoModel;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.BatchBidAfterSalesDialogV2;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.BatchBidSelectSkuDialog;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.BatchBidAddSkuViewV2;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard.BatchBidSkuAfterSalesViewV2;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The batch bid page's dialogs, opened from the blocks and sku cards that the page builds from the server's batch confirm. */
@RunWith(RobolectricTestRunner.class)
public class BatchBidDialogsTest {
    private static final String CONFIRM = "/api/v1/app/newbidding/seller/batchConfirm";

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String request(StandInServer server, String path, int seen) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (String line : server.since(seen)) {
                if (line.contains(path)) {
                    return line;
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static BatchBidActivityV2 openBatchBidPage(StandInServer server, int seen) throws Exception {
        return openBatchBidPage(server, seen, null);
    }

    private static BatchBidActivityV2 openBatchBidPage(StandInServer server, int seen, ArrayList<BidGuideInfoModel> tips) throws Exception {
        ARouter.getInstance().build("/seller/BatchBidPageV2").withLong("skuId", 31L).withInt("biddingType", 1)
                .withParcelableArrayList("tipsList", tips).navigation();
        // The screens the start opened on its own (the login page, when no one is logged in) come first.
        Intent intent = ProgramStart.nextStartedActivity();
        while (intent != null && !BatchBidActivityV2.class.getName().equals(intent.getComponent().getClassName())) {
            intent = ProgramStart.nextStartedActivity();
        }
        assertNotNull(intent);
        BatchBidActivityV2 page = ProgramStart.open(BatchBidActivityV2.class, intent);
        assertNotNull(request(server, CONFIRM, seen));
        return page;
    }

    /** The page's view of the given type once the answer has made it visible, past the listeners' throttle window of the device's start. */
    private static <T extends View> T shownView(BatchBidActivityV2 page, Class<T> type) throws InterruptedException {
        T view = null;
        for (int i = 0; i < 300 && view == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            view = find(page.getWindow().getDecorView(), type);
        }
        assertNotNull(view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return view;
    }

    private static <T extends Fragment> T shownDialog(BatchBidActivityV2 page, Class<T> type) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    return type.cast(fragment);
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    @Test
    public void theAddSkuEntryOpensTheSkuPickerWhichAsksForTheProductsSkus() throws Exception {
        ProgramStart.home();
        StandInServer server = ProgramStart.standIn();
        int seen = server.log().size();
        server.answerWith(CONFIRM, StandInServer.SUCCESS, "ok", "{\"spuInfo\":{\"spuId\":301},"
                + "\"spuSellerBidCommonInfo\":{\"maxAddNumLimit\":5,\"appendSkuInfo\":{\"title\":\"Add a size\"}},\"skuSellerBiddingConfirmDTOList\":[{}]}");
        BatchBidActivityV2 page = openBatchBidPage(server, seen);
        BatchBidAddSkuViewV2 add = shownView(page, BatchBidAddSkuViewV2.class);
        assertEquals("Add a size", add.binding.tvTitle.getText().toString());
        add.performClick();
        shownDialog(page, BatchBidSelectSkuDialog.class);
        String asked = request(server, "/querySellerCenterSaleInfo", seen);
        assertNotNull(server.log().toString(), asked);
        assertTrue(asked, asked.contains("\"spuId\":301"));
        assertTrue(asked, asked.contains("\"bidType\":1"));
    }

    @Test
    public void anAfterSaleChosenInTheSkuCardsDialogIsSavedAsTheDefault() throws Exception {
        String save = "api/v1/app/newbidding/seller/set-default-after-sale";
        ProgramStart.home();
        StandInServer server = ProgramStart.standIn();
        int seen = server.log().size();
        server.answerWith(CONFIRM, StandInServer.SUCCESS, "ok", "{\"spuInfo\":{\"spuId\":300},\"skuSellerBiddingConfirmDTOList\":[{"
                + "\"afterSaleDTO\":{\"productAfterSales\":{\"title\":\"After sale\",\"desc\":\"Choose\",\"choiceValue\":1,"
                + "\"productAfterSalesDetail\":{\"showConfirmBtn\":true,\"details\":["
                + "{\"innerChoice\":1,\"title\":\"Keep\",\"canChange\":true,\"selected\":true},"
                + "{\"innerChoice\":2,\"title\":\"Return\",\"canChange\":true}]}}}}]}");
        BatchBidActivityV2 page = openBatchBidPage(server, seen);
        // the listeners drop clicks within their throttle window of the device's start
        shownView(page, BatchBidSkuAfterSalesViewV2.class).performClick();
        BatchBidAfterSalesDialogV2 dialog = shownDialog(page, BatchBidAfterSalesDialogV2.class);
        RecyclerView options = dialog.getView().findViewById(R.id.recyclerView);
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
        options.layout(0, 0, 1080, 1200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        options.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dialog.getView().findViewById(R.id.tvSure).performClick();
        String saved = request(server, save, seen);
        assertNotNull(server.log().toString(), saved);
        assertTrue(saved, saved.contains("\"afterSaleType\":2"));
    }

    @Test
    public void aPageOpenedWithTipsShowsTheUserGuideAfterTheEnterPageChecks() throws Exception {
        ProgramStart.home();
        StandInServer server = ProgramStart.standIn();
        int seen = server.log().size();
        server.answerWith(CONFIRM, StandInServer.SUCCESS, "ok", "{\"spuInfo\":{\"spuId\":302},\"skuSellerBiddingConfirmDTOList\":[{}]}");
        BatchBidActivityV2 page = openBatchBidPage(server, seen, new ArrayList<>(Arrays.asList(
                new BidGuideInfoModel(19, "Your sizes are here"), new BidGuideInfoModel(16, "Submit them all"))));
        TextView tip = null;
        for (int i = 0; i < 300 && tip == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            tip = page.getWindow().getDecorView().findViewById(R.id.tv_deco);
        }
        assertNotNull("the guide's first step is not shown", tip);
        assertEquals("Your sizes are here", tip.getText().toString());
    }
}
