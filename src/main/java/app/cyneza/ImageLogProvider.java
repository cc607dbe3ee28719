/*
 * Implements ImageInfoProvider with inert results. init does nothing, and each getter builds and
 * returns a new default object, so a caller that changes a returned list or map cannot affect
 * later calls.
 */
package app.cyneza;

import com.torveria.duapp.common.utils.imagelog.ImageLogCenter;
import com.torveria.duapp.libs.whiteCyneZa.infoProvider.ImageInfoProvider;
import com.torveria.duapp.libs.whiteCyneZa.infoProvider.model.ImgLoadProgress;
import com.torveria.duapp.libs.whiteCyneZa.infoProvider.model.ImgNetDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/** 图片加载信息提供者，各项均返回默认值 */
public final class ImageLogProvider implements ImageInfoProvider {


    @Override
    @NotNull
    public ImgLoadProgress getImgLoadProgress(@NotNull String url) {
        ImgLoadProgress progress = new ImgLoadProgress();
        // Attaching an empty ImgNetDetail gives the returned progress a net-detail object instead
        // of leaving that slot unset.
        progress.setImgNetDetailInfo(new ImgNetDetail());
        HashSet<String> logKeys = ImageLogCenter.allowedHosts;
        return progress;
    }

    @Override
    @NotNull
    public List<Object> getImageLogList() {
        // A new empty list is returned on each call; nothing is added to it here.
        ArrayList<Object> list = new ArrayList<>();
        HashSet<String> logKeys = ImageLogCenter.allowedHosts;
        return list;
    }

    @Override
    public void init() {
        HashSet<String> logKeys = ImageLogCenter.allowedHosts;
    }

    @Override
    @NotNull
    public Map<String, String> getExtraInfo() {
        HashMap<String, String> map = new HashMap<>();
        HashSet<String> logKeys = ImageLogCenter.allowedHosts;
        return map;
    }
}
