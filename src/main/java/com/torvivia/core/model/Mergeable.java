package com.torvivia.core.model;

/**
 * A value that takes another's newer parts in place (DescriptionCache.mergeValue); merge answers how many parts
 * changed.
 */
public interface Mergeable {
    int merge(Mergeable another);
}
