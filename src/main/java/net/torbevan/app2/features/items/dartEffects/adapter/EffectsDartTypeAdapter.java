/*
 * Shows a list of VNameValuePair entries as rows, with the name as title and the value as content,
 * using a row layout the caller chooses. GetItemLoc finds a row's index by name, and updateData
 * swaps in another list.
 */
package net.torbevan.app2.features.items.dartEffects.adapter;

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

public class EffectsDartTypeAdapter extends VAdapterA {
    private final int mId;

    /**
     * Keeps the caller's list itself rather than a copy, together with the layout resource to
     * inflate for each row.
     */
    public EffectsDartTypeAdapter(ArrayList<VNameValuePair> listdata_, Activity act_, int iResourceID_) {

        mList = listdata_;
        inflater = LayoutInflater.from(act_);
        mId = iResourceID_;
    }

    /**
     * Returns the index of the first pair whose name equals strItem_, or -1 when none matches or
     * the list is null or empty.
     */
    public int GetItemLoc(String strItem_) {
        int iResult = -1;

        if (mList != null && mList.size() > 0) {
            for (int cc_i = 0; cc_i < mList.size(); cc_i++)
                if (((VNameValuePair) mList.get(cc_i)).GetName().equals(strItem_)) {
                    iResult = cc_i;
                    break;
                }
        }

        return iResult;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        //判断是否为空
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(mId, null);
            // Each new row gets full width and a fixed height of 42 dp, converted to pixels
            // through LetswinParams.
            convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LetswinParams.getInstance().DpToPx(42)));
            holder.title = convertView.findViewById(R.id.setdata_textView_title);
            holder.content = convertView.findViewById(R.id.setdata_textView_content);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Title and content are set again on every bind, because recycled rows still hold the
        // previous pair's text.
        holder.title.setText(((VNameValuePair) mList.get(position)).GetName());
        holder.content.setText(((VNameValuePair) mList.get(position)).GetValue());

        return convertView;
    }

    /**
     * 對外提供一個接口用于更新數據
     */
    public void updateData(ArrayList<VNameValuePair> listdata_) {
        this.mList = listdata_;
    }

    private class ViewHolder {
        TextView title;
        TextView content;
    }
}
