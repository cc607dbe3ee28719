/*
 * Watches message dispatch on one Looper and turns it into begin and end events on a
 * MessageDispatcher. On Android Q and later it first tries to install a LooperMessageHook through
 * LooperHookInstaller. If install returns false or throws, or on older versions, it falls back to
 * a logging printer that reads the looper's dispatch log lines. The fallback chains any printer
 * already on the looper through ForwardingPrinter.
 */
package com.renralin.messageobserver

import android.os.Build
import android.os.Looper
import android.util.Printer
import looperhook.LooperHookInstaller

class MessageObserverManager(val looper: Looper) {

    companion object {
        val mainMessageObserverManager = lazy {
            MessageObserverManager(Looper.getMainLooper())
        }


        /**
         * Shared by all managers: after reflection throws once, later managers skip it and install
         * without a previous printer.
         */
        var reflectionFailed: Boolean = false
    }


    val dispatcher = MessageDispatcher()

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                val success = LooperHookInstaller.install(LooperMessageHook(looper,this))
                if (!success) {
                    installMessageLogging()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                installMessageLogging()
            }
        }else{
            installMessageLogging()
        }

    }


    fun installMessageLogging() {
        // Looper logs ">>>>> Dispatching ..." before and "<<<<< Finished ..." after each message.
        val printer = object : Printer {
            override fun println(s: String?) {
                if (s == null) {
                    return
                }
                // Begin lines start with '>'; end lines start with '<', so index 1 is '<' too.
                if (s[0] == '>') {
                    dispatcher.dispatchBegin(s)
                } else if (s[1] == '<') {
                    // Log text carries no Message object, so null is passed.
                    dispatcher.dispatchEnd(s, null)
                }
            }
        }

        // Keep any printer already installed on the looper so it still receives the logs.
        var previousPrinter: Printer? = null
        try {
            if (!reflectionFailed) {
                val mLoggingField = Looper::class.java.getDeclaredField("mLogging");
                mLoggingField.isAccessible = true;
                previousPrinter = mLoggingField.get(looper) as Printer?
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            reflectionFailed = true
        }

        val forwardingPrinter = ForwardingPrinter(previousPrinter, printer)
        // setMessageLogging replaces the current printer, so chaining is the only way the earlier
        // printer keeps getting lines.
        looper.setMessageLogging(forwardingPrinter)

    }


}
