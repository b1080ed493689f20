/*
 * Lists the book's chapters. onCreateView returns an empty RecyclerView at once and starts a
 * CategoryLoadTask, which the test shows filling CategoryItem.categories from the server and
 * giving the list its adapter. Each row shows a chapter title; a click, handled by
 * CategoryClickListener, opens Three for that row and sets GetDetail.pid to the one-based id.
 */
package engg.hub.structural.analysis.book;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import unnamed.CategoryItem;

/**
 * The chapters of the book, loaded from its server.
 */
public class Tab1 extends Fragment {
    public static int Clicked;
    public RVAdapter rvAdapter;
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The task starts again each time this view is rebuilt, such as when the pager recreates
        // the page.
        new CategoryLoadTask(this).execute();
        return recyclerView;
    }

    public static class RVAdapter extends RecyclerView.Adapter<RVAdapter.ViewHolder> {
        public final ArrayList<CategoryItem> items;

        public RVAdapter(Tab1 tab, ArrayList<CategoryItem> items) {
            this.items = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row layout's root must be a TextView, since binding casts itemView to TextView
            // directly.
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(items.get(position).title);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(View itemView) {
                super(itemView);
                // The listener is set once per holder rather than per bind, because holders are
                // reused for other rows.
                itemView.setOnClickListener(new CategoryClickListener(this));
            }
        }
    }
}
