package customview;

import android.view.View;
import android.webkit.WebChromeClient;

import androidx.annotation.Nullable;

/** Shows and hides a web page's fullscreen custom view (a video, say) for a chrome client. */
public interface CustomViewHelper {
    void showCustomView(@Nullable View view, @Nullable WebChromeClient.CustomViewCallback callback);

    void hideCustomView(@Nullable View view);
}
