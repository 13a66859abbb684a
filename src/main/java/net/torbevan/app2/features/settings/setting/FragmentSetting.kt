/*
 * Shows the settings screen: the user's picture, nickname and account from the shared user params,
 * a list of setting rows, a data entry and a QR icon. refreshUserdata copies the user fields into
 * the views. It runs once in refreshView after the views are bound, and again each time the
 * fragment is unhidden, so the views follow the current params. Row clicks and the data entry send
 * navigation or logout messages out. The QR icon builds a member QR bitmap from the uuid and shows
 * it in a dialog.
 */
package net.torbevan.app2.features.settings.setting

import android.os.Message
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import net.torbevan.app2.R
import net.torbevan.app2.activity.MainActivity
import net.torbevan.app2.base.VFragment
import net.torbevan.app2.customUI.dialog.VShowDlg
import net.torbevan.app2.data.LetswinParams
import net.torbevan.app2.features.rating.FragmentRatingGrid
import net.torbevan.app2.features.settings.about.FragmentAbout
import net.torbevan.app2.features.settings.modify.Version3FragmentSetData
import net.torbevan.app2.features.settings.notification.FragmentSwitch
import net.torbevan.app2.features.settings.setting.adapter.SettingAdapter
import net.torbevan.app2.tools.BarCodeGenerator

public class FragmentSetting : VFragment(), AdapterView.OnItemClickListener, View.OnClickListener {
    private lateinit var ll_title: LinearLayout
    private lateinit var tv_title: TextView
    private lateinit var back: ImageView

    private var mActivity: MainActivity = MainActivity()
    private lateinit var mIvUser: ImageView
    private lateinit var mIvQR: ImageView
    private lateinit var mTvUserName: TextView
    private lateinit var mTvPhone: TextView
    private lateinit var mLvList: ListView
    private lateinit var mAdapter: SettingAdapter

    private fun refreshUserdata() {
        // When the user has no picture bitmap, the app logo is shown instead.
        if (letswinParams.m_user.m_userpicbitmap != null) {
            mIvUser.setImageBitmap(letswinParams.m_user.m_userpicbitmap)
        } else {
            mIvUser.setImageResource(R.drawable.logo)
        }
        mTvUserName.setText(letswinParams.m_user.m_nickname)
        mTvPhone.setText(letswinParams.m_user.m_account)

        // The QR icon is visible only when the uuid is longer than 20 characters. onClick checks
        // the same length again before generating the code.
        mIvQR.setVisibility(if ((letswinParams.m_user.m_uuid.length > 20)) View.VISIBLE else View.INVISIBLE)
    }

    override fun onShown() {
        super.onShown()
        setHiddenNavShow(false)
    }

    override fun refreshView(reValue: View) {
        ll_title = reValue.findViewById<LinearLayout>(R.id.ll_title)
        tv_title = ll_title.findViewById<TextView>(R.id.tv_title)
        tv_title.text = getString(R.string.settings)
        back = ll_title.findViewById<ImageView>(R.id.back)
        // INVISIBLE hides the back arrow but keeps its space in the title bar.
        back.setVisibility(View.INVISIBLE)

        mIvUser = reValue.findViewById<ImageView>(R.id.setting_imageView_user)
        mTvUserName = reValue.findViewById<TextView>(R.id.setting_textView_name)
        mTvPhone = reValue.findViewById<TextView>(R.id.setting_textVIew_phone)
        mLvList = reValue.findViewById<ListView>(R.id.listView)
        mAdapter = SettingAdapter(activity)
        mLvList.setAdapter(mAdapter)
        mLvList.setOnItemClickListener(this)

        reValue.findViewById<View>(R.id.set_data)
            .setOnClickListener(object : View.OnClickListener {
                public override fun onClick(v: View?) {
                    sendOutMsg(Version3FragmentSetData::class.java)
                }
            })

        mIvQR = reValue.findViewById<ImageView>(R.id.setting_qr)
        mIvQR.setOnClickListener(this)

        refreshUserdata()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_setting
    }

    override fun onHandleMsg(msg: Message) {
    }
    public override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            refreshUserdata()
            // Unhiding reapplies the same setHiddenNavShow(false) call that onShown makes.
            setHiddenNavShow(false)
        }
    }

    public override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        var cls: Class<*>
        // Positions 0 to 3 open about, the rating grid, the notification switch page and logout.
        // Any other position is ignored, so these branches must follow the adapter's row order.
        when (position) {
            0 -> {
                cls = FragmentAbout::class.java
                sendOutMsg(cls)
            }

            1 -> {
                cls = FragmentRatingGrid::class.java
                sendOutMsg(cls)
            }

            2 -> {
                // Unlike the other rows, this one goes through goInFragment with the class name
                // and a type constant instead of sendOutMsg.
                goInFragment(FragmentSwitch::class.java.getName(), FragmentSwitch.TYPE_NOTIFICATION)
            }

            3 -> {
                // Row 3 sends MSG_LOGOUT with an empty payload for the host to handle.
                sendOutMsg(LetswinParams.MSG_LOGOUT, "")
            }
        }
    }

    public override fun onClick(v: View) {
        if (v === mIvQR) {
            if (letswinParams.m_user.m_uuid.length > 20) {
                // The uuid is prefixed with a fixed key and encoded at size 512. If the bitmap
                // comes back null, it is skipped and no dialog appears.
                val qr = BarCodeGenerator.GenerateQRCode(
                    "TorbeVanMemberID=" + letswinParams.m_user.m_uuid,
                    512
                )
                if (qr != null) {
                    val hv = ImageView(activity)
                    hv.setImageBitmap(qr)
                    val dlg: VShowDlg = VShowDlg(activity)
                    dlg.SetTitle(R.string.user_qr)
                    dlg.SetContentView(hv)
                    dlg.show()
                }
            }
        }
    }
}
