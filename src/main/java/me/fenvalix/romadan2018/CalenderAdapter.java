/*
 * Adapts a list of CalenderHelper rows to a ListView. Each getView call inflates a calendar row
 * and copies six string fields of the entry at that position into its TextViews: number, day,
 * date, sehri, fojor and iftar. It reads the caller's list directly, so rows added by Calender
 * appear once that screen notifies this adapter.
 */
package me.fenvalix.romadan2018;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class CalenderAdapter extends BaseAdapter {
    Context context;
    /**
     * Shared with Calender, which appends to it; getCount follows its current size.
     */
    List<CalenderHelper> calenderHelperList;

    public CalenderAdapter(Context context, List<CalenderHelper> calenderHelperList) {
        this.context = context;
        this.calenderHelperList = calenderHelperList;
    }

    @Override
    public int getCount() {
        return calenderHelperList.size();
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
        // A new row view is built for each position, and attachToRoot is false so the ListView
        // itself can add the row.
        View v= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.calender_list_layout,viewGroup,false);
        TextView noText=v.findViewById(R.id.rno_id);
        TextView dayText=v.findViewById(R.id.rday_id);
        TextView dateText=v.findViewById(R.id.rdate_id);
        TextView sehriText=v.findViewById(R.id.rsehri_id);
        TextView fojorText=v.findViewById(R.id.rfojor_id);
        TextView iftarText=v.findViewById(R.id.riftar_id);


        // These getters return Strings, so setText shows the stored text as it is, and the column
        // layout depends on the source documents already holding formatted values.
        noText.setText(calenderHelperList.get(i).getrNo());
        dayText.setText(calenderHelperList.get(i).getrDay());
        dateText.setText(calenderHelperList.get(i).getrDate());
        sehriText.setText(calenderHelperList.get(i).getrSehri());
        fojorText.setText(calenderHelperList.get(i).getrFojor());
        iftarText.setText(calenderHelperList.get(i).getrIftar());

        return v;
    }
}
