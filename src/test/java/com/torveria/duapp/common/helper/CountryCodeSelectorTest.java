package com.torveria.duapp.common.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetec.seller.R;
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.du_mall_address.activity.AddressEditActivityV2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The address edit page's phone row opens the country-code picker on the page's current code. */
@RunWith(RobolectricTestRunner.class)
public class CountryCodeSelectorTest {

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    @Test
    public void thePickerOpensOnTheCurrentCodeSoConfirmingItKeepsThatCode() throws Exception {
        ProgramStart.home();
        StandInServer server = ProgramStart.standIn();
        server.answerWith("/api/v1/app/userInformation-biz/userInfoAddressApi/getUserAddressConfig", 200, "ok",
                "{\"items\":[{\"modularId\":\"mobile\",\"labelName\":\"Phone\",\"countryCodeSelectable\":true}]}");
        server.answerWith("/users/getCountryCodeList", 200, "ok",
                "[{\"name\":\"United States\",\"code\":\"1\"},{\"name\":\"China\",\"code\":\"86\"}]");
        ARouter.getInstance().build("/account/AddressEditPageV2").navigation();
        android.content.Intent intent = ProgramStart.nextStartedActivity();
        while (intent != null && !AddressEditActivityV2.class.getName().equals(intent.getComponent().getClassName())) {
            intent = ProgramStart.nextStartedActivity();
        }
        assertNotNull(intent);
        AddressEditActivityV2 page = ProgramStart.open(AddressEditActivityV2.class, intent);
        for (int i = 0; i < 300 && (page.phoneItemView == null || !page.getLocationHelper().loaded); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNotNull(page.phoneItemView);
        assertTrue(page.getLocationHelper().loaded);
        assertEquals("86", page.phoneItemView.getCountryCode());
        // the row's click is throttled from the clock's start (500 ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        page.phoneItemView.findViewById(R.id.llCodeContainer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CountryCodeSelector selector = page.getLocationHelper();
        assertTrue(selector.pickerView != null && selector.pickerView.isShowing());
        assertEquals(1, selector.pickerView.o.currentItems()[0]);
        selector.pickerView.contentContainer.findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("86", page.phoneItemView.getCountryCode());
    }
}
