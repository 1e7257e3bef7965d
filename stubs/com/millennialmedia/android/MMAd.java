// Stand-in for the Millennial Media SDK's MMAd: the type the listener callbacks name.
package com.millennialmedia.android;

public interface MMAd {
}
