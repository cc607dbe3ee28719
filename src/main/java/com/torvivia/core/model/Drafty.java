package com.torvivia.core.model;

import java.io.Serializable;

/**
 * A message's text content. The app reads and sets it as plain text (DuIMBaseMessage's
 * contentString).
 */
public class Drafty implements Serializable {
    public String txt;

    public Drafty() {
    }

    public Drafty(String txt) {
        this.txt = txt;
    }
}
