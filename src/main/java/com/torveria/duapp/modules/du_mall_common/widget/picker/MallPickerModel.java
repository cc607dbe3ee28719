/*
 * Root of the picker data: a title, a starting position for each of three wheels, and the
 * first-level entries, which carry their own children. Parceling writes the title and the three
 * positions, then a presence flag and a count for the entries, each entry written as a nested
 * MallPickerLevel1. The Parcel constructor reads them back in the same order.
 */
package com.torveria.duapp.modules.du_mall_common.widget.picker;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;


public class MallPickerModel<T> implements Parcelable {
    @NotNull
    public String title = "";
    /**
     * Starting positions default to 0 unless the five-argument constructor sets them.
     */
    public int initSelectV1;
    public int initSelectV2;
    public int initSelectV3;
    /**
     * Left null by the title-only constructor; the parcel flag carries that null through a round
     * trip.
     */
    @NotNull
    public List<MallPickerLevel1<T>> leve1;

    public MallPickerModel(String title){
        this.title = title;
    }

    public MallPickerModel(String title, List<MallPickerLevel1<T>> leve1) {
        this.title = title;
        this.leve1 = leve1;
    }

    public MallPickerModel(String title, int initSelectV1, int initSelectV2, int initSelectV3, List<MallPickerLevel1<T>> leve1) {
        this.title = title;
        this.initSelectV1 = initSelectV1;
        this.initSelectV2 = initSelectV2;
        this.initSelectV3 = initSelectV3;
        this.leve1 = leve1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);
        out.writeInt(initSelectV1);
        out.writeInt(initSelectV2);
        out.writeInt(initSelectV3);
        if (leve1 != null) {
            // Flag 1 followed by the count tells the reader how many entries follow, while flag 0
            // alone means null.
            out.writeInt(1);
            out.writeInt(leve1.size());
            Iterator iterator = leve1.iterator();
            while (iterator.hasNext()) {
                ((MallPickerLevel1) iterator.next()).writeToParcel(out, 0);
            }
        } else {
            out.writeInt(0);
        }
    }

    public MallPickerModel(Parcel p) {
        title = p.readString();
        initSelectV1 = p.readInt();
        initSelectV2 = p.readInt();
        initSelectV3 = p.readInt();
        int flag = p.readInt();
        if (flag != 0) {
            // The count sizes the list, and each entry consumes its own nested subtree from the
            // parcel.
            int leve1Size = p.readInt();
            leve1 = new ArrayList<>(leve1Size);
            for (int sum = 0; sum < leve1Size; sum++) {
                leve1.add(MallPickerLevel1.CREATOR.createFromParcel(p));
            }
        } else {
            leve1 = null;
        }
    }

    public static final Parcelable.Creator<MallPickerModel> CREATOR =
            new Parcelable.Creator<MallPickerModel>() {

                public MallPickerModel createFromParcel(Parcel p) {
                    return new MallPickerModel(p);
                }

                public MallPickerModel[] newArray(int size) {
                    return new MallPickerModel[size];
                }
            };
}
