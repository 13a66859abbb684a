/*
 * Shows the nation list from the shared parameters as rows grouped by first letter, with an
 * invisible seek bar acting as an A–Z index that jumps to the first row of the chosen letter.
 * refreshView builds the letter-to-first-row map before the adapter is attached, because both the
 * seek bar listener and the adapter's header logic read it. Touching the bar fades in a letter
 * overlay, and releasing it fades the overlay out. Tapping a row stores its first two characters
 * as the nation code on the shared parameters and on the user, then asks for a page change. Both
 * when the view is built and when the fragment is shown again, the list scrolls to the user's
 * nation as found in codeList, or to "US" when the user has none.
 */
package net.torbevan.app2.features.nationList;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import net.torbevan.app2.R;
import net.torbevan.app2.base.VAdapterA;
import net.torbevan.app2.base.VFragment;
import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.tools.LogUtil;

public class FragmentNationList extends VFragment {
    /**
     * Shared singleton: nationList and codeList are read here; nationCode and m_user.m_nation are
     * written on a row tap.
     */
    private final LetswinParams params = LetswinParams.getInstance();

    /**
     * Maps each initial letter to the index of the first nation starting with it. Later entries
     * with the same letter are ignored, e.g. ["Albania","Algeria","Belgium"] gives {"A":0,"B":2}.
     */
    private HashMap<String, Integer> map;
    private TextView mSeekText;
    private View mWrapper;
    private ListView mNations;
    private ObjectAnimator fadeIn, fadeOut;
    private LinearLayout ll_title;
    private TextView tv_title;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nationlist;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    @SuppressWarnings("deprecation")
    protected void refreshView(View rootView) {
        ll_title = (LinearLayout) rootView.findViewById(R.id.ll_title);
        tv_title = (TextView) ll_title.findViewById(R.id.tv_title);
        tv_title.setText(R.string.str_region_list);
        ViewTreeObserver vto = tv_title.getViewTreeObserver();
        // The title width is only known after layout, so the gradient is built here. The listener
        // is never removed, so the shader is rebuilt on every global layout.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The gradient spans only the left half of the title, and MIRROR tiling reflects
                // it, so the colour runs start→end→start across the full width.
                LinearGradient linearGradient = new LinearGradient(0, 0, tv_title.getWidth() / 2, 0, getResources().getColor(R.color.title_start_color), 
                getResources().getColor(R.color.title_end_color), Shader.TileMode.MIRROR);
                tv_title.getPaint().setShader(linearGradient);
            }
        });
        // 生成索引表
        map = new HashMap<String, Integer>();
        for (int i = 0; i < params.nationList.size(); i++) {
            // An empty nation string would throw here, since substring(0, 1) needs at least one
            // character.
            String initial = params.nationList.get(i).substring(0, 1);
            if (!map.containsKey(initial)) {
                map.put(initial, i);
            }
        }

        SeekBar seekBar = (SeekBar) rootView.findViewById(R.id.nationList_seek);
        mSeekText = (TextView) rootView.findViewById(R.id.nationList_text);
        mWrapper = rootView.findViewById(R.id.nationList_textwrapper);
        // init listview
        mNations = (ListView) rootView.findViewById(R.id.nationlist_listView);
        PartitionAdapter adapter = new PartitionAdapter(getActivity(), params.nationList);
        mNations.setAdapter(adapter);
        // With a single target value, each animator runs from the overlay's current alpha, so a
        // fade can start mid-way through the other one.
        fadeIn = ObjectAnimator.ofFloat(mSeekText, "alpha", 1.0f).setDuration(300);
        fadeOut = ObjectAnimator.ofFloat(mSeekText, "alpha", 0.0f).setDuration(300);
        // init seekBar, set seekBar' position
        seekBar.setX((params.getScreenWidth() - params.DpToPx(30)) / 2);
        // The bar is fully transparent but still takes touches, so it works as an invisible index
        // strip.
        seekBar.setAlpha(0.0f);
        // 250 steps give 10 progress units to each of the 25 characters in the letter string.
        seekBar.setMax(250);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Progress 250 would give index 25, one past the end of the 25-character
                    // string, so it is skipped.
                    if (progress < 250) {
                        String chars = "ABCDEFGHIJKLMNOPQRSTUVWYZ";
                        // For example, progress 37 gives 37/10 = 3, which selects 'D'.
                        char c = chars.charAt(progress / 10);
                        String string = String.valueOf(c);
                        mSeekText.setText(string);
                        Integer integer = map.get(string);
                        // For a letter with no nation, the overlay still shows the letter but the
                        // list position stays unchanged.
                        if (integer == null) {
                            LogUtil.d("TAG", "ii为null," + progress);
                            return;
                        }
                        mNations.setSelection(integer);

                    }
                }

                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                // Releasing the bar clears the highlighted background and fades the letter overlay
                // out.
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // hide or get rid of
                    mWrapper.setBackgroundResource(android.R.color.transparent);
                    fadeOut.start();
                }
            });

        seekBar.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // visible
                    mWrapper.setBackgroundResource(R.color.sidebar_wrapper_hovered);
                    fadeIn.start();
                }
                // Returning false lets the SeekBar still handle the touch, so progress tracking
                // and the change listener keep working.
                return false;
            }
        });

        mNations.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The first two characters of the tapped entry are used as the nation code.
                    params.nationCode = params.nationList.get(position).substring(0, 2);
                	params.m_user.m_nation = params.nationCode;
                    sendOutMsg(LetswinParams.MSG_CHANGEPAGE, primaryCode + ",");
                }
            });
		// The list position used is the nation's index in codeList, not in nationList.
		String current = params.m_user.m_nation;
		if (current != null) {
			mNations.setSelection(params.codeList.indexOf(current));		
		}
		else {
			mNations.setSelection(params.codeList.indexOf("US"));
		}
    }

    /**
     * Renders nation rows and shows a letter header only on the first row of each initial, as
     * recorded in map.
     */
    private class PartitionAdapter extends VAdapterA {

        PartitionAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_easy_partition, null);
                holder.initial = (TextView) convertView.findViewById(R.id.item_easy_partition);
                holder.nation = (TextView) convertView.findViewById(R.id.item_easy_content);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // map is filled from the same list, so every initial found here has an entry.
            String initial = ((String) getItem(position)).substring(0, 1);

            // Unboxes the first index for this letter; only that row shows the header.
            if (position == map.get(initial)) { // 当前索引表中对应的位置一致的话
                holder.initial.setText(initial);
                holder.initial.setVisibility(View.VISIBLE);
            } else {
                // Recycled views may still show a header from an earlier row, so it is hidden
                // explicitly. The check skips a redundant visibility change.
                if (holder.initial.getVisibility() != View.GONE) {
                    holder.initial.setVisibility(View.GONE);
                }
            }

            holder.nation.setText((String) getItem(position));
            return convertView;
        }

    }

    /**
     * Caches a row's header and name views on the row's tag, so findViewById runs only when a view
     * is inflated.
     */
    private class ViewHolder {

        TextView initial;
        TextView nation;
    }

    @Override
    public void onHandleMsg(Message msg) {

    }

	/**
	 * When the fragment becomes visible, it re-scrolls to the user's nation, or to "US". When it
	 * is hidden, it resets to "US".
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		if (!hidden) {
			String current = params.m_user.m_nation;
			if (current != null) {
				mNations.setSelection(params.codeList.indexOf(current));		
			}
			else {
				mNations.setSelection(params.codeList.indexOf("US"));
			}
		}
		else {
			mNations.setSelection(params.codeList.indexOf("US"));
		}
	}
}
