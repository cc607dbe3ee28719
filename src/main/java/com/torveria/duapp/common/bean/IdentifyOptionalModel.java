package com.torveria.duapp.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One photo slot of a photo task: its title and icon, a guide and sample picture with their
 * description, and the image taken for it (null until taken).
 */
public class IdentifyOptionalModel implements Parcelable {
    public String title;
    public String icon;
    public String guide;
    public String samplePicUrl;
    public String description;
    public String descriptionUrl;
    public ImageViewModel image;

    public IdentifyOptionalModel() {
    }

    protected IdentifyOptionalModel(Parcel in) {
        title = in.readString();
        icon = in.readString();
        guide = in.readString();
        samplePicUrl = in.readString();
        description = in.readString();
        descriptionUrl = in.readString();
        image = in.readParcelable(ImageViewModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(icon);
        dest.writeString(guide);
        dest.writeString(samplePicUrl);
        dest.writeString(description);
        dest.writeString(descriptionUrl);
        dest.writeParcelable(image, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IdentifyOptionalModel> CREATOR = new Creator<IdentifyOptionalModel>() {
        @Override
        public IdentifyOptionalModel createFromParcel(Parcel in) {
            return new IdentifyOptionalModel(in);
        }

        @Override
        public IdentifyOptionalModel[] newArray(int size) {
            return new IdentifyOptionalModel[size];
        }
    };
}
