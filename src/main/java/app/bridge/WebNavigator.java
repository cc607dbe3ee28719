/*
 * Creates and opens web content: isAvailable returns a flag, and the factory methods build a
 * launch Intent from a context, a web view component for a URL, or a dialog fragment from an
 * optional fragment manager, URL and tag plus a request code and bind flag. openPage and openLogin
 * both start from a non-null activity.
 */
package app.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.torveria.duapp.libs.web.webservice.IDuWebViewComponent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WebNavigator {
  boolean isAvailable();
  @NotNull Intent createIntent(@NotNull Context context);
  @NotNull IDuWebViewComponent createWebView(@NotNull String url);
  @NotNull AppCompatDialogFragment createDialog(@Nullable FragmentManager fm, @Nullable String url, @Nullable String tag, int requestCode, boolean bind);
  void openPage(@NotNull Activity activity, @NotNull String url);
  void openLogin(@NotNull Activity activity);
}
