/*
 * Stores the outcome of an interstitial load in the static MyApplication.mInterstitialAd: the
 * loaded ad on success and null on failure. A null value there therefore means no ad is ready.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import engg.hub.structural.analysis.book.MyApplication;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        MyApplication.mInterstitialAd = null;
    }

    public final void onAdLoaded(InterstitialAd interstitialAd) {
        MyApplication.mInterstitialAd = interstitialAd;
    }
}
