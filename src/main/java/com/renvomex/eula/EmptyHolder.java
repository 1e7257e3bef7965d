/*
 * Declares an empty final class with no members.
 */
package com.renvomex.eula;

public final class EmptyHolder {
}
