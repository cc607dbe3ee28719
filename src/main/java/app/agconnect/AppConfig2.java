package app.agconnect;

import android.content.Context;

public interface AppConfig2 {

    AgreementUrlCallback getConfig();

    String getIdentifier();

    Context getContext();

    /**
     * Looks up a single config value by key.
     */
    String getString(String key);
}
