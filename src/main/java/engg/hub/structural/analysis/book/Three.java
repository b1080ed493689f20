/*
 * Shows one chapter's sections. "pos" picks the chapter in CategoryItem.categories for the title,
 * and SubCategoryLoadTask, per the test, fills cat_arr from the server and sets the list's
 * adapter. A row click, through SectionClickListener, sets URL to URL1 plus the section name and
 * starts Four with "sec_pos" and "sec_name". A banner loads with a BannerAdListener.
 */
package engg.hub.structural.analysis.book;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import unnamed.CategoryItem;
import unnamed.SubCategoryItem;

/**
 * The sections of the chapter at "pos", loaded from the book's server, over a banner ad.
 */
public class Three extends AppCompatActivity {
    /**
     * Shared with Four, which reads the name at its "sec_pos".
     */
    public static ArrayList<SubCategoryItem> cat_arr = new ArrayList<>();
    /**
     * Null until a section row is clicked; Four loads whatever it holds.
     */
    public static String URL;
    public static String URL1 = GetDetail.SERVER + "/page/";
    public static String txt_name;

    public int main_pos;
    public RVAdapter rvAdapter;
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.three);
        // A missing "pos" gives 0; an index past the loaded chapters throws.
        main_pos = getIntent().getIntExtra("pos", 0);
        txt_name = CategoryItem.categories.get(main_pos).title;
        setTitle(txt_name);
        recyclerView = findViewById(R.id.list);
        // A new list on each create, so the previous chapter's sections are not shown while this
        // one loads.
        cat_arr = new ArrayList<>();
        new SubCategoryLoadTask(this).execute();

        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-3940256099942544/6300978111");
        adView.setAdListener(new BannerAdListener(this, adView));
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static class RVAdapter extends RecyclerView.Adapter<RVAdapter.ViewHolder> {
        public final ArrayList<SubCategoryItem> items;

        public RVAdapter(Three three, ArrayList<SubCategoryItem> items) {
            this.items = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(items.get(position).name);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(new SectionClickListener(this));
            }
        }
    }
}
