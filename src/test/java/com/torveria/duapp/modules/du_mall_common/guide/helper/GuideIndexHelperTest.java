package com.torveria.duapp.modules.du_mall_common.guide.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.router.ServiceLocator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetec.seller.R;
import com.torveria.duapp.common.bean.UsersModel;
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.ui.SellerSelectSkuActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The numbered guide (GuideIndexHelper) over the sku selection page on a seller's first bid. */
@RunWith(RobolectricTestRunner.class)
public class GuideIndexHelperTest {

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    /** Its bubble layout is the number 0x7f0c046f: unpinned, it named another layout and the guide crashed. */
    @Test
    public void aFirstBidShowsTheGuideStepOfTheSpotChannel() throws Exception {
        ProgramStart.home();
        ProgramStart.standIn().answerWith("/api/v1/app/inventory/price/sell/querySellerCenterSaleInfo", StandInServer.SUCCESS, "ok",
                "{\"spuId\":15,\"bidChannelList\":[{\"bidName\":\"Spot\",\"bidType\":0}]}");
        ProgramStart.standIn().answerWith("/api/v1/app/merchant-biz/v1/merchant/handle/record/getFirstBidGuideOperation", StandInServer.SUCCESS, "ok",
                "{\"flag\":true,\"newAppGuideItems\":[{\"type\":11,\"content\":\"Spot: ships from stock\"}]}");
        UsersModel user = new UsersModel();
        user.userId = "1001";
        user.setLoginToken("token-1001");
        ServiceLocator.getAccountService().setUserInfo(user);
        ARouter.getInstance().build("/product/seller/SellerSelectSkuActivity").withLong("spuId", 15L).withBoolean("forceOldPage", true).navigation();
        Intent intent = ProgramStart.nextStartedActivity();
        while (intent != null && !SellerSelectSkuActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = ProgramStart.nextStartedActivity();
        }
        SellerSelectSkuActivity page = ProgramStart.open(SellerSelectSkuActivity.class, intent);

        View step = null;
        for (int i = 0; i < 300 && step == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            step = withText(page.getWindow().getDecorView(), "Spot: ships from stock");
        }
        assertNotNull("the guide's step for the spot channel", step);
        // where the guide's next-step actions read a step's text (GuideLayerClickAction, the sell dialog's guide)
        assertEquals(R.id.tv_deco, step.getId());
        assertNotNull(withText(page.getWindow().getDecorView(), "下一步"));
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
