/*
 * Immutable holder of a success flag and a message; failure builds one with ok set to false for
 * the given message.
 */
package app.exif2;

/**
 * 简单的返回容器类
 */
public final class StatusResult {

    /** 是否有效 */
    public final boolean ok;

    /** 第二个 */
    public final String message;

    public StatusResult(boolean ok, String message) {
        this.ok = ok;
        this.message = message;
    }

    // 静态工厂方法，方便快速创建失败实例
    public static StatusResult failure(String message) {
        return new StatusResult(false, message);
    }
}
