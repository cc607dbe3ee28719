package com.torveria.duapp.libs.ndns;

import android.content.Context;

import androidx.annotation.NonNull;

import com.torveria.duapp.libs.networkdiagnose.NetworkInfoManager;
import com.torveria.duapp.libs.okhttp.events.AppointMoreProductModel;
import com.torveria.duapp.libs.okhttp.events.EventListenerRegistry;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Dns;
import okhttp3.EventListener;

public class NewDns implements ClearableDns {
    public static volatile NewDns instance;
    /**
     * Shared pool for race tasks; MultipleDns reads it while being constructed, so it has to be
     * assigned before a NewDns is built.
     */
    public static ExecutorService executor;
    /**
     * Layers that can drop a host; clearHost visits them in insertion order: disk, Ali, then
     * cache.
     */
    public final ArrayList<ClearableDns> dnsList = new ArrayList<>();
    public final Dns dns;

    public NewDns(Context app) {
        DiskDns diskDns = new DiskDns();
        Dns local = Dns.SYSTEM;
        DiskCachingDns systemDns = new DiskCachingDns(diskDns, local);
        AliHttpDns aliHttpDns = new AliHttpDns(app);
        DiskCachingDns ali = new DiskCachingDns(diskDns, aliHttpDns);
        TimeUnit mills = TimeUnit.MILLISECONDS;

        // firstLaunch = 500 ms
        MultipleDns.DnsRaceBuilder builder = new MultipleDns.DnsRaceBuilder();
        builder.timeoutNanos = mills.toNanos(5000);
        builder.launches = new ArrayList<>();
        builder.addLaunch(ali, 500, mills);
        // The disk store joins the race at 3000 ms, or earlier if both network resolvers have
        // already failed, so stored answers serve as a fallback.
        builder.addLaunch(diskDns, 3000, mills);
        // Sorting keeps the launch loop's waits ascending; here the launches are already added in
        // ascending order.
        Collections.sort(builder.launches, new LaunchTimeComparator());
        MultipleDns multipleDns = new MultipleDns(systemDns, builder.timeoutNanos, builder.launches);

        LatchOneDns latchOneDns = new LatchOneDns(multipleDns);
        CacheDns cacheDns = new CacheDns(latchOneDns);

        dnsList.add(diskDns);
        dnsList.add(aliHttpDns);
        dnsList.add(cacheDns);

        // cacheDns is a new object and never the same reference as Dns.SYSTEM, so the label is
        // always CacheDns.
        String dom = cacheDns == local ? "SystemDns" : "CacheDns";
        dns = new DnsUtils(cacheDns, dom);

        EventListenerRegistry.register(new AppointMoreProductModel(new FailureListener()));

        DnsLogger.logInfo("NewDns", "init success");
    }

    @Override
    public void clearHost(String host) {
        for (ClearableDns dn : dnsList) {
            dn.clearHost(host);
        }
    }

    @NonNull
    @Override
    public List<InetAddress> lookup(@NonNull String host) throws UnknownHostException {
        if (host == null || host.isEmpty()) {
            throw new UnknownHostException("host == null ");
        }
        // Loopback names go straight to the system resolver and never enter the race or the
        // caches.
        if (dns == null || "localhost".equals(host) || "127.0.0.1".equals(host)) {
            return SYSTEM.lookup(host);
        }
        return dns.lookup(host);
    }

    @NonNull
    @Override
    public Result lookup2(@NonNull Call call, @NonNull String s) throws UnknownHostException {
        if (dns == null || "localhost".equals(s) || "127.0.0.1".equals(s)) {
            return SYSTEM.lookup2(call, s);
        }
        // The marker lets FailureListener tell calls resolved through this chain from those that
        // bypassed it.
        call.extras().put("apmExt-NewDns", "1");
        return dns.lookup2(call, s);
    }

    public final class FailureListener extends EventListener {
        @Override
        public void callFailed(@NonNull Call call, @NonNull IOException ioe) {
            // Offline failures and unreachable-network causes say nothing about the resolved
            // address, so the host is kept.
            if (!NetworkInfoManager.INSTANCE.networkInfo().getHasInternet()) {
                return;
            }
            Throwable cause = ioe.getCause();
            if (cause != null && cause.toString().contains("Network is unreachable")) {
                return;
            }
            if (!call.extras().containsKey("apmExt-NewDns")) {
                return;
            }
            try {
                DnsLogger.logDebug("NewDns", "clear %s ", call.request().url().host());
                // Passes the failed call's host to every layer's clearHost; any error there is
                // logged and not rethrown.
                clearHost(call.request().url().host());
            } catch (Throwable t) {
                DnsLogger.logInfo("NewDns", "clear error ", t);
            }
        }
    }
}
