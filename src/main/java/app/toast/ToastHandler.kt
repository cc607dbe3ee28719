/*
 * Shows custom toasts one after another on the main thread through a three-slot queue. show drops
 * duplicates by token and text. Otherwise it cancels the current toast and every pending message,
 * enqueues the builder, and starts a cycle 300 ms later. Message 1 builds and shows the next
 * toast, then schedules message 2 after the toast's display time plus 300 ms. Message 2 either
 * shows the next queued toast or ends the cycle through message 3, which clears the queue and
 * cancels the toast.
 */
package app.toast

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.melnetec.seller.R
import java.util.concurrent.ArrayBlockingQueue

internal class ToastHandler : Handler(Looper.getMainLooper()) {
   /**
    * Capacity is 3; when the queue is full, show evicts the oldest waiting builder to make room.
    */
   private val queue: ArrayBlockingQueue<CustomToast.ToastBuilder> = ArrayBlockingQueue(3)

   /**
    * True while a cycle is scheduled or running, so show does not start a second chain of
    * messages.
    */
   private var showing: Boolean = false
   private var toast: Toast? = null

   fun show(builder: CustomToast.ToastBuilder) {
      var alreadyHasSameBuilder = false
      if (!queue.isEmpty()) {
         for (value in queue) {
            // A builder matching a waiting one in both token and text is dropped, and the current
            // toast keeps showing.
            if (value.token == builder.token && value.text == builder.text) {
               alreadyHasSameBuilder = true
               break
            }
         }
      }

      if (!alreadyHasSameBuilder) {
         toast?.cancel()
         // Removing every pending message also discards any scheduled 2 or 3. Resetting showing
         // then lets the chain restart from message 1 below.
         removeCallbacksAndMessages(null)
         showing = false

         // Drop the oldest entry when the queue is full
         val offered = queue.offer(builder)
         // Example: with three builders waiting, the fourth offer fails, poll removes the oldest,
         // and the retry then succeeds.
         if (!offered) {
            queue.poll()
            queue.offer(builder)
         }
      }

      if (!showing) {
         showing = true
         sendEmptyMessageDelayed(1, 300L)
      }
   }

   // 1: show the next queued toast, 2: toast finished, 3 and others: reset
   override fun handleMessage(msg: Message) {
      when (msg.what) {
         1 -> {
            val builder = queue.poll()
            if (builder != null) {
               // The builder's owner is reused as the toast and kept in the toast field, so later
               // cancels reach it.
               builder.owner.apply {
                  toast = this
                  // A layout is chosen by token only when the owner has a context; otherwise the
                  // toast keeps its existing view.
                  context?.let {
                     when (builder.token) {
                        2 -> {
                           val layout =
                              LayoutInflater.from(it).inflate(R.layout.dutoast_img_two_text, null)
                           setView(layout)
                           iconView = layout.findViewById(R.id.dutoast_img_two_text_img)
                           messageView = layout.findViewById(R.id.dutoast_img_two_text_text1)
                           detailView = layout.findViewById(R.id.dutoast_img_two_text_text2)
                           setGravity(Gravity.CENTER, 0, 0)
                        }
                        // Token 5 keeps the owner's current view and only centres it.
                        5 -> {
                           setGravity(Gravity.CENTER, 0, 0)
                        }
                        4 -> {
                           val layout =
                              LayoutInflater.from(it).inflate(R.layout.dutoast_text, null)
                           setView(layout)
                           messageView = layout.findViewById(R.id.dutoast_text_text)
                           setGravity(Gravity.CENTER, 0, 0)
                        }
                        1 -> {
                           val layout =
                              LayoutInflater.from(it).inflate(R.layout.dutoast_img_text, null)
                           setView(layout)
                           messageView = layout.findViewById(R.id.dutoast_img_text)
                           iconView = layout.findViewById(R.id.dutoast_img_img)
                           setGravity(Gravity.CENTER, 0, 0)
                        }
                        else -> {
                           val layout: View =
                              LayoutInflater.from(it).inflate(R.layout.dutoast_text, null)
                           setView(layout)
                           messageView = layout.findViewById(R.id.dutoast_text_text)
                        }
                     }
                  }

                  // The duration is taken from builder.margin, and it also decides the delay
                  // before message 2 below.
                  setDuration(builder.margin)
                  // builder.gravity is applied after the token branches, so it replaces the
                  // centring set there.
                  setGravity(
                     builder.gravity,
                     0,
                     0
                  )

                  if (!TextUtils.isEmpty(builder.text)) {
                     setText(builder.text)
                  }

                  if (!TextUtils.isEmpty(builder.tag)) {
                     detailView?.setText(builder.tag)
                  }

                  // A priority of -1 means no icon; any other priority is used as an image
                  // resource ID.
                  if (builder.priority != -1) {
                     iconView?.setImageResource(builder.priority)
                  }

                  // For cancelable builders, the anchor view replaces the layout. Nothing is shown
                  // if that referenced view is absent or gone, but message 2 is still scheduled
                  // either way.
                  if (builder.cancelable) {
                     builder.anchorView?.get()?.let { customView ->
                        setView(customView)
                        show()
                     }
                  } else {
                     show()
                  }

                  // Example: a long toast schedules message 2 after 300 + 3500 = 3800 ms, and a
                  // short one after 2300 ms.
                  val toastMilli = if (toast?.duration == Toast.LENGTH_LONG) {
                     3500L
                  } else {
                     2000L
                  }
                  sendEmptyMessageDelayed(2, 300 + toastMilli)
               }
            }
         }
         2 -> {
            if (!queue.isEmpty()) {
               sendEmptyMessage(1)
            } else {
               // Once the last queued toast has run its time, message 3 clears the queue and
               // cancels the toast.
               if (showing) {
                  showing = false
                  sendEmptyMessage(3)
               }
            }
         }
         3 -> {
            showing = false
            queue.clear()

            toast?.cancel()
         }
         else -> {
            // Any other message code resets the handler the same way as message 3.
            showing = false
            queue.clear()

            toast?.cancel()
         }
      }
   }
}
