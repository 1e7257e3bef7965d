/*
 * Declares an empty final class with no fields or methods.
 */
package com.renvomex.ads;

public final class EmptyHolder {
}
