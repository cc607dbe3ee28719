/*
 * Puts contact access behind a one-time confirmation dialog and turns contact rows into name and
 * phone values. requestContactDialog runs the callback at once when the stored
 * contactCheckShowDialog flag is true; otherwise it shows a dialog whose confirm button stores the
 * flag and runs the callback. readContacts queries a contact URI for display name and phone
 * columns and passes each phone through normalizePhone. normalizePhone strips spaces and a leading
 * +86 or 86, then checks for 11 digits starting with 1.
 */
package com.torveria.duapp.modules.financialstagesdk.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.utils.MmkvUtils;
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit;

import app.bridge.LoadCallback;
import app.client.FinancialStageConfig;
import app.resource.ResourceStrings;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ContactUtils {
    public static void requestContactDialog(@Nullable Context context, @NotNull final Function0 onConfirm) {
        boolean onboarded = false;
        // The flag defaults to false, so the dialog keeps appearing until the confirm button has
        // once written true.
        if ((Boolean) MmkvUtils.get(onboarded, "contactCheckShowDialog", null)) {
            onConfirm.invoke();
        } else {
            if (context != null) {
                // With a null context nothing is shown and onConfirm never runs. The cancel button
                // only reports the click, so the flag stays false and the dialog returns next
                // time.
                new androidx.appcompat.app.AlertDialog.Builder(context)
                        .setTitle(ResourceStrings.getString(2131755553))
                        .setMessage(ResourceStrings.getString(2131755554))
                        .setNegativeButton(ResourceStrings.getString(2131757232), new DialogTrackClickListener())
                        .setPositiveButton(ResourceStrings.getString(2131755500), new ContactDialogClickListener(onConfirm))
                        .show();
            }
        }
    }

    public static kotlin.Pair normalizePhone(String phone) {
        boolean valid;
        // Example: "+86 139 1234 5678" becomes "+8613912345678", then "13912345678" once the
        // prefix is cut, which matches and yields ("13912345678", true).
        String cleanedPhone = phone.replace(" ", "");
        if (cleanedPhone.startsWith("+86")) {
            cleanedPhone = cleanedPhone.substring(3);
        } else if (cleanedPhone.startsWith("86")) {
            cleanedPhone = cleanedPhone.substring(2);
        }
        valid = new Regex("^1\\d{10}$").matches(cleanedPhone);
        return new Pair<>(cleanedPhone, valid);
    }

    @Nullable
    public static LinkedHashMap readContacts(@NotNull FragmentActivity activity, @Nullable Uri contactUri) {
        LinkedHashMap contactMap = new LinkedHashMap();
        ContentResolver resolver = activity.getContentResolver();
        // A null URI skips the query and returns null.
        if (contactUri != null) {
            try {
                String[] projection = new String[]{"display_name", "data1"};
                Cursor cursor = resolver.query(contactUri, projection, null, null, null);
                if (cursor != null) {
                    // The count check guards the do-while, because an empty cursor has no first
                    // row to read.
                    cursor.moveToFirst();
                    int count = cursor.getCount();
                    if (count > 0) {
                        do {
                            String name = cursor.getString(0);
                            if (name == null) {
                                name = "";
                            }
                            String phoneNumber = cursor.getString(1);
                            if (phoneNumber == null) {
                                phoneNumber = "";
                            }
                            kotlin.Pair phoneResult = normalizePhone(phoneNumber);
                            String normalizedPhone = (String) phoneResult.component1();
                            boolean isValid = (Boolean) phoneResult.component2();
                            // A name made only of ASCII letters, such as "Abc", is stored as an
                            // empty string.
                            boolean isLettersOnly = new Regex("^[a-zA-Z]+$").matches(name);
                            if (isLettersOnly) {
                                name = "";
                            }
                            contactMap.put("name", name);
                            String phoneValue = "";
                            // An invalid number is stored as an empty string, not as the stripped
                            // value.
                            if (isValid) {
                                phoneValue = normalizedPhone;
                            }
                            contactMap.put("phoneNumber", phoneValue);
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                    return contactMap;
                }
                // A null cursor gives null, while a cursor with no rows gives an empty map.
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                FinancialStageConfig config = FinancialStageKit.config;
                LoadCallback errorCallback = config.soLoadTask;
                if (errorCallback != null) {
                    errorCallback.onError(e);
                }
            }
        }
        return null;
    }
}
