package com.mirovia;

import java.util.Arrays;

/**
 * Reads card data given as BER-TLV. read follows a path of tags, each one inside the value of
 * the one before, and returns the value of the last; null when the path is not in the data.
 */
public final class TlvReader {

    public static byte[] read(byte[] data, TlvTag[] path) {
        byte[] value = data;
        for (int i = 0; i < path.length && value != null; i++) {
            value = find(value, path[i].getBytes());
        }
        return value;
    }

    private static byte[] find(byte[] data, byte[] tag) {
        int i = 0;
        while (i < data.length) {
            int tagStart = i;
            // Low five bits all set: the tag goes on in the next bytes while their top bit is set.
            if ((data[i++] & 0x1f) == 0x1f) {
                while (i < data.length && (data[i++] & 0x80) != 0) {
                }
            }
            byte[] elementTag = Arrays.copyOfRange(data, tagStart, i);
            if (i >= data.length) {
                return null;
            }
            int length = data[i++] & 0xff;
            // Long form: the low seven bits count the length bytes that follow.
            if (length > 0x7f) {
                int count = length & 0x7f;
                length = 0;
                for (int k = 0; k < count && i < data.length; k++) {
                    length = (length << 8) | (data[i++] & 0xff);
                }
            }
            if (length < 0 || i + length > data.length) {
                return null;
            }
            if (Arrays.equals(elementTag, tag)) {
                return Arrays.copyOfRange(data, i, i + length);
            }
            i += length;
        }
        return null;
    }
}
