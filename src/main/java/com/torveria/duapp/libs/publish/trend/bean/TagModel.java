/*
 * Describes one tag placed on a picture: its text or product identity, its anchor point both as
 * coordinates and as percentages of the parent, its direction and width, the frames it spans, and
 * nested extra and product info. cloneThis produces a field-by-field copy. writeToParcel and the
 * private Parcel constructor flatten and rebuild the tag in one shared order, and TagExtraInfo and
 * ProductInfo are nested inside that order. A new field must be written and read at the same
 * position in both methods; otherwise every value after it is read from the wrong offset.
 */
package com.torveria.duapp.libs.publish.trend.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public final class TagModel implements Parcelable, Serializable {
    public String partnerProductId;
    public int partnerType;
    public String id; //标签id
    public long dealBrandId;
    public String tagName; //标签名字 如果是商品则为品名
    public String strategyTagName;//标签策略名  广告标签
    public float x; //标签位置点坐标 X
    public float y; //标签位置点坐标 Y
    public int dir; //方向 0 未定义 1：左 2：右
    public boolean isSmartRecommend; // 是否为AI推荐标签
    public String type; //标签类型 1 自定义文本 2:社区商品标签 4 插入文本
    public boolean isFromProducts;
    public Boolean isSmartTag = false;
    public String number; //货号 如果是商品标签则存在
    public String logoUrl; //logo地址
    public float parentWidth; //图片宽度 用于坐标反算
    public float parentHeight; //图片高度 用于坐标反算
    public int width; //标签以及分割线 长度个宽度的 百分比 0-100 用于绘制标签文本框
    public String picUrl; //图片地址
    public String custom; //自定义 主要用于区分是否是广告标签
    public float percentX;//仅仅去服务端存储使用，存储x,y为父控件的百分比
    public float percentY;//仅仅去服务端存储使用，存储x,y为父控件的百分比
    public String extraId; //从遍历中回填对应的fullTag，发送id
    public int isNewProduct;
    public TagExtraInfo extraInfo; // 额外属性（尺码）
    public ProductInfo productInfo;
    public String size; //品的尺码
    public String brandId;//品牌id
    public int isExpand;//图排版 是否显示扩展信息 0 隐藏 1展示
    public long startFrame;//开始帧
    public long endFrame;//结束帧
    public String sourceType;//标签来源
    public boolean bind;//绑点位使用
    public boolean isSmartLabel = false;//图排掘金标签
    public int productType;
    public String icon;

    /**
     * Builds a fresh tag and assigns the listed fields one by one; strings and primitives need no
     * deeper copy because strings are immutable.
     */
    public TagModel cloneThis() {
        TagModel tagModel = new TagModel();
        tagModel.partnerProductId = this.partnerProductId;
        tagModel.partnerType = this.partnerType;
        tagModel.id = this.id;
        tagModel.dealBrandId = this.dealBrandId;
        tagModel.tagName = this.tagName;
        tagModel.strategyTagName = this.strategyTagName;
        tagModel.x = this.x;
        tagModel.y = this.y;
        tagModel.dir = this.dir;
        tagModel.isSmartRecommend = this.isSmartRecommend;
        tagModel.type = this.type;
        tagModel.isFromProducts = this.isFromProducts;
        tagModel.number = this.number;
        tagModel.logoUrl = this.logoUrl;
        tagModel.parentWidth = this.parentWidth;
        tagModel.parentHeight = this.parentHeight;
        tagModel.width = this.width;
        tagModel.picUrl = this.picUrl;
        tagModel.custom = this.custom;
        tagModel.percentX = this.percentX;
        tagModel.percentY = this.percentY;
        tagModel.extraId = this.extraId;
        tagModel.isNewProduct = this.isNewProduct;
        // Shared reference, not a copy: the clone and the original point to the same TagExtraInfo
        // and, on the next line, the same ProductInfo, so a change inside either nested object is
        // seen by both tags.
        tagModel.extraInfo = this.extraInfo;
        tagModel.productInfo = this.productInfo;
        tagModel.size = this.size;
        tagModel.brandId = this.brandId;
        tagModel.isExpand = this.isExpand;
        tagModel.startFrame = this.startFrame;
        tagModel.endFrame = this.endFrame;
        tagModel.sourceType = this.sourceType;
        tagModel.bind = this.bind;
        tagModel.isSmartLabel = this.isSmartLabel;
        tagModel.productType = this.productType;
        tagModel.icon=this.icon;
        return tagModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(partnerProductId);
        dest.writeInt(partnerType);
        dest.writeString(id);
        dest.writeLong(dealBrandId);
        dest.writeString(tagName);
        dest.writeString(strategyTagName);
        dest.writeFloat(x);
        dest.writeFloat(y);
        dest.writeInt(dir);
        // Booleans are written as one byte, 1 for true and 0 for false; the constructor turns any
        // non-zero byte back into true.
        dest.writeByte((byte) (isSmartRecommend ? 1 : 0));
        dest.writeString(type);
        dest.writeByte((byte) (isFromProducts ? 1 : 0));
        dest.writeString(number);
        dest.writeString(logoUrl);
        dest.writeFloat(parentWidth);
        dest.writeFloat(parentHeight);
        dest.writeInt(width);
        dest.writeString(picUrl);
        dest.writeString(custom);
        dest.writeFloat(percentX);
        dest.writeFloat(percentY);
        dest.writeString(extraId);
        // Each nested object is written with its class name followed by its own writeToParcel
        // output; a null extraInfo or productInfo is written as a null marker and read back as
        // null.
        dest.writeParcelable(extraInfo, flags);
        dest.writeParcelable(productInfo, flags);
        // isNewProduct is written after the two nested objects, not next to where it is declared,
        // and the constructor reads it at this same position; both sides must keep that position.
        dest.writeInt(isNewProduct);
        dest.writeString(size);
        dest.writeString(brandId);
        dest.writeInt(isExpand);
        dest.writeLong(startFrame);
        dest.writeLong(endFrame);
        dest.writeString(sourceType);
        dest.writeByte((byte) (bind ? 1 : 0));
        dest.writeByte((byte) (isSmartLabel ? 1 : 0));
        dest.writeInt(productType);
        dest.writeString(icon);
    }

    /**
     * Rebuilds TagModel instances when a parcel is read; newArray only allocates an array of the
     * given size with null entries.
     */
    public static final Parcelable.Creator<TagModel> CREATOR = new Parcelable.Creator<TagModel>() {
        public TagModel createFromParcel(Parcel source) {
            return new TagModel(source);
        }

        public TagModel[] newArray(int size) {
            return new TagModel[size];
        }
    };

    /**
     * Private, so code outside the class can only unparcel a tag through CREATOR; each read
     * mirrors the matching write in writeToParcel, value for value.
     */
    private TagModel(Parcel in) {
        partnerProductId = in.readString();
        partnerType = in.readInt();
        id = in.readString();
        dealBrandId = in.readLong();
        tagName = in.readString();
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
        // Each nested class's own loader is passed so that readParcelable can resolve that class's
        // CREATOR.
        extraInfo = in.readParcelable(TagExtraInfo.class.getClassLoader());
        productInfo = in.readParcelable(ProductInfo.class.getClassLoader());
        isNewProduct = in.readInt();
        size = in.readString();
        brandId = in.readString();
        isExpand = in.readInt();
        startFrame = in.readLong();
        endFrame = in.readLong();
        sourceType = in.readString();
        bind = in.readByte() != 0;
        isSmartLabel = in.readByte() != 0;
        productType = in.readInt();
        icon=in.readString();
    }

    /**
     * Leaves isSmartTag and isSmartLabel at their false initializers and every other field at its
     * Java default: null, 0 or false.
     */
    public TagModel() {
    }
}
