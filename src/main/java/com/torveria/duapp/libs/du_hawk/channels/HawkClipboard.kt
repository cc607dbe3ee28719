/*
 * Bridges the system clipboard to the "clipboard" method channel by answering getText, hasStrings
 * and setText, and reports any other method as not implemented. Each call looks up the
 * ClipboardManager through the current activity, and only when that activity is an
 * AppCompatActivity; otherwise the call answers null or false instead of failing.
 * ClipboardContentFormat turns the optional format argument of getText into a known format. An
 * unknown format name ends the call with an error before the clipboard is touched. The handler is
 * registered in init and keeps no state between calls.
 */
package com.torveria.duapp.libs.du_hawk.channels

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import action.AppLogBridge
import app.channel.AbstractReporter
import app.channel.BinaryMessenger
import app.channel.MethodCall
import app.channel.MethodChannel
import app.channel.MethodResultImpl
import com.l1l.PrivacyApiAsm
import com.torveria.duapp.hawk.runtime.HawkContext
import com.torveria.duapp.libs.annotation.HawkChannel
import java.io.FileNotFoundException

@HawkChannel(name = "clipboard")
class HawkClipboard(
    private val messenger: BinaryMessenger,
    hawkContext: HawkContext,
) : AbstractReporter(hawkContext) {

    /**
     * Each constant carries its MIME name, and lookups compare that name exactly, so "text/plain"
     * matches but "TEXT/PLAIN" does not.
     */
    enum class ClipboardContentFormat(
        /// The encoded name of the format.
        private val encodedName: String,
    ) {
        /// Plain text content.
        ///
        /// This corresponds to the "text/plain" MIME format.
        PLAIN_TEXT("text/plain");

        companion object {
            /**
             * Scans every constant in turn and throws instead of returning null; getText catches
             * the exception and turns it into an error answer.
             */
            fun fromEncodedName(encodedName: String): ClipboardContentFormat =
                values().firstOrNull { f: ClipboardContentFormat ->
                    f.encodedName == encodedName
                } ?: throw NoSuchFieldException("No such ClipboardContentFormat: $encodedName")
        }
    }

    init {
        MethodChannel(messenger, "clipboard").setMethodCallHandler(this)
    }

    override fun onMethodCall(call: MethodCall, result: MethodResultImpl) {
        when (call.method) {
            "getText" -> {
                // A null argument means no format was requested, and the check below treats that
                // the same as plain text.
                val formatName = call.arguments as String?
                var format: ClipboardContentFormat? = null
                if (formatName != null) {
                    try {
                        format = ClipboardContentFormat.fromEncodedName(formatName)
                    } catch (err: NoSuchFieldException) {
                        result.error(null, "error", "No such clipboard content format: $formatName")
                        return
                    }
                }

                var text: CharSequence? = null

                // If the current activity is not an AppCompatActivity, the clipboard is null, the
                // reading block is skipped and the call answers null.
                val activity = runtime.currentActivity as? AppCompatActivity
                val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager

                if (clipboard != null && activity != null) {
                    if (clipboard.hasPrimaryClip()) {
                        try {
                            val clip = PrivacyApiAsm.getPrimaryClip(clipboard)
                            if (clip != null && (format == null || format == ClipboardContentFormat.PLAIN_TEXT)) {
                                // Only the first item of the clip is read, and any further items
                                // are ignored.
                                val data = clip.getItemAt(0)
                                // The descriptor is closed at once because it only serves as a
                                // readability check before coerceToText; if the check fails,
                                // coercion is skipped and text stays null.
                                if (data.uri != null) {
                                    // Throws FileNotFoundException if the URI can't be opened as text
                                    activity.contentResolver.openTypedAssetFileDescriptor(
                                        data.uri,
                                        "text/*",
                                        null
                                    )?.close()
                                }
                                // coerceToText turns plain text, an intent or a readable URI item
                                // into a CharSequence.
                                text = data.coerceToText(activity)
                            }
                        } catch (e: SecurityException) {
                            // A missing permission is only logged: text stays null and the call
                            // still succeeds.
                            AppLogBridge.logger?.warning("HawkPlatform", "Attempted to get clipboard data that requires " +
                                    "additional permission(s).\n" +
                                    "See the exception details for which permission(s) are required, " +
                                    "and consider adding them to your Android Manifest as described in:\n" +
                                    "https://developer.android.com/guide/topics/permissions/overview")
                        } catch (nothing: FileNotFoundException) {
                            // Unreadable content is returned as null
                        }
                    }
                }

                // Every path except an unknown format reaches this line, so the caller always gets
                // an answer, possibly null.
                result.success(text)
            }
            "hasStrings" -> {
                val activity = runtime.currentActivity as? AppCompatActivity
                val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager

                // True only when a primary clip exists and its description declares a text MIME
                // type; a null description counts as false.
                val hasStrings =
                    if (clipboard == null) {
                        false
                    } else if (clipboard.hasPrimaryClip() &&
                        clipboard.primaryClipDescription?.hasMimeType("text/*") == true
                    ) {
                        true
                    } else {
                        false
                    }

                result.success(hasStrings)
            }
            "setText" -> {
                // A null argument is passed on to newPlainText, so a clip with null text can be
                // written.
                val clipText = call.arguments as String?
                var setSuccess = false
                try {
                    val clip = ClipData.newPlainText("text label?", clipText)
                    val activity = runtime.currentActivity as? AppCompatActivity
                    val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                    // With no AppCompatActivity there is no clipboard, so nothing is written and
                    // setSuccess stays false.
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(clip)
                        setSuccess = true
                    }
                } catch (e: Exception) {
                    // A failure is reported as false
                }
                result.success(setSuccess)
            }
            else -> {
                result.notImplemented()
            }
        }
    }
}
