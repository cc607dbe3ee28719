package app.hawk;

/**
 * What HawkRuntime records about one app start for the launch report (HawkAnalytics
 * .fillAppStartInfo): whether the runtime was created ahead of use, when run() started (epoch
 * ms), the base library's folder and version, and the app's key, version and folder.
 */
public final class AnalyzeRuntimeModel {
    public boolean isPreLoad;
    public long runAppStart;
    public String baseLibDir = "";
    public String baseLibVersion = "";
    public String appKey = "";
    public String appVersion = "";
    public String appDir = "";
}
