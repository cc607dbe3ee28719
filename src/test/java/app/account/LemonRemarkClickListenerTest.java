package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetec.seller.R;
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.du_mall_account.ui.LemonCoinRecordActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The lemon-coin records: a record's remark icon opens a dialog that shows the remark. */
@RunWith(RobolectricTestRunner.class)
public class LemonRemarkClickListenerTest {

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    @Test
    public void theRemarkIconShowsTheRemarkReadablyOnTheWhiteDialog() throws Exception {
        ProgramStart.home();
        ProgramStart.standIn().answerWith("/api/v1/app/bookkeeping/balance/app/detail", 200, "",
                "{\"list\":[{\"title\":\"Refund\",\"amountDirection\":\"+\",\"amount\":100,\"remark\":\"Returned by the buyer\"}]}");
        ARouter.getInstance().build("/account/LemonCoinRecordPage").withString("accountType", "LEMON").navigation();
        Intent intent = ProgramStart.nextStartedActivity();
        while (intent != null && !LemonCoinRecordActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = ProgramStart.nextStartedActivity();
        }
        assertNotNull(intent);
        LemonCoinRecordActivity page = ProgramStart.open(LemonCoinRecordActivity.class, intent);

        View icon = null;
        for (int i = 0; i < 300 && icon == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            icon = page.findViewById(R.id.iftv_tips);
            if (icon == null) {
                Thread.sleep(50);
            }
        }
        assertNotNull(icon);
        icon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("dialogTag");
        assertNotNull(dialog);
        TextView remark = dialog.getDialog().findViewById(R.id.dialog_content);
        assertEquals("Returned by the buyer", remark.getText().toString());
        assertNotEquals(Color.WHITE, remark.getCurrentTextColor());
    }
}
