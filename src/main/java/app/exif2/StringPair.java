package app.exif2;

/**
 * 简单的返回容器类
 */
public final class StringPair {

    /** 第一个 */
    public final String first;

    /** 第二个 */
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
