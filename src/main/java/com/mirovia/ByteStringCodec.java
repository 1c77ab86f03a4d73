package com.mirovia;

/**
 * Bytes to and from their hexadecimal text, two upper-case digits a byte. Track data is BCD, so
 * its text reads as the digits themselves, with "D" for the separator.
 */
public final class ByteStringCodec {

    public static String toText(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02X", b & 0xff));
        }
        return text.toString();
    }

    public static byte[] fromText(String text) {
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
