package com.renvomex.billing;

/**
 * A class with no members, holding no resource ids.
 */
public final class PlaceholderResourceIds 
{
}
