package com.torvivia.core.model;

import java.util.HashMap;

/** A topic's or user's public card in the server's meta data, kept field by field as sent. */
public class VxCard extends HashMap<String, Object> {
}
