package com.mirovia;

/**
 * Supplies an integer result code for the implementing type.
 */
public interface ResultCodeProvider {
    int getResultCode();
}
