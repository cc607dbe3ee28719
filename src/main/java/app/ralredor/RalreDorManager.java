/*
 * Keeps the URL-rewriting config for merged hosts as static state shared by all callers.
 * updateConfigData loads a JSON config, sets trace sampling, and rebuilds the public IP list, the
 * host models and the RalreDor models, swapping each list in whole. replaceRalreDorUrl moves a URL
 * from a source host to a target host and inserts an optional path prefix. For remote image URLs
 * that carry /w/ and /h/ segments, it also rebuilds the address through the image converter.
 * urlChecker must be set before replaceRalreDorUrl gets a non-blank URL, and sizePattern and
 * imageConverter before it gets such image URLs, since each is dereferenced without a null check.
 */
package app.ralredor;

import app.debug.EnvFlags;
import app.log2.AppLogger;
import app.uri.CdnUrlConverterOptions;

import com.torveria.duapp.common.base.delegate.ralredor.RalreDorFacade;
import com.torveria.duapp.common.base.delegate.model.HostModel;
import com.torveria.duapp.common.base.delegate.model.RalreDorModel;
import com.torveria.duapp.common.converter.AliYunConverter;
import com.torveria.duapp.common.converter.QiNiuImageUrlConverter;

import util.check.EmptyChecks;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds host-merging config as static state; updateConfigData rebuilds the host lists, and
 * replaceRalreDorUrl moves a URL onto a merged host.
 */
public final class RalreDorManager {
    /**
     * Shared tracer whose sampled flag is set by updateConfigData and read before any event is
     * sent.
     */
    public static final RalreDorTracer tracer = new RalreDorTracer();
    public static boolean enabled;
    public static long requestInterval;
    public static long reviveProbeInterval;
    public static long lastProbeTime;
    public static ArrayList<HostModel> hostModels = new ArrayList<>();
    public static ArrayList<RalreDorModel> ralreDorModels = new ArrayList<>();
    /**
     * Replaced by a whole new list on each config update, never edited in place, so readers keep
     * the list they already hold.
     */
    public static volatile CopyOnWriteArrayList<String> publicIps = new CopyOnWriteArrayList<>();

    public static final boolean debug = EnvFlags.enabled;
    /**
     * Group 1 of each match must be a decimal integer, because replaceRalreDorUrl passes it to
     * Integer.valueOf.
     */
    public static Pattern sizePattern;
    public static QiNiuImageUrlConverter urlChecker;
    public static AliYunConverter imageConverter;

    public static String replaceRalreDorUrl(String urlStr, String sourceHost, String targetHost, String pathPrefix) {
        if (RalreDorManager.debug) {
            AppLogger.tag("ralreDor").error("replaceRalreDorUrl start urlStr = " + urlStr);
        }
        if (!EmptyChecks.isBlank(urlStr)) {
            urlStr = urlStr.replaceFirst(sourceHost, targetHost);
            if (!EmptyChecks.isBlank(pathPrefix)) {
                StringBuilder urlStringBuilder = new StringBuilder(urlStr);
                // The prefix goes right after the first occurrence of targetHost in the rewritten
                // URL.
                int indexStart = urlStr.indexOf(targetHost);
                urlStringBuilder.insert(indexStart + targetHost.length(), pathPrefix);
                urlStr = urlStringBuilder.toString();
            }
            // 从 /w/ 与 /h/ 参数中取出宽高，重新生成图片地址
            if (urlChecker.isRemote(urlStr) && urlStr.contains("/w/") && urlStr.contains("/h/")) {
                ArrayList<Integer> sizeList = new ArrayList<>();
                // Matching starts at the first "/w/", so numbers earlier in the URL are ignored.
                // The first two captures, in order, become width and height.
                Matcher matcher = RalreDorManager.sizePattern.matcher(urlStr.substring(urlStr.indexOf("/w/")));
                while (matcher.find()) {
                    sizeList.add(Integer.valueOf(matcher.group(1)));
                }
                // With fewer than two sizes found, the host-swapped URL is returned as it is.
                if (sizeList.size() >= 2) {
                    // Any query string is dropped before the converter builds the new address.
                    int queryIndex = urlStr.indexOf("?");
                    urlStr = RalreDorManager.imageConverter.resolve(
                            queryIndex >= 0 ? urlStr.substring(0, queryIndex) : urlStr,
                            sizeList.get(0), sizeList.get(1),
                            CdnUrlConverterOptions.DEFAULT
                    );
                }
            }
        }
        if (RalreDorManager.debug) {
            AppLogger.tag("ralreDor").error("replaceRalreDorUrl end urlStr = " + urlStr);
        }

        return urlStr;
    }

