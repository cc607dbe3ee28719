/*
 * Pings target with up to maxAttempts ICMP echo requests inside one timeoutMillis budget and
 * reports each result through PingListener. run picks the IPv4 or IPv6 family and protocol from
 * the address type, opens a datagram ICMP socket and enables kernel receive timestamps. Each
 * attempt then sends an 8-byte echo header, polls for a reply, reads it, calls onReply and sleeps
 * intervalMillis. Send, poll and socket failures go to onError and end the run, onFinish always
 * comes last, and the tuning fields must be set before run starts.
 */
package net.pelvito;

import android.os.Build;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.system.StructCmsghdr;
import android.system.StructMsghdr;
import android.system.StructPollfd;

import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class IcmpPinger implements Runnable {
    /**
     * Falls back to 1 when OsConstants reports POLLIN as 0; run compares revents against this
     * exact value.
     */
    public static final short pollEvents = (short) (OsConstants.POLLIN == 0 ? 1 : OsConstants.POLLIN);
    /**
     * Cached reflective handle to Os.setsockoptInt, looked up on first use below API 26 and reused
     * afterwards.
     */
    public static Method setsockoptIntMethod;

    static {
        int pollErr = OsConstants.POLLERR;
    }

    public final InetAddress target;
    public final PingListener listener;
    /**
     * Total budget for run in ms, also split evenly across attempts for each poll, so the defaults
     * allow 500 ms per wait.
     */
    public int timeoutMillis = 4000;
    public int intervalMillis = 1000;
    public int maxAttempts = 8;
    public int family;
    public int protocol;

    public IcmpPinger(InetAddress target, PingListener listener) {
        this.target = target;
        this.listener = listener;
    }

    /**
     * Turns on kernel receive timestamps; a missing method or a failed reflective call surfaces as
     * ErrnoException with code 1001 or 1002, which run passes to onError.
     */
    public static void enableTimestamps(FileDescriptor fd) throws ErrnoException {
        int level = OsConstants.SOL_SOCKET;
        // 29 即 SO_TIMESTAMP
        int option = 29;
        if (Build.VERSION.SDK_INT >= 26) {
            Os.setsockoptInt(fd, level, option, 1);
        } else {
            if (setsockoptIntMethod == null) {
                try {
                    Method method = Os.class.getMethod("setsockoptInt", FileDescriptor.class, int.class, int.class, int.class);
                    setsockoptIntMethod = method;
                } catch (NoSuchMethodException e) {
                    throw new ErrnoException("setsockoptInt not support", 1001);
                }
            }
            try {
                setsockoptIntMethod.invoke((Object) null, fd, level, option, 1);
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new ErrnoException("invoke setsockoptInt failed", 1002);
            }
        }
    }

    @Override
    public final void run() {
        short pollin = pollEvents;
        PingListener listener = this.listener;
        InetAddress target = this.target;

        if (target instanceof Inet6Address) {
            this.family = OsConstants.AF_INET6;
            this.protocol = OsConstants.IPPROTO_ICMPV6;
        } else {
            this.family = OsConstants.AF_INET;
            this.protocol = OsConstants.IPPROTO_ICMP;
        }

        long now = System.currentTimeMillis();
        int timeoutMillis = this.timeoutMillis;

        try {
            // Absolute deadline: with now at 1000 and the default timeout it is 5000, and every
            // attempt and sleep is checked against it.
            long endAt = now + (long) timeoutMillis;
            // A datagram ICMP socket is the Linux unprivileged ping socket; the kernel fills in
            // the identifier and checksum, so bytes 2 to 5 of the packet stay zero.
            FileDescriptor fd = Os.socket(this.family, OsConstants.SOCK_DGRAM, this.protocol);
            if (fd.valid()) {
                try {
                    enableTimestamps(fd);

                    StructPollfd pollfd = new StructPollfd();
                    pollfd.fd = fd;
                    pollfd.events = pollin;
                    StructPollfd[] pollfds = new StructPollfd[]{pollfd};

                    int nextSeq;
                    for (int seq = 0; seq < this.maxAttempts; seq = nextSeq) {
                        long remaining = endAt - System.currentTimeMillis();
                        if (remaining <= 0L) {
                            break;
                        }
                        int isIpv4 = this.family == OsConstants.AF_INET ? 1 : 0;
                        nextSeq = seq + 1;
                        // ICMP 回显请求：IPv4 类型 8，IPv6 类型 128
                        byte[] packet = new byte[8];
                        packet[0] = isIpv4 != 0 ? (byte) 8 : -128;
                        // The sequence number goes big-endian into bytes 6 and 7 and starts at 1,
                        // while onReply reports the zero-based seq; 258 becomes bytes 1 and 2.
                        packet[6] = (byte) (nextSeq >> 8);
                        packet[7] = (byte) nextSeq;

                        byte[] reply = new byte[8];
                        try {
                            now = System.currentTimeMillis();
                            int bytes = Os.sendto(fd, ByteBuffer.wrap(packet), 0, target, 7);
                            if (bytes < 0) {
                                listener.onError(new IOException("sendto() failed"));
                                break;
                            }

                            // Waits at most this attempt's share of the budget, capped by the time left in it.
                            int polled = Os.poll(pollfds, (int) Math.min(remaining, (long) timeoutMillis / this.maxAttempts));
                            // Wall-clock time since just before sendto; this is the reported value
                            // unless a kernel timestamp replaces it below.
                            long elapsed = System.currentTimeMillis() - now;
                            if (polled < 0) {
                                listener.onError(new IOException("poll() failed"));
                                break;
                            }

                            // Only an exact match with POLLIN counts as a reply; a poll that times
                            // out with 0, or extra flags such as POLLERR, reports -1 without
                            // reading the socket.
                            if (pollfd.revents == pollin) {
                                pollfd.revents = 0;
                                ByteBuffer[] buffers = new ByteBuffer[]{ByteBuffer.allocate(1024)};
                                // From API 31 the reply is read with recvmsg so the kernel
                                // timestamp arrives as control data; older levels read up to 8
                                // bytes with recvfrom and keep the wall-clock figure.
                                if (Build.VERSION.SDK_INT >= 31) {
                                    StructMsghdr msghdr = MsgHdrFactory.createMsgHdr(InetSocketAddress.createUnresolved("", 0), buffers);
                                    RecvMsgHelper.recvMsg(fd, msghdr);

                                    if (msghdr.msg_control != null) {
                                        int level = OsConstants.SOL_SOCKET;
                                        int type = 29;

                                        for (StructCmsghdr msgHdr : msghdr.msg_control) {
                                            if (msgHdr.cmsg_level == level && msgHdr.cmsg_type == type) {
                                                // 接收时间戳：秒 + 微秒
                                                ByteBuffer buffer = ByteBuffer.wrap(msgHdr.cmsg_data);
                                                buffer.order(ByteOrder.LITTLE_ENDIAN);
                                                long sec = buffer.getLong();
                                                long usec = buffer.getLong();
                                                // Converts the timeval to ms and subtracts the send
                                                // time: sec 5 and usec 250000 give 5250, so with now
                                                // at 5200 elapsed is 50.
                                                elapsed = (sec * 1000L) + (usec / 1000L) - now;
                                            }
                                        }
                                    }
                                } else {
                                    Os.recvfrom(fd, reply, 0, 8, 64, InetSocketAddress.createUnresolved("", 0));
                                }

                                listener.onReply(seq, elapsed);
                            } else {
                                listener.onReply(seq, -1L);
                            }
                        } catch (ErrnoException e) {
                            listener.onError((Exception) e);
                            break;
                        }

                        // Stops when the time left does not exceed the interval, rather than
                        // sleeping into the deadline: with endAt 5000 and the clock at 4200, 800
                        // is not above 1000, so the run ends.
                        long left = endAt - System.currentTimeMillis();
                        long sleepTime = (long) this.intervalMillis;
                        if (left <= sleepTime) {
                            break;
                        }

                        sleepTime = Math.min(sleepTime, left);

                        try {
                            // An interrupt ends the loop and keeps the interrupt flag set.
                            Thread.sleep(sleepTime);
                        } catch (InterruptedException ignored) {
                            Thread.currentThread().interrupt();
                            break;
                        }
                    }
                } finally {
                    // Closes the socket on every exit from the loop, including errors and
                    // interrupts.
                    Os.close(fd);
                }
            } else {
                listener.onError(new IOException("Invalid FD " + fd.toString()));
            }
        } catch (ErrnoException | IOException e) {
            listener.onError(e);
        } catch (Exception e) {
            listener.onError(e);
        } finally {
            // Runs once at the end of every run, after any onError.
            listener.onFinish();
        }

    }

    public interface PingListener {
        /**
         * elapsed is in milliseconds, or -1 when no reply was read within that attempt's poll
         * window.
         */
        void onReply(int seq, long elapsed);

        void onError(Exception e);

        void onFinish();
    }
}
