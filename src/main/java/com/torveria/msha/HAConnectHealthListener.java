/*
 * Reacts to failed OkHttp connection attempts by deciding whether the target IP should be
 * postponed (temporarily withheld) across every router in HaManager. An SSLPeerUnverifiedException
 * postpones the IP at once for 4 cycles. Other failures, when probing is enabled, queue a
 * PostponeIpTask on a background executor. The task first checks that at least one configured DNS
 * server answers, so the IP is not blamed while the network itself is down. It then either
 * test-connects to the IP or postpones it directly. The synchronized connectingHosts set is shared
 * by the listener and its tasks, so only one task per IP is pending at a time.
 */
package com.torveria.msha;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.Call;
import okhttp3.ConnectHealthListener;
import okhttp3.Protocol;
import app.thread.NamedThreadPoolExecutor;

public final class HAConnectHealthListener extends ConnectHealthListener {
    /**
     * IPs with a PostponeIpTask queued or running; an entry is added before submission and removed
     * in the task's finally block.
     */
    public final Set<String> connectingHosts;
    public final PingChecker pingChecker = new PingChecker();
    /**
     * Runs the PostponeIpTask probes; the constructor's arguments request no core threads, at most
     * one worker, a five-minute idle keep-alive and an unbounded queue.
     */
    public final NamedThreadPoolExecutor executor;

    public HAConnectHealthListener() {
        int corePoolSize = 0;
        int maximumPoolSize = 1;
        long keepAliveTime = 5;
        TimeUnit unit = TimeUnit.MINUTES;
        BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
        this.executor = new NamedThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, "\u200bcom.torveria.msha.HAConnectHealthListener");
        // The set is synchronized because connectFailed runs on OkHttp's calling threads while
        // removal happens on the executor thread.
        this.connectingHosts = Collections.synchronizedSet(new LinkedHashSet<>());
    }

    /**
     * Runs for each failed connect attempt, and always calls the superclass first. Nothing is done
     * when HA is unavailable, or when the address or its resolved InetAddress is null. Any
     * exception goes to the HA callback; with the default callback this turns HA off and rethrows
     * as a RuntimeException out of this method.
     */
    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException e) {
        try {
            super.connectFailed(call, inetSocketAddress, proxy, protocol, e);

            if (!HaManager.getInstance().isAvailable()) {
                return;
            }

            if (inetSocketAddress == null) {
                return;
            }

            InetAddress inetAddress = inetSocketAddress.getAddress();
            if (inetAddress == null) {
                return;
            }

            String ip = inetAddress.getHostAddress();
            int port = inetSocketAddress.getPort();

            // A certificate that cannot be verified is treated as a definite fault of that IP, so
            // it is postponed for 4 cycles without any probing.
            if (e instanceof SSLPeerUnverifiedException) {
                HaManager.getInstance().postponeIpForAllRouters(ip, 4, "ssl peer unverified");
                if (HaDebug.DEBUG) {
                }

            } else if (!HaManager.getInstance().probeEnabled) {
                // With probing disabled, a plain connect failure leaves the IP untouched.
                if (HaDebug.DEBUG) {
                    Objects.toString(inetSocketAddress.getAddress());
                }

            } else {
                if (HaDebug.DEBUG) {
                }

                // 同一ip的检测任务未结束时，不重复提交
                Set<String> connectingHosts = this.connectingHosts;
                // add returns false while a task for this IP is still queued or running, so
                // repeated failures of one IP produce a single probe; the port is used only by the
                // socket check.
                if (connectingHosts.add(ip)) {
                    // 在独立线程中检测并延期ip
                    executor.execute(new PostponeIpTask(ip, port));
                }
            }
        } catch (Exception e2) {
            // Reports under the tag "handleConnectFailed".
            HaManager.getInstance().listener.onError("handleConnectFailed", e2);
        }
    }

    /**
     * Probes one failed IP off the network thread and, depending on the result, postpones it for
     * postponeDuration (1) cycle in every router.
     */
    public final class PostponeIpTask implements Runnable {
        public final String host;
        public final int port;
        public final int postponeDuration;
        public final boolean socketCheckEnabled;

        public PostponeIpTask(String host, int port) {
            this.host = host;
            this.port = port;
            this.postponeDuration = 1;
            // socketCheckEnabled is read from HaManager once, when the task is created, so a later
            // change does not affect tasks already queued.
            this.socketCheckEnabled = HaManager.getInstance().socketCheckEnabled;
        }

        @Override
        public void run() {
            try {
                HaManager instance = HaManager.getInstance();
                CopyOnWriteArrayList dnsServerList;
                // The list reference is read under the same lock that setDnsServers holds while it
                // clears and refills the list, then copied so the probe loop works on a fixed
                // snapshot.
                synchronized (instance.lock) {
                    dnsServerList = instance.dnsServers;
                }
                ArrayList dnsServers = new ArrayList(dnsServerList);

                boolean needBanIp = true;
                pingChecker.getClass();
                // An empty DNS list skips the reachability gate entirely, and the task goes
                // straight on to the socket check or the direct postpone.
                if (dnsServers.size() != 0) {
                    for (int i = 0; i < dnsServers.size(); i++) {
                        String dnsServer = (String) dnsServers.get(i);

                        try {
                            // The first reachable server ends the loop. Per-server exceptions are
                            // swallowed, so that server counts as unreachable; for example, with
                            // three servers where the first throws and the second answers,
                            // needBanIp becomes false after two probes.
                            if (PingChecker.isReachable2(dnsServer)) {
                                needBanIp = false;
                                break;
                            }
                        } catch (IOException | InterruptedException ignored) {
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // DNS服务器都不可达时，不延期该ip
                    if (needBanIp) {
                        if (HaDebug.DEBUG) {

                        }
                        // Returning here still runs the finally block, so the IP is released for
                        // later probes.
                        return;
                    }

                }

                // The socket check postpones the IP only when a fresh TCP connect to the same host
                // and port fails within 5 seconds. A successful connect clears the IP without
                // postponing it.
                if (this.socketCheckEnabled) {
                    boolean socketAlive;
                    try {
                        // host holds the IP text taken from getHostAddress, so building the
                        // address does not need a DNS lookup.
                        InetSocketAddress socketAddress = new InetSocketAddress(this.host, this.port);
                        // 创建一个Socket对象
                        Socket socket = new Socket();
                        // 尝试与IP地址建立连接
                        socket.connect(socketAddress, 5000); // 设置连接超时时间为5秒
                        socket.close();
                        socketAlive = true;
                    } catch (Exception e) {
                        // 发生异常，说明没有建立连接
                        socketAlive = false;
                    }

                    if (!socketAlive) {
                        if (HaDebug.DEBUG) {
                        }
                        HaManager.getInstance().postponeIpForAllRouters(this.host, this.postponeDuration, "ip " + this.host + " socket is not alive");
                    } else {
                        if (HaDebug.DEBUG) {
                        }
                    }
                } else {
                    if (HaDebug.DEBUG) {
                    }

                    // Without the socket check, every failure that passed the DNS gate postpones
                    // the IP.
                    HaManager.getInstance().postponeIpForAllRouters(this.host, this.postponeDuration, "direct postpone");
                }
            } catch (Exception e2) {
                HaManager.getInstance().listener.onError("postpone_ip", e2);
                e2.printStackTrace();
            } finally {
                // Must run on every exit path, including the early return and exceptions;
                // otherwise connectingHosts.add would keep rejecting this IP and it would never be
                // probed again.
                HAConnectHealthListener.this.connectingHosts.remove(this.host);
            }

        }


    }


}
