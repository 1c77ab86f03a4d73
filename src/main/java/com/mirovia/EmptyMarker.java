/*
 * Declares an interface with no members, usable as a type marker.
 */
package com.mirovia;

public interface EmptyMarker {
}
