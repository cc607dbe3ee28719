package com.torvivia.core.model;

import java.util.Date;

/**
 * A topic's description as the IM server sends it: when it was last updated and its public part (the
 * type parameters are the public and private parts, as in MsgServerMeta).
 */
public class Description<DP, DR> {
    public Date updated;
    public DP pub;

    public Description() {
    }
}
