/*
 * Runs Tab2.getAdData on a background thread, then calls Tab2.showAd on the main thread. This
 * ordering means showAd runs only after getAdData has returned.
 */
package unnamed;

import android.os.AsyncTask;

import engg.hub.structural.analysis.book.Tab2;

public final class AdLoadTask extends AsyncTask<Void, Void, Void> {
    public final Tab2 tab;

    public AdLoadTask(Tab2 tab) {
        this.tab = tab;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public final Void doInBackground(Void... voids) {
        tab.getAdData();
        return null;
    }

    @Override
    public final void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        tab.showAd();
    }
}
