package engg.hub.structural.analysis.book;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

public final class BannerAdListener extends AdListener {
    public final AdView adView;
    public final Three activity;

    public BannerAdListener(Three activity, AdView adView) {
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        // The ad is only put into the container after its first load; a refresh loads it again.
        RelativeLayout layout = activity.findViewById(R.id.adView);
        if (adView.getParent() == null) {
            layout.addView(adView);
        }
    }
}
