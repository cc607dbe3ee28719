/*
 * Holds one product label's display and identity data and carries it between Android components in
 * a Parcel. writeToParcel and the Parcel constructor are a pair that must write and read the same
 * values in the same sequence. That sequence includes skuList, which is declared at the bottom but
 * travels between propertyTitle and productType. Nested lists go through ProductSkuModel.CREATOR
 * and ProductLabelTitleTag.CREATOR, which rebuild each element.
 */
package com.torveria.model.trend;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductLabelModel implements Parcelable {
    public String productId;
    public String logoUrl;
    public String brandLogoUrl;
    public String title;
    public String shortTitle;
    public String articleNumber;
    public List<String> articleNumbers;
    public String sourceName;
    /**
     * Gson accepts this value under "propertyId" or either of the two alternate JSON keys, so
     * payloads using underscore or camel-case naming all fill the same field.
     */
    @SerializedName(value = "propertyId", alternate = {"property_value_id", "propertyValueId"})
    public String propertyId;

    public String propertyTitle;

    public String size;
    public String taskName;
    public int productType;
    /**
     * Defaults to "3" only for objects built with the no-argument constructor. The Parcel
     * constructor overwrites it with whatever was written, which may be null.
     */
    public String type = "3";
    public int isNewProduct;
    public String shoeEvaluationId;
    public String icon;
    public String goodsId;
    public String goodsType;
    /**
     * Created eagerly because the Parcel constructor reads tag entries into this existing list
     * with readTypedList instead of assigning a new one.
     */
    public List<ProductLabelTitleTag> titleTags = new ArrayList<>();
    public boolean bind;
    public boolean isSmartLabel = false;
    public String transparentImg;
    public boolean needRotateCheck;

    @Override
    public String toString() {
        return "ProductLabelModel{" +
                "productId='" + productId + '\'' +
                ", logoUrl='" + logoUrl + '\'' +
                ", brandLogoUrl='" + brandLogoUrl + '\'' +
                ", title='" + title + '\'' +
                ", shortTitle='" + shortTitle + '\'' +
                ", articleNumber='" + articleNumber + '\'' +
                ", articleNumbers=" + articleNumbers +
                ", sourceName='" + sourceName + '\'' +
                ", propertyId='" + propertyId + '\'' +
                ", propertyTitle='" + propertyTitle + '\'' +
                ", size='" + size + '\'' +
                ", taskName='" + taskName + '\'' +
                ", productType=" + productType +
                ", type='" + type + '\'' +
                ", isNewProduct=" + isNewProduct +
                ", shoeEvaluationId='" + shoeEvaluationId + '\'' +
                ", icon='" + icon + '\'' +
                ", goodsId='" + goodsId + '\'' +
                ", goodsType='" + goodsType + '\'' +
                ", titleTags=" + titleTags +
                ", bind=" + bind +
                ", isSmartLabel=" + isSmartLabel +
                ", transparentImg=" + transparentImg +
                ", needRotateCheck=" + needRotateCheck +
                '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each boolean goes out as one byte, 1 for true and 0 for false, and the reader maps any
     * nonzero byte back to true. A new field needs a write here and a read at the same position in
     * the Parcel constructor, since any mismatch shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productId);
        dest.writeString(this.logoUrl);
        dest.writeString(this.brandLogoUrl);
        dest.writeString(this.title);
        dest.writeString(this.shortTitle);
        dest.writeString(this.articleNumber);
        dest.writeStringList(this.articleNumbers);
        dest.writeString(this.sourceName);
        dest.writeString(this.propertyId);
        dest.writeString(this.propertyTitle);
        // skuList is written in the middle of the stream, so the reader must take it right after
        // propertyTitle.
        dest.writeTypedList(this.skuList);
        dest.writeInt(this.productType);
        dest.writeString(this.type);
        dest.writeInt(this.isNewProduct);
        dest.writeString(this.size);
        dest.writeString(this.taskName);
        dest.writeString(this.shoeEvaluationId);
        dest.writeString(this.icon);
        dest.writeString(this.goodsId);
        dest.writeString(this.goodsType);
        dest.writeTypedList(this.titleTags);
        dest.writeByte((byte) (this.bind ? 1 : 0));
        dest.writeByte((byte) (this.isSmartLabel ? 1 : 0));
        dest.writeString(this.transparentImg);
        dest.writeByte((byte) (this.needRotateCheck ? 1 : 0));
    }

    public ProductLabelModel() {
    }

    /**
     * Field initializers run before this body, so titleTags and skuList already hold empty lists
     * here. skuList is then replaced by the list createTypedArrayList returns, while titleTags is
     * filled in place.
     */
    public ProductLabelModel(Parcel in) {
        this.productId = in.readString();
        this.logoUrl = in.readString();
        this.brandLogoUrl = in.readString();
        this.title = in.readString();
        this.shortTitle = in.readString();
        this.articleNumber = in.readString();
        this.articleNumbers = in.createStringArrayList();
        this.sourceName = in.readString();
        this.propertyId = in.readString();
        this.propertyTitle = in.readString();
        this.skuList = in.createTypedArrayList(ProductSkuModel.CREATOR);
        this.productType = in.readInt();
        this.type = in.readString();
        this.isNewProduct = in.readInt();
        this.size = in.readString();
        this.taskName = in.readString();
        this.shoeEvaluationId = in.readString();
        this.icon = in.readString();
        this.goodsId = in.readString();
        this.goodsType = in.readString();
        // ProductLabelTitleTag.CREATOR builds each element from the Parcel into the list made by
        // the field initializer.
        in.readTypedList(this.titleTags, ProductLabelTitleTag.CREATOR);
        this.bind = in.readByte() != 0;
        this.isSmartLabel = in.readByte() != 0;
        this.transparentImg = in.readString();
        this.needRotateCheck = in.readByte() != 0;
    }

    /**
     * Android calls this to rebuild instances and arrays, for example when SuntanEvaluateModel
     * reads its embedded label with readParcelable.
     */
    public static final Parcelable.Creator<ProductLabelModel> CREATOR = new Parcelable.Creator<ProductLabelModel>() {
        @Override
        public ProductLabelModel createFromParcel(Parcel source) {
            return new ProductLabelModel(source);
        }

        @Override
        public ProductLabelModel[] newArray(int size) {
            return new ProductLabelModel[size];
        }
    };
    //region    多SKU
    public List<ProductSkuModel> skuList = new ArrayList<>();
    //endregion 多SKU
}
