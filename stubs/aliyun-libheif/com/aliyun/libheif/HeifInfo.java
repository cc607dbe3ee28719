// Stand-in for Aliyun's libheif (native HEIF decoder, not served): the image facts getInfo fills in.
package com.aliyun.libheif;

public final class HeifInfo {

    public enum IccType {
        NONE,
        EMBEDDED
    }

    public int width;
    public int height;
    public IccType iccType = IccType.NONE;
}
