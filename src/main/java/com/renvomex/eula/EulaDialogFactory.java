/*
 * Builds the about dialog. The caller's HTML content is joined to the topblock string resource,
 * the linkblock placeholder is expanded, and the result is rendered with HtmlImageGetter supplying
 * inline icons. Buttons below the text open the EULA and the privacy policy through their
 * listeners, and the title adds the installed version name.
 */
package com.renvomex.eula;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EulaDialogFactory {
    public static Dialog createEulaDialog(Activity activity, String name, String content) {
        // content is appended after the topblock text before the <linkblock> placeholder is
        // expanded.
        String topBlock = activity.getString(StringResources.topblock) + content;
        topBlock = topBlock.replace("<linkblock>", activity.getString(StringResources.linkblock));
        TextView text = new TextView(activity);
        // 10 dp of side padding converted to pixels; at density 1.5 this is 15.
        int paddingPixels = (int) (activity.getResources().getDisplayMetrics().density * 10.0f);
        text.setPadding(paddingPixels, 0, paddingPixels, 0);
        // Auto-linking is off on the view; links come from the HTML's <a> tags alone (Linkify
        // would drop their spans, the icons' links with them, and link addresses without a trailing "/").
        text.setAutoLinkMask(0);
        text.setText(Html.fromHtml(topBlock, new HtmlImageGetter(activity), null));
        // LinkMovementMethod makes the <a> spans respond to taps; without it the links are drawn
        // but do nothing.
        text.setMovementMethod(new LinkMovementMethod());
        Button eulaButton = new Button(activity);
        eulaButton.setText(StringResources.eula);
        eulaButton.setOnClickListener(new EulaButtonListener(activity));
        Button privacyPolicyButton = new Button(activity);
        privacyPolicyButton.setText(StringResources.privacy_policy);
        privacyPolicyButton.setOnClickListener(new PrivacyButtonListener(activity));
        LinearLayout rootLayout = new LinearLayout(activity);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.addView(text);
        rootLayout.addView(eulaButton);
        rootLayout.addView(privacyPolicyButton);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        try {
            // If the package info lookup fails, the title is left unset and the dialog is still
            // built.
            builder.setTitle(name + " v. " + activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
        }
        // A null listener still lets this button dismiss the dialog.
        builder.setNeutralButton(activity.getString(StringResources.close), null);
        builder.setView(rootLayout);
        return builder.create();
    }
}
