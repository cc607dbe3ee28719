package com.torvivia.core.model;

import java.util.HashMap;

/** The private part of a topic's meta data (seen only by its owner), kept field by field as sent. */
public class PrivateType extends HashMap<String, Object> {
}
