package com.mirovia;

/**
 * Holds byte content together with its element. The constructor checks
 * whether the given length matches the given byte content.
 */
public class LengthCheckedBytes {
    public TlvElement payload;
    public byte[] content;

    /**
     * Example: L = 4 with 4-byte content passes, and L = 5 throws. Null content throws
     * NullPointerException.
     */
    public LengthCheckedBytes(TlvElement tlv, int L, byte[] data, byte[] content) {
        if (L == content.length) {
            this.payload = tlv;
            this.content = content;
        } else {
            throw new IllegalArgumentException("length != bytes.length");
        }
    }
}
