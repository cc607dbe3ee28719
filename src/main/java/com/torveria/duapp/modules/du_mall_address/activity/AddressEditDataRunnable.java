/*
 * Copies a loaded address into the address edit screen once the view model reports success. It
 * reads the activity's editingAddress for name, phone, country code, region, detail and default
 * flag. It then takes email and zip code from the success state or from editingAddress, depending
 * on editMode, and rebuilds the receiving preferences. Outside editMode 1 it asks AddressFacade
 * for the user's phone while the phone field is empty. Each value goes to the form views and, for
 * several fields, to the view model's form state, and only while the activity is alive.
 */
package com.torveria.duapp.modules.du_mall_address.activity;

import android.text.TextUtils;

import com.torveria.duapp.common.extension.ViewAliveKt;
import com.torveria.duapp.modules.du_mall_address.model.FormFieldKey;
import com.torveria.duapp.modules.du_mall_address.model.UserAddressConfigModel;
import com.torveria.duapp.modules.du_mall_address.net.AddressFacade;
import com.torveria.duapp.modules.du_mall_address.view.form.AddressFormInputItemView;
import com.torveria.duapp.modules.du_mall_address.view.form.AddressFormPhoneItemView;
import com.torveria.duapp.modules.du_mall_address.vm.AddressEditViewModel;
import com.torveria.duapp.modules.du_mall_address.vm.AddressFormHolder;
import com.torveria.model.UserAddressPreferenceInfoModel;
import com.torveria.model.UsersAddressModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Chosen by classId: case 0 fills the address edit form from loaded data; any other value does
 * nothing.
 */
public final class AddressEditDataRunnable implements Runnable {
    // selects which task run() performs
    public final int classId;
    /**
     * In case 0 this must be an AddressEditActivityV2, since run() casts it directly.
     */
    public final Object target;
    /**
     * In case 0 this must be an AddressEditViewModel.UiState.Success; run() casts it directly, and
     * any other state would throw ClassCastException.
     */
    public final Object value;

