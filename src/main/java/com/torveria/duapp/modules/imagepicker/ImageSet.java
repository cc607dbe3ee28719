/*
 * Holds one folder of images: name, path and item list, with the first item serving as cover and
 * its time as the update time. Two sets are equal when path and name match ignoring case.
 */
package com.torveria.duapp.modules.imagepicker;

import app.log2.AppLogger;

import java.io.Serializable;
import java.util.List;

/**
 * 目 录 实 体
 */

public class ImageSet implements Serializable {

    public String name;       //当前文件夹的名字
    public String path;       //当前文件夹的路径
    public ImageItem cover;   //当前文件夹需要要显示的缩略图
    public List<ImageItem> imageItems;  //当前文件夹下所有图片的集合
    public long updatedTime;   //更新的时间

    public ImageSet() {
    }

    public ImageSet(String name, String path,List<ImageItem> imageItems) {
        this.name = name;
        this.path = path;
        this.imageItems=imageItems;
        // Both derived fields read only the first list item, so they depend on how the caller
        // ordered the list; a null or empty list gives 0 and a null cover.
        this.updatedTime=imageItems==null||imageItems.isEmpty()?0L:imageItems.get(0).time;
        this.cover = (imageItems == null || imageItems.isEmpty()) ? null: imageItems.get(0);
    }

    @Override
    public boolean equals(Object o) {
        try {
            if (o == null) return false;
            // A non-ImageSet argument, or a null path or name on either side, throws inside the
            // try; the error is logged and the check falls back to identity.
            ImageSet other = (ImageSet) o;

            boolean equal = this.path.equalsIgnoreCase(other.path) && this.name.equalsIgnoreCase(other.name);

            return equal;
        } catch (Exception e) {
            AppLogger.error("ImageSet: " + e.getMessage());
        }
        return super.equals(o);
    }
}
