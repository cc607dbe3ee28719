package app.product.list;

import com.torveria.duapp.libs.duimageloaderview.options.ImageSize;
import com.torveria.duapp.modules.du_mall_common.utils.DesignWidthUtils;

import org.jetbrains.annotations.NotNull;

/**
 * 商品图片布局参数工具类
 */
public final class ProductImageOptions {

    // 商品图片的缺省尺寸参数 (174 x 174)
    public static final @NotNull ImageSize ICON_174_OPTIONS = new ImageSize(
            DesignWidthUtils.scaleWidthDefault(174, 3, false),
            DesignWidthUtils.scaleWidthDefault(174, 3, false)
    );

    // 商品图片的缺省尺寸参数 (147 x 147)
    public static final @NotNull ImageSize ICON_147_OPTIONS = new ImageSize(
            DesignWidthUtils.scaleWidthDefault(147, 3, false),
            DesignWidthUtils.scaleWidthDefault(147, 3, false)
    );
}
