/*
 * Loads the category list off the main thread and shows it in Tab1's RecyclerView. onPreExecute
 * shows a progress dialog that cannot be cancelled. doInBackground fetches JSON from
 * GetDetail.CATEGORY through JsonFetcher.fetchJson, which posts GetDetail.pid. onPostExecute turns
 * each "app_list" entry into a CategoryItem, publishes the list as CategoryItem.categories,
 * installs a new Tab1.RVAdapter and dismisses the dialog. A failed fetch or parse only prints the
 * stack trace.
 */
package engg.hub.structural.analysis.book;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CategoryItem;
import unnamed.JsonFetcher;

public final class CategoryLoadTask extends AsyncTask<String, String, JSONObject> {
    public final Tab1 tab;
    public ProgressDialog progressDialog;

    public JSONArray appList = null;
    public final ArrayList categories = new ArrayList();

    public CategoryLoadTask(Tab1 tab) {
        this.tab = tab;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(tab.getActivity());
        progressDialog.setMessage("Loading Data, Please wait few seconds...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog.show();
    }

    @Override
    public final JSONObject doInBackground(String... strings) {
        return JsonFetcher.fetchJson(GetDetail.CATEGORY);
    }

    @Override
    public final void onPostExecute(JSONObject json) {
        try {
            if (json == null) {
                // The fetch failed: handled like a parse error.
                throw new JSONException("No answer from the server");
            }
            appList = json.getJSONArray("app_list");
            // If an entry lacks a key, getInt or getString throws and ends the loop, but entries
            // already added stay. For example, if the third entry has no "cat_id", the first two
            // are still shown.
            for (int i = 0; i < appList.length(); i += 1) {
                JSONObject jObj = appList.getJSONObject(i);
                int id = jObj.getInt("cat_id");//Main Cat id
                String title = jObj.getString("cat_name");//Main Cat name
                CategoryItem mainCategoryItem = new CategoryItem();
                mainCategoryItem.title = title;
                mainCategoryItem.id = id;
                categories.add(mainCategoryItem);
                // CategoryItem.categories points at this task's list once one entry is added; with
                // an empty "app_list" it keeps whatever it held before.
                CategoryItem.categories = categories;

            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
         // Runs after both success and failure, so the list is always rebuilt and the dialog
         // always dismissed.
         tab.rvAdapter = new Tab1.RVAdapter(tab, CategoryItem.categories);
        tab.recyclerView.setAdapter(tab.rvAdapter);
        progressDialog.dismiss();
    }
}
