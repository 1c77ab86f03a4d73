package com.mirovia;

/**
 * EMV tags of card data: a record template (70) holds the track 2 equivalent data (57).
 */
public final class TagConstants {
    public static final TlvTag RECORD_TAG = tag(0x70);
    public static final TlvTag TRACK2_TAG = tag(0x57);

    private static TlvTag tag(final int value) {
        return new TlvTag() {
            @Override
            public byte[] getBytes() {
                return new byte[]{(byte) value};
            }

            // Bit 6 of a tag's first byte marks an element that holds other elements.
            @Override
            public boolean isConstructed() {
                return (value & 0x20) != 0;
            }
        };
    }
}
