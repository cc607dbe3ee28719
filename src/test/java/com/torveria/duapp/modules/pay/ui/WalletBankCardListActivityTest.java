package com.torveria.duapp.modules.pay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api.model.RestClient;
import app.debug.StandInConfig;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetec.seller.R;
import com.torveria.duapp.common.component.module.NormalModuleAdapter;
import com.torveria.duapp.modules.pay.model.bankcard.BlAddBankCardModel;
import com.torveria.duapp.libs.seller_homes.ProgramStart;

import com.torveria.duapp.modules.pay.view.bankcard.BlBankCardInfoView;
import com.torveria.duapp.modules.pay.view.bankcard.BlRecommendBankView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** The wallet's bank card list: opened by its route after DuApplication's start, it asks the server for the bound cards. */
@RunWith(RobolectricTestRunner.class)
public class WalletBankCardListActivityTest {
    private static final String BOUND_CARDS = "/api/v1/app/card-center/bankcard/boundCards";
    private StandInServer server;

    @Before
    public void pointTheAppAtTheStandIn() throws Exception {
        server = ProgramStart.standIn();
        // The user's first start: the launcher's privacy dialog, agreed to, and the home page it opens (which
        // readies the image loader the list's rows use).
        ProgramStart.home();
    }

    @After
    public void forgetTheRouter() throws Exception {
        // the stand-in serves the whole run: the other card lists get an empty answer again
        server.answerWith(BOUND_CARDS, StandInServer.SUCCESS, "ok", "{}");
        ProgramStart.forgetTheRouter();
    }

    @Test
    public void theRouteOpensTheListWhereNoBoundCardsLeaveTheAddCardEntryAndTheRecommendedBanksFollow() throws Exception {
        server.answerWith(BOUND_CARDS, StandInServer.SUCCESS, "ok", "{\"recommendBankList\":[{\"bankCode\":\"FIFTH\",\"bankName\":\"Fifth Bank\",\"showContent\":\"5% off\"}]}");
        int before = server.log().size();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ARouter.getInstance().build("/pay/PayBankCardListActivity").navigation();
        Intent intent = ProgramStart.nextStartedActivity();
        assertNotNull(intent);
        assertEquals(WalletBankCardListActivity.class.getName(), intent.getComponent().getClassName());
        WalletBankCardListActivity activity = Robolectric.buildActivity(WalletBankCardListActivity.class, intent).setup().get();

        RecyclerView list = activity.findViewById(R.id.cardList);
        NormalModuleAdapter adapter = (NormalModuleAdapter) list.getAdapter();
        for (int i = 0; i < 300 && adapter.getItems().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(server.log().toString(), server.since(before).stream()
                .anyMatch(r -> r.startsWith("POST /api/v1/app/card-center/bankcard/boundCards")));
        // The answer lists no cards: the add-card entry between two spacers, then the recommendation block's
        // header, spacer and divider, then its bank, whose row is laid out in the list.
        assertEquals(7, adapter.getItems().size());
        assertTrue(adapter.getItems().get(1) instanceof BlAddBankCardModel);
        BlRecommendBankView bank = laidOutRow(list, BlRecommendBankView.class);
        assertNotNull("no recommended bank row", bank);
        // the name on the name's line, the offer below it
        assertEquals("Fifth Bank", ((TextView) bank.findViewById(R.id.tvBankName)).getText().toString());
        assertEquals("5% off", ((TextView) bank.findViewById(R.id.tvShowContent)).getText().toString());
    }

    @Test
    public void aBoundCreditCardShowsItsTypeAsACreditCard() throws Exception {
        server.answerWith(BOUND_CARDS, StandInServer.SUCCESS, "ok", "{\"cards\":[{\"cardId\":51,\"bankName\":\"Fifth Bank\",\"cardNo\":\"6222025678\",\"cardType\":2,\"startColor\":\"#3366FF\",\"endColor\":\"#6699FF\"}]}");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ARouter.getInstance().build("/pay/PayBankCardListActivity").navigation();
        WalletBankCardListActivity activity = Robolectric.buildActivity(WalletBankCardListActivity.class, ProgramStart.nextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.cardList);
        BlBankCardInfoView card = laidOutRow(list, BlBankCardInfoView.class);
        assertNotNull("no bound card row", card);
        assertEquals("信用卡", ((TextView) card.findViewById(R.id.cardType)).getText().toString());
    }

    /** The list's first row of the type once the answer has landed, up to 15 s; null if none shows. */
    private static <T> T laidOutRow(RecyclerView list, Class<T> type) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // the page's window isn't laid out here: the list is given a phone's size
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (int c = 0; c < list.getChildCount(); c++) {
                if (type.isInstance(list.getChildAt(c))) return type.cast(list.getChildAt(c));
            }
            Thread.sleep(50);
        }
        return null;
    }
}
