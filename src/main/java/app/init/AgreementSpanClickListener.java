package app.init;

import com.tencent.mmkv.MMKV;

/**
 * Background step of a start whose privacy policy is agreed: opens the default key-value store
 * off the main thread, so the launch tasks that read it do not wait for its file to load.
 */
public final class AgreementSpanClickListener implements Runnable {
    @Override
    public void run() {
        MMKV.defaultMMKV();
    }
}
