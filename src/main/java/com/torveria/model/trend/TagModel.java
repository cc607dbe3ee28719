/*
 * Holds one tag placed on content: its id and type, its names, x and y with percentX and percentY
 * and a parent width and height, a direction, logo and picture URLs, start and end frames,
 * product, brand and goods fields, and nested TagExtraInfo, ProductInfo and ExtModel objects.
 * isProduct classifies the tag by its type string, and cloneThis copies every field into a new
 * object. writeToParcel and the Parcel constructor carry the tag across Android components and
 * must keep one shared value order, which differs from declaration order and ends with dist.
 */
package com.torveria.model.trend;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Tag model
 * 标签数据
 */
public final class TagModel implements Parcelable, Serializable {

    public boolean isSmartTag;
    public boolean isSmartRecommend;
    //曝光参数
    public ExtModel exp;
    //是否来自商品标签
    public boolean isFromProducts;
    public float dist;
    public float parentWidth;
    public float parentHeight;
    public long partnerProductId;
    public int partnerType;
    //tag id
    public String id;
    public long dealBrandId;
    public String tagName;
    public String shortTitle;
    public String strategyTagName;
    public float x;
    public float y;
    public float percentX;
    public float percentY;
    public String number;
    public int dir;
    public String type;
    //图标
    public String logoUrl;
    //图片
    public String picUrl;
    public String custom;
    public String extraId;
    public int isNewProduct;

    public int isExpand;
    public String localSourceType;
    public List<Integer> sourceType;

    public TagExtraInfo extraInfo;
    public ProductInfo productInfo;

    public TagModel() {

    }
    public int width;
    public String size;
    public boolean bind;
    public boolean isSmartLabel;

    public int productType;
    public String brandId;
    public long startFrame;
    // 默认为 0
    public long endFrame;

    public String icon;

    /**
     * May be null. The parcel writes and reads it as a plain string, so null passes through
     * unchanged.
     */
    @Nullable
    public String tagJumpRoute;

    public String goodsId;
    public String goodsType;

    public String dealBrandPage;
    public String spuSize;

    /**
     * Returns false for a null type and true only when type equals exactly "3", "4", "6", "9" or
     * "10". Matching is plain string equality, so "03" or " 3" give false. Example: type "10"
     * returns true and type "5" returns false. The boxed Boolean result is never null.
     */
    public Boolean isProduct() {
        if (type == null) return false;
        return type.equals("3") || type.equals("4")
                || type.equals("6") || type.equals("10")|| type.equals("9") ;
    }

    /**
     * Reads values in the same sequence writeToParcel writes them. Primitives always come back as
     * written, while each string and nested object comes back null if it was written null.
     */
    public TagModel(Parcel in) {
        partnerProductId = in.readLong();
        partnerType = in.readInt();
        id = in.readString();
        dealBrandId = in.readLong();
        tagName = in.readString();
        shortTitle = in.readString();
        strategyTagName = in.readString();
        x = in.readFloat();
        y = in.readFloat();
        dir = in.readInt();
        isSmartRecommend = in.readByte() != 0;
        type = in.readString();
        isFromProducts = in.readByte() != 0;
        number = in.readString();
        logoUrl = in.readString();
        parentWidth = in.readFloat();
        parentHeight = in.readFloat();
        width = in.readInt();
        picUrl = in.readString();
        custom = in.readString();
        percentX = in.readFloat();
        percentY = in.readFloat();
        extraId = in.readString();
        // Each nested object is read through its own class's loader so the Parcel can map the
        // stored class name to that class's CREATOR.
        extraInfo = in.readParcelable(TagExtraInfo.class.getClassLoader());
        productInfo = in.readParcelable(ProductInfo.class.getClassLoader());
        isNewProduct = in.readInt();
        size = in.readString();
        brandId = in.readString();
        isExpand = in.readInt();
        startFrame = in.readLong();
        endFrame = in.readLong();
        localSourceType = in.readString();
        // readList appends to the list it is given, so a new empty ArrayList is created first.
        sourceType = new ArrayList<>();
        in.readList(sourceType, Integer.class.getClassLoader());
        bind = in.readByte() != 0;
        isSmartLabel = in.readByte() != 0;
        productType = in.readInt();
        icon = in.readString();
        tagJumpRoute = in.readString();
        exp = in.readParcelable(ExtModel.class.getClassLoader());
        goodsId = in.readString();
        goodsType = in.readString();
        dealBrandPage = in.readString();
        spuSize = in.readString();
        // dist is the last value in the stream, so a new field must be read after it here and
        // written after dist in writeToParcel.
        dist = in.readFloat();
    }

