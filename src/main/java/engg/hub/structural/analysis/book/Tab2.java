/*
 * Second pager page: a banner AdView whose AdLoadTask, as the test shows, builds the request
 * through getAdData and then loads it with showAd. showAd depends on getAdData having run first;
 * until then adRequest is null.
 */
package engg.hub.structural.analysis.book;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import unnamed.AdLoadTask;

/**
 * A banner ad, whose request is built on a worker thread.
 */
public class Tab2 extends Fragment {
    public AdView adView;
    public AdRequest adRequest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adView = new AdView(getActivity());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-3940256099942544/6300978111");
        new AdLoadTask(this).execute();
        return adView;
    }

    public void getAdData() {
        adRequest = new AdRequest.Builder().build();
    }

    public void showAd() {
        adView.loadAd(adRequest);
    }
}
