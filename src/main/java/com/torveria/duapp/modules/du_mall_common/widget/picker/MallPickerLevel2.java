/*
 * Second-level picker entry with a value, an optional label and optional third-level children. It
 * is parceled in the same value, label, flag, count and children order as MallPickerLevel1, which
 * writes and reads it in the middle of its own data. The Parcel constructor has to read exactly
 * what writeToParcel wrote, or every later field in the parent's parcel shifts.
 */
package com.torveria.duapp.modules.du_mall_common.widget.picker;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;


public class MallPickerLevel2<T> implements Parcelable {

    public String label;

    @NotNull
    public T value;

    /**
     * A null list writes flag 0 and reads back as null; an empty list writes 1 and a count of 0
     * and reads back empty.
     */
    public  List<MallPickerLevel3<T>> leve3;

    public MallPickerLevel2(@NotNull T value) {
        this.value = value;
    }

    public String toString() {
        return value.toString();
    }

    public MallPickerLevel2(@NotNull T value, String label) {
        this.value = value;
        this.label = label;
    }

    public MallPickerLevel2(@NotNull T value, String label, List<MallPickerLevel3<T>> leve3) {
        this.value = value;
        this.label = label;
        this.leve3 = leve3;
    }


    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(value);
        out.writeString(label);
        if (leve3 != null) {
            // Children are written with flags 0 in list order, which is the order the reader
            // rebuilds them.
            out.writeInt(1);
            out.writeInt(leve3.size());
            Iterator iterator = leve3.iterator();
            while (iterator.hasNext()) {
                ((MallPickerLevel3) iterator.next()).writeToParcel(out, 0);
            }
        } else {
            out.writeInt(0);
        }
    }

    public MallPickerLevel2(Parcel p) {
        // Read with this class's class loader, so a Parcelable T must be loadable from it.
        value = (T) p.readValue(MallPickerLevel2.class.getClassLoader());
        label = p.readString();
        int flag = p.readInt();
        if (flag != 0) {
            int leve3Size = p.readInt();
            leve3 = new ArrayList<>(leve3Size);
            for (int sum = 0; sum < leve3Size; sum++) {
                leve3.add(MallPickerLevel3.CREATOR.createFromParcel(p));
            }
        } else {
            leve3 = null;
        }
    }

    public static final Parcelable.Creator<MallPickerLevel2> CREATOR =
            new Parcelable.Creator<MallPickerLevel2>() {
                public MallPickerLevel2 createFromParcel(Parcel p) {
                    return new MallPickerLevel2(p);
                }

                public MallPickerLevel2[] newArray(int size) {
                    return new MallPickerLevel2[size];
                }
            };


}
