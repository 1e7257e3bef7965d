/*
 * Resource ids of the icons that HtmlImageGetter maps from image file names.
 */
package com.renvomex.eula;

public final class ImageResources {
    public static final int facebook = 2130837622;
    public static final int renvomex = 2130837670;
    public static final int twitter = 2130837682;
    public static final int website = 2130837683;
    public static final int youtube = 2130837686;
}
