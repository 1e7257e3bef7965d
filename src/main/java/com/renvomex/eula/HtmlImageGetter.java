/*
 * Supplies drawables for <img> tags in the about text by mapping five known file names to
 * ImageResources ids; any other source returns null.
 */
package com.renvomex.eula;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Html;

class HtmlImageGetter implements Html.ImageGetter {

    private final Activity activity;

    HtmlImageGetter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Drawable getDrawable(String source) {
        int resourceId;
        if (source.equals("renvomex.png")) {
            resourceId = ImageResources.renvomex;
        } else if (source.equals("website.png")) {
            resourceId = ImageResources.website;
        } else if (source.equals("facebook.png")) {
            resourceId = ImageResources.facebook;
        } else if (source.equals("twitter.png")) {
            resourceId = ImageResources.twitter;
        } else if (source.equals("youtube.png")) {
            resourceId = ImageResources.youtube;
        } else {
            return null;
        }
        Drawable d = this.activity.getResources().getDrawable(resourceId);
        // The drawable needs bounds to take up space in the text; using the intrinsic size keeps
        // the icon at its own dimensions.
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        return d;
    }
}
