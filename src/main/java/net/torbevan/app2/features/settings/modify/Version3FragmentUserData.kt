/*
 * Shows the signed-in user's profile, read from letswinParams.m_user, as a vertical list of
 * label/value rows, along with the avatar, a QR code on demand and an account-deletion flow.
 * refreshView binds the layout, creates the presenter and adapter and wires the buttons. onShown
 * later rebuilds the rows from the same user object and pushes them into the existing adapter.
 * Deletion runs in steps: the delete button calls presenter.initList and opens a confirm dialog,
 * and confirming calls deleteUserData. showCheckReminder, the contract's View callback, then shows
 * a dialog whose OK button leaves for LoginActivity only when getResponseCheck is empty.
 */
package net.torbevan.app2.features.settings.modify

import android.content.Intent
import android.os.Build
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import net.torbevan.app2.R
import net.torbevan.app2.base.VFragment
import net.torbevan.app2.customUI.dialog.VShowDlg
import net.torbevan.app2.customUI.dialog.Version3ReminderAlertDlg
import net.torbevan.app2.databinding.Version3FragmentUserDataBinding
import net.torbevan.app2.features.login.LoginActivity
import net.torbevan.app2.features.settings.modify.adapter.Version3UserDataAdapter
import net.torbevan.app2.tools.BarCodeGenerator

