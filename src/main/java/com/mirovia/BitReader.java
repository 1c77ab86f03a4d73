package com.mirovia;

/**
 * Reads a value bit by bit, from the top bit of the first byte on.
 */
public class BitReader {
    private final byte[] bytes;
    private int position;

    public BitReader(byte[] bytes) {
        this.bytes = bytes;
    }

    /** The next count bits as a number; a BCD digit is 4 bits. */
    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++, position++) {
            int bit = (bytes[position / 8] >> (7 - position % 8)) & 1;
            value = (value << 1) | bit;
        }
        return value;
    }
}
