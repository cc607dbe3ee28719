/*
 * Lists the path generation modes; StartPoint uses ALL as its default type.
 */
package com.torveria.duapp.hunter;

public enum GeneratePathType {
    ALL,
    MERGED_PATH,
    SINGLE_PATH,
}
