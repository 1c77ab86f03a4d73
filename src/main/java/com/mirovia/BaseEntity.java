package com.mirovia;

import java.io.Serializable;

/**
 * Base of the SDK's stored entries.
 */
public class BaseEntity implements Serializable {
}
