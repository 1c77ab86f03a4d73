package com.mirovia;

/**
 * The state a card entry is in; nothing sets one.
 */
public enum CardState {
}
