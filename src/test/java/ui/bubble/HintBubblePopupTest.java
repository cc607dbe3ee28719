package ui.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetec.seller.R;
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.SellerBidActivityV3;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** The hint bubble: the bid page's article number, tapped, shows the whole number in a bubble above it. */
@RunWith(RobolectricTestRunner.class)
public class HintBubblePopupTest {

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    @Test
    public void theBidPagesArticleNumberShowsInABubbleAboveIt() throws Exception {
        ProgramStart.home();
        ProgramStart.standIn().answerWith("/api/v1/app/newbidding/seller/bidConfirmV2", StandInServer.SUCCESS, "ok",
                "{\"spuBasicDTO\":{\"skuPriceDto\":{\"skuDto\":{\"spuTitleV2\":\"Retro Runner\",\"articleNumber\":\"RR-2024-001\"}}}}");
        ARouter.getInstance().build("/seller/BidPageV3").withLong("skuId", 11L).withInt("biddingType", 1).navigation();
        // The screens the start opened on its own (the login page, when no one is logged in) come first.
        Intent intent = ProgramStart.nextStartedActivity();
        while (intent != null && !SellerBidActivityV3.class.getName().equals(intent.getComponent().getClassName())) {
            intent = ProgramStart.nextStartedActivity();
        }
        SellerBidActivityV3 page = ProgramStart.open(SellerBidActivityV3.class, intent);
        TextView number = page.findViewById(R.id.tvArticleNumber);
        for (int i = 0; i < 300 && (number == null || !"RR-2024-001".contentEquals(number.getText())); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            number = page.findViewById(R.id.tvArticleNumber);
        }
        assertEquals("RR-2024-001", number.getText().toString());

        // the listener drops clicks within its throttle window of the device's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        number.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(shown instanceof HintBubblePopup);
        assertTrue(shown.isShowing());
        HintBubblePopup bubble = (HintBubblePopup) shown;
        assertEquals("RR-2024-001", bubble.binding.hintText.getText().toString());
        // a bubble above its anchor points down at it
        assertEquals(View.VISIBLE, bubble.binding.arrowBottom.getVisibility());
        assertEquals(View.GONE, bubble.binding.arrowTop.getVisibility());
        assertNotNull(bubble.getContentView());
    }
}
