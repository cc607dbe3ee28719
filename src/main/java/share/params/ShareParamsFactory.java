/*
 * Maps a string-keyed data map onto ShareParams, with tag choosing extra mini-program settings.
 */
package share.params;

import com.torveria.duapp.modules.share.ShareParams;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * <p>描述：简化share参数构造</p>
 */
public final class ShareParamsFactory {

    @NotNull
    public static ShareParams buildShareInfo(int tag, @NotNull Map data) {
        ShareParams info = new ShareParams();
        Object title = data.get("content");
        Object summary = data.get("title");
        Object dataUrl = data.get("url");
        // Built by string concatenation, so a missing key shows as "null". For title "Shoe" and
        // url "u", this gives "Shoe u (分享自 @示例商家APP)".
        String webUrl = data.get("title") + " " + data.get("url") + " (分享自 @示例商家APP)";
        info.title = (String) title;
        info.summary = (String) summary;
        info.extraInfo = (String) data.get("image");
        info.copyText = (String) dataUrl;
        info.imageUrl = (String) summary;
        info.webUrl = webUrl;
        // Tag 0, or any value besides 1 and 2, keeps only the common fields. Tags 1 and 2 both set
        // the mini-program path and turn off image clipping; 1 also sets withShareTicket, and 2
        // sets circleShare.
        switch (tag) {
            case 0:
                break;
            case 1:
                try {
                    // A non-String value under "path" throws ClassCastException here; it is
                    // caught, so the path stays unset. The casts above are not guarded like this.
                    info.miniProgramPath = (String) data.get("path");
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                info.clipImage = false;
                info.withShareTicket = true;
                break;
            case 2:
                try {
                    info.miniProgramPath = (String) data.get("path");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                info.clipImage = false;
                info.circleShare = true;
                break;
        }
        return info;
    }
}
