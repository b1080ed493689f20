/*
 * A full-screen ad callback whose kind picks both the owner's type and the behaviour. Kind 0
 * expects a Four activity; when the ad is dismissed, it asks MyApplication to load the next
 * interstitial with Four's application context. Kind 1 expects an AppOpenLoadCallback and sends
 * its splash screen home when the ad is dismissed or fails to show. All other events go to the
 * superclass.
 */
package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import engg.hub.structural.analysis.book.Four;
import engg.hub.structural.analysis.book.MyApplication;

public final class FullScreenCallback
        extends FullScreenContentCallback {
    public final Object owner;
    public final int kind;


    public FullScreenCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0:
                super.onAdDismissedFullScreenContent();
                MyApplication.loadInterStial(((Four) owner).getApplicationContext());
                return;
            default:
                ((AppOpenLoadCallback) owner).splashScreen.homeScreen();
                return;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

        switch (kind) {
            case 1:
                ((AppOpenLoadCallback) owner).splashScreen.homeScreen();
                return;
            default:
                super.onAdFailedToShowFullScreenContent(adError);
                return;
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        switch (kind) {
            case 1:
                return;
            default:
                super.onAdShowedFullScreenContent();
        }
    }
}
