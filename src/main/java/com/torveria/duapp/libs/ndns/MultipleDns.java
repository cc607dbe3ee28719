/*
 * Races several resolvers for one host: the primary resolver starts at once, each delayed resolver
 * is submitted when its delay expires, and the first successful list is returned. All tasks feed
 * one ExecutorCompletionService, so results are taken in completion order, and failures are
 * gathered into one UnknownHostException. After the last launch the method waits up to the overall
 * timeout, or without limit when the timeout is zero. Every submitted future is cancelled on exit,
 * and lookup turns an interrupt into UnknownHostException.
 */
package com.torveria.duapp.libs.ndns;

import static java.util.concurrent.TimeUnit.NANOSECONDS;

import androidx.annotation.NonNull;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import okhttp3.Dns;

class MultipleDns implements Dns {
    /**
     * Read from the static NewDns.executor when this object is built, so that field has to be set
     * first; the completion service rejects a null executor.
     */
    public final ExecutorService executor = NewDns.executor;
    public final Dns dns;
    /**
     * Overall deadline counted from the start of raceLookup; zero means wait without limit.
     */
    public final long timeoutNanos;
    public final List<DelayedDns> launches;

    public MultipleDns(DiskCachingDns dns, long timeoutNanos, ArrayList<DelayedDns> launches) {
        this.dns = dns;
        this.timeoutNanos = timeoutNanos;
        this.launches = launches;
    }

    // Starts the primary dns at once and each further dns at its launch delay,
    // unless an answer arrives earlier; the first successful answer wins.
    public List<InetAddress> raceLookup(@NonNull String host) throws InterruptedException, UnknownHostException {
        long nowNanos = System.nanoTime();
        ExecutorService executor = this.executor;
        ExecutorCompletionService<List<InetAddress>> execC =
                new ExecutorCompletionService<>(executor);
        // Capacity for the primary lookup plus one slot per delayed resolver.
        int launchSize = launches.size() + 1;
        List<Future<List<InetAddress>>> futures = new ArrayList<>(launchSize);
        List<Throwable> exceptions = new ArrayList<>();

        try {
            futures.add(execC.submit(new MultipleLookupTask(this, host)));
            // Launches are taken in list order; in an unsorted list a shorter-delay resolver would
            // start only after the longer one before it.
            for (DelayedDns launch : launches) {
                long launchTime = nowNanos + launch.delayNanos;
                // Tasks not yet failed; each poll either returns a completion or times out at the
                // launch time, so at most this many polls happen before the launch is due.
                int remaining = futures.size() - exceptions.size();
                boolean launched = false;
                for (int i = 0; i < remaining; i++) {
                    // While the launch is not due, wait for a completion only until the launch
                    // time; once it is due, submit the resolver and move on.
                    if (launchTime > System.nanoTime()) {
                        Future<List<InetAddress>> result =
                                execC.poll(launchTime - System.nanoTime(), NANOSECONDS);
                        if (result != null) {
                            try {
                                List<InetAddress> re = result.get();
                                // A success returns at once; the finally block then cancels every
                                // other task.
                                return re;
                            } catch (ExecutionException ex) {
                                exceptions.add(ex.getCause());
                                DnsLogger.logDebug("MultipleDns", "lookup " + host + " error " + ex.getCause());
                            }
                        }
                    } else {
                        futures.add(execC.submit(new DelayedLookupTask(launch, host)));
                        launched = true;
                        break;
                    }
                }
                // Reached when every pending task failed before this launch was due, so the
                // resolver starts early: with a 500 ms launch and the primary failing at 100 ms,
                // it is submitted at about 100 ms.
                if (!launched) {
                    futures.add(execC.submit(new DelayedLookupTask(launch, host)));
                }
            }

            // Tasks still outstanding; each waiting loop below takes at most that many
            // completions.
            int running = futures.size() - exceptions.size();
            if (timeoutNanos != 0) {
                // The deadline runs from the race start, not from the last launch: with a 5000 ms
                // timeout and a 3000 ms last launch, that resolver gets about 2000 ms.
                long finishLine = nowNanos + timeoutNanos;
                // If the deadline passes between polls the loop simply ends, and no timeout
                // exception is recorded.
                for (int i = 0; i < running && System.nanoTime() < finishLine; i++) {
                    try {
                        Future<List<InetAddress>> result = execC.poll(finishLine - System.nanoTime(), NANOSECONDS);
                        if (result != null) {
                            List<InetAddress> re = result.get();
                            return re;
                        } else {
                            // A null poll means the deadline passed with nothing finished, so
                            // waiting stops and a timeout error is added.
                            DnsLogger.logDebug("MultipleDns", "lookup " + host + " error , timeout ! ");
                            exceptions.add(new UnknownHostException("MultipleDns lookup " + host + " failed after "
                                    + NANOSECONDS.toMillis(timeoutNanos) + " ms"));
                            break;
                        }
                    } catch (ExecutionException ex) {
                        exceptions.add(ex.getCause());
                        DnsLogger.logDebug("MultipleDns", "lookup " + host + " error " + ex.getCause());
                    }
                }
            } else {
                for (int i = 0; i < running; i++) {
                    try {
                        // take blocks until some task completes; only interruption of this thread
                        // ends the wait early.
                        List<InetAddress> re = execC.take().get();
                        return re;
                    } catch (ExecutionException ex) {
                        exceptions.add(ex.getCause());
                        DnsLogger.logDebug("MultipleDns", "lookup " + host + " error " + ex.getCause());
                    }
                }
            }
            // Reached when every awaited task failed or the deadline passed; the message lists the
            // collected causes.
            throw new UnknownHostException("MultipleDns lookup " + host + " failed , " + exceptions);
        } finally {
            for (Future<?> f : futures) {
                // cancel(true) interrupts lookups still running and has no effect on completed
                // ones.
                f.cancel(true);
            }
        }
    }

    @NonNull
    @Override
    public List<InetAddress> lookup(@NonNull String host) throws UnknownHostException {
        try {
            return raceLookup(host);
        } catch (InterruptedException e) {
            // Interruption of the waiting thread is reported as an ordinary lookup failure.
            throw new UnknownHostException("MultipleDns lookup " + host + " canceled !");
        }
    }

    public static final class DnsRaceBuilder {
        public Dns dns;
        public long timeoutNanos;
        public ArrayList<DelayedDns> launches;

        public void addLaunch(Dns dns, long launchTime, TimeUnit unit) {
            long launchNanos = unit.toNanos(launchTime);
            // Rejects a launch delay not below a nonzero timeout, since that resolver would start
            // only at or after the deadline; with no timeout any delay is accepted. launches has
            // to be assigned before this is called.
            if (timeoutNanos != 0 && launchNanos >= timeoutNanos) {
                throw new IllegalArgumentException("Error params , launch time >= timeout !");
            }
            DelayedDns delayedDns = new DelayedDns();
            delayedDns.dns = dns;
            delayedDns.delayNanos = launchNanos;
            launches.add(delayedDns);
        }
    }

    /**
     * One resolver paired with its launch delay in nanoseconds, measured from the start of the
     * race.
     */
    public static final class DelayedDns {
        public Dns dns;
        public long delayNanos;
    }
}
