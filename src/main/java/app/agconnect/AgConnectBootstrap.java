package app.agconnect;

/**
 * Never instantiated; it only carries the static read and a callback type.
 */
public abstract class AgConnectBootstrap {

    // Reading the field makes sure the AGConnect core class is initialized first.
    static {
        Object ignored = com.huawei.agconnect.core.a.a_2.a;
    }

    public interface FinishCallback {
        void onFinish();
    }
}
