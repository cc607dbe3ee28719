/*
 * Holds the display and identity data of a product label (ids, logos, title, article numbers,
 * source, type and task fields) and flattens it into a Parcel. A Parcel carries no field names, so
 * the Parcel constructor must read the fields in exactly the order writeToParcel writes them.
 */
package com.torveria.duapp.libs.publish.trend.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProductLabelModel implements Parcelable {
    public String productId; //发售商品id
    public String logoUrl; //logo
    public String brandLogoUrl; //品牌logo
    public String title; //标题
    public String articleNumber; //货号
    public List<String> articleNumbers; //货号
    public String sourceName; //来源
    public String propertyId; //属性id
    public int productType; //商品类型
    /**
     * Defaults to "3" only for instances built with the no-arg constructor; the Parcel constructor
     * overwrites it with whatever was written, including null.
     */
    public String type = "3";                              //类型 3 浏览店铺 4 筛选
    public int isNewProduct;
    public String size;//尺码id
    public String taskName;//打卡按钮名称
    public String shoeEvaluationId;//点评id，有这个传这个
    public String icon;
    public String goodsType;
    public String goodsId;
    public ProductLabelModel(Parcel in) {
        productId = in.readString();
        logoUrl = in.readString();
        brandLogoUrl = in.readString();
        title = in.readString();
        articleNumber = in.readString();
        // Reads back the list written by writeStringList; a null list written there comes back as
        // null rather than as an empty list.
        articleNumbers = in.createStringArrayList();
        sourceName = in.readString();
        propertyId = in.readString();
        productType = in.readInt();
        type = in.readString();
        isNewProduct = in.readInt();
        size = in.readString();
        taskName = in.readString();
        shoeEvaluationId = in.readString();
        icon = in.readString();
        // goodsId is read before goodsType, which matches the write order but not the declaration
        // order; changing the order on only one side would swap the two values.
        goodsId = in.readString();
        goodsType = in.readString();
    }

    public static final Creator<ProductLabelModel> CREATOR = new Creator<ProductLabelModel>() {
        @Override
        public ProductLabelModel createFromParcel(Parcel in) {
            return new ProductLabelModel(in);
        }

        @Override
        public ProductLabelModel[] newArray(int size) {
            return new ProductLabelModel[size];
        }
    };

    public ProductLabelModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productId);
        dest.writeString(logoUrl);
        dest.writeString(brandLogoUrl);
        dest.writeString(title);
        dest.writeString(articleNumber);
        dest.writeStringList(articleNumbers);
        dest.writeString(sourceName);
        dest.writeString(propertyId);
        dest.writeInt(productType);
        dest.writeString(type);
        dest.writeInt(isNewProduct);
        dest.writeString(size);
        dest.writeString(taskName);
        dest.writeString(shoeEvaluationId);
        dest.writeString(icon);
        dest.writeString(goodsId);
        dest.writeString(goodsType);
    }
}
