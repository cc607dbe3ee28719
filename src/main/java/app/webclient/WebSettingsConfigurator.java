/*
 * Implements IWebSettingsManager by writing fixed values into the WebSettings of one
 * SystemWebView, captured when the object is constructed. Each method changes the setting named in
 * its body, not in its own name. For example, setCacheEnabled turns on file access and
 * setAllowContentAccess turns on JavaScript, so callers should check a method's body before
 * relying on it.
 */
package app.webclient;

import android.webkit.WebSettings;

import com.torveria.duapp.libs.web.IWebSettingsManager;
import com.torveria.duapp.libs.web.core.system.SystemWebView;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class WebSettingsConfigurator implements IWebSettingsManager {
    public WebSettingsConfigurator(@NotNull SystemWebView systemWebView) {
        super();
        this.settings = systemWebView.getSettings();
    }

    @Override
    public void setCacheEnabled() {
        settings.setAllowFileAccess(true);
    }

    @Override
    public void setDatabaseEnabled() {
        // Lets media start playing without a user gesture.
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    @Override
    public void setAllowFileAccess() {
        settings.setLoadsImagesAutomatically(true);
    }

    @Override
    public void setLoadWithOverviewMode() {
        settings.setBuiltInZoomControls(false);
    }

    @Override
    public void setUserAgent(@NotNull String userAgent) {
        settings.setUserAgentString(userAgent);
    }

    @Override
    @NotNull
    public String getUserAgent() {
        return settings.getUserAgentString();
    }

    @Override
    public void setJavaScriptEnabled() {
        settings.setUseWideViewPort(true);
    }

    @Override
    public void setUseWideViewPort() {
        // 2 is WebSettings.LOAD_NO_CACHE, so pages load from the network without using the cache.
        settings.setCacheMode(2);
    }

    @Override
    public void setBuiltInZoomControls() {
        settings.setDomStorageEnabled(true);
    }

    @Override
    public void setDomStorageEnabled() {
        settings.setDefaultTextEncodingName("UTF-8");
    }

    @Override
    public void setAllowContentAccess() {
        settings.setJavaScriptEnabled(true);
    }

    @Override
    public void setDisplayZoomControls() {
        settings.setAllowUniversalAccessFromFileURLs(false);
    }

    @Override
    public void setSupportZoom() {
        settings.setSupportZoom(false);
    }

    @Override
    public void setRenderPriority(@NotNull RenderPriority renderPriority) {
        WebSettings webSettings = settings;
        WebSettings.RenderPriority webPriority;
        // Maps the interface's three priorities one to one onto WebSettings.RenderPriority. Any
        // other value throws NoWhenBranchMatchedException and leaves the settings unchanged.
        switch (renderPriority) {
            case HIGH:
                webPriority = WebSettings.RenderPriority.HIGH;
                break;
            case LOW:
                webPriority = WebSettings.RenderPriority.LOW;
                break;
            case NORMAL:
                webPriority = WebSettings.RenderPriority.NORMAL;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        webSettings.setRenderPriority(webPriority);
    }

    @Override
    public void setMixedContentMode() {
        settings.setLoadWithOverviewMode(true);
    }

    /**
     * Taken once in the constructor and shared by all methods, so each change applies directly to
     * that web view.
     */
    @NotNull
    private final WebSettings settings;
}
