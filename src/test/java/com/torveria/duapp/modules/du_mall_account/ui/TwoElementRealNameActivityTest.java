package com.torveria.duapp.modules.du_mall_account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetec.seller.R;
import com.torveria.duapp.common.view.DuInputView;
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.RouteAuthFaceActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The two-element real-name page: opened by its route after the program's start, a valid name and ID number go to the server's check, then to the two-element check (a new number) or, once confirmed, face certification (a number in use). */
@RunWith(RobolectricTestRunner.class)
public class TwoElementRealNameActivityTest {
    private static final String EXISTS = "/api/v1/app/biz-aggregate/user-hyrule/authenticationApi/checkCertificateIdExists";
    private StandInServer server;
    private int seen;

    @Before
    public void startTheProgram() throws Exception {
        ProgramStart.home();
        server = ProgramStart.standIn();
        // The stand-in serves the whole run; this test's requests are those after this point.
        seen = server.log().size();
    }

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    private static TwoElementRealNameActivity open() throws Exception {
        // The screens the start opened on its own (the login page, when no one is logged in) come first.
        Intent intent = ProgramStart.nextStartedActivity();
        while (intent != null && !TwoElementRealNameActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = ProgramStart.nextStartedActivity();
        }
        assertNotNull(intent);
        return ProgramStart.open(TwoElementRealNameActivity.class, intent);
    }

    private String request(String path) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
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

    private static void type(DuInputView input, String text) {
        ((EditText) input.findViewById(R.id.etContent)).setText(text);
    }

    private void submit(TwoElementRealNameActivity activity) throws InterruptedException {
        type(activity.binding.duvName, "张三");
        type(activity.binding.duvIdCardNo, "110105194912310");
        activity.binding.agreementView.getCheckBox().performClick();
        assertTrue(activity.binding.tvNext.isEnabled());
        // The button's listener drops clicks within its throttle window of the device's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.binding.tvNext.performClick();
        String request = request("/checkCertificateIdExists");
        assertNotNull(server.log().toString(), request);
        assertTrue(request, request.contains("\"certificateId\":\"110105194912310\""));
        assertTrue(request, request.contains("\"sceneCode\":\"S9\""));
    }

    @Test
    public void aNewIdNumberGoesOnToTheTwoElementCheckWithTheNameAndNumber() throws Exception {
        server.answerWith(EXISTS, StandInServer.SUCCESS, "ok", "{\"isExists\":0}");
        ARouter.getInstance().build("/mallAccount/TwoElementRealNameActivity").withString("sceneCode", "S9").navigation();
        submit(open());
        String request = request("/twoElements");
        assertNotNull(server.log().toString(), request);
        assertTrue(request, request.contains("\"certificateId\":\"110105194912310\""));
        assertTrue(request, request.contains("\"certificateName\":\"张三\""));
        assertTrue(request, request.contains("\"sceneCode\":\"S9\""));
    }

    private static TextView shownText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = shownText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void anIdNumberInUseAsksFirstAndConfirmingGoesOnToFaceCertification() throws Exception {
        server.answerWith(EXISTS, StandInServer.SUCCESS, "ok",
                "{\"isExists\":1,\"tipsMsg\":\"This number is already verified\"}");
        ARouter.getInstance().build("/mallAccount/TwoElementRealNameActivity").withString("sceneCode", "S9").navigation();
        TwoElementRealNameActivity activity = open();
        submit(activity);
        String title = activity.getString(R.string.ma_two_element_id_exists_title);
        TextView confirm = null;
        for (int i = 0; i < 300 && confirm == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                    View root = ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
                    if (shownText(root, title) != null) {
                        confirm = shownText(root, activity.getString(R.string.ma_two_element_id_exists_confirm));
                    }
                }
            }
            Thread.sleep(50);
        }
        assertNotNull(confirm);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        confirm.performClick();
        // (the login page that the start opened for a guest may still be queued before it)
        Intent face = ProgramStart.nextStartedActivity();
        while (face != null && face.getComponent().getClassName().endsWith(".LoginActivity")) {
            face = ProgramStart.nextStartedActivity();
        }
        assertNotNull(face);
        assertEquals(RouteAuthFaceActivity.class.getName(), face.getComponent().getClassName());
        assertEquals("110105194912310", face.getStringExtra("certNo"));
        assertEquals("张三", face.getStringExtra("trueName"));
    }

    @Test
    public void nextStaysOffUntilTheNameAWellFormedIdNumberAndTheAgreementAreIn() throws Exception {
        ARouter.getInstance().build("/mallAccount/TwoElementRealNameActivity").navigation();
        TwoElementRealNameActivity activity = open();

        type(activity.binding.duvIdCardNo, "11010519491231002X");
        activity.binding.agreementView.getCheckBox().performClick();
        assertFalse(activity.binding.tvNext.isEnabled());
        type(activity.binding.duvName, "张三");
        assertTrue(activity.binding.tvNext.isEnabled());
        activity.binding.agreementView.getCheckBox().performClick();
        assertFalse(activity.binding.tvNext.isEnabled());
        activity.binding.agreementView.getCheckBox().performClick();
        type(activity.binding.duvIdCardNo, "01010519491231002X");
        assertFalse(activity.binding.tvNext.isEnabled());
        type(activity.binding.duvIdCardNo, "1101051949123");
        assertFalse(activity.binding.tvNext.isEnabled());
    }
}
