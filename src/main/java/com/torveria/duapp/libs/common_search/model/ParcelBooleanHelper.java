/*
 * Parcel and string helpers for boolean fields.
 */
package com.torveria.duapp.libs.common_search.model;

import android.os.Parcel;

public final class ParcelBooleanHelper {
    public static void writeBoolean(Parcel parcel, int i, Boolean bool) {
        // Writes i before the flag as 1 or 0, so a reader must read two ints in that order; a null
        // bool throws on unboxing.
        parcel.writeInt(i);
        int i4 = 1;
        if (!bool.booleanValue()) {
            i4 = 0;
        }
        parcel.writeInt(i4);
    }

    public static void appendBoolean(String str, String str2, String str3, StringBuilder sb2, boolean z) {
        sb2.append(str);
        sb2.append(str2);
        sb2.append(z);
        sb2.append(str3);
    }
}
