package com.torveria.duapp.modules.pay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import api.model.RestClient;
import app.debug.StandInConfig;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetec.seller.R;
import com.torveria.duapp.common.component.module.NormalModuleAdapter;
import com.torveria.duapp.modules.pay.model.bankcard.BlAddBankCardModel;
import com.torveria.duapp.libs.seller_homes.ProgramStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The wallet's bank card list: opened by its route after DuApplication's start, it asks the server for the bound cards. */
@RunWith(RobolectricTestRunner.class)
public class WalletBankCardListActivityTest {
    private StandInServer server;

    @Before
    public void pointTheAppAtTheStandIn() throws Exception {
        server = ProgramStart.standIn();
        // The user's first start: the launcher's privacy dialog, agreed to.
        ProgramStart.agreeToPrivacy();
    }

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    @Test
    public void theRouteOpensTheListAndNoBoundCardsLeaveTheAddCardEntry() throws Exception {
        int before = server.log().size();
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

        assertTrue(server.log().toString(), server.log().subList(before, server.log().size()).stream()
                .anyMatch(r -> r.startsWith("POST /api/v1/app/card-center/bankcard/boundCards")));
        // The stand-in's answer lists no cards: the list is the add-card entry between two spacers.
        assertEquals(3, adapter.getItems().size());
        assertTrue(adapter.getItems().get(1) instanceof BlAddBankCardModel);
    }
}