class Version3FragmentUserData : VFragment(), View.OnClickListener,
    Version3UserDataContract.View {

    /**
     * Bound in refreshView; every later method reads views through it, so none may run before
     * refreshView.
     */
    private lateinit var binding: Version3FragmentUserDataBinding
    private lateinit var tvTitle: TextView
    /**
     * Created in refreshView with this fragment as its View; it drives the delete-account steps.
     */
    private lateinit var presenter: Version3UserDataContract.Presenter

    /**
     * Built once in refreshView; onShown replaces its rows through updateData rather than creating
     * a new adapter.
     */
    private lateinit var adapter: Version3UserDataAdapter

    override fun getLayoutId(): Int {
        return R.layout.version3_fragment_user_data;
    }

    override fun refreshView(reValue: android.view.View) {
        Log.d("Version3User_ID", letswinParams.m_user.m_id)
        presenter = Version3UserDataPresenter(this,reValue.context)
        binding = Version3FragmentUserDataBinding.bind(reValue)
        // The title TextView sits inside the included llTitle layout, so it is looked up from that
        // root.
        tvTitle = binding.llTitle.root.findViewById(R.id.tv_title)
        tvTitle.setText(getString(R.string.side_menu_title1))

        binding.btnSetData.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: android.view.View) {
                sendOutMsg(Version3FragmentSetData::class.java)
            }
        })

        binding.btnDeleteAccount.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: android.view.View?) {
                // initList runs on every press, before the dialog opens, so it always precedes any
                // deleteUserData call made from that dialog.
                presenter.initList()
                showApplyReminder()
            }
        })

        //create data list before being put into adapter
        var dataItems = arrayListOf<UserDataItem>()
        // Eight rows in fixed order; onShown rebuilds the same list, so keep both in step when
        // adding or moving a row.
        dataItems.add(UserDataItem(getString(R.string.average_level), letswinParams.m_user.rank_avg))
        dataItems.add(UserDataItem(getString(R.string.RatingOI), letswinParams.m_user.rank_oi))
        dataItems.add(UserDataItem(getString(R.string.RatingCR), letswinParams.m_user.rank_cr))
        dataItems.add(UserDataItem(getString(R.string.torbevan_id), letswinParams.m_user.m_account))
        dataItems.add(UserDataItem(getString(R.string.nickname), letswinParams.m_user.m_nickname))
        // Only a gender value of 1 (GENDER_MALE) maps to the first label; any other value, including
        // unexpected ones, shows the second.
        dataItems.add(UserDataItem(getString(R.string.gender), if(letswinParams.m_user.m_gender == 1) "男" else "女"))
        dataItems.add(UserDataItem(getString(R.string.Reigon),letswinParams.m_user.m_nation))
        dataItems.add(UserDataItem(getString(R.string.birthday), letswinParams.m_user.m_birthday))

        adapter = Version3UserDataAdapter(dataItems)

        // Set directly here; refreshUserdata at the end replaces it with the logo when the bitmap
        // is null.
        binding.menuImageViewUser.setImageBitmap(letswinParams.m_user.m_userpicbitmap)
        binding.userDataListRecycle.setAdapter(adapter)
        // Vertical and not reversed, so rows appear top to bottom in list order.
        binding.userDataListRecycle.setLayoutManager(
            LinearLayoutManager(
                activity, RecyclerView.VERTICAL, false
            )
        )
        binding.menuImageViewQr.setOnClickListener(this)

        refreshUserdata()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(v: android.view.View) {
        // Repeats the uuid length check from refreshUserdata. Example: a 36-character uuid gives
        // the payload TorbeVanMemberID= followed by those 36 characters, encoded with 512 as the
        // size argument.
        if(v == binding.menuImageViewQr && letswinParams.m_user.m_uuid.length > 20) {
            val id = ("TorbeVanMemberID=" +letswinParams.m_user.m_uuid)
            val bitmap = BarCodeGenerator.GenerateQRCode(id, 512)
            // If no bitmap comes back, the click ends with no dialog.
            if(bitmap == null)
                return
            val imgQR = ImageView(activity)
            imgQR.setImageBitmap(bitmap)
            val dlg = VShowDlg(activity)
            dlg.SetTitle(R.string.user_qr)
            dlg.SetContentView(imgQR)
            dlg.show()
        }
    }

    /**
     * Back has no listener; only the positive button moves on to presenter.deleteUserData.
     */
    private fun showApplyReminder(){
        val dlg = Version3ReminderAlertDlg(activity)
        dlg.setTitle(resources.getString(R.string.delete_account))
        dlg.setContent(resources.getString(R.string.delete_account_content))
        dlg.setContent2(resources.getString(R.string.delete_account_double_check))
        dlg.setNegativeButton(resources.getString(R.string.back), null)
        dlg.setPositiveButton(resources.getString(R.string.ok), object : Version3ReminderAlertDlg.PositiveListener{
            override fun onClick() {
                presenter.deleteUserData()
            }
        })
        dlg.show()
    }

    /**
     * Shows text supplied by the caller, with only a positive button.
     */
    override fun showCheckReminder(content: String){
        val dlg = Version3ReminderAlertDlg(activity)
        dlg.setTitle(resources.getString(R.string.delete_account))
        dlg.setContent(content)
        dlg.setPositiveButton(resources.getString(R.string.ok), object : Version3ReminderAlertDlg.PositiveListener{
            // The annotation informs lint only and adds no runtime version check.
            @RequiresApi(Build.VERSION_CODES.M)
            override fun onClick() {
                // Only an empty check result opens LoginActivity and finishes the host activity;
                // any other value leaves the user on this screen.
                if(presenter.getResponseCheck() == "") {
                    val it = Intent(context, LoginActivity::class.java)
                    context.startActivity(it)
                    activity.finish()
                }
            }
        })
        dlg.show()
    }

    /**
     * Syncs the avatar and QR icon with the current user; called from refreshView and onShown.
     */
    private fun refreshUserdata() {
        if (letswinParams.m_user.m_userpicbitmap != null) {
            binding.menuImageViewUser.setImageBitmap(letswinParams.m_user.m_userpicbitmap)
        } else {
            binding.menuImageViewUser.setImageResource(R.drawable.logo)
        }

        // A uuid longer than 20 characters shows the QR icon; one of exactly 20 is too short.
        // INVISIBLE hides the icon but keeps its space in the layout.
        if (letswinParams.m_user.m_uuid.length > 20) {
            binding.menuImageViewQr.setVisibility(android.view.View.VISIBLE)
        } else {
            binding.menuImageViewQr.setVisibility(android.view.View.INVISIBLE)
        }
    }

    /**
     * Rebuilds the rows from letswinParams.m_user each time the fragment is shown, so values
     * changed since refreshView appear; adapter must already be set by refreshView.
     */
    override fun onShown() {
        super.onShown()


        var dataItems = arrayListOf<UserDataItem>()

        dataItems.add(UserDataItem(getString(R.string.average_level), letswinParams.m_user.rank_avg))
        dataItems.add(UserDataItem(getString(R.string.RatingOI), letswinParams.m_user.rank_oi))
        dataItems.add(UserDataItem(getString(R.string.RatingCR), letswinParams.m_user.rank_cr))
        dataItems.add(UserDataItem(getString(R.string.torbevan_id), letswinParams.m_user.m_account))
        dataItems.add(UserDataItem(getString(R.string.nickname), letswinParams.m_user.m_nickname))
        dataItems.add(UserDataItem(getString(R.string.gender), if(letswinParams.m_user.m_gender == 1) "男" else "女"))
        dataItems.add(UserDataItem(getString(R.string.Reigon),letswinParams.m_user.m_nation))
        dataItems.add(UserDataItem(getString(R.string.birthday), letswinParams.m_user.m_birthday))

        refreshUserdata()

        // The adapter keeps its identity, so the RecyclerView setup from refreshView stays in
        // place.
        adapter.updateData(dataItems)
    }

    override fun onHandleMsg(msg: Message?) {
        TODO("Not yet implemented")
    }
}
