/*
 * Calls Os.recvmsg with a fixed flags value, filling the given StructMsghdr; ErrnoException and
 * SocketException reach the caller.
 */
package net.pelvito;

import android.system.ErrnoException;
import android.system.Os;
import android.system.StructMsghdr;

import java.io.FileDescriptor;
import java.net.SocketException;

public final class RecvMsgHelper {
    public static void recvMsg(FileDescriptor fd, StructMsghdr msghdr) throws ErrnoException, SocketException {
        Os.recvmsg(fd, msghdr, 64);
    }
}
