package app.netstats;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import app.apm.ApmErrors;

import kotlin.text.Charsets;

public final class LocalTrafficServer implements Runnable {

  public LocalTrafficServer() {
  }

  @Override public void run() {
    try {
      ServerSocket s = new ServerSocket(0, 0, InetAddress.getByName("127.0.0.1"));
      TrafficSocketClient.serverSocket = s;
      s.getLocalPort();

      TrafficSocketClient.handler.sendEmptyMessage(1);

      while (true) {
        InputStream is = null;
        OutputStream os;
        OutputStreamWriter osw = null;
        Socket writer = s.accept();
        writer.setSoTimeout(0);
        try {
          is = writer.getInputStream();
          os = writer.getOutputStream();
          osw = new OutputStreamWriter(os, Charsets.UTF_8);

          // With timeout 0 this read can block without limit. It waits for one client byte, then
          // makes 256 writes of 8192 NUL chars, each one UTF-8 byte, 2,097,152 bytes in all, then
          // waits for one more byte before closing.
          is.read();

          char[] buf = new char[8192];
          for (int i = 1; i < 257; i += 1) {
            osw.write(buf);
          }
          osw.flush();
          is.read();
        } finally {
          if (is != null) {
            try {
              is.close();
            } catch (Exception ignored) {
            }
          }
          if (osw != null) {
            try {
              osw.close();
            } catch (Exception ignored) {
            }
          }
          try {
            writer.close();
          } catch (Exception ignored) {
          }
        }
      }
    } catch (Exception e) {
      ApmErrors.reportWithTag("TrafficMonitor", "createServerSocket_failed", e);
    } finally {
      try {
        if (TrafficSocketClient.serverSocket != null) {
          TrafficSocketClient.serverSocket.close();
        }
        TrafficSocketClient.serverSocket = null;
      } catch (Exception ignored) {
      }
    }
  }
}
