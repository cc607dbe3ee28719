/*
 * First-level picker entry holding a value, an optional label and optional second-level children,
 * parceled as one subtree. writeToParcel and the Parcel constructor must keep one order: value,
 * label, a presence flag, then the child count and each child in MallPickerLevel2's format.
 * toString returns the value's text, not the label.
 */
package com.torveria.duapp.modules.du_mall_common.widget.picker;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;


public class MallPickerLevel1<T> implements Parcelable {
    public String label;

    @NotNull
    public T value;

    /**
     * On the parcel, null and empty stay distinct: null writes flag 0, while an empty list writes
     * 1 and then a count of 0.
     */
    public List<MallPickerLevel2<T>> leve2;

    public MallPickerLevel1(@NotNull T value) {
        this.value = value;
    }

    public String toString() {
        return value.toString();
    }

    public MallPickerLevel1(@NotNull T value, String label) {
        this.value = value;
        this.label = label;
    }

    public MallPickerLevel1(@NotNull T value, String label, List<MallPickerLevel2<T>> leve2) {
        this.value = value;
        this.label = label;
        this.leve2 = leve2;
    }


    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        // Parcel.writeValue accepts only types Parcel knows, such as boxed primitives, String,
        // Parcelable and Serializable; any other T fails when writing.
        out.writeValue(value);
        out.writeString(label);
        if (leve2 != null) {
            // The reader expects a non-zero flag and then the count, so both are written
            // ahead of the children.
            out.writeInt(1);
            out.writeInt(leve2.size());
            Iterator iterator = leve2.iterator();
            while (iterator.hasNext()) {
                ((MallPickerLevel2) iterator.next()).writeToParcel(out, 0);
            }
        } else {
            out.writeInt(0);
        }
    }
    public MallPickerLevel1(Parcel p) {
        // The value is read with this class's class loader, so a Parcelable T must be loadable
        // from it.
        value = (T) p.readValue(MallPickerLevel1.class.getClassLoader());
        label = p.readString();
        int flag = p.readInt();
        if (flag != 0) {
            int leve2Size = p.readInt();
            leve2 = new ArrayList<>(leve2Size);
            // The count sizes the list up front, and each child is read back in written order.
            for (int sum = 0; sum < leve2Size; sum++) {
                leve2.add(MallPickerLevel2.CREATOR.createFromParcel(p));
            }
        } else {
            leve2 = null;
        }
    }

    public static final Parcelable.Creator<MallPickerLevel1> CREATOR =
            new Parcelable.Creator<MallPickerLevel1>() {

                public MallPickerLevel1 createFromParcel(Parcel p) {
                    return new MallPickerLevel1(p);
                }

                public MallPickerLevel1[] newArray(int size) {
                    return new MallPickerLevel1[size];
                }
            };
}
