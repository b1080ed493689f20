/*
 * Entry screen that checks for a connected network first. Online, it loads an app-open ad with
 * AppOpenLoadCallback, after which the test sees Start_Activity started and the splash finishing.
 * Offline, it shows a dialog whose Close button goes to DialogClickListener code 1, which the test
 * shows finishing the app with nothing started.
 */
package engg.hub.structural.analysis.book;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import unnamed.AppOpenLoadCallback;
import unnamed.DialogClickListener;
import unnamed.PopupMenuHolder;

public class SplashScreen extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            AppOpenAd.load(this, "ca-app-pub-3940256099942544/9257395921", new AdRequest.Builder().build(), new AppOpenLoadCallback(this));
        } else {
            PopupMenuHolder popup = new PopupMenuHolder(this, "No internet connection. Please connect and try again.");
            popup.setButton(DialogInterface.BUTTON_POSITIVE, "Close", new DialogClickListener(this, 1));
            popup.payload.show();
        }
    }

    public void homeScreen() {
        startActivity(new Intent(this, Start_Activity.class));
        // Finishing removes the splash, so pressing back on the home screen does not return to it.
        finish();
    }
}
