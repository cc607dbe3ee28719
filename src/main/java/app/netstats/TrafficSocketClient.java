package app.netstats;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.apm.ApmErrors;
import app.apm.core.ApmThreads;
import app.thread.NamedThread;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TrafficSocketClient {
   @NotNull
   public static final TrafficSocketClient INSTANCE = new TrafficSocketClient();
   @Nullable
   public static ServerSocket serverSocket;
   @Nullable
   public static Socket socket;
   @NotNull
   public static final Handler handler;

   public static void sendTrafficSignal() {
      try {
         ServerSocket tempSocket = serverSocket;
         if (tempSocket == null || tempSocket.isClosed()) {
            // No local server running yet: start it instead of connecting
            Thread thread = new NamedThread(new LocalTrafficServer(), "\u200bcom.torveria.duapp.libs.duapm2.network.LocalSocketForTrafficForceUpdate");
            thread.setName(NamedThread.makeThreadName(thread.getName(), "\u200bcom.torveria.duapp.libs.duapm2.network.LocalSocketForTrafficForceUpdate"));
            thread.start();
            return;
         }

         Socket tempS = socket;
         // An open client socket means an earlier transfer has not finished, so only one transfer
         // runs at a time; the finally block closes the socket, which lets the next call pass this
         // check.
         if (tempS != null && !tempS.isClosed()) {
            return;
         }

         Socket s;
         try {
            s = new Socket(InetAddress.getByName("127.0.0.1"), tempSocket.getLocalPort());
            s.getSoTimeout();
            socket = s;
         } catch (IOException e) {
            // A failed connect is reported under "bindSocketFailed" and the call gives up without
            // retrying.
            ApmErrors.reportWithTag("TrafficMonitor", "bindSocketFailed", e);
            return;
         }

         OutputStream os = null;
         InputStream ins = null;
         try {
            if (s.isClosed()) {
               return;
            }

            os = s.getOutputStream();
            os.write(0);
            // Reads in 8192-byte chunks until the total reaches 2097152 bytes (256 full reads) or
            // the stream ends; partial reads can push the total past the limit by less than one
            // buffer.
            byte[] buf = new byte[8192];
            ins = s.getInputStream();
            int traffic = 0;
            // Read until the stream ends or 2 MB have been received
            do {
               int len = ins.read(buf);
               if (len == -1) {
                  break;
               }
               traffic += len;
            } while (traffic < 2097152);
            // Reached only if the read loop ends normally; a SocketException skips this write and
            // goes straight to cleanup.
            os.write(1);
         } catch (SocketException e) {
            // Connection dropped; only clean up
         } finally {
            // Each stream and the socket are closed separately, with errors ignored, so one failed
            // close does not skip the others.
            if (os != null) {
               try {
                  os.close();
               } catch (Exception e) {
               }
            }
            if (ins != null) {
               try {
                  ins.close();
               } catch (Exception e) {
               }
            }
            try {
               s.close();
            } catch (Exception e) {
            }
         }
      } catch (Exception e) {
         // Any other failure, including one while starting the server thread, is reported under
         // "sendDataToSocketServer_failed".
         ApmErrors.reportWithTag("TrafficMonitor", "sendDataToSocketServer_failed", e);
      }
   }

   static {
      // The handler runs on the background looper, so signals are handled one after another on
      // that thread, and each blocks it while reading.
      Looper looper = ApmThreads.getBgLooper();
      handler = new Handler(looper) {
         @Override
         public final void handleMessage(@NotNull Message msg) {
            if (msg.what == 1) {
               TrafficSocketClient.sendTrafficSignal();
            }

         }
      };
   }
}
