/*
 * Pairs a ProtocolDialog with a link URL for a MultiTextView link-click callback. Both values are
 * fixed when the listener is built.
 */
package com.torveria.duapp.common.protocol;

import com.torveria.duapp.common.widget.font.MultiTextView;

public final class ProtocolLinkClickListener implements MultiTextView.LinkClickListener {

    public final ProtocolDialog dialog;
    public final String url;

    public ProtocolLinkClickListener(ProtocolDialog dialog, String url) {
        this.dialog = dialog;
        this.url = url;
    }

}
