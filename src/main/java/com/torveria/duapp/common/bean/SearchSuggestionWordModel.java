/*
 * Carries a suggested word, its highlighted part and a request id through a Parcel as three
 * strings, written and read in the same fixed order by writeToParcel and the Parcel constructor.
 */
package com.torveria.duapp.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchSuggestionWordModel implements Parcelable {
    public String word;//联想词
    public String highLight;//高亮词
    public String requestId;

    public SearchSuggestionWordModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.word);
        dest.writeString(this.highLight);
        dest.writeString(this.requestId);
    }

    /**
     * Reads word, highLight and requestId in that order, and any of them left null before writing
     * comes back null.
     */
    public SearchSuggestionWordModel(Parcel in) {
        this.word = in.readString();
        this.highLight = in.readString();
        this.requestId = in.readString();
    }

    public static final Creator<SearchSuggestionWordModel> CREATOR = new Creator<SearchSuggestionWordModel>() {
        @Override
        public SearchSuggestionWordModel createFromParcel(Parcel source) {
            return new SearchSuggestionWordModel(source);
        }

        @Override
        public SearchSuggestionWordModel[] newArray(int size) {
            return new SearchSuggestionWordModel[size];
        }
    };
}
