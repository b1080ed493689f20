/*
 * Takes the result of an app-open ad load for the SplashScreen. On failure it goes straight to
 * splashScreen.homeScreen(). On success it attaches a FullScreenCallback of kind 1, which goes
 * home when the ad is dismissed or fails to show, and then shows the ad.
 */
package unnamed;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import engg.hub.structural.analysis.book.SplashScreen;

public final class AppOpenLoadCallback
        extends AppOpenAd.AppOpenAdLoadCallback {
    public final SplashScreen splashScreen;

    public AppOpenLoadCallback(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        splashScreen.homeScreen();
    }

    public final void onAdLoaded(AppOpenAd appOpenAd) {
        FullScreenContentCallback callback = new FullScreenCallback(this, 1);
        appOpenAd.setFullScreenContentCallback(callback);
        appOpenAd.show(splashScreen);
    }
}
