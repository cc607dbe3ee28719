package app.agconnect;

import android.content.Context;

/**
 * Exposes a config provider alongside an Android context.
 */
public abstract class ServiceContext {

    public abstract AppConfig2 getProvider();

    public abstract Context getContext();
}
