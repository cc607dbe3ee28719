/*
 * Forwards IWebSettingsManager calls to one UC WebView's settings. Most methods take no value and
 * apply a fixed setting that differs from their name. For example, setDomStorageEnabled sets UTF-8
 * encoding and DOM storage is enabled by setBuiltInZoomControls. Before changing a mapping, check
 * which UC setting each override actually applies.
 */
package app.web.uc;

import com.torveria.duapp.libs.web.IWebSettingsManager;
import com.uc.webview.export.WebSettings;
import com.uc.webview.export.WebView;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

/**
 * Applies IWebSettingsManager calls to the settings of one UC WebView. Those settings are fetched
 * once, at construction. Each override applies the same setting as the system core's
 * WebSettingsConfigurator does under that name.
 */
public final class UcWebSettingsManager implements IWebSettingsManager {
    /**
     * Fetched once in the constructor, so every call changes the same settings object.
     */
    public final @NotNull WebSettings settings;


    public UcWebSettingsManager(@NotNull WebView webView) {
        this.settings = webView.getSettings();
    }

    @Override
    public final void setDomStorageEnabled() {
        settings.setDefaultTextEncodingName("UTF-8");
    }

    @Override
    public final void setDatabaseEnabled() {
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    @Override
    public final void setAllowFileAccess() {
        settings.setLoadsImagesAutomatically(true);
    }

    @Override
    public final void setLoadWithOverviewMode() {
        // Turns built-in zoom controls off.
        settings.setBuiltInZoomControls(false);
    }

    @Override
    public final void setUserAgent(@NotNull String value) {
        settings.setUserAgentString(value);
    }

    @Override
    @NotNull
    public final String getUserAgent() {
        return settings.getUserAgentString();
    }

    @Override
    public final void setJavaScriptEnabled() {
        // Enables the wide viewport. JavaScript is enabled by setAllowContentAccess.
        settings.setUseWideViewPort(true);
    }

    @Override
    public final void setUseWideViewPort() {
        // Passes cache mode 2 as a bare number.
        settings.setCacheMode(2);
    }

    @Override
    public final void setBuiltInZoomControls() {
        settings.setDomStorageEnabled(true);
    }

    @Override
    public final void setCacheEnabled() {
        // File access is enabled here, not in setAllowFileAccess.
        settings.setAllowFileAccess(true);
    }

    @Override
    public final void setRenderPriority(@NotNull RenderPriority value) {
        WebSettings.RenderPriority renderPriority;
        // Maps each of the three priorities to the UC equivalent. Any other value throws
        // NoWhenBranchMatchedException before the settings are touched.
        switch (value) {
            case NORMAL: {
                renderPriority = WebSettings.RenderPriority.NORMAL;
                break;
            }
            case HIGH: {
                renderPriority = WebSettings.RenderPriority.HIGH;
                break;
            }
            case LOW: {
                renderPriority = WebSettings.RenderPriority.LOW;
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        settings.setRenderPriority(renderPriority);
    }

    @Override
    public final void setMixedContentMode() {
        // Turns overview mode on, although the name mentions mixed content.
        settings.setLoadWithOverviewMode(true);
    }

    @Override
    public final void setSupportZoom() {
        settings.setSupportZoom(false);
    }

    @Override
    public final void setAllowContentAccess() {
        settings.setJavaScriptEnabled(true);
    }

    @Override
    public final void setDisplayZoomControls() {
        settings.setAllowUniversalAccessFromFileURLs(false);
    }
}
