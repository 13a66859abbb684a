package net.torbevan.app2.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List-backed adapter base: count and items come from mList (null counts as empty). inflater is
 * set by the (Context, List) constructor; subclasses using the no-argument one set it themselves.
 * Subclasses supply getView.
 */
public abstract class VAdapterA extends BaseAdapter {
    /**
     * mList is a raw List, so getItem hands items back as Object and subclasses cast them.
     */
    protected List mList;
    protected LayoutInflater inflater;

    public VAdapterA() {
    }

    public VAdapterA(Context context, List list) {
        mList = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * A position out of range returns null and does not throw.
     */
    @Override
    public Object getItem(int position) {
        if (mList != null && position > -1 && position < mList.size())
            return mList.get(position);
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift whenever items are inserted or removed.
        return position;
    }
}
