/*
 * On a tap on a section row in Three, sets Three.URL to Three.URL1 followed by the tapped item's
 * name. It then opens Four with the row position as "sec_pos" and Three.txt_name as "sec_name".
 */
package engg.hub.structural.analysis.book;

import android.content.Intent;
import android.view.View;

public final class SectionClickListener
        implements View.OnClickListener {
    public final Three.RVAdapter.ViewHolder holder;

    public SectionClickListener(Three.RVAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        int adapterPosition = holder.getAdapterPosition();
        // A position of -1 means the row is no longer bound to the adapter, so the tap is ignored.
        if (adapterPosition > -1) {
            Three.URL = Three.URL1 + Three.cat_arr.get(adapterPosition).name;
            Intent intent = new Intent(v.getContext(), Four.class);
            intent.putExtra("sec_pos", adapterPosition);
            intent.putExtra("sec_name", Three.txt_name);
            v.getContext().startActivity(intent);
        }
    }
}
