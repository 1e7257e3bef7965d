/*
 * Holds the raw resource id that LegalDialogs reads the EULA text from.
 */
package com.renvomex.eula;

public final class EulaResources {
    public static final int eula = 2131034208;
}
