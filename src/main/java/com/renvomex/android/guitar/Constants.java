/*
 * Declares an empty final class with no fields or methods.
 */
package com.renvomex.android.guitar;

public final class Constants {
}