    public AddressEditDataRunnable(int i2, Object obj, Object obj2) {
        this.classId = i2;
        this.target = obj;
        this.value = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String str;
        switch (this.classId) {
            case 0:
                AddressEditActivityV2 addressEditActivityV2 = (AddressEditActivityV2) this.target;
                // Nothing runs once the activity is no longer alive, so a late run touches no
                // views.
                if (ViewAliveKt.isActivityAlive(addressEditActivityV2)) {
                    // True for every editMode except 1; it is only passed on to setPhone.
                    boolean z2 = addressEditActivityV2.editMode != 1;
                    UsersAddressModel usersAddressModel = addressEditActivityV2.editingAddress;
                    // With no editingAddress, the name, phone, region, detail and default fields
                    // are skipped, but email, zip code and preferences below still run.
                    if (usersAddressModel != null) {
                        AddressFormInputItemView addressFormInputItemView = addressEditActivityV2.nameItemView;
                        if (addressFormInputItemView != null) {
                            String str3 = usersAddressModel.name;
                            // A null name sets empty text rather than leaving the field's previous
                            // text.
                            if (str3 == null) {
                                str3 = "";
                            }
                            addressFormInputItemView.setText(str3);
                        }
                        String str4 = usersAddressModel.mobile;
                        // An empty or null mobile leaves the phone view as it was; that empty
                        // field is what later triggers queryUserPhone outside editMode 1.
                        if (str4 != null && str4.length() != 0) {
                            AddressFormPhoneItemView addressFormPhoneItemView = addressEditActivityV2.phoneItemView;
                            if (addressFormPhoneItemView != null) {
                                String str5 = usersAddressModel.mobile;
                                if (str5 == null) {
                                    str5 = "";
                                }
                                addressFormPhoneItemView.setPhone(str5, z2);
                            }
                        }
                        // The code is stored on the activity and shown only if it parses as an
                        // int; "abc", for example, throws NumberFormatException, which is caught,
                        // so both keep their previous values.
                        if (!TextUtils.isEmpty(usersAddressModel.countryTelCode)) {
                            try {
                                addressEditActivityV2.countryTelCode = Integer.valueOf(usersAddressModel.countryTelCode).intValue();
                                AddressFormPhoneItemView addressFormPhoneItemView2 = addressEditActivityV2.phoneItemView;
                                if (addressFormPhoneItemView2 != null) {
                                    String str6 = usersAddressModel.countryTelCode;
                                    addressFormPhoneItemView2.setCountryCode(str6 == null ? "" : str6);
                                }
                            } catch (Throwable th) {
                            }
                        }
                        // Region names and codes go in as pairs in province, city, district,
                        // street order, followed by country name and code.
                        addressEditActivityV2.fillAddressFields(usersAddressModel.province, usersAddressModel.provinceCode, usersAddressModel.city, usersAddressModel.cityCode, usersAddressModel.district, usersAddressModel.districtCode, usersAddressModel.street, usersAddressModel.streetCode, false, usersAddressModel.countryName, usersAddressModel.countryCode);
                        AddressFormInputItemView addressFormInputItemView2 = addressEditActivityV2.detailItemView;
                        if (addressFormInputItemView2 != null) {
                            String str7 = usersAddressModel.newAddress;
                            // Prefers newAddress, then address, then empty text; for example, a
                            // null newAddress with address "Room 5" shows "Room 5".
                            if (str7 == null && (str7 = usersAddressModel.address) == null) {
                                str7 = "";
                            }
                            addressFormInputItemView2.setText(str7);
                        }
                        // Only isDefault == 1 maps to "1"; 0 or any other value maps to "0".
                        if (usersAddressModel.isDefault != 1) {
                            str = "0";
                        } else {
                            str = "1";
                        }
                        // pendingCount keeps the raw isDefault, so a value of 2 is stored as 2
                        // while the form field says "0".
                        addressEditActivityV2.pendingCount = usersAddressModel.isDefault;
                        addressEditActivityV2.getAddressViewModel().getFormState().setFieldValue(FormFieldKey.IS_DEFAULT, str);
                        String str8 = usersAddressModel.countryTelCode;
                        if (str8 != null) {
                            StringsKt.toIntOrNull(StringsKt.removePrefix(StringsKt.trim((CharSequence) str8).toString(), "+"));
                        }
                    }
                    AddressEditViewModel.UiState.Success success = (AddressEditViewModel.UiState.Success) ((AddressEditViewModel.UiState) this.value);
                    // The success state's address feeds only the editMode 1 branch; the other
                    // branch reads editingAddress.
                    UsersAddressModel usersAddressModel2 = success.getAddress();
                    AddressFormHolder addressFormHolder = addressEditActivityV2.getAddressViewModel().getFormState();
                    UserAddressConfigModel userAddressConfigModel = addressEditActivityV2.getAddressViewModel().getConfigModel();
                    // Without a config model, email and zip code are neither set in the form state
                    // nor shown.
                    if (userAddressConfigModel != null) {
                        // Each field is filled only when the config lists it; otherwise it stays
                        // empty, so a config without zip_code sets ZIP_CODE to null and the zip
                        // view to empty text.
                        boolean hasEmail = userAddressConfigModel.hasItem("email");
                        boolean hasZipCode = userAddressConfigModel.hasItem("zip_code");
                        if (addressEditActivityV2.editMode == 1) {
                            String str11 = "";
                            if (hasEmail) {
                                str11 = usersAddressModel2 != null ? usersAddressModel2.email : null;
                                if (str11 == null) {
                                    str11 = "";
                                }
                            }
                            String str10 = "";
                            if (hasZipCode) {
                                str10 = usersAddressModel2 != null ? usersAddressModel2.zipCode : null;
                                if (str10 == null) {
                                    str10 = "";
                                }
                            }
                            // Empty text is stored as null in the form state, while the view still
                            // gets the empty string.
                            addressFormHolder.setFieldValue(FormFieldKey.EMAIL, str11.length() > 0 ? str11 : null);
                            addressFormHolder.setFieldValue(FormFieldKey.ZIP_CODE, str10.length() > 0 ? str10 : null);
                            AddressFormInputItemView addressFormInputItemView3 = addressEditActivityV2.emailItemView;
                            if (addressFormInputItemView3 != null) {
                                addressFormInputItemView3.setText(str11);
                            }
                            AddressFormInputItemView addressFormInputItemView4 = addressEditActivityV2.zipCodeItemView;
                            if (addressFormInputItemView4 != null) {
                                addressFormInputItemView4.setText(str10);
                            }
                        } else {
                            // Same steps as the editMode 1 branch, but the values come from
                            // editingAddress rather than the success state.
                            String str13 = "";
                            if (hasEmail) {
                                UsersAddressModel usersAddressModel3 = addressEditActivityV2.editingAddress;
                                str13 = usersAddressModel3 != null ? usersAddressModel3.email : null;
                                if (str13 == null) {
                                    str13 = "";
                                }
                            }
                            String str12 = "";
                            if (hasZipCode) {
                                UsersAddressModel usersAddressModel3 = addressEditActivityV2.editingAddress;
                                str12 = usersAddressModel3 != null ? usersAddressModel3.zipCode : null;
                                if (str12 == null) {
                                    str12 = "";
                                }
                            }
                            addressFormHolder.setFieldValue(FormFieldKey.EMAIL, str13.length() > 0 ? str13 : null);
                            addressFormHolder.setFieldValue(FormFieldKey.ZIP_CODE, str12.length() > 0 ? str12 : null);
                            AddressFormInputItemView addressFormInputItemView5 = addressEditActivityV2.emailItemView;
                            if (addressFormInputItemView5 != null) {
                                addressFormInputItemView5.setText(str13);
                            }
                            AddressFormInputItemView addressFormInputItemView6 = addressEditActivityV2.zipCodeItemView;
                            if (addressFormInputItemView6 != null) {
                                addressFormInputItemView6.setText(str12);
                            }
                        }
                    }
                    ArrayList arrayList = addressEditActivityV2.selectedPreferences;
                    // Cleared first so a repeated run does not duplicate entries; when the config
                    // lacks receiving_preferences, the list stays empty.
                    arrayList.clear();
                    // This check uses the success state's config, not the view model config read
                    // above.
                    if (success.getConfig().hasItem("receiving_preferences")) {
                        UsersAddressModel usersAddressModel4 = addressEditActivityV2.editingAddress;
                        List<UserAddressPreferenceInfoModel> list = usersAddressModel4 != null ? usersAddressModel4.receivingPreferences : null;
                        if (list == null) {
                            list = CollectionsKt.emptyList();
                        }
                        arrayList.addAll((Collection) list);
                    }
                    // A new mutable copy goes into the form state, so later changes to
                    // selectedPreferences do not reach it.
                    addressEditActivityV2.getAddressViewModel().getFormState().setReceivingPreferences(CollectionsKt.toMutableList((Collection) arrayList));
                    // Runs after both the activity list and the form state hold the new
                    // preferences.
                    addressEditActivityV2.buildReceivingPreferences();
                    // Only outside editMode 1: when the phone field is empty, or there is no phone
                    // view, the user's phone is requested with a callback built by withoutToast().
                    if (addressEditActivityV2.editMode != 1) {
                        AddressFormPhoneItemView addressFormPhoneItemView5 = addressEditActivityV2.phoneItemView;
                        String phone = addressFormPhoneItemView5 != null ? addressFormPhoneItemView5.getPhone() : null;
                        if (phone == null || phone.length() == 0) {
                            AddressFacade addressFacade = AddressFacade.INSTANCE;
                            addressFacade.queryUserPhone(new UserAccountInfoCallback(addressEditActivityV2).withoutToast());
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // No caller in the tree posts another classId; the other task that shared this class
                // (react-native-reanimated's shared-transition callback) belongs to that library.
                return;
        }
    }
}
