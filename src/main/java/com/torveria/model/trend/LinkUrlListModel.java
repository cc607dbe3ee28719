/*
 * Wraps a list of LinkUrlModel entries so the whole list can travel as one Parcelable.
 * writeToParcel stores it as a typed list, and the Parcel constructor rebuilds it through
 * LinkUrlModel.CREATOR.
 */
package com.torveria.model.trend;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LinkUrlListModel implements Parcelable {

    public List<LinkUrlModel> list;

    public LinkUrlListModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
    }

    public LinkUrlListModel(Parcel in) {
        // A null list is written as a null marker and comes back as null here.
        this.list = in.createTypedArrayList(LinkUrlModel.CREATOR);
    }

    public static final Creator<LinkUrlListModel> CREATOR = new Creator<LinkUrlListModel>() {
        public LinkUrlListModel createFromParcel(Parcel source) {
            return new LinkUrlListModel(source);
        }

        public LinkUrlListModel[] newArray(int size) {
            return new LinkUrlListModel[size];
        }
    };

    public int describeContents() {
        return 0;
    }
}