    /**
     * Synchronized so that two reloads cannot interleave. When loading fails, every earlier field
     * keeps its value and, if sampled, an error event is sent.
     */
    public static synchronized void updateConfigData() {
        JSONObject configModel = RalreDorConfigLoader.loadConfig();
        if (configModel == null) {
            if (RalreDorManager.tracer.sampled) {
                RalreDorTracer.LogEvent event = RalreDorTracer.LogEvent.create();
                event.setSection("update_config_data_error");
                event.addParam("desc", "域名收敛数据更新异常");
                event.addParam("extras", "configModel == null");
                event.send();
            }
            return;
        }
        // One random draw is checked against traceRate and against each entry's rate. With a draw
        // of 0.3, an entry with rate 0.5 is kept. An entry with no rate gives NaN from optDouble,
        // so it is dropped.
        double rate = RalreDorConfigLoader.loadRandomRate();
        RalreDorManager.tracer.sampled = rate < configModel.optDouble("traceRate");

        JSONArray publicIps = configModel.optJSONArray("publicIpList");
        // A missing or empty publicIpList keeps the previous list.
        if (publicIps != null && publicIps.length() > 0) {
            CopyOnWriteArrayList<String> publicIpList = new CopyOnWriteArrayList<>();
            for (int i = 0; i < publicIps.length(); i++) {
                publicIpList.add(publicIps.optString(i));
            }
            RalreDorManager.publicIps = publicIpList;
        }

        // Missing keys give 0 from optLong.
        RalreDorManager.reviveProbeInterval = configModel.optLong("reviveProbeInterval");
        RalreDorFacade.setRequestInterval(configModel.optLong("configRequestInterval"));

        // update host模型配置
        ArrayList<HostModel> hostModelArrayList = new ArrayList<>();
        JSONArray hostConfigs = configModel.optJSONArray("hostConfigs_v492");
        if (hostConfigs != null && hostConfigs.length() > 0) {
            for (int i = 0; i < hostConfigs.length(); i++) {
                JSONObject hostJson = hostConfigs.optJSONObject(i);
                if (hostJson != null
                        && !EmptyChecks.isBlank(hostJson.optString("host"))
                        && rate < hostJson.optDouble("rate")) {
                    HostModel hostModel = new HostModel(hostJson.optString("host"));
                    hostModelArrayList.add(hostModel);
                    // Copies isDisabled from an old model with the same host, so a disabled host
                    // stays disabled across reloads. If the old list holds duplicates, the last
                    // match wins.
                    for (int j = 0; j < RalreDorManager.hostModels.size(); j++) {
                        HostModel oldModel = RalreDorManager.hostModels.get(j);
                        if (oldModel != null && hostModel.host.equals(oldModel.host)) {
                            hostModel.isDisabled = oldModel.isDisabled;
                        }
                    }
                }
            }
        }

        // update hostMerge模型配置
        ArrayList<RalreDorModel> ralreDorModelArrayList = new ArrayList<>();
        JSONArray mergeConfigs = configModel.optJSONArray("ralreDorConfigs_v498");
        if (mergeConfigs != null
                && mergeConfigs.length() > 0) {
            for (int i = 0; i < mergeConfigs.length(); i++) {
                JSONObject jsonObject = mergeConfigs.optJSONObject(i);
                if (jsonObject != null && !EmptyChecks.isBlank(jsonObject.optString("host")) && rate < jsonObject.optDouble("rate")) {
                    ralreDorModelArrayList.add(new RalreDorModel(
                            jsonObject.optString("host"),
                            jsonObject.optString("pathPrefix")
                    ));
                }
            }
        }

        // Both lists are assigned only after they are fully built.
        RalreDorManager.hostModels = hostModelArrayList;
        RalreDorManager.ralreDorModels = ralreDorModelArrayList;
        if (RalreDorManager.debug) {
            AppLogger.tag("ralreDor").error(
                    "updateConfigData end hostList = "
                            + RalreDorManager.hostModels.toString()
                            + "\n ralreDorList"
                            + RalreDorManager.ralreDorModels.toString()
            );
        }
    }
}
