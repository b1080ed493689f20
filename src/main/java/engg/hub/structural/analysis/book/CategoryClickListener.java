/*
 * Handles a tap on a category row: it stores the row's position in Tab1.Clicked, sets
 * GetDetail.pid to that position plus one, and opens Three with the position as "pos".
 */
package engg.hub.structural.analysis.book;

import android.content.Intent;
import android.view.View;

public final class CategoryClickListener
        implements View.OnClickListener {
    public final Tab1.RVAdapter.ViewHolder holder;

    public CategoryClickListener(Tab1.RVAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Tab1.Clicked = holder.getAdapterPosition();

        // A negative position means the row is no longer bound, so nothing opens.
        if (Tab1.Clicked < 0) return;
        GetDetail.pid = String.valueOf(Tab1.Clicked + 1);
        Intent intent = new Intent(view.getContext(), Three.class);
        intent.putExtra("pos", Tab1.Clicked);
        view.getContext().startActivity(intent);
    }
}
