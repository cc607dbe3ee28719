package com.torveria.duapp.modules.du_mall_address.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import api.model.RestClient;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetec.seller.R;
import com.torveria.duapp.common.dialog.commondialog.CommonDialog;
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.MFSConfirmRetrieveActivity;
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view.DepositMFSRetrieveTypeView;
import com.torveria.duapp.modules.du_mall_address.list_picker.activity.AddressListActivity;
import com.torveria.duapp.modules.du_mall_address.view.AddressEditContactPopupWindow;
import com.torveria.duapp.modules.du_mall_address.view.AddressEditContactSmallPopupWindow;
import com.torveria.duapp.modules.du_mall_common.dialog.address_preference.AddressPreferenceDialog;
import com.torveria.model.UsersAddressModel;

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

    /** The first request to the path since the test's start, once the answers have landed (they come on worker threads). */
    private String request(String path) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (String line : server.since(seen)) {
                if (line.contains(path)) {
                    for (int j = 0; j < 300 && RestClient.getInstance().getApiClient().dispatcher().runningCallsCount() > 0; j++) {
                        shadowOf(Looper.getMainLooper()).idle();
                        Thread.sleep(50);
                    }
                    for (int j = 0; j < 5; j++) {
                        shadowOf(Looper.getMainLooper()).idle();
                        Thread.sleep(50);
                    }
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
    public void thePickerListAsksForTheRoutedOverseasChoiceListsTheAnsweredAddressesAndInSelectModeARowsTapPicksIt() throws Exception {
        server.answerWith("/api/v1/app/userSearch-biz/userAddressAdaptorApi/queryUserAddressList", 200, "ok",
                "{\"list\":[{\"userAddressId\":5,\"name\":\"Lee\",\"mobile\":\"13800000000\",\"address\":\"2 Side St\"}]}");
        ARouter.getInstance().build("/account/ShippingAddressPageV2").withBoolean("needOverseasAddress", true)
                .withBoolean("isSelectAddress", true).navigation();
        AddressListActivity picker = open(AddressListActivity.class);

        String request = request("/userAddressAdaptorApi/queryUserAddressList");
        assertNotNull(server.log().toString(), request);
        assertTrue(request, request.contains("\"needOverseasAddress\":true"));
        // the normal scene's list shows the answered address (its adapter is set when the list's view is made)
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        for (int i = 0; i < 300 && list.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(1, list.getChildCount());

        // the row's click is throttled from the clock's start (500 ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(125, shadowOf(picker).getResultCode());
        assertEquals(5L, ((UsersAddressModel) shadowOf(picker).getResultIntent().getParcelableExtra("addressModel")).userAddressId);
    }

    @Test
    public void aPickerRowsDeleteAskedAndConfirmedAsksToDeleteThatAddress() throws Exception {
        server.answerWith("/api/v1/app/userSearch-biz/userAddressAdaptorApi/queryUserAddressList", 200, "ok",
                "{\"list\":[{\"userAddressId\":6,\"name\":\"Kim\",\"mobile\":\"13900000000\",\"address\":\"3 Hill Rd\"}]}");
        ARouter.getInstance().build("/account/ShippingAddressPageV2").navigation();
        AddressListActivity picker = open(AddressListActivity.class);
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        for (int i = 0; i < 300 && list.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // the row's clicks are throttled from the clock's start (500 ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.getChildAt(0).findViewById(R.id.tvDelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CommonDialog dialog = null;
        for (Fragment fragment : picker.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CommonDialog) {
                dialog = (CommonDialog) fragment;
            }
        }
        assertNotNull(dialog);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dialog.getView().findViewById(R.id.tvConfirm).performClick();

        String request = request("/user/ice/user/editAddress");
        assertNotNull(server.log().toString(), request);
        assertTrue(request, request.contains("userAddressId=6&typeId=2"));
    }

    private static DepositMFSRetrieveTypeView retrieveTypeViewIn(View view) {
        if (view instanceof DepositMFSRetrieveTypeView) {
            return (DepositMFSRetrieveTypeView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            DepositMFSRetrieveTypeView found = retrieveTypeViewIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theRetrievalsPickerListsTheWarehouseAfterTheDefaultAndItsUseButtonSwitchesTheRetrievalToTheWarehouse() throws Exception {
        server.answerWith("/api/v1/app/biz-aggregate/deposit-biz/js/retrieve/product/batch/apply", 200, "ok",
                "{\"receiveAddress\":{\"userAddressId\":5,\"name\":\"Lee\",\"addressSourceType\":0,\"changeTimes\":0},"
                        + "\"extendsInfo\":{\"mfsWarehouseAddress\":{\"userAddressId\":77,\"name\":\"Warehouse\",\"newAddress\":\"9 Dock Rd\","
                        + "\"addressSourceType\":0,\"changeTimes\":0}}}");
        server.answerWith("/api/v1/app/userSearch-biz/userAddressAdaptorApi/queryUserAddressList", 200, "ok",
                "{\"list\":[{\"userAddressId\":8,\"name\":\"Kim\",\"isDefault\":1},{\"userAddressId\":5,\"name\":\"Lee\"}]}");
        ARouter.getInstance().build("/deposit/MfsConfirmRetrievePage").withString("uniqueCode", "U-9").navigation();
        MFSConfirmRetrieveActivity confirm = open(MFSConfirmRetrieveActivity.class);
        assertNotNull(server.log().toString(), request("/retrieve/product/batch/apply"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        retrieveTypeViewIn(confirm.getWindow().getDecorView()).performClick();
        Intent asked = ProgramStart.nextStartedActivity();
        AddressListActivity picker = ProgramStart.open(AddressListActivity.class, asked);

        // scene 3: the warehouse stands right after the default address
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        for (int i = 0; i < 300 && list.getChildCount() < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(3, list.getChildCount());
        assertEquals("Warehouse", ((TextView) list.getChildAt(1).findViewById(R.id.tvName)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // a tap on the row only caches it; its "use" button picks it
        ((ViewGroup) list.getChildAt(1)).getChildAt(0).performClick();
        assertFalse(picker.isFinishing());
        list.getChildAt(1).findViewById(R.id.tvUse).performClick();
        assertTrue(picker.isFinishing());

        seen = server.log().size();
        shadowOf(confirm).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        String request = request("/retrieve/product/switchRetrieveType");
        assertNotNull(server.log().toString(), request);
        assertTrue(request, request.contains("RETRIEVE_TO_DEWU"));
    }

    @Test
    public void theEditPageAsksForTheAddressFormsConfig() throws Exception {
        ARouter.getInstance().build("/account/AddressEditPageV2").navigation();
        open(AddressEditActivityV2.class);

        assertNotNull(server.log().toString(), request("/userInfoAddressApi/getUserAddressConfig"));
    }

    @Test
    public void thePreferenceRowAsksForThePreferencesAndTheChosenOneIsKept() throws Exception {
        server.answerWith("/api/v1/app/userInformation-biz/userInfoAddressApi/getUserAddressConfig", 200, "ok",
                "{\"items\":[{\"modularId\":\"receiving_preferences\",\"labelName\":\"Preference\"}]}");
        server.answerWith("/api/v1/app/userSearch-biz/userAddressApi/getAddressReceivingPreferences", 200, "ok",
                "{\"preferenceMainTitle\":\"Receiving\",\"preferenceSubTitle\":\"Pick one\",\"tipsInfo\":{\"detailContent\":\"Why\"},\"preferences\":[{\"preferenceTypeCode\":\"1\",\"preferenceOptions\":"
                        + "[{\"preferenceTypeCode\":\"1\",\"preferenceOptionCode\":\"door\",\"preferenceOptionName\":\"At the door\"}]}]}");
        ARouter.getInstance().build("/account/AddressEditPageV2").navigation();
        AddressEditActivityV2 page = open(AddressEditActivityV2.class);
        for (int i = 0; i < 300 && page.getPreferenceItemView() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNotNull(page.getPreferenceItemView());
        // the row's click is throttled from the clock's start (500 ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        page.getPreferenceItemView().findViewById(R.id.llRow).performClick();
        assertNotNull(server.log().toString(), request("/userAddressApi/getAddressReceivingPreferences"));
        AddressPreferenceDialog dialog = null;
        for (int i = 0; i < 300 && (dialog == null || dialog.getView() == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof AddressPreferenceDialog) {
                    dialog = (AddressPreferenceDialog) fragment;
                }
            }
            Thread.sleep(50);
        }
        assertNotNull(dialog);
        // with tips, the subtitle carries the question icon
        Spanned subTitle = (Spanned) ((TextView) dialog.getView().findViewById(R.id.tvSubTitle)).getText();
        ImageSpan icon = subTitle.getSpans(0, subTitle.length(), ImageSpan.class)[0];
        // a layout draws only spans that cover a character
        assertEquals(1, subTitle.getSpanEnd(icon) - subTitle.getSpanStart(icon));
        RecyclerView options = dialog.getView().findViewById(R.id.addressList);
        options.measure(0, 0);
        options.layout(0, 0, 1000, 2000);
        options.getChildAt(0).performClick();
        dialog.getView().findViewById(R.id.btnBottomPositive).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, page.selectedPreferences.size());
        assertEquals("door", page.selectedPreferences.get(0).getPreferenceOptionCode());
        assertEquals("At the door", page.getAddressViewModel().getFormState().getReceivingPreferences().get(0).getPreferenceOptionName());
    }

    @Test
    public void theRecognizeRowSpreadsThePastedTextsRecognizedAddressOverTheForm() throws Exception {
        server.answerWith("/api/v1/app/userInformation-biz/userInfoAddressApi/getUserAddressConfig", 200, "ok",
                "{\"items\":[{\"modularId\":\"recommend\",\"labelName\":\"Paste\"},{\"modularId\":\"recipient_name\",\"labelName\":\"Name\"},"
                        + "{\"modularId\":\"detail_address\",\"labelName\":\"Detail\"}]}");
        server.answerWith("/api/v1/app/location-all/addressApi/identifyAddress", 200, "ok",
                "{\"addressDetailOutDTO\":{\"person\":\"Li Lei\",\"detail\":\"Room 5\\nBlock 2\"}}");
        ARouter.getInstance().build("/account/AddressEditPageV2").navigation();
        AddressEditActivityV2 page = open(AddressEditActivityV2.class);
        for (int i = 0; i < 300 && (page.getRecognizeItemView() == null || page.nameItemView == null || page.detailItemView == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNotNull(page.getRecognizeItemView());
        // the button's click is throttled from the clock's start (500 ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        page.getRecognizeItemView().getEtPaste().setText("Li Lei, Room 5 Block 2");
        page.getRecognizeItemView().getTvRecognize().performClick();
        String request = request("/addressApi/identifyAddress");
        assertNotNull(server.log().toString(), request);
        assertTrue(request, request.contains("\"address\":\"Li Lei, Room 5 Block 2\""));
        for (int i = 0; i < 300 && !"Li Lei".equals(page.nameItemView.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("Li Lei", page.nameItemView.getText());
        // the detail's line breaks are dropped, and the pasted text is cleared once spread
        assertEquals("Room 5Block 2", page.detailItemView.getText());
        assertEquals("", page.getRecognizeItemView().getPasteText());
    }

    @Test
    public void anOrderFlowsNewAddressWithoutARecognizeRowOffersTheCopiedAddressInADialogWhoseFillButtonFillsTheForm() throws Exception {
        server.answerWith("/api/v1/app/userInformation-biz/userInfoAddressApi/getUserAddressConfig", 200, "ok",
                "{\"items\":[{\"modularId\":\"recipient_name\",\"labelName\":\"Name\"}]}");
        server.answerWith("/api/v1/app/location-all/addressApi/identifyAddress", 200, "ok",
                "{\"identifyCheck\":true,\"addressDetailOutDTO\":{\"person\":\"Wang Fang\",\"detail\":\"Room 9\"}}");
        ((android.content.ClipboardManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(android.content.ClipData.newPlainText("address", "Wang Fang, Room 9, copied " + System.nanoTime()));
        ARouter.getInstance().build("/account/AddressEditPageV2").withBoolean("isInsure", true).navigation();
        AddressEditActivityV2 page = open(AddressEditActivityV2.class);

        // the probe (an empty body) says recognition is on; the copied text is then recognized and offered
        CommonDialog dialog = null;
        for (int i = 0; i < 300 && (dialog == null || dialog.getView() == null || page.nameItemView == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof CommonDialog) {
                    dialog = (CommonDialog) fragment;
                }
            }
            Thread.sleep(50);
        }
        assertNotNull(server.log().toString(), dialog);
        assertNotNull(request("\"address\":\"Wang Fang, Room 9, copied"));
        // the button's click is throttled from the clock's start (500 ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dialog.getView().findViewById(R.id.tvConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Wang Fang", page.nameItemView.getText());
    }

    @Test
    public void theNameFieldsContactPopupListsTheSavedContactsAndThePickedOneFillsNameAndPhone() throws Exception {
        server.answerWith("/api/v1/app/userInformation-biz/userInfoAddressApi/getUserAddressConfig", 200, "ok",
                "{\"items\":[{\"modularId\":\"recipient_name\",\"labelName\":\"Name\"},{\"modularId\":\"mobile\",\"labelName\":\"Phone\"}]}");
        server.answerWith("/api/v1/app/user/ice/user/listAddress", 200, "ok",
                "{\"list\":[{\"userAddressId\":7,\"name\":\"Han Mei\",\"encryptMobile\":\"" + encryptedMobile("13800001111") + "\"}]}");
        ARouter.getInstance().build("/account/AddressEditPageV2").navigation();
        AddressEditActivityV2 page = open(AddressEditActivityV2.class);
        for (int i = 0; i < 300 && (page.nameItemView == null || page.phoneItemView == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNotNull(page.nameItemView);

        // the name field takes the focus (its focus listener, as the window calls it when the field is tapped)
        android.widget.EditText name = page.nameItemView.getEditText();
        name.getOnFocusChangeListener().onFocusChange(name, true);
        assertNotNull(server.log().toString(), request("/user/ice/user/listAddress"));
        // the popup is placed and shown 300 ms after its list is set
        AddressEditContactPopupWindow popup = null;
        for (int i = 0; i < 300 && (popup == null || !popup.isShowing()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            popup = page.getContactPopupHelper().popupWindow;
            Thread.sleep(50);
        }
        assertTrue(popup != null && popup.isShowing());
        RecyclerView contacts = popup.binding.recyclerView;
        contacts.measure(0, 0);
        contacts.layout(0, 0, 1000, 2000);
        // the row's click is throttled from the clock's start (500 ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        contacts.getChildAt(0).findViewById(R.id.contentLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Han Mei", page.nameItemView.getText());
        assertEquals("13800001111", page.phoneItemView.getPhone().replace(" ", ""));
        assertTrue(!popup.isShowing());
    }

    @Test
    public void thePhoneFieldsSmallPopupListsEachSavedNumberOnceAndThePickedOneFillsThePhoneOnly() throws Exception {
        server.answerWith("/api/v1/app/userInformation-biz/userInfoAddressApi/getUserAddressConfig", 200, "ok",
                "{\"items\":[{\"modularId\":\"recipient_name\",\"labelName\":\"Name\"},{\"modularId\":\"mobile\",\"labelName\":\"Phone\"}]}");
        server.answerWith("/api/v1/app/user/ice/user/listAddress", 200, "ok",
                "{\"list\":[{\"userAddressId\":7,\"name\":\"Han Mei\",\"encryptMobile\":\"" + encryptedMobile("13800001111") + "\"},"
                        + "{\"userAddressId\":8,\"name\":\"Li Lei\",\"encryptMobile\":\"" + encryptedMobile("13900002222") + "\"},"
                        + "{\"userAddressId\":9,\"name\":\"Han Mei at work\",\"encryptMobile\":\"" + encryptedMobile("13800001111") + "\"}]}");
        ARouter.getInstance().build("/account/AddressEditPageV2").navigation();
        AddressEditActivityV2 page = open(AddressEditActivityV2.class);
        for (int i = 0; i < 300 && (page.nameItemView == null || page.phoneItemView == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNotNull(page.phoneItemView);

        // the phone field takes the focus (its focus listener, as the window calls it when the field is tapped)
        android.widget.EditText phone = page.phoneItemView.findViewById(R.id.phoneEdit);
        phone.getOnFocusChangeListener().onFocusChange(phone, true);
        assertNotNull(server.log().toString(), request("/user/ice/user/listAddress"));
        AddressEditContactSmallPopupWindow popup = null;
        for (int i = 0; i < 300 && (popup == null || !popup.isShowing()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            popup = page.getContactPopupHelper().smallPopupWindow;
            Thread.sleep(50);
        }
        assertTrue(popup != null && popup.isShowing());
        RecyclerView numbers = popup.binding.recyclerView;
        numbers.measure(0, 0);
        numbers.layout(0, 0, 1000, 2000);
        assertEquals(2, numbers.getChildCount());
        assertEquals("13900002222", ((TextView) numbers.getChildAt(1).findViewById(R.id.tvContact)).getText().toString());
        // the row's click is throttled from the clock's start (500 ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        numbers.getChildAt(1).findViewById(R.id.contentLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("13900002222", page.phoneItemView.getPhone().replace(" ", ""));
        assertEquals("", page.nameItemView.getText());
        assertTrue(!popup.isShowing());
    }

    @Test
    public void leavingANewAddressWithANameTypedAsksToStayAndItsLeaveButtonKeepsTheDraftAndCloses() throws Exception {
        server.answerWith("/api/v1/app/userInformation-biz/userInfoAddressApi/getUserAddressConfig", 200, "ok",
                "{\"items\":[{\"modularId\":\"recipient_name\",\"labelName\":\"Name\"}]}");
        ARouter.getInstance().build("/account/AddressEditPageV2").navigation();
        AddressEditActivityV2 page = open(AddressEditActivityV2.class);
        for (int i = 0; i < 300 && page.nameItemView == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNotNull(page.nameItemView);
        page.nameItemView.setText("Li Lei");

        page.onBackPressed();
        CommonDialog dialog = null;
        for (int i = 0; i < 300 && (dialog == null || dialog.getView() == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof CommonDialog) {
                    dialog = (CommonDialog) fragment;
                }
            }
            Thread.sleep(50);
        }
        assertNotNull(dialog);
        assertTrue(!page.isFinishing());
        // the button's click is throttled from the clock's start (500 ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dialog.getView().findViewById(R.id.tvCancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(page.isFinishing());
        assertTrue(page.getSource(), page.getSource().contains("\"name\":\"Li Lei\""));
    }

    /** A saved address's mobile as the server sends it: AES/ECB under the app's key, padded with its count, hex, and two more characters. */
    private static String encryptedMobile(String mobile) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(StandardCharsets.UTF_8), "AES"));
        StringBuilder padded = new StringBuilder(mobile);
        int pad = 16 - mobile.length() % 16;
        for (int i = 0; i < pad; i++) {
            padded.append((char) pad);
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : cipher.doFinal(padded.toString().getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex + "00";
    }
}
