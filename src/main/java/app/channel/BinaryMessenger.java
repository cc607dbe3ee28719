/*
 * Contract for exchanging raw ByteBuffer messages on named channels, with every method marked for
 * the UI thread. Handlers are registered per channel name, optionally with a codec marker, and
 * getCodec exposes the HawkMessenger codec.
 */
package app.channel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
   @UiThread
   void send(@NonNull String channel, @Nullable ByteBuffer message, @Nullable MethodChannel.EmptyStreamHandler callback);

   @UiThread
   void dispatchMessage(@Nullable ByteBuffer message);

   @UiThread
   void setMessageHandler(@NonNull String channel, @Nullable MethodChannel.IncomingMessageHandler handler);

   @UiThread
   void setMessageHandler(@NonNull String channel, @Nullable MethodChannel.IncomingMessageHandler handler, @Nullable BinaryMessenger.CodecMarker codecMarker);

   @UiThread
   HawkMessenger.MessageCodec getCodec();

   public interface ChannelMarker {
   }

   public interface CodecMarker {
   }

   /**
    * Reply callback; the reply buffer may be null.
    */
   public interface MessageReply {

      void onReply(@Nullable ByteBuffer reply);
   }
}
