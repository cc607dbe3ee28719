/*
 * Single-method interface, so implementations can be given as lambdas.
 */
package app.log2;

/**
 * 接收整数状态与附带字符串的监听器。
 */
public interface StatusListener {
    void onStatus(int i, String str);
}
