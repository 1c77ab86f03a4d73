package com.mirovia;

/**
 * Holds a value together with its tag. The constructor checks
 * whether the given length matches the given value.
 */
public class TaggedValue {
    public TlvTag tag;
    public byte[] value;

    /**
     * Example: length = 4 with a 4-byte value passes, and length = 5 throws. A null value throws
     * NullPointerException.
     */
    public TaggedValue(TlvTag tag, int length, byte[] data, byte[] value) {
        if (length == value.length) {
            this.tag = tag;
            this.value = value;
        } else {
            throw new IllegalArgumentException("length != bytes.length");
        }
    }
}
