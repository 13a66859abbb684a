/*
 * Base list adapter over a raw List: counts and item lookups come from items, and a null list
 * counts as empty. toList turns a JSON array string into a list of a given class through Gson.
 */
package net.torbevan.app2.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.tools.UIDefine;

public class VAdapterB extends BaseAdapter {
    protected Context context ;
    protected LayoutInflater inflater;
    protected List items;
    protected UIDefine uiDefine;
    public VAdapterB(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        LetswinParams.getInstance();
        uiDefine = UIDefine.getInstance(context);
    }
    public VAdapterB(Context context, List objs) {
        this.items = objs;
        this.context = context;
        inflater = LayoutInflater.from(context);
        LetswinParams.getInstance();
        uiDefine = UIDefine.getInstance(context);
    }

    /**
     * Null json, or JSON that parses to null, gives null; "[{...},{...}]" with Foo.class gives an
     * ArrayList of two Foo objects that the caller may change.
     */
    public static <T> List<T> toList(String json, Class<T> clazz)
    {
        if(null == json)
        {
            return null;
        }

        Gson gson = new com.google.gson.Gson();
        // An array type of clazz keeps the element class at runtime, so Gson builds T objects.
        java.lang.reflect.Type type = java.lang.reflect.Array.newInstance(clazz, 0).getClass();
        T[] array = gson.fromJson(json, type);

        return null == array ? null : new java.util.ArrayList<T>(java.util.Arrays.asList(array));
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public int getCount() {
        if (items != null)
            return items.size();
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Negative or out-of-range positions and a null list give null instead of throwing.
        if (items != null && position < getCount() && position > -1)
            return items.get(position);
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

}