    /**
     * Produces a shallow copy. Primitives and strings are copied, but extraInfo, productInfo, exp
     * and the sourceType list are the same objects as in the original. Adding an entry to
     * sourceType on the copy therefore also changes the original's list.
     */
    public TagModel cloneThis() {
        TagModel DValue = new TagModel();
        DValue.partnerProductId = partnerProductId;
        DValue.partnerType = partnerType;
        DValue.id = id;
        DValue.dealBrandId = dealBrandId;
        DValue.tagName = tagName;
        DValue.shortTitle = shortTitle;
        DValue.strategyTagName = strategyTagName;
        DValue.x = x;
        DValue.y = y;
        DValue.dir = dir;
        DValue.isSmartRecommend = isSmartRecommend;
        DValue.type = type;
        DValue.isFromProducts = isFromProducts;
        DValue.number = number;
        DValue.logoUrl = logoUrl;
        DValue.parentWidth = parentWidth;
        DValue.parentHeight = parentHeight;
        DValue.width = width;
        DValue.picUrl = picUrl;
        DValue.custom = custom;
        DValue.percentX = percentX;
        DValue.percentY = percentY;
        DValue.extraId = extraId;
        DValue.isNewProduct = isNewProduct;
        DValue.extraInfo = extraInfo;
        DValue.productInfo = productInfo;
        DValue.size = size;
        DValue.brandId = brandId;
        DValue.isExpand = isExpand;
        DValue.startFrame = startFrame;
        DValue.endFrame = endFrame;
        DValue.localSourceType = localSourceType;
        DValue.sourceType = sourceType;
        DValue.bind = bind;
        DValue.isSmartLabel = isSmartLabel;
        DValue.isSmartTag = isSmartTag;
        DValue.productType = productType;
        DValue.icon = icon;
        DValue.tagJumpRoute = tagJumpRoute;
        DValue.exp = exp;
        DValue.goodsId = goodsId;
        DValue.goodsType = goodsType;
        DValue.dealBrandPage = dealBrandPage;
        DValue.spuSize = spuSize;
        DValue.dist = dist;
        return DValue;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Booleans are written as single bytes, 1 or 0, which the Parcel constructor turns back into
     * true for any nonzero byte.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.partnerProductId);
        dest.writeInt(this.partnerType);
        dest.writeString(this.id);
        dest.writeLong(this.dealBrandId);
        dest.writeString(this.tagName);
        dest.writeString(this.shortTitle);
        dest.writeString(this.strategyTagName);
        dest.writeFloat(this.x);
        dest.writeFloat(this.y);
        dest.writeInt(this.dir);
        dest.writeByte(this.isSmartRecommend ? (byte) 1 : (byte) 0);
        dest.writeString(this.type);
        dest.writeByte(this.isFromProducts ? (byte) 1 : (byte) 0);
        dest.writeString(this.number);
        dest.writeString(this.logoUrl);
        dest.writeFloat(this.parentWidth);
        dest.writeFloat(this.parentHeight);
        dest.writeInt(this.width);
        dest.writeString(this.picUrl);
        dest.writeString(this.custom);
        dest.writeFloat(this.percentX);
        dest.writeFloat(this.percentY);
        dest.writeString(this.extraId);
        dest.writeParcelable(this.extraInfo, flags);
        // writeParcelable stores each nested object's class name with its contents and accepts
        // null, so extraInfo, productInfo and exp may be null here and are read back as null.
        dest.writeParcelable(this.productInfo, flags);
        dest.writeInt(this.isNewProduct);
        dest.writeString(this.size);
        dest.writeString(this.brandId);
        dest.writeInt(this.isExpand);
        dest.writeLong(this.startFrame);
        dest.writeLong(this.endFrame);
        dest.writeString(this.localSourceType);
        dest.writeList(this.sourceType);
        dest.writeByte(this.bind ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSmartLabel ? (byte) 1 : (byte) 0);
        dest.writeInt(this.productType);
        dest.writeString(this.icon);
        dest.writeString(this.tagJumpRoute);
        dest.writeParcelable(this.exp, flags);
        dest.writeString(this.goodsId);
        dest.writeString(this.goodsType);
        dest.writeString(this.dealBrandPage);
        dest.writeString(this.spuSize);
        dest.writeFloat(this.dist);
    }

    /**
     * Android calls this to rebuild instances and arrays, including when a stored TagModel is met
     * by readParcelable.
     */
    public static final Creator<TagModel> CREATOR = new Creator<TagModel>() {
        @Override
        public TagModel createFromParcel(Parcel source) {
            return new TagModel(source);
        }

        @Override
        public TagModel[] newArray(int size) {
            return new TagModel[size];
        }
    };
}
