package com.torveria.duapp.modules.du_mall_account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.melnetec.seller.R;
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.du_mall_account.model.PopupSamePerson;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import standin.server.StandInServer;

/** Pay settings' cash account: binding an Alipay account that belongs to another person asks to confirm it is the same person, then binds. */
@RunWith(RobolectricTestRunner.class)
public class PaySettingActivityTest {
    private static final String DETAIL = "/api/v1/app/account/paySetUp/detail";
    private static final String CONFIRM = "/api/v1/app/account/users/confirmAuthAccount";
    private StandInServer server;
    private int seen;

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    private String request(String path) throws InterruptedException {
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

    @Test
    public void anAlipayAccountOfAnotherPersonIsBoundOnceConfirmedAsTheSamePerson() throws Exception {
        ProgramStart.home();
        server = ProgramStart.standIn();
        seen = server.log().size();
        // certified, withdraw password set, mobile bound, no cash account yet
        server.answerWith(DETAIL, StandInServer.SUCCESS, "ok", "{\"isCertify\":1,\"isSetWithdrawPassword\":1,\"bindMobile\":\"13800000000\"}");
        server.answerWith(CONFIRM, StandInServer.SUCCESS, "ok", "{\"bindSuccess\":true,\"account\":\"a***@example.com\"}");
        ARouter.getInstance().build("/account/PaySetting").navigation();
        Intent intent = ProgramStart.nextStartedActivity();
        while (intent != null && !PaySettingActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = ProgramStart.nextStartedActivity();
        }
        assertNotNull(intent);
        PaySettingActivity page = ProgramStart.open(PaySettingActivity.class, intent);
        assertNotNull(request(DETAIL));
        shadowOf(Looper.getMainLooper()).idle();

        page.findViewById(R.id.cashAccountItem).performClick();
        ShadowActivity.IntentForResult verify = shadowOf(page).getNextStartedActivityForResult();
        assertNotNull(verify);
        assertEquals(VerifyTransAndSmsActivity.class.getName(), verify.intent.getComponent().getClassName());
        // the verify page's answer when the account's owner must be confirmed (AliPayAuthCallback)
        PopupSamePerson samePerson = new Gson().fromJson("{\"popTitle\":\"Same person?\",\"popConfirmBtn\":\"Bind\"}", PopupSamePerson.class);
        samePerson.setAuthCode("AUTH1");
        samePerson.setAccountLogId(42L);
        shadowOf(page).receiveResult(verify.intent, Activity.RESULT_OK,
                new Intent().putExtra("bindSuccess", false).putExtra("popupSamePerson", samePerson));

        Fragment dialog = null;
        for (int i = 0; i < 100 && (dialog == null || dialog.getView() == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            dialog = page.getSupportFragmentManager().findFragmentByTag("ALiBindSamePersonWaringDialog");
            Thread.sleep(50);
        }
        assertNotNull(dialog);
        TextView sure = dialog.getView().findViewById(R.id.secondShapeTextView);
        assertEquals("Bind", sure.getText().toString());
        ((CheckBox) dialog.getView().findViewById(R.id.checkBox)).setChecked(true);
        // the button drops clicks within its throttle window of the device's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        seen = server.log().size();
        sure.performClick();
        String confirm = request(CONFIRM);
        assertNotNull(server.log().toString(), confirm);
        assertTrue(confirm, confirm.contains("AUTH1"));
        assertTrue(confirm, confirm.contains("42"));
        // bound: the page loads its details again
        assertNotNull(server.log().toString(), request(DETAIL));
    }
}
