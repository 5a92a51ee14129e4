/*
 * Adapts a list of MasayelHelper entries to ListView rows, each showing only the entry's header.
 * It keeps the caller's list reference, so entries the owning activity adds appear after
 * notifyDataSetChanged.
 */
package me.fenvalix.romadan2018;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class MasayelAdapter extends BaseAdapter {
    Context context;
    List<MasayelHelper>masayelHelperList;

    public MasayelAdapter(Context context, List<MasayelHelper> masayelHelperList) {
        this.context = context;
        this.masayelHelperList = masayelHelperList;
    }

    @Override
    public int getCount() {
        return masayelHelperList.size();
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Each call inflates a new row from masayel_list_layout, replacing the passed-in view.
        view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.masayel_list_layout,viewGroup,false);
        final TextView headerText=view.findViewById(R.id.header_id);

        // Row N shows the header of list element N, so position must be below getCount.
        headerText.setText(masayelHelperList.get(position).getHeader());
        return view;
    }
}
