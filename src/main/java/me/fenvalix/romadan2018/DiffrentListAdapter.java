/*
 * Adapts a list of HelperForDiffrent entries to a ListView. Each getView call inflates a row and
 * writes the entry's name, sehri and iftar strings into three TextViews, taken from the entry at
 * that position in the caller's list.
 */
package me.fenvalix.romadan2018;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class DiffrentListAdapter extends BaseAdapter {
    Context context;
    /**
     * Kept by reference, so the row count and contents follow whatever the owner puts in this
     * list.
     */
    List<HelperForDiffrent> forDiffrents;

    public DiffrentListAdapter(Context context, List<HelperForDiffrent> forDiffrents) {
        this.context = context;
        this.forDiffrents = forDiffrents;
    }

    @Override
    public int getCount() {
        return forDiffrents.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Each call inflates a fresh row from the layout, with attachToRoot false so that the
        // ListView can attach it.
        View v= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.diffrent_list_layout,viewGroup,false);
        TextView nameText=v.findViewById(R.id.elaka_id);
        TextView sehriText=v.findViewById(R.id.difsehri_id);
        TextView iftarText=v.findViewById(R.id.dif_iftar_id);


        // Row i always shows entry i of the list; the three values are placed as strings with no
        // formatting.
        nameText.setText(forDiffrents.get(i).getName());
        sehriText.setText(forDiffrents.get(i).getSehri());
        iftarText.setText(forDiffrents.get(i).getIftar());

        return v;
    }
}
