package com.torvivia.core;

/**
 * The merger that a DescriptionCache may keep (its field merger); no caller reads it yet.
 */
public final class AddressWrapper {
}
