/*
 * A Parcelable page of addresses, holding the base list fields followed by a typed list of
 * UsersAddressModel. CREATOR rebuilds instances through the Parcel constructor, which reads fields
 * in the same order writeToParcel writes them.
 */
package com.torveria.duapp.modules.du_mall_account.upload.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torveria.duapp.common.bean.BaseListModel;
import com.torveria.model.UsersAddressModel;

import java.util.ArrayList;
import java.util.List;

public class UsersAddressListModel extends BaseListModel {
    public static final Parcelable.Creator<UsersAddressListModel> CREATOR = new Parcelable.Creator<UsersAddressListModel>() {
        @Override
        public UsersAddressListModel createFromParcel(Parcel parcel) {
            return new UsersAddressListModel(parcel);
        }

        @Override
        public UsersAddressListModel[] newArray(int i) {
            return new UsersAddressListModel[i];
        }
    };
    /**
     * Starts empty, so a model built with the no-arg constructor never holds a null list. After
     * unparcelling, it holds whatever createTypedArrayList returns, which is null if a null list
     * was written.
     */
    public List<UsersAddressModel> list = new ArrayList<>();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order must mirror the Parcel constructor: superclass state first, then the list.
        super.writeToParcel(parcel, i);
        parcel.writeTypedList(this.list);
    }

    public UsersAddressListModel() {
    }

    public UsersAddressListModel(Parcel parcel) {
        super(parcel);
        this.list = parcel.createTypedArrayList(UsersAddressModel.CREATOR);
    }
}
