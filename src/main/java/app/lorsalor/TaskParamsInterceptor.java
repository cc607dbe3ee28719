/*
 * Tags the postcard as type 4, then copies a fixed set of URI query parameters into string extras
 * under the same names. Only parameters actually present are copied, so a missing one adds no
 * extra rather than a null. A route with no URI, or no query parameter set, ends with only the
 * type tag. Routes listed in `MiniProgramPaths.PATHS` also get the flag
 * "evnelor_game_show_in_next" set to 1.
 */
package app.lorsalor;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;

import app.dialog.MiniProgramPaths;

import java.util.Set;

import kotlin.collections.ArraysKt;

public final class TaskParamsInterceptor extends EvneLorFilter {

    public TaskParamsInterceptor(Postcard postcard) {
        super(postcard);
    }

    @Override
    public final void release() {
        // Set before the URI checks, so even the early returns leave the type tag in place.
        postcard.withInt("evnelor_type", 4);
        Uri uri = postcard.getUri();
        if (uri == null) {
            return;
        }
        Set<String> queryParameterNames = uri.getQueryParameterNames();
        if (queryParameterNames == null) {
            return;
        }
        String path = postcard.getPath();
        // Exact equality against each entry of the array, not a prefix match.
        if (ArraysKt.contains(MiniProgramPaths.PATHS, path)) {
            postcard.withInt("evnelor_game_show_in_next", 1);
        }
        // Checking the name first avoids writing a null extra for an absent parameter.
        if (queryParameterNames.contains("timeCount")) {
            String t = uri.getQueryParameter("timeCount");
            postcard.withString("timeCount", t);
        }
        if (queryParameterNames.contains("taskId")) {
            String t = uri.getQueryParameter("taskId");
            postcard.withString("taskId", t);
        }
        if (queryParameterNames.contains("taskType")) {
            String t = uri.getQueryParameter("taskType");
            postcard.withString("taskType", t);
        }
        if (queryParameterNames.contains("gameName")) {
            String gameName = uri.getQueryParameter("gameName");
            postcard.withString("gameName", gameName);
        }
        if (queryParameterNames.contains("countdownIcon")) {
            // `getQueryParameter` returns the decoded value, so `Uri.encode` escapes it again
            // before it is stored. Example: "#FF0000" becomes "%23FF0000". The same applies to
            // "scrollbarColor" and "fontColor".
            String countdownIcon = Uri.encode(uri.getQueryParameter("countdownIcon"));
            postcard.withString("countdownIcon", countdownIcon);
        }
        if (queryParameterNames.contains("scrollbarColor")) {
            String scrollbarColor = Uri.encode(uri.getQueryParameter("scrollbarColor"));
            postcard.withString("scrollbarColor", scrollbarColor);
        }
        if (queryParameterNames.contains("fontColor")) {
            String fontColor = Uri.encode(uri.getQueryParameter("fontColor"));
            postcard.withString("fontColor", fontColor);
        }
        if (queryParameterNames.contains("btd")) {
            String btd = uri.getQueryParameter("btd");
            postcard.withString("btd", btd);
        }
        if (queryParameterNames.contains("goodsCollect")) {
            String value = uri.getQueryParameter("goodsCollect");
            postcard.withString("goodsCollect", value);
        }
    }
}
