/*
 * Opens the legal views. The EULA is read from a raw resource line by line, parsed as HTML and
 * shown in a cancelable dialog. The privacy policy URL is taken from a string resource and handed
 * to whatever app handles viewing it.
 */
package com.renvomex.eula;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.Html;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class LegalDialogs {
    public static void showEula(Activity activity) {
        showRawTextDialog(activity, EulaResources.eula);
    }

    public static void showPrivacyPolicy(Activity activity) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(StringResources.privacy_policy_url)));
        activity.startActivity(browserIntent);
    }

    private static String readRawText(Resources resources, int id) {
        InputStream stream = resources.openRawResource(id);
        // The reader decodes with the platform default charset.
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(stream));
        StringBuilder sb = new StringBuilder();
        try {
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                // Each line keeps a trailing newline, but Html.fromHtml treats it as whitespace,
                // so the layout comes from the markup.
                sb.append(line + "\n");
            }
        } catch (IOException e) {
        } finally {
            // Closing the reader closes the raw resource stream under it.
            try { bufferedReader.close(); } catch (IOException e) {}
        }
        // A read error stops the loop and returns the text gathered up to that point.
        return sb.toString();
    }

    private static void showRawTextDialog(Activity activity, int id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(true);
        builder.setNeutralButton(StringResources.close, new NoOpClickListener());
        builder.setMessage(Html.fromHtml(readRawText(activity.getResources(), id)));
        builder.create().show();
    }
}
