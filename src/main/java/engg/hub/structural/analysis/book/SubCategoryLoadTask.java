/*
 * Fetches the sections of the category chosen in Three and shows them in Three's list.
 * doInBackground posts an id derived from three.main_pos to GetDetail.DESCRIPTION. onPostExecute
 * appends one SubCategoryItem per "app_list" entry to the static Three.cat_arr and shares that
 * list as SubCategoryItem.subCategories. It then installs a new Three.RVAdapter with a vertical
 * LinearLayoutManager and dismisses the progress dialog. Failures only print a stack trace, and
 * the list is installed anyway.
 */
package engg.hub.structural.analysis.book;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonFetcher;
import unnamed.SubCategoryItem;

public final class SubCategoryLoadTask extends AsyncTask<String, String, JSONObject> {
    public ProgressDialog progressDialog;

    public JSONArray appList = null;
    public final Three three;

    public SubCategoryLoadTask(Three three) {
        this.three = three;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(three);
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
        // The posted id is main_pos plus one, so position 0 posts pid 1.
        return JsonFetcher.fetchJsonById(three.main_pos + 1, GetDetail.DESCRIPTION);
    }

    @Override
    public final void onPostExecute(JSONObject json) {
        try {
            if (json == null) {
                // The fetch failed: handled like a parse error.
                throw new JSONException("No answer from the server");
            }
            appList = json.getJSONArray("app_list");
            for (int i = 0; i < appList.length(); i += 1) {
                JSONObject jObj = appList.getJSONObject(i);
                // All three keys must be present; a missing one throws, ends the loop and keeps
                // the items added so far.
                int pid = jObj.getInt("p_id");//Main CAT id
                String title = jObj.getString("c_name");//Main CAT POS
                String content = jObj.getString("c_desc");//Main CAT POS

                SubCategoryItem subCategoryItem = new SubCategoryItem();
                subCategoryItem.name = title;
                // Items are appended to the static Three.cat_arr, not put in a fresh list, so it
                // holds whatever it already contained plus these.
                Three.cat_arr.add(subCategoryItem);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
      // Runs after the try, so SubCategoryItem.subCategories points at Three.cat_arr even when the
      // fetch failed.
      SubCategoryItem.subCategories = Three.cat_arr;

        three.rvAdapter = new Three.RVAdapter(three, Three.cat_arr);
        three.recyclerView.setAdapter(three.rvAdapter);
        three.recyclerView.setLayoutManager(new LinearLayoutManager(three));
        progressDialog.dismiss();
    }


}
