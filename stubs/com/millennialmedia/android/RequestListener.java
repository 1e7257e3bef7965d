// Stand-in for the Millennial Media SDK's RequestListener and its empty RequestListenerImpl.
package com.millennialmedia.android;

/**
 * Lacks the Millennial Media SDK's other callbacks, such as MMAdOverlayLaunched and onSingleTap.
 */
public interface RequestListener {
    void MMAdOverlayClosed(MMAd mmAd);

    void requestCompleted(MMAd mmAd);

    void requestFailed(MMAd mmAd, MMException e);

    class RequestListenerImpl implements RequestListener {
        @Override
        public void MMAdOverlayClosed(MMAd mmAd) {
        }

        @Override
        public void requestCompleted(MMAd mmAd) {
        }

        @Override
        public void requestFailed(MMAd mmAd, MMException e) {
        }
    }
}
