package appdelegate;

import android.app.Application;
import android.content.Context;

/**
 * The part of the application that the application object hands its start to: application is the
 * app it serves, context the context that the init uses (the application itself).
 */
public abstract class DelegateApplication {
    public Application application;
    public Application context;

    public void attachBaseContext(Context base, String processName) throws Throwable {
    }

    public void onCreate() throws Throwable {
    }
}
