/*
 * Mutable wrapper exposing one public byte array that callers replace directly.
 */
package app.crypto2;

/**
 * 持有一个 byte[]
 */
public final class BytesHolder {
    
    public byte[] bytes;
    
}
