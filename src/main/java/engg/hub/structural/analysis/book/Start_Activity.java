/*
 * Home screen with four buttons, each handled by a MenuClickListener code: 0 rate, 1 privacy
 * policy, 2 share, 3 open FirstActivity, as the tests show. On create it asks Play services for
 * its state and, on an error the user can resolve, shows a dialog whose Update button goes to
 * DialogClickListener code 0.
 */
package engg.hub.structural.analysis.book;

import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.GoogleApiAvailability;

import unnamed.DialogClickListener;
import unnamed.MenuClickListener;
import unnamed.PopupMenuHolder;

public class Start_Activity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start);
        findViewById(R.id.rate).setOnClickListener(new MenuClickListener(this, 0));
        findViewById(R.id.privacy).setOnClickListener(new MenuClickListener(this, 1));
        findViewById(R.id.share).setOnClickListener(new MenuClickListener(this, 2));
        findViewById(R.id.start).setOnClickListener(new MenuClickListener(this, 3));

        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        // A success code is not a resolvable error, so no dialog appears when Play services is
        // usable.
        if (googleApiAvailability.isUserResolvableError(googleApiAvailability.isGooglePlayServicesAvailable(this))) {
            PopupMenuHolder popup = new PopupMenuHolder(this, "Google Play services needs an update.");
            popup.setButton(DialogInterface.BUTTON_POSITIVE, "Update", new DialogClickListener(this, 0));
            popup.payload.show();
        }
    }

    /**
     * Null network info means no active network; the test then sees the privacy click show a toast
     * and start nothing.
     */
    public boolean isOnline() {
        NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
