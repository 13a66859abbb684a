/*
 * Builds the About screen: it shows the app version, wires three text links to the in-app web
 * page, and fills a three-row list whose taps open the store listing, the contact page or a
 * localized help URL. None of these switch pages directly. They either send MSG_CHANGEPAGE with a
 * fragment class name for the host to act on, or start an outside activity with an ACTION_VIEW
 * intent.
 */
package net.torbevan.app2.features.settings.about;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

import net.torbevan.app2.R;
import net.torbevan.app2.base.VAdapterA;
import net.torbevan.app2.base.VFragment;
import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.features.FragmentWebPage;

public class FragmentAbout extends VFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Shared singleton; onClick writes its webPage field because the page-change message itself
     * carries only a class name.
     */
    private final LetswinParams params = LetswinParams.getInstance();

    private LinearLayout ll_title;
    private TextView tv_title;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_about;
    }
    @Override
    public void onHandleMsg(Message _msg) {
    }

    @Override
    protected void refreshView(View _v) {
        ll_title = (LinearLayout) _v.findViewById(R.id.ll_title);
        tv_title = (TextView) ll_title.findViewById(R.id.tv_title);
        tv_title.setText(R.string.about);

        // The label joins "DartsApp" and this package's own versionName with one space; if the
        // lookup throws NameNotFoundException, the label keeps its layout text and only a stack
        // trace is printed.
        TextView version = (TextView) _v.findViewById(R.id.about_version);
        Activity activity = getActivity();
        PackageManager manager = activity.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(activity.getPackageName(), 0);
            String pkName = "DartsApp" + " " + info.versionName;
            version.setText(pkName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Text sizes go through getUiDefine rather than fixed values: 4.5 for the version and list
        // rows, 4.2 for the three links.
        getUiDefine().setTextSize(4.5, version);

        TextView tv_agreement = (TextView)_v.findViewById(R.id.agreement);
        TextView tv_privacy = (TextView)_v.findViewById(R.id.privacy);
        TextView tv_notice = (TextView)_v.findViewById(R.id.tvNotice);

        getUiDefine().setTextSize(4.2, tv_agreement);
        getUiDefine().setTextSize(4.2, tv_privacy);
        getUiDefine().setTextSize(4.2, tv_notice);

        // All three links share this fragment as listener, and onClick tells them apart by view
        // id.
        tv_agreement.setOnClickListener(this);
        tv_privacy.setOnClickListener(this);
        tv_notice.setOnClickListener(this);

        ListView lv = (ListView) _v.findViewById(R.id.listView);
        lv.setAdapter(new AboutAdapter());
        lv.setOnItemClickListener(this);

        RelativeLayout rl = (RelativeLayout) _v.findViewById(R.id.rlAgreement);
        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) rl.getLayoutParams();
        rl.setLayoutParams(llp);
    }

    @Override
    public void onClick(View _v) {
        switch (_v.getId())
        {
            // Each case stores the webPage choice before sending the message, so it is already set
            // when the change is requested: agreement maps to use, privacy to privacy, notice to
            // webNotice.
            case R.id.agreement:
                params.webPage = LetswinParams.WebPage.use;
                sendOutMsg(LetswinParams.MSG_CHANGEPAGE, FragmentWebPage.class.getName());
                break;
            case R.id.privacy:
                params.webPage = LetswinParams.WebPage.privacy;
                sendOutMsg(LetswinParams.MSG_CHANGEPAGE, FragmentWebPage.class.getName());
                break;
            case R.id.tvNotice:
                params.webPage = LetswinParams.WebPage.webNotice;
                sendOutMsg(LetswinParams.MSG_CHANGEPAGE, FragmentWebPage.class.getName());
                break;
        }
    }

    /**
     * Row order in mList is what onItemClick's position switch relies on (0 rates the app, 1
     * contact, 2 help), so reordering labels changes which action each row runs.
     */
    private class AboutAdapter extends VAdapterA
    {
        AboutAdapter()
        {
            inflater = LayoutInflater.from(getActivity());
            mList = new ArrayList<>();
            mList.add(getString(R.string.about_grade));
            mList.add(getString(R.string.contact_us));
            mList.add(getString(R.string.customer_center));
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int _position, View _v, ViewGroup _parent) {
            // A new row is inflated on every call rather than reusing the view passed in, and each
            // row is given a fixed height of 44 dp through DpToPx.
            _v = inflater.inflate(R.layout.item_about, null);

            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, params.DpToPx(44));
            _v.setLayoutParams(lp);

            View content = _v.findViewById(R.id.item_recharge_content);
            // INVISIBLE keeps the content view's space in the row while hiding it.
            content.setVisibility(View.INVISIBLE);

            TextView kind = (TextView)_v.findViewById(R.id.item_recharge_kind);
            kind.setText((CharSequence) mList.get(_position));
            getUiDefine().setTextSize(4.5, kind);

            return _v;
        }
    }

    private void openApplicationMarket() {
        String packageName = getActivity().getPackageName();
        try {
            String str = "market://details?id=" + packageName;
            Intent localIntent = new Intent(Intent.ACTION_VIEW);
            localIntent.setData(Uri.parse(str));
            startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
            showPopToast("Failed to open market");
        }

    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position)
        {
            case 0:
                openApplicationMarket();
                break;
            case 1:
                sendOutMsg(LetswinParams.MSG_CHANGEPAGE, FragmentUs.class.getName());
                break;
            case 2:
                // The suffix is "/tw" for country codes CN and TW and "/en" for every other
                // country, including none; e.g. a zh-CN locale yields url_help + "/tw", while
                // en-US yields url_help + "/en".
                Locale locale = getResources().getConfiguration().locale;
                String str;
                if(locale.getCountry().equals("CN")||locale.getCountry().equals("TW")){
                    str = getString(R.string.url_help)+"/tw";
                }else{
                    str = getString(R.string.url_help)+"/en";
                }

                Intent intent2 = new Intent( Intent.ACTION_VIEW, Uri.parse(str));
                startActivity(intent2);
                break;
            case 3:
                showPopToast(R.string.pop_coming);
                break;
        }
    }
}
