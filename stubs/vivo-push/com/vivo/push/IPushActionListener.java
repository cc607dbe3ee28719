// Stand-in for vivo Push's action listener (com.vivo.push, not served): told the result state of a
// push-client action, 0 on success.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
