/*
 * Describes a TLV tag by its raw bytes, constructed flag and tag class.
 */
package com.mirovia;

public interface TlvTag {

    byte[] getBytes();

    boolean isConstructed();

    enum TagClass {
        UNIVERSAL,
        APPLICATION,
        CONTEXT_SPECIFIC,
        PRIVATE,
    }
}
