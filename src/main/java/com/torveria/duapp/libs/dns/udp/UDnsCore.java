/*
 * Runs UDP DNS lookups over one shared DatagramSocket. Each HostLookup is a key in pending with
 * the callbacks awaiting it; UDnsSender repeatedly calls processQueue, which picks the lookup with
 * the earliest deadline and, once due, sends its A and/or AAAA queries to the next server via
 * sendOneQuery. Decoded replies come in through onResponse, which matches them to a lookup by host
 * and transaction id and hands them to completeLookup. That either stores a partial answer and
 * wakes the sender, or removes the lookup and runs its callbacks. The pending map's monitor guards
 * the map and carries wait/notify between these paths.
 */
package com.torveria.duapp.libs.dns.udp;

import android.util.Base64;

import androidx.annotation.NonNull;

import com.torveria.duapp.common.extension.MultiTaskRunnable;
import com.torveria.duapp.libs.dns.udp.DnsPacketDecoder.DnsMessage;
import com.torveria.duapp.libs.dns.utils.DuDnsLogger;
import com.torveria.duapp.libs.okhttp.events.OkHttpLogger;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

public final class UDnsCore {
    /**
     * When true, shutdown does not set exitedWithError for an IOException whose message names one
     * of the listed socket or network errors.
     */
    public static boolean retryEnabled = true;
    public static boolean logEnabled = true;

    public static void log(String message) {
        DuDnsLogger.logInfo("UDnsCore " + message);
    }

    public final Executor executor;
    /**
     * The map object is also the lock and wait/notify monitor shared with UDnsSender.
     */
    public final HashMap<HostLookup, List<LookupCallback>> pending = new HashMap<>(8);
    public List<ServerAddress> servers = new ArrayList<>();
    public DatagramSocket socket;
    public volatile boolean running = false;
    public boolean exitedWithError;
    public final UDnsSender sender = new UDnsSender(this);
    public final MultiTaskRunnable cleanupTask = new MultiTaskRunnable(this, 1);

    public UDnsCore(Executor executor) {
        this.executor = executor;
    }

    /**
     * Clears running so the sender loop ends, closes the socket and fails every pending lookup
     * with the given exception. A null exception is a normal exit and leaves exitedWithError
     * unchanged; an IOException sets it unless retry is on and the message matches an expected
     * error; any other exception sets it.
     */
    public final void shutdown(Exception exception, DatagramPacket lastRequest) {
        synchronized (this) {
            running = false;

            if (socket != null) {
                try {
                    socket.close();
                } catch (Exception ignored) {
                }
            }
        }
        // Called after the synchronized(this) block, so callbacks run from failAll do not hold
        // this core's monitor.
        failAll(exception);
        if (exception == null) {
            log("UDnsCore exit");
        } else {
            if (exception instanceof IOException) {
                String msg = exception.getMessage();
                boolean normalIOException = false;
                if (msg != null) {
                    if (msg.contains("Socket closed") || msg.contains("ENETUNREACH") || msg.contains("EPERM")
                            || msg.contains("ECONNABORTED")) {
                        normalIOException = true;
                    }
                }
                exitedWithError = !(retryEnabled && normalIOException);
                OkHttpLogger.logWarn("UDnsCore", "UDnsCore exit;" + describeStatus(lastRequest), exception);
            } else {
                exitedWithError = true;
                DuDnsLogger.logError("UDnsCore", "UDnsCore exit;" + describeStatus(lastRequest), exception);
            }
        }
    }

    /**
     * Takes the first pending lookup whose host equals the reply's question name; checkResponse
     * throws IOException if the transaction id was not issued for that type, and that exception
     * reaches the caller. Replies matching no host are dropped.
     */
    public final void onResponse(DnsMessage message) throws IOException {
        HostLookup pendingLookup;
        synchronized (pending) {
            pendingLookup = null;
            for (HostLookup lookup : pending.keySet()) {
                if (lookup.checkResponse(message.type, message.name, message.transactionId)) {
                    pendingLookup = lookup;
                    break;
                }
            }
        }
        if (pendingLookup != null) {
            completeLookup(pendingLookup, message, null);
        }
    }

