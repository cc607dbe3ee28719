/*
 * Wraps a native logging library behind a lazily created singleton. The static block loads the
 * library once, and each wrapper checks that result plus its own flags before calling native code.
 * Calls must run init, then open, then write or flush, while debug needs only init. Until open has
 * run, write returns -5020 without touching native code. Link errors from native calls are caught
 * and printed rather than thrown, and some negative write codes are remembered in a synchronized
 * set.
 */
package com.torveria.duapp.libs.dulogger.opt;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import agreement.AgreementDialogListener;

public class DuLoggerJni {
    /**
     * volatile so that the double-checked creation in newInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile DuLoggerJni sCLoganProtocol;
    private static boolean sIsCloganOk = false;
    private AgreementDialogListener mLoganProtocolStatus;
    /**
     * Synchronized because writes can come from several threads; each distinct recorded error code
     * is held once.
     */
    private Set<Integer> mArraySet = Collections.synchronizedSet(new HashSet<Integer>());
    private boolean mIsLoganInit;
    private boolean mIsLoganOpen;

    private native void clogan_debug(boolean debug);

    private native void clogan_flush();

    private native int clogan_init(String cacheDir, String path, int maxFileSize, String encryptKey, String encryptIV);

    private native int clogan_open(String dirName);

    private native int clogan_write(String msg);

    public static boolean isCloganSuccess() {
        return sIsCloganOk;
    }

    static {
        // Catching Throwable means a missing or broken library leaves sIsCloganOk false instead of
        // failing class loading, and every wrapper then does nothing.
        try {
            System.loadLibrary("dulog");
            sIsCloganOk = true;
        } catch (Throwable e) {
            e.printStackTrace();
            sIsCloganOk = false;
        }
    }

    public void setOnLoganProtocolStatus(AgreementDialogListener l) {
    }

    private void loganStatusCode(String methodName, int code) {
        // 记录写日志时出现过的错误码
        if (code < 0 && "clogan_write".endsWith(methodName) && code != -4060) {
            if (mArraySet.contains(code)) {
                return;
            }
            mArraySet.add(code);
        }
    }

    public static DuLoggerJni newInstance() {
        if (sCLoganProtocol == null) {
            synchronized(DuLoggerJni.class) {
                if (sCLoganProtocol == null) {
                    sCLoganProtocol = new DuLoggerJni();
                }
            }
        }
        return sCLoganProtocol;
    }

    public void logan_debug(boolean debug) {
        if (mIsLoganInit && sIsCloganOk) {
            try {
                clogan_debug(debug);
            } catch (UnsatisfiedLinkError linkError) {
                linkError.printStackTrace();
            }
        }
    }

    public void logan_flush() {
        if (mIsLoganOpen && sIsCloganOk) {
            try {
                clogan_flush();
            } catch (UnsatisfiedLinkError linkError) {
                linkError.printStackTrace();
            }
        }
    }

    public void logan_init(String cacheDir, String path, int maxFileSize) {
        if (mIsLoganInit) {
            return;
        }
        if (!sIsCloganOk) {
            loganStatusCode("logan_loadso", -5020);
            return;
        }
        try {
            int code = clogan_init(cacheDir, path, maxFileSize, "nnnnnn", "nnnnnn");
            // Set as soon as the native call returns, whatever code it gave, so a second
            // logan_init returns early instead of retrying.
            mIsLoganInit = true;
            loganStatusCode("clogan_init", code);
        } catch (UnsatisfiedLinkError linkError) {
            linkError.printStackTrace();
            loganStatusCode("clogan_init", -1060);
        }
    }

    public void logan_open(String dirName) {
        if (mIsLoganInit && sIsCloganOk) {
            try {
                int code = clogan_open(dirName);
                // Like init, open counts as done once the native call returns, even with a
                // negative code, and write and flush are enabled from then on.
                mIsLoganOpen = true;
                loganStatusCode("clogan_open", code);
            } catch (UnsatisfiedLinkError linkError) {
                linkError.printStackTrace();
                loganStatusCode("clogan_open", -2070);
            }
        }
    }

    public int logan_write(String msg) {
        int code = -5020;
        if (mIsLoganOpen && sIsCloganOk) {
            try {
                code = clogan_write(msg);
                // A -4010 result is still returned to the caller but is not recorded.
                if (code != -4010) {
                    loganStatusCode("clogan_write", code);
                }
            } catch (UnsatisfiedLinkError linkError) {
                linkError.printStackTrace();
                loganStatusCode("clogan_write", -4060);
            }
        }
        return code;
    }

}
