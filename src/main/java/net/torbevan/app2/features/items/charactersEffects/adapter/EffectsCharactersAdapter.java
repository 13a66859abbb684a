/*
 * Feeds a list view with one row per name/value pair, showing the name as title and the value as
 * content in a row layout the caller chooses. Rows are recycled through a tagged holder.
 * GetItemLoc lets callers find a row position by its name.
 */
package net.torbevan.app2.features.items.charactersEffects.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import java.util.ArrayList;

import net.torbevan.app2.R;
import net.torbevan.app2.base.VAdapterA;
import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.data.VNameValuePair;

public class EffectsCharactersAdapter extends VAdapterA {
    /**
     * Layout resource inflated for each new row; it must contain both text views that getView
     * looks up.
     */
    private final int mId;

    private class ViewHolder {
        TextView titleView;
        TextView contentView;
    }

    public EffectsCharactersAdapter(ArrayList<VNameValuePair> list, Activity context, int id) {
        super();
        mList = list;
        inflater = LayoutInflater.from(context);
        mId = id;
    }

    /**
     * Linear scan that returns the index of the first pair whose name equals strTitle, or -1 when
     * the list is null, empty or has no match.
     */
    public int GetItemLoc(String strTitle) {
        if ((mList == null) || (mList.size() <= 0)) {
            return -1;
        }

        for (int i = 0; i < mList.size(); i++) {
            if (((VNameValuePair) mList.get(i)).GetName().equals(strTitle)) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(mId, null);
            // Each row gets a fixed height of 42 dp, converted to pixels.
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, LetswinParams.getInstance().DpToPx(42));
            convertView.setLayoutParams(params);
            holder.titleView = convertView.findViewById(R.id.setdata_textView_title);
            holder.contentView = convertView.findViewById(R.id.setdata_textView_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.titleView.setText(((VNameValuePair) mList.get(position)).GetName());
        holder.contentView.setText(((VNameValuePair) mList.get(position)).GetValue());

        return convertView;
    }
}
