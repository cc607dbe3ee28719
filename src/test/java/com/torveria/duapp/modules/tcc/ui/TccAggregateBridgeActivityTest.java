package com.torveria.duapp.modules.tcc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.du_mall_common.model.tcc.TccAggregateApplyType;
import com.torveria.duapp.modules.tcc.phone.TccBeforeApplyVerCodeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/**
 * The merchant-account bridge (/tcc/JinjianPage): its aggregate page asks for the phone code and then opens the
 * application form; its info page opens the Alipay account page, which shows the account that the server holds.
 */
@RunWith(RobolectricTestRunner.class)
public class TccAggregateBridgeActivityTest {
    private static final String ALIPAY_STATUS = "/api/v1/app/merchant-biz/v1/ice/merchant/alipay/queryAlipayApplyStatus";
    private static final String WECHAT_PERSONAL = "/api/v1/app/merchant-biz/v1/ice/merchant/personalFind";

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(100);
        }
        return false;
    }

    /** Routes to the bridge as the guide pop-ups and links do (after the program's start). */
    private static TccAggregateBridgeActivity openBridge(String aggregateType, String page) throws Exception {
        ARouter.getInstance().build("/tcc/JinjianPage").withString("aggregateType", aggregateType)
                .withString("page", page).navigation();
        Intent intent = ProgramStart.nextStartedActivity();
        assertEquals(TccAggregateBridgeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(TccAggregateBridgeActivity.class, intent).setup().get();
    }

    @Test
    public void theAggregatePageAsksForTheCodeThenOpensTheApplication() throws Exception {
        ProgramStart.agreeToPrivacy();
        TccAggregateBridgeActivity bridge = openBridge("WECHAT", "aggregate");

        ShadowActivity.IntentForResult code = shadowOf(bridge).getNextStartedActivityForResult();
        assertNotNull(code);
        assertEquals(TccBeforeApplyVerCodeActivity.class.getName(), code.intent.getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // The code is confirmed: the bridge opens the WeChat application and closes.
        shadowOf(bridge).receiveResult(code.intent, Activity.RESULT_OK, new Intent());
        Intent apply = ProgramStart.nextStartedActivity();
        assertEquals(TccAggregateApplyActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals(TccAggregateApplyType.WECHAT.getApplyType(), apply.getStringExtra("applyType"));
        assertTrue(bridge.isFinishing());
    }

    @Test
    public void aChangeOpensTheWeChatApplicationWithTheSavedBankCard() throws Exception {
        ProgramStart.agreeToPrivacy();
        ProgramStart.standIn().answerWith(WECHAT_PERSONAL, 200, "ok", "{\"bankAccountName\":\"Li Ming\",\"bankAccount\":\"6222000011112222\","
                + "\"bankName\":\"North Bank\",\"bankCode\":\"NB\",\"bankProvinceName\":\"Zhejiang\",\"bankCityName\":\"Hangzhou\"}");
        ARouter.getInstance().build("/tcc/JinjianPage").withString("aggregateType", "WECHAT").withString("addOrChange", "CHANGE")
                .withString("page", "aggregate").navigation();
        TccAggregateBridgeActivity bridge = Robolectric.buildActivity(TccAggregateBridgeActivity.class,
                ProgramStart.nextStartedActivity()).setup().get();
        ShadowActivity.IntentForResult code = shadowOf(bridge).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shadowOf(bridge).receiveResult(code.intent, Activity.RESULT_OK, new Intent());
        Intent intent = ProgramStart.nextStartedActivity();
        assertTrue(intent.getBooleanExtra("isModify", false));

        // The form shows the saved card: its number, its bank and the bank's place.
        TccAggregateApplyActivity apply = ProgramStart.open(TccAggregateApplyActivity.class, intent);
        RecyclerView list = apply.getBinding().recyclerView;
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> texts = textsIn(list);
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.replace(" ", "").equals("6222000011112222")));
        assertTrue(texts.toString(), texts.contains("North Bank"));
        assertTrue(texts.toString(), texts.contains("ZhejiangHangzhou"));
    }

    private static List<String> textsIn(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(textsIn(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    @Test
    public void aCancelledCodeOrNoTypeOpensNothing() throws Exception {
        ProgramStart.agreeToPrivacy();
        TccAggregateBridgeActivity bridge = openBridge("WECHAT", "aggregate");
        ShadowActivity.IntentForResult code = shadowOf(bridge).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shadowOf(bridge).receiveResult(code.intent, Activity.RESULT_CANCELED, null);
        assertTrue(bridge.isFinishing());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        TccAggregateBridgeActivity empty = openBridge("", "aggregate");
        assertTrue(empty.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theInfoPageOpensTheAlipayAccountWithTheServersStatus() throws Exception {
        ProgramStart.agreeToPrivacy();
        StandInServer server = ProgramStart.standIn();
        server.answerWith(ALIPAY_STATUS, 200, "ok", "{\"appliedResponse\":{\"alipayAccount\":\"shop@north.example\"},"
                + "\"status\":40,\"reviewDesc\":\"Approved\",\"subMchId\":\"M-88\",\"logoutStatus\":50,\"logoutCopyDisplay\":\"Close the account\"}");
        TccAggregateBridgeActivity bridge = openBridge("ALIPAY", "info");
        assertTrue(bridge.isFinishing());
        Intent intent = ProgramStart.nextStartedActivity();
        assertEquals(AlipayAccountActivity.class.getName(), intent.getComponent().getClassName());

        AlipayAccountActivity account = ProgramStart.open(AlipayAccountActivity.class, intent);
        assertTrue(waitFor(() -> account.alipayStatus != null));
        assertTrue(account.binding.tvAccount.getText().toString().endsWith("shop@north.example"));
        // A finished review hides its text; a merchant code and a closable account show their rows.
        assertEquals(View.GONE, account.binding.tvStatus.getVisibility());
        assertEquals(View.VISIBLE, account.binding.layoutMerchantCode.getVisibility());
        assertEquals(View.VISIBLE, account.binding.layoutLogout.getVisibility());

        // Back hands the account to the caller.
        account.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(account).getResultCode());
        assertEquals("shop@north.example", shadowOf(account).getResultIntent().getStringExtra("ALI_PAY_TCC_ACCOUNT"));
    }
}
