/*
 * Leaf picker entry with a value and an optional label, parceled as value then label with no flag
 * or children.
 */
package com.torveria.duapp.modules.du_mall_common.widget.picker;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public class MallPickerLevel3<T> implements Parcelable {

    public String label;
    @NotNull
    public T value;

    public MallPickerLevel3(T value) {
        this.value = value;
    }

    /**
     * Shows the value's text, not the label.
     */
    public String toString() {
        return value.toString();
    }


    public MallPickerLevel3(@NotNull T value, String label) {
        this.value = value;
        this.label = label;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        // writeValue limits T to types Parcel can marshal. A null label is carried through by
        // writeString and readString.
        out.writeValue(value);
        out.writeString(label);
    }

    public MallPickerLevel3(Parcel p) {
        // Reads in write order; both parent levels rely on this consuming exactly these two
        // fields.
        value = (T) p.readValue(MallPickerLevel3.class.getClassLoader());
        label = p.readString();
    }


    public static final Parcelable.Creator<MallPickerLevel3> CREATOR =
            new Parcelable.Creator<MallPickerLevel3>() {
                public MallPickerLevel3 createFromParcel(Parcel p) {
                    return new MallPickerLevel3(p);
                }

                public MallPickerLevel3[] newArray(int size) {
                    return new MallPickerLevel3[size];
                }
            };

}
