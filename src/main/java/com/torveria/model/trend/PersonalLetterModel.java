/*
 * Holds one shared message whose numeric type selects which of four nested payloads applies: trend
 * for 4, userHomepage for 5, innerSite for 6 and product for 7, plus a free text. The share
 * helpers switch on type and read the id or jump URL from the matching payload. They return null
 * when the type has no case or the payload is absent. All four payloads are parcelled as nullable
 * nested Parcelables in a fixed order that the Parcel constructor repeats.
 */
package com.torveria.model.trend;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonalLetterModel implements Parcelable {

    /**
     * 4=动态，5=个人主页，6=站内链接，7=商品
     */
    public int type;
    public PersonalLetterProductModel product; //商品
    public PersonalLetterTrendModel trend; // 动态
    public PersonalLetterPersonalModel userHomepage; //个人主页
    public PersonalLetterLinkModel innerSite; //站内连接
    public String text;


    /**
     * Type 6 has no id case, so a link message always yields null here. For example, type 7 with
     * productId "p1" yields "p1", while type 7 with product null yields null.
     */
    public String getShareMessageId() {
        if (type == 4) {
            if (trend != null) {
                return trend.contentId;
            }
        } else if (type == 7) {
            if (product != null) {
                return product.productId;
            }
        } else if (type == 5) {
            if (userHomepage != null) {
                return userHomepage.userId;
            }
        }

        return null;
    }

    /**
     * Returns the raw type as text, so 5 becomes "5", whether or not it is one of the known
     * values.
     */
    public String getShareMessageType() {
        return String.valueOf(type);
    }

    /**
     * Covers all four types, including 6 through innerSite, so a link message has a URL even
     * though it has no id.
     */
    public String getShareMessageUrl() {
        if (type == 4) {
            if (trend != null) {
                return trend.jumpUrl;
            }
        } else if (type == 7) {
            if (product != null) {
                return product.jumpUrl;
            }
        } else if (type == 5) {
            if (userHomepage != null) {
                return userHomepage.jumpUrl;
            }
        } else if (type == 6) {
            if (innerSite != null) {
                return innerSite.jumpUrl;
            }
        }

        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeParcelable(this.product, flags);
        dest.writeParcelable(this.trend, flags);
        dest.writeParcelable(this.userHomepage, flags);
        dest.writeParcelable(this.innerSite, flags);
        dest.writeString(this.text);
    }

    public PersonalLetterModel() {
    }

    public PersonalLetterModel(Parcel in) {
        this.type = in.readInt();
        this.product = in.readParcelable(PersonalLetterProductModel.class.getClassLoader());
        this.trend = in.readParcelable(PersonalLetterTrendModel.class.getClassLoader());
        this.userHomepage = in.readParcelable(PersonalLetterPersonalModel.class.getClassLoader());
        this.innerSite = in.readParcelable(PersonalLetterLinkModel.class.getClassLoader());
        this.text = in.readString();
    }

    public static final Parcelable.Creator<PersonalLetterModel> CREATOR = new Parcelable.Creator<PersonalLetterModel>() {
        @Override
        public PersonalLetterModel createFromParcel(Parcel source) {
            return new PersonalLetterModel(source);
        }

        @Override
        public PersonalLetterModel[] newArray(int size) {
            return new PersonalLetterModel[size];
        }
    };

}
