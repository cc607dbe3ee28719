package com.torveria.duapp.modules.share;

import android.graphics.Bitmap;

/**
 * Mutable share content read by the share dialogs and ShareController. copyText is what item flag
 * 7 puts on the clipboard.
 */
public final class ShareParams {
    public Bitmap bitmap;
    public String imageUrl;
    public byte[] thumbData;
    public String title;
    public String webUrl;
    public String summary;
    public final String miniProgramUserName = "YOUR_MINI_PROGRAM_ID";
    public String miniProgramPath;
    // the mini program an image share opens (set by the web share handlers)
    public String miniProgramAppId;
    public boolean withShareTicket;
    public String extraInfo;

    public boolean circleShare;

    public int shareScene;

    //拷贝内容
    public String copyText;
    public String extra;

    public boolean clipImage = true;
    public final String scaleType = "center_crop";

    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;

    // Read by ShareRequestBuilder; left at these defaults, each platform falls back to title,
    // summary and the image sources above.
    public int imageResId;
    public boolean resizeImage;
    public String description;
    public String circleTitle;
    public String weiboText;
    public String douyinText;
    public boolean shareAsMiniProgram;
    public boolean shareAsQqMiniProgram;

}
