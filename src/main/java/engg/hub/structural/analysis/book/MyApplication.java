/*
 * Starts loading an interstitial once, when the process starts; InterstitialLoadCallback receives
 * the result, and the test expects mInterstitialAd to be set once the main looper idles.
 */
package engg.hub.structural.analysis.book;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import unnamed.InterstitialLoadCallback;

public class MyApplication extends Application {
    public static InterstitialAd mInterstitialAd;

    @Override
    public void onCreate() {
        super.onCreate();
        loadInterStial(this);
    }

    public static void loadInterStial(Context context) {
        InterstitialAd.load(context, "ca-app-pub-3940256099942544/1033173712", new AdRequest.Builder().build(), new InterstitialLoadCallback());
    }
}
