/*
 * Handles Start_Activity menu entries, with action choosing the result. Action 0 opens this app's
 * store page, 1 opens a privacy policy page in a browser, and 2 offers a plain-text share message
 * with the store link. Any other value starts FirstActivity. Actions 0 and 1 first check
 * activity.isOnline(); when it is false they show a short toast asking to check the connection
 * instead.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import engg.hub.structural.analysis.book.FirstActivity;
import engg.hub.structural.analysis.book.Start_Activity;

public final class MenuClickListener
        implements View.OnClickListener {
    public final int action;
    public final Start_Activity activity;

    public MenuClickListener(Start_Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Uri uri;
        switch (this.action) {
            case 0:
                if (activity.isOnline()) {
                    try {
                        // The market scheme needs an installed app that handles it. Without one,
                        // startActivity throws ActivityNotFoundException and the same details page
                        // is opened as a web address instead.
                        uri = Uri.parse("market://details?id=" + activity.getPackageName());
                        activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                    } catch (ActivityNotFoundException e) {
                        uri = Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName());
                        activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                    }
                } else {
                    Toast.makeText(activity.getApplicationContext(), "Please check internet connection", Toast.LENGTH_SHORT).show();
                }
                return;
            case 1:
                Intent mintent;
                if (activity.isOnline()) {
                    uri = Uri.parse("https://appmaker.example/privacy-policy.html");
                    mintent = new Intent("android.intent.action.VIEW", uri);
                    activity.startActivity(mintent);
                } else {
                    Toast.makeText(activity.getApplicationContext(), "Please check internet connection", Toast.LENGTH_SHORT).show();
                }
                return;
            case 2:
                // Sharing needs no connection, so there is no isOnline check; the text ends with
                // this app's package name as the store id.
                mintent = new Intent();
                mintent.setAction("android.intent.action.SEND");
                mintent.putExtra("android.intent.extra.TEXT", "Check once this awesome app at: https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                mintent.setType("text/plain");
                activity.startActivity(mintent);
                return;
            default:
                // Reached for any action other than 0, 1 or 2, for example 3.
                activity.startActivity(new Intent(activity, FirstActivity.class));
        }
    }
}
