/*
 * Feeds a ListView with one row per Helper entry. Each getView call inflates a main-list row,
 * reads the entry at that position, and writes four texts into it: a Ramadan label with the day
 * and date under it, then sehri, iftar and fojor. The adapter keeps the caller's list itself, so
 * any change the caller makes to that list shows up on the next redraw.
 */
package me.fenvalix.romadan2018;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class AdapterForMainList extends BaseAdapter {
    Context context;
    /**
     * This is the caller's own list instance; getCount and getView both read it on each call.
     */
    List<Helper> romjanList;

    public AdapterForMainList(Context context, List<Helper> romjanList) {
        this.context = context;
        this.romjanList = romjanList;
    }

    @Override
    public int getCount() {
        // The ListView asks for exactly this many rows, so every index from 0 up to size minus one
        // reaches getView.
        return romjanList.size();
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
        // The row is inflated against the parent so its layout params apply, but attachToRoot is
        // false because the ListView attaches the returned view itself.
        View v= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.main_list_layout,viewGroup,false);
        TextView romjanTextView=v.findViewById(R.id.romadan_id);
        TextView sehriTextview=v.findViewById(R.id.sehri_time_id);
        TextView iftarTextView=v.findViewById(R.id.iftar_time_id);
        TextView fojorTextView=v.findViewById(R.id.fojor_time_id);

        String day=romjanList.get(i).getDay();
        String tarikh=day+" "+romjanList.get(i).getTarikh();

        // The label shows the romjan value, then " রমজান", then a line break, then day and tarikh
        // joined by one space; romjan "3" gives "3 রমজান" over a line such as "<day> <tarikh>".
        String romadanText=romjanList.get(i).getRomjan()+" রমজান"+"\n"+tarikh;
        String sehriText=romjanList.get(i).getSehri();
        String iftarText=romjanList.get(i).getIftar();
        String fojorText=romjanList.get(i).getFojor();

        romjanTextView.setText(romadanText);
        sehriTextview.setText(sehriText);
        iftarTextView.setText(iftarText);
        fojorTextView.setText(fojorText);

        return v;
    }
}
