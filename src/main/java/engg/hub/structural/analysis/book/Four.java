/*
 * Shows one section page in a WebView. The title is the chapter name from "sec_name" and the
 * subtitle is the section name at "sec_pos" in Three.cat_arr; the page is Three.URL, so Three must
 * set both before starting this screen. The refresh button reaches refresh() through
 * ClickDispatcher code 0, and a held interstitial is shown over the page.
 */
package engg.hub.structural.analysis.book;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.ClickDispatcher;
import unnamed.FullScreenCallback;
import unnamed.Refreshable;

/**
 * The page of the section at "sec_pos" of the chapter "sec_name", at Three.URL.
 */
public class Four extends AppCompatActivity implements Refreshable {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.four);
        setTitle(getIntent().getStringExtra("sec_name"));
        getSupportActionBar().setSubtitle(Three.cat_arr.get(getIntent().getIntExtra("sec_pos", 0)).name);
        webView = findViewById(R.id.web);
        webView.loadUrl(Three.URL);
        findViewById(R.id.refresh).setOnClickListener(new ClickDispatcher(this, 0));

        // With no interstitial held, the page opens without one.
        if (MyApplication.mInterstitialAd != null) {
            MyApplication.mInterstitialAd.setFullScreenContentCallback(new FullScreenCallback(this, 0));
            MyApplication.mInterstitialAd.show(this);
        }
    }

    @Override
    public void refresh() {
        webView.reload();
    }
}
