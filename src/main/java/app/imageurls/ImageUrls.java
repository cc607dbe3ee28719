/*
 * Builds a fixed set of image address strings once, when the class is initialised, by joining the
 * host string that HostConfig.getHttpsUrl returns for the key cdn or apk with a fixed resource
 * path. Callers read the public constants directly. Each field is final and assigned only in the
 * static block, so every value is computed once per class load. A host setting changed after first
 * access does not affect these values.
 */
package app.imageurls;

import app.host.HostConfig;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

/**
 * 统一定义图片地址
 */
public final class ImageUrls {

    public static final @JvmField @NotNull String LOADING_GIF_URL;

    public static final @JvmField @NotNull String LOADING_GIF_ALT_URL;

    public static final @JvmField @NotNull String TRANS_UPGRADE_BG_URL;

    /** 卡券背景 */
    public static final @JvmField @NotNull String FINANCE_COUPON_BG_URL;

    public static final @JvmField @NotNull String FRAME_222_URL;

    /** 信用留存背景图 */
    public static final @JvmField @NotNull String CREDIT_RETENTION_BG_URL;

    /** 72x72 的图片 */
    public static final @JvmField @NotNull String ICON_72_URL;

    /** 支付宝引导图 */
    public static final @JvmField @NotNull String ZFB_SAVE_ID_GUIDE_URL;

    /** 审批中的图片 */
    public static final @JvmField @NotNull String APPLYING_ICON_URL;

    /** 审批失败的图标 */
    public static final @JvmField @NotNull String APPLY_FAIL_ICON_URL;

    /** 审批通过的图标 */
    public static final @JvmField @NotNull String APPLY_SUCCESS_ICON_URL;

    /** 人脸识别的图标 */
    public static final @JvmField @NotNull String FINANCE_FACE_URL;

    /** 审批中的图片 */
    public static final @JvmField @NotNull String APPLYING_ICON_1_URL;

    /** 还款详情的券图标 */
    public static final @JvmField @NotNull String REPAY_DETAIL_COUPON_URL;

    public static final @JvmField @NotNull String INSTALLMENT_CHECK_URL;

    static {
        // Both hosts are fetched once here. Every field below is one of these prefixes plus a path
        // that begins with a slash, so a host ending in a slash would produce a double slash in
        // the address.
        String cdnHost = HostConfig.getHttpsUrl("cdn");
        String apkHost = HostConfig.getHttpsUrl("apk");
        // The two loading GIFs and ICON_72_URL are the only fields built on the cdn host; the
        // other twelve fields use the apk host.
        LOADING_GIF_URL = cdnHost + "/node-common/5abf914d8316761d7556da6384193365.gif";
        LOADING_GIF_ALT_URL = cdnHost + "/node-common/eca57963cf0c7e5c7e4b95a2913296a5.gif";
        TRANS_UPGRADE_BG_URL = apkHost +
                "/duApp/Android_Config/resource/arch/image_online/plugin/trans_upgrade_544_bg_img.png";
        FINANCE_COUPON_BG_URL = apkHost +
                "/duApp/Android_Config/resource/mall/app/finance/bg_finance_coupon.png";
        FRAME_222_URL = apkHost +
                "/duApp/Android_Config/resource/arch/image_online/plugin/Frame_222.png";
        CREDIT_RETENTION_BG_URL = apkHost +
                "/duApp/Android_Config/resource/arch/image_online/plugin/fs_credit_retention_content_bg.png";
        // The file name ends in the 72-72 size suffix, which matches the 72x72 size described for
        // this field.
        ICON_72_URL = cdnHost + "/node-common/383ef139-0728-f7ed-d9ac-17a9c74485c5-72-72.png";
        ZFB_SAVE_ID_GUIDE_URL = apkHost +
                "/duApp/Android_Config/resource/arch/image_online/plugin/img_zfb_save_id_guide.png";
        APPLYING_ICON_URL = apkHost +
                "/duApp/Android_Config/resource/arch/image_online/plugin/fs_ic_applying.png";
        APPLY_FAIL_ICON_URL = apkHost +
                "/duApp/Android_Config/resource/arch/image_online/plugin/fs_ic_apply_fail.png";
        APPLY_SUCCESS_ICON_URL = apkHost +
                "/duApp/Android_Config/resource/arch/image_online/plugin/fs_ic_apply_success.png";
        FINANCE_FACE_URL = apkHost +
                "/duApp/Android_Config/resource/mall/app/finance/ic_finance_face.png";
        // This is the only entry that points at a WebP file rather than a PNG or GIF, so whatever
        // loads it must decode that format.
        APPLYING_ICON_1_URL = apkHost +
                "/duApp/Android_Config/resource/mall/image_online/plugin/fs_ic_applying_1.webp";
        REPAY_DETAIL_COUPON_URL = apkHost +
                "/duApp/Android_Config/resource/mall/app/finance/ic_fs_repay_detail_min_coupon.png";
        INSTALLMENT_CHECK_URL = apkHost +
                "/duApp/Android_Config/resource/mall/image_online/plugin/fs_ic_installment_check.png";
    }
}
