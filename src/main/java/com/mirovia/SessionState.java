package com.mirovia;

/**
 * The state a session entry is in; nothing sets one.
 */
public enum SessionState {
}