    /**
     * Returns -1 when nothing is pending, 0 after acting on a due lookup so the sender loops again
     * at once, or the milliseconds left until the earliest deadline. E.g. deadline 1300 and now
     * 1250 returns 50.
     */
    public final long processQueue(Long now) throws IOException {
        HostLookup lookup = null;

        synchronized (pending) {
            for (HostLookup candidate : pending.keySet()) {
                if (lookup == null || candidate.deadline() < lookup.deadline()) {
                    lookup = candidate;
                }
            }
        }
        if (lookup == null) {
            return -1; // End loop
        }
        long deadline = lookup.deadline();
        if (deadline <= now) {
            ArrayList<PendingQuery> queries = lookup.nextQueries();
            // No servers remain, so the lookup ends with whatever records it holds and no
            // exception.
            if (queries == null) {
                completeLookup(lookup, null, null);
            } else {
                for (PendingQuery query : queries) {
                    sendOneQuery(query.name, query.type, query.server, query.id);
                }
            }
            return 0;
        } else {
            lookup.trace("wait " + (deadline - now) + "ms");
            return deadline - now;
        }
    }

    /**
     * Builds a standard query: header with the id, flags 0x0100 (recursion desired), one question
     * and zero other counts; then the name as length-prefixed UTF-8 labels ending in a zero byte,
     * then the query type and class 1. For example "a.bc" is encoded as 1 'a' 2 'b' 'c' 0.
     */
    private void sendOneQuery(String name, int type, ServerAddress server, short id) throws IOException {
        InetAddress destination = server.address;
        int port = server.port;
        // The query type truncated to 16 bits, written as QTYPE below.
        short flag = (short) (type & 0xffff);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream dataOutputStream = new DataOutputStream(bytes);

        dataOutputStream.writeShort(id);
        dataOutputStream.writeShort(0x0100);
        dataOutputStream.writeShort(1);
        dataOutputStream.writeShort(0);
        dataOutputStream.writeShort(0);
        dataOutputStream.writeShort(0);
        for (String part : name.split("\\.")) {
            byte[] data = part.getBytes(StandardCharsets.UTF_8);
            dataOutputStream.writeByte(data.length);
            dataOutputStream.write(data);
        }
        dataOutputStream.writeByte(0);
        dataOutputStream.writeShort(flag);
        dataOutputStream.writeShort(1);

        byte[] data = bytes.toByteArray();
        DatagramPacket packet = new DatagramPacket(data, data.length, destination, port);
        log("sendOneQuery" + ": " + name + " , " + type);
        socket.send(packet);
    }

