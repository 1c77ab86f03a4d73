package com.mirovia;

/**
 * An enum whose constants each stand for a number, their code.
 */
public interface CodedEnum {
    int getCode();
}
