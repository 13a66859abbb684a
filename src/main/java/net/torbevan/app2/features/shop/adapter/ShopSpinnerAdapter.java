/*
 * Spinner adapter over plain strings. Its closed view uses the given layout, or spinnerwhitealpha
 * by default. Each drop-down row uses spinneritem1 and shows the item text in its
 * spinner_textView.
 */
package net.torbevan.app2.features.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import net.torbevan.app2.R;

public class ShopSpinnerAdapter extends ArrayAdapter<String> {

	public ShopSpinnerAdapter(Context context, int resource) {
		super(context, resource);
	}
	public ShopSpinnerAdapter(Context context) {
		super(context, R.layout.spinnerwhitealpha);
	}

	@Override
    public View getDropDownView(int position, View convertView,
            ViewGroup parent) {
		
		// Out-of-range positions get the given view back without binding.
		if ((position <= -1) || (position >= getCount())) {
			return convertView;
		}
		
        View view;

        // Reuses a recycled row when one is given. Otherwise it inflates against the parent for
        // layout params without attaching.
        if (convertView == null) {
            // Inflate a new view
            final LayoutInflater inflater = LayoutInflater.from(getContext());
            view = inflater.inflate(R.layout.spinneritem1, parent, false);
        } else {
            view = convertView;
        }
        
        final TextView text1 = (TextView) view.findViewById(R.id.spinner_textView);
        
        text1.setText(getItem(position));
        
		return view;
	}

}