    /**
     * Builds a diagnostic line: up to two servers, the socket's local address, the last request's
     * destination and its bytes in Base64, and exitedWithError. Any exception while building
     * returns "statusInfo error" instead.
     */
    public final String describeStatus(DatagramPacket lastRequest) {
        try {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < Math.min(2, servers.size()); i++) {
                ServerAddress server = servers.get(i);
                builder.append("s").append(i).append("-").append(server.address.toString()).append(";");
            }
            if (socket != null) {
                builder.append("Socket-").append(socket.getLocalAddress()).append(";");
            }
            if (lastRequest != null) {
                if (lastRequest.getAddress() != null) {
                    builder.append("US-").append(lastRequest.getAddress()).append(":").append(lastRequest.getPort()).append(";");
                }
                String packet = Base64.encodeToString(Arrays.copyOf(lastRequest.getData(), lastRequest.getLength()), Base64.DEFAULT);
                builder.append("UD-").append(packet).append(";");
            }
            builder.append("exception-").append(exitedWithError).append(";");
            return builder.toString();
        } catch (Exception ex) {
            OkHttpLogger.logWarn("UDnsCore", "statusInfo;", ex);
        }
        return "statusInfo error";

    }

    /**
     * Iterates over a copy of the keys because completeLookup removes each lookup from the map;
     * Java monitors are reentrant, so the nested lock on pending inside completeLookup does not
     * block.
     */
    public final void failAll(Exception exception) {
        synchronized (pending) {
            Set<HostLookup> lookups = new HashSet<>(pending.keySet());
            for (HostLookup lookup : lookups) {
                completeLookup(lookup, null, exception);
            }
        }
    }


    /**
     * With a result, the record is stored first. If the lookup still needs another type, only the
     * sender is woken and the lookup stays pending; otherwise, or with no result, a response
     * snapshot is built and the callbacks are removed and run. If another path already removed the
     * lookup, remove returns null and no callback runs twice.
     */
    public final void completeLookup(HostLookup lookup, DnsMessage result, Exception e) {
        lookup.trace("answer " + (result == null ? null : "Record of " + result.name +
                " type " + result.type + "," +
                "rcode " + result.rcode + " , answer" +
                " " + result.answerCount + " from " + result.remoteAddress)
                + ",exception:" + e);
        final LookupResponse response;
        if (result != null) {
            // E.g. a dual lookup receiving its A answer first: addRecord returns false and the
            // lookup waits for AAAA.
            if (!lookup.addRecord(result)) {
                synchronized (pending) {
                    pending.notifyAll();
                }
                lookup.trace("notify sender ");
                return;
            } else {
                response = LookupResponse.create(lookup, null);
            }
        } else {
            response = LookupResponse.create(lookup, e);
        }
        final List<LookupCallback> callbacks;
        synchronized (pending) {
            callbacks = pending.remove(lookup);
        }
        if (callbacks != null) {
            response.trace = lookup.trace("LookupEnd");
            for (LookupCallback callback : callbacks) {
                callback.onResult(response);
            }
        }
    }

    public interface LookupCallback {

        void onResult(LookupResponse response);
    }


    /**
     * Snapshot of a lookup when it ends; idsA and idsAAAA refer to the lookup's own lists as
     * assigned below.
     */
    public static final class LookupResponse {
        public final long timestamp = System.currentTimeMillis();
        public String trace;
        public DnsMessage recordA;
        public DnsMessage recordAAAA;
        public int type;
        public String host;
        public Exception exception;
        /**
         * Position of the reply's id in idsA or idsAAAA, -1 if none matched; e.g. 1 means the
         * reply answered the second query of that type.
         */
        public int indexA = -1, indexAAAA = -1;
        public List<Short> idsA = Collections.emptyList();
        public List<Short> idsAAAA = Collections.emptyList();

        public static LookupResponse create(HostLookup lookup, Exception exception) {
            LookupResponse response = new LookupResponse();
            response.recordA = lookup.recordA;
            response.recordAAAA = lookup.recordAAAA;
            response.host = lookup.host;
            response.type = lookup.type;
            response.exception = exception;
            response.indexA = lookup.indexA;
            response.indexAAAA = lookup.indexAAAA;
            response.idsA = lookup.idsA;
            response.idsAAAA = lookup.idsAAAA;
            return response;

        }

        @Override
        public String toString() {
            return "Response{" +
                    "host='" + host + '\'' +
                    ", type=" + type +
                    ", recordA=" + recordA +
                    ", recordAAAA=" + recordAAAA +
                    ", exception=" + exception +
                    ", timestamp=" + timestamp +
                    '}';
        }
    }

    /**
     * delay is the offset in milliseconds from a lookup's start at which this server is queried;
     * ordering compares delay alone and the port is fixed at 53.
     */
    public static final class ServerAddress implements Comparable {
        public final long delay;
        public final InetAddress address;
        public final int port;

        public ServerAddress(long delay, InetAddress address) {
            this.delay = delay;
            this.address = address;
            this.port = 53;
        }

        @Override
        public int compareTo(Object o) {
            ServerAddress serverAddress = (ServerAddress) o;
            return Long.compare(delay, serverAddress.delay);
        }

        @NonNull
        @Override
        public String toString() {
            return delay + "ms to " + address + ":" + port;
        }
    }

    public static final class PendingQuery {
        public final String name;
        public final int type;
        public final short id;
        public final ServerAddress server;

        public PendingQuery(String name, int type, ServerAddress server, short id) {
            this.name = name;
            this.type = type;
            this.server = server;
            this.id = id;
        }

        @NonNull
        @Override
        public String toString() {
            return name + " type " + type + " to (" + server + ")";
        }
    }


    /**
     * Per-host lookup state: a server queue in the given order with one server taken per round,
     * the ids issued per type, the records received and a text trace. type 0 asks for both A and
     * AAAA, 1 for A, anything else is sent as that type and completes on an AAAA record.
     */
    public static final class HostLookup {
        private static final SecureRandom ID_RANDOM = new SecureRandom();
        public final String host;
        public final int type;
        public final long startTime;
        public final ArrayDeque<ServerAddress> servers;
        public final ArrayList<Short> idsA = new ArrayList<>();
        public final ArrayList<Short> idsAAAA = new ArrayList<>();
        public DnsMessage recordA, recordAAAA;
        public int indexA = -1, indexAAAA = -1;
        /**
         * Time at which deadline() first saw an empty server queue; -1 until then.
         */
        public long emptyDeadline = -1;
        public String trace = "";

        public HostLookup(int type, String host, ArrayList<ServerAddress> servers) {
            this.host = host;
            this.type = type;
            startTime = System.currentTimeMillis();
            this.servers = new ArrayDeque<>(servers);
        }

        /**
         * Random id in 0 to 32766, recorded under AAAA for type 28 and under A for any other type,
         * so checkResponse can accept the matching reply.
         */
        public final short allocateId(int type) {
            short id = (short) ID_RANDOM.nextInt(0x7fff);
            if (type == 28) {
                idsAAAA.add(id);
            } else {
                idsA.add(id);
            }
            return id;
        }

        /**
         * Clears the server queue on any answer, so no further servers are tried. A dual lookup
         * still missing the other type then gets the 200 ms from deadline() before processQueue
         * completes it with what it has.
         */
        public final synchronized boolean addRecord(DnsMessage record) {
            if (record.type == 1) {
                recordA = record;
            } else {
                recordAAAA = record;
            }
            servers.clear();

            if (type == 0) {
                return recordA != null && recordAAAA != null;//dual ipv4/ipv6
            } else if (type == 1) {
                return recordA != null;//ipv4
            } else {
                return recordAAAA != null;//ipv6
            }
        }

        /**
         * Returns false for another host. For a matching host, finds the id in the list for its
         * type and stores that index; throws IOException when it is absent, which also happens for
         * types other than 1 and 28 because the index stays -1.
         */
        public final synchronized boolean checkResponse(int type, String name, short id) throws IOException {
            if (!this.host.equals(name)) return false;
            int index = -1;
            if (type == 1) {
                index = idsA.indexOf(id);
                indexA = index;
            } else if (type == 28) {
                index = idsAAAA.indexOf(id);
                indexAAAA = index;
            }
            if (index < 0) {
                throw new IOException("疑似DNS劫持!  id=" + id + ",tye=" + type + ",name=" + name);
            }
            return true;
        }

        /**
         * Returns null once servers are exhausted. In dual mode it asks for AAAA then A, each only
         * if still missing; otherwise it sends one query of the lookup's type.
         */
        public final synchronized ArrayList<PendingQuery> nextQueries() {
            ServerAddress server = servers.poll();
            if (server == null) {
                trace("next is null");
                return null;
            }

            ArrayList<PendingQuery> result = new ArrayList<>();
            if (this.type == 0) {//dual
                if (recordAAAA == null) {
                    result.add(new PendingQuery(this.host, 28, server, allocateId(28)));
                }
                if (recordA == null) {
                    result.add(new PendingQuery(this.host, 1, server, allocateId(1)));
                }
            } else {
                result.add(new PendingQuery(this.host, this.type, server, allocateId(this.type)));
            }
            trace("next " + result);

            return result;
        }


        /**
         * While servers remain, the start time plus the head server's delay, e.g. start 1000 and
         * delay 300 give 1300; once the queue is empty, 200 ms after that was first noticed.
         */
        public final synchronized long deadline() {
            ServerAddress server = servers.peek();
            if (server == null) {
                if (emptyDeadline == -1) {
                    emptyDeadline = System.currentTimeMillis();
                }
                return emptyDeadline + 200;
            }
            return startTime + server.delay;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            HostLookup that = (HostLookup) o;
            return Objects.equals(host, that.host) && Objects.equals(servers, that.servers);
        }

        /**
         * Appends "elapsedMs:msg" and returns the whole trace so far.
         */
        public final String trace(String msg) {
            long delay = System.currentTimeMillis() - startTime;
            trace += delay + ":" + msg + "\n";
            return trace;
        }

        @Override
        public int hashCode() {
            return Objects.hash(host, servers);
        }
    }
}
