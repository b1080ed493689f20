/*
 * Reacts to a dialog button press for an activity. The pressed button (which) is ignored, and kind
 * alone chooses the action.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.DialogInterface;

import com.google.android.gms.common.GoogleApiAvailability;

public final class DialogClickListener
        implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int kind;

    public DialogClickListener(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // kind 0 offers the Google Play services error resolution. Any other kind closes the
        // activity (the SplashScreen).
        switch (kind) {
            case 0:
                try {
                    GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
                    int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(activity.getApplicationContext());
                    // Asks Google Play services for a pending intent that resolves the current
                    // availability result, with 9000 as the request code. When it returns null,
                    // the click does nothing.
                    PendingIntent pendingIntent = googleApiAvailability.getErrorResolutionPendingIntent(activity, resultCode, 9000);
                    if (pendingIntent == null) return;
                    // If the pending intent has been cancelled, send throws CanceledException,
                    // which is only printed.
                    pendingIntent.send();
                } catch (PendingIntent.CanceledException e) {
                    e.printStackTrace();
                }
                break;
            default:
                activity.finish();

        }
    }
}
