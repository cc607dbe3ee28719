/*
 * Runnable that delivers one incoming message to a HawkMessenger handler and then releases the
 * platform-side data for that message. It captures the channel, handler, buffer, reply id and
 * message id when constructed, so it can run later on another thread.
 */
package app.channel;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import action.PlatformMessenger;

public final class MessageDispatchTask implements Runnable {
   public final HawkMessenger channel;
   public final HawkMessenger.MessageHandler handler;
   public final ByteBuffer message;
   public final int replyId;
   public final long messageId;

   public MessageDispatchTask(HawkMessenger channel, HawkMessenger.MessageHandler handler, ByteBuffer message, int replyId, long messageId) {
      this.channel = channel;
      this.handler = handler;
      this.message = message;
      this.replyId = replyId;
      this.messageId = messageId;
   }

   @Override
   public final void run() {
      HawkMessenger.MessageHandler handler = this.handler;
      ByteBuffer message = this.message;
      int replyId = this.replyId;
      long messageId = this.messageId;
      HawkMessenger channel = this.channel;

      try {
         channel.handleMessage(handler, message, replyId);
         // Once handling returns normally, a direct buffer's limit is set to zero, so no further
         // bytes can be read from it.
         if (message != null && message.isDirect()) {
            ((Buffer)message).limit(0);
         }
      } finally {
         PlatformMessenger platformMessenger = channel.platformMessenger;
         if (platformMessenger != null) {
            platformMessenger.cleanupMessageData(messageId);
         }

      }

   }
}
