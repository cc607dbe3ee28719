package com.torveria.duapp.modules.du_mall_address.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.du_mall_address.list_picker.activity.AddressListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The address pages: the manage list, the picker list and the edit page, each opened by its route from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class AddressScreensTest {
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

    private static <T extends Activity> T open(Class<T> type) throws Exception {
        // The screens the start opened on its own (the login page, when no one is logged in) come first.
        Intent intent = ProgramStart.nextStartedActivity();
        while (intent != null && !type.getName().equals(intent.getComponent().getClassName())) {
            intent = ProgramStart.nextStartedActivity();
        }
        assertNotNull(intent);
        return ProgramStart.open(type, intent);
    }

    private String request(String path) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (String line : server.log().subList(seen, server.log().size())) {
                if (line.contains(path)) {
                    return line;
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void theManagePageAsksForTheUsersAddresses() throws Exception {
        ARouter.getInstance().build("/account/ShippingAddressPage").navigation();
        open(AddressManageActivity.class);

        String request = request("/userAddressAdaptorApi/queryUserAddressList");
        assertNotNull(server.log().toString(), request);
        assertTrue(request, request.contains("\"needOverseasAddress\":false"));
    }

    @Test
    public void thePickerListAsksForTheRoutedOverseasChoice() throws Exception {
        ARouter.getInstance().build("/account/ShippingAddressPageV2").withBoolean("needOverseasAddress", true).navigation();
        open(AddressListActivity.class);

        String request = request("/userAddressAdaptorApi/queryUserAddressList");
        assertNotNull(server.log().toString(), request);
        assertTrue(request, request.contains("\"needOverseasAddress\":true"));
    }

    @Test
    public void theEditPageAsksForTheAddressFormsConfig() throws Exception {
        ARouter.getInstance().build("/account/AddressEditPageV2").navigation();
        open(AddressEditActivityV2.class);

        assertNotNull(server.log().toString(), request("/userInfoAddressApi/getUserAddressConfig"));
    }
}
