/*
 * Adapts a UCWebView to INestedWebView. Scroll position reads and writes go to its core view, and
 * nested-scrolling flags go to the wrapper. The ViewPager, bottom-sheet and horizontal options do
 * nothing here.
 */
package app.web.uc;

import com.torveria.duapp.libs.web.INestedWebView;
import com.torveria.duapp.libs.web.core.uc.ui.UCWebView;

import org.jetbrains.annotations.NotNull;

public final class UcWebViewAdapter implements INestedWebView {
    @NotNull
    public final UCWebView webView;

    public UcWebViewAdapter(@NotNull UCWebView webView) {
        this.webView = webView;
    }

    @Override
    public int getScrollY() {
        // Scrolls by zero pixels before reading the position, so the returned value is not shifted
        // by this call.
        webView.getCoreView().scrollBy(0, 0);
        return this.webView.getCoreView().getScrollY();
    }

    @Override
    public void setScrollY(int value) {
        this.webView.getCoreView().setScrollY(value);
    }

    @Override
    public void setNestedScrollingEnabled(boolean value) {
        webView.setNestedScrollingEnabled(value);
    }

    @Override
    public void setVerticalScrollBarEnabled(boolean value) {
        webView.setVerticalScrollBarEnabled(value);
    }

    @Override
    public void setNestedScrollXInViewPager(boolean enabled) {
        // NOOP
    }

    @Override
    public void setDuNestedEnable(boolean value) {
        // Sets both the public field and the setter so the two stay in step.
        webView.nestedScrollingEnabled = value;
        webView.setNestedScrollingEnabled(value);
    }

    @Override
    public void setBottomSheetEnable(boolean enabled) {
        // NOOP
    }

    @Override
    public void setHorizontalNotNested(boolean enabled) {
        // NOOP
    }
}
