/*
 * OkHttp interceptor that, while RalreDorManager is enabled, sends requests whose host matches a
 * configured entry to the first enabled merged host. It falls back through the host list on 5xx
 * responses or socket failures, and reverts to the original URL when none remain. It also
 * throttles revive probes: at most once per reviveProbeInterval it sends HEAD requests to disabled
 * hosts. Host state is shared through RalreDorManager's static lists and each HostModel's
 * isDisabled flag, which this class sets and ProbeCallback clears.
 */
package app.ralredor;

import android.content.Context;

import com.torveria.duapp.common.base.delegate.ralredor.RalreDorFacade;
import com.torveria.duapp.common.base.delegate.model.HostModel;
import com.torveria.duapp.common.base.delegate.model.RalreDorModel;
import com.torveria.duapp.libs.bpm.BM;

import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.SSLException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import api.model.RestClient;
import app.log2.AppLogger;
import util.check.EmptyChecks;

/**
 * 合并域名拦截器
 */
public final class RalreDorInterceptor implements Interceptor {

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // 全局管控
        if (RalreDorManager.enabled) {
            // The host is matched by exact string equality against the configured entries.
            String currRequestHost = request.url().host();
            String currRequestUrl = request.url().toString();
            RalreDorModel hostConfig = findHostConfig(currRequestHost);
            if (hostConfig != null) {
                String pathPrefix = hostConfig.pathPrefix;
                // 启动故障探活，异步执行
                synchronized (RalreDorManager.class) {
                    // Both the lock on the manager class and the timestamp update, made before any
                    // probe is sent, ensure concurrent requests start at most one probe round per
                    // interval.
                    if (System.currentTimeMillis() - RalreDorManager.lastProbeTime > RalreDorManager.reviveProbeInterval) {
                        RalreDorManager.lastProbeTime = System.currentTimeMillis();
                        if (RalreDorManager.debug) {
                            AppLogger.tag("ralreDor").info("hostReviveProbe hostList = " + RalreDorManager.hostModels);
                        }
                        ArrayList<HostModel> hostList = RalreDorManager.hostModels;
                        if (!EmptyChecks.isEmptyList(hostList)) {
                            for (int i = 0; i < hostList.size(); i++) {
                                HostModel hostModel = hostList.get(i);
                                if (hostModel != null && hostModel.isDisabled) {
                                    // The probe URL is the current request's URL moved onto the
                                    // disabled host, using the matched entry's path prefix.
                                    String probeUrl = RalreDorManager.replaceRalreDorUrl(currRequestUrl, currRequestHost, hostModel.host, pathPrefix);
                                    // HEAD is used because only the status code matters to
                                    // ProbeCallback.
                                    Request probeRequest = new Request.Builder().url(probeUrl).head().build();
                                    RestClient restClient = RestClient.getInstance();
                                    Context context = restClient.context;
                                    OkHttpClient client = restClient.getApiClient();
                                    if (client != null) {
                                        // Enqueued asynchronously so the current request is not
                                        // delayed; when no client is available, the probe is
                                        // skipped.
                                        client.newCall(probeRequest).enqueue(new ProbeCallback(hostModel));
                                    }
                                }
                            }
                        }
                    }
                }
                // 执行合并域名替换
                Response response = proceedWithBackup(chain, request, hostConfig.pathPrefix, currRequestUrl, 0);
                return response;
            }
        }
        // 跳过
        return chain.proceed(request);
    }

    /**
     * 执行请求，失败时fallback到其他域名重试
     *
     * @param auxPathPrefix 辅助路径前缀，盛放合法路径前缀
     */
    public static Response proceedWithBackup(Chain chain, Request request, String auxPathPrefix, String originUrl, int backupCnt) throws IOException {
        // backupCnt counts how many hosts were already tried; a nonzero value makes this call a
        // fallback, which is reported to the tracer.
        boolean backupRequest = backupCnt > 0;
        // This is the first non-disabled host in list order, so every retry lands on the next
        // enabled one after the hosts disabled so far.
        HostModel hostModel = getAvailableHost();
        if (RalreDorManager.debug) {
            AppLogger.tag("ralreDor").info("backUpRequest backupCnt = " + backupCnt + " hostModel = " + hostModel);
        }
        if (hostModel != null) {
            String requestHost = request.url().host();
            String requestUrl = request.url().toString();
            // On retries the request is already rewritten and auxPathPrefix is "", so the
            // replacement starts from the previous merged URL.
            requestUrl = RalreDorManager.replaceRalreDorUrl(requestUrl, requestHost, hostModel.host, auxPathPrefix);

            if (backupRequest) {
                RalreDorTracer monitor = RalreDorManager.tracer;
                String backupHost = hostModel.host;
                if (monitor.sampled) {
                    RalreDorTracer.LogEvent event = RalreDorTracer.LogEvent.create();
                    event.addParam("section", "select_backup_host");
                    event.addParam("desc", "当前域名不可用，降级使用备用域名");
                    event.addParam("originHost", requestHost);
                    event.addParam("host", backupHost);
                    event.addParam("url", requestUrl);
                    event.send();
                }
            }

            request = request.newBuilder().url(requestUrl).build();

            Response response = null;
            try {
                response = chain.proceed(request);
                int code = response.code();

                if (RalreDorManager.debug) {
                    AppLogger.tag("ralreDor").info("backUpRequest backupCnt = " + backupCnt + " code = " + code + " url = " + request.url());
                }

                // On a 5xx the host is disabled and the response is closed before recursing.
                // Example with hosts A and B: A returns 503, so A is disabled and the request
                // retries on B with backupCnt 1. If B also returns 503, the third call finds no
                // host and reverts to originUrl.
                if (code >= 500 && code < 600) {
                    RalreDorManager.tracer.reportServerError(code, request.url().toString(), request.url().host());

                    hostModel.isDisabled = true;
                    response.close();

                    Response finalResponse = proceedWithBackup(chain, request, "", originUrl, backupCnt + 1);
                    return finalResponse;
                }
                return response;
            } catch (IOException e) {
                if (RalreDorManager.debug) {
                    AppLogger.tag("ralreDor").info("backUpRequest backupCnt = " + backupCnt + " url = " + request.url() + "\n e = " + e);
                }
                // okhttp的IO异常回调不区分请求失败，还是请求成功后取消
                if (e instanceof SocketTimeoutException
                        || e instanceof SocketException
                        || e instanceof SSLException
                        || e instanceof EOFException) {
                    // Only these four exception types count as possible host failures.
                    // Reachability is checked so that being offline does not disable hosts.
                    boolean networkAvailable = isNetworkAvailable();
                    RalreDorTracer monitor = RalreDorManager.tracer;
                    String failedUrl = request.url().toString();
                    String failedHost = request.url().host();
                    String stack = e.toString();
                    if (monitor.sampled) {
                        RalreDorTracer.LogEvent event = RalreDorTracer.LogEvent.create();
                        event.setSection("socket_error");
                        event.addParam("desc", "Socket错误");
                        event.addParam("url", failedUrl);
                        event.addParam("host", failedHost);
                        event.addParam("stack", stack);
                        if (!EmptyChecks.isBlank("networkStatus")) {
                            event.params.put("networkStatus", String.valueOf(networkAvailable));
                        }
                        event.send();
                    }

                    // 网络正常时，认为当前域名不可用
                    if (networkAvailable) {
                        // When the network is up, the host is disabled and the request retries on
                        // the next one. When it is down, the host stays enabled and control falls
                        // through to the final proceed.
                        hostModel.isDisabled = true;
                        if (response != null) {
                            response.close();
                        }

                        Response finalResponse = proceedWithBackup(chain, request, "", originUrl, backupCnt + 1);
                        return finalResponse;
                    }
                } else {
                    // 忽略取消异常
                    if (!e.toString().contains("Canceled")) {
                        // 上报未知异常
                        RalreDorTracer monitor = RalreDorManager.tracer;
                        String failedUrl = request.url().toString();
                        String failedHost = request.url().host();
                        String stack = e.toString();
                        if (monitor.sampled) {
                            RalreDorTracer.LogEvent event = RalreDorTracer.LogEvent.create();
                            event.setSection("unknown_error");
                            event.addParam("desc", "未知错误");
                            event.addParam("url", failedUrl);
                            event.addParam("host", failedHost);
                            event.addParam("stack", stack);
                            event.send();
                        }
                    }

                    // Other IOExceptions are rethrown unchanged; those whose text contains
                    // "Canceled" are not reported.
                    throw e;
                }
            }
        } else {
            // 实在不行，就还原老域名
            // 且执行了合并域名的
            if (backupCnt > 0) {
                // 主动触发配置下发
                if (RestClient.getInstance().initialized) {
                    // When no host is left after at least one fallback, a fresh module config is
                    // requested, but only once RestClient is initialized.
                    RalreDorFacade.doRequestModuleConfig("merge_host");
                }
                if (RalreDorManager.debug) {
                    AppLogger.tag("ralreDor").info("backUpRequest backupCnt = " + backupCnt + " revert originUrl = " + originUrl);
                }
                if (RalreDorManager.tracer.sampled) {
                    RalreDorTracer.LogEvent event = RalreDorTracer.LogEvent.create();
                    event.setSection("revert_origin_url");
                    event.addParam("desc", "兜底还原为originUrl");
                    event.addParam("originUrl", originUrl);
                    event.send();
                }
                // The last attempt goes to the original URL, not a merged host.
                return chain.proceed(request.newBuilder().url(originUrl).build());
            }
        }

        // Reached in two cases: when no host was available on the first try, the original request
        // is sent unchanged; after an offline socket failure, the same rewritten request is sent
        // once more.
        return chain.proceed(request);
    }

    /**
     * Returns the first non-null entry whose isDisabled is false, or null when the list is empty
     * or every host is disabled.
     */
    private static HostModel getAvailableHost() {
        ArrayList<HostModel> hostList = RalreDorManager.hostModels;
        if (!EmptyChecks.isEmptyList(hostList)) {
            for (int i = 0; i < hostList.size(); i++) {
                HostModel hostModel = hostList.get(i);
                if (hostModel != null) {
                    if (!hostModel.isDisabled) {
                        return hostModel;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Each IP is probed in turn with a 3000 ms timeout, so two unreachable IPs can block for about
     * 6 s and return false. An empty list returns true. An exception counts as unreachable, and
     * non-IO throwables are also reported through BM.
     */
    private static boolean isNetworkAvailable() {
        // 公网IP列表为空，或任一公网IP可达，则认为网络正常
        boolean networkAvailable = true;

        CopyOnWriteArrayList<String> publicIps = RalreDorManager.publicIps;
        if (!EmptyChecks.isEmptyList(publicIps)) {
            networkAvailable = false;
            for (String ip : publicIps) {
                try {
                    if (!EmptyChecks.isBlank(ip)) {
                        boolean reachable = InetAddress.getByName(ip).isReachable(3000);
                        if (RalreDorManager.debug) {
                            AppLogger.tag("ralreDor").info(ip + " test is " + reachable);
                        }
                        if (reachable) {
                            // ping通，则断开循环
                            networkAvailable = true;
                            break;
                        }
                    }
                } catch (IOException e) {
                    if (RalreDorManager.debug) {
                        AppLogger.tag("ralreDor").error(ip + " test is bad, error e = " + e, null);
                    }
                } catch (Throwable e) {
                    AppLogger.tag("ralreDor").error(ip + " test is bad, error e = " + e);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("from", "RalreDorManager");
                    params.put("badIp", ip);
                    BM.app().d("InetAddressNPE", e, params, false);
                }
            }
        } else {
            networkAvailable = true;
        }

        return networkAvailable;
    }

    /**
     * Returns the first entry whose host equals the given host exactly, or null when none matches.
     */
    private static RalreDorModel findHostConfig(String host) {
        ArrayList<RalreDorModel> ralreDorList = RalreDorManager.ralreDorModels;
        if (!EmptyChecks.isEmptyList(ralreDorList)) {
            for (int i = 0; i < ralreDorList.size(); i++) {
                RalreDorModel hostConfig = ralreDorList.get(i);
                if (hostConfig != null && host.equals(hostConfig.host)) {
                    return hostConfig;
                }
            }
        }
        return null;
    }
}
