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

    /** Equal pairs are one key (the widget log groups its logs by project and store). */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StringPair)) {
            return false;
        }
        StringPair pair = (StringPair) other;
        return java.util.Objects.equals(first, pair.first) && java.util.Objects.equals(second, pair.second);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(first, second);
    }
}
