/*
 * Integer ids of the string resources the dialogs read, such as topblock, linkblock, hotinfo, the
 * button labels and the privacy policy URL.
 */
package com.renvomex.eula;

public final class StringResources {
    public static final int about = 2131099648;
    public static final int accept = 2131099649;
    public static final int cancel = 2131099650;
    public static final int close = 2131099651;
    public static final int eula = 2131099652;
    public static final int more_apps = 2131099653;
    public static final int name = 2131099654;
    public static final int no = 2131099655;
    public static final int ok = 2131099656;
    public static final int privacy_policy = 2131099657;
    public static final int refuse = 2131099658;
    public static final int restore_purchases = 2131099659;
    public static final int save = 2131099660;
    public static final int settings = 2131099661;
    public static final int vibration = 2131099662;
    public static final int volume = 2131099663;
    public static final int yes = 2131099664;
    /**
     * HotInfoDialog shows nothing when this string is empty.
     */
    public static final int hotinfo = 2131099667;
    public static final int linkblock = 2131099666;
    public static final int topblock = 2131099665;
    public static final int more_apps_url = 2131099668;
    /**
     * LegalDialogs parses this string as a URI and starts a view intent with it.
     */
    public static final int privacy_policy_url = 2131099669;
}
