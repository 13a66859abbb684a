/*
 * Runs a retailer screen that scans a QR code, shows the prize record it refers to, and lets the
 * retailer accept or deny it with a memo. onCreate builds the RetailerPresenter and the view
 * binding, then sizes every view through UIDefine. Tapping the scan icon checks the camera
 * permission before opening QRScanActivity, and the scanned string goes to the presenter. The
 * public methods updateDealerUI, resetUI and showErrorToast fill the detail panel, return to the
 * scan panel and show errors. Accept and deny use the button labels themselves as state, and a
 * confirmed choice goes to sendConfirmRequest.
 */
package net.torbevan.app2.activity.retailer

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import net.torbevan.app2.databinding.ActivityRetailerBinding

import net.torbevan.app2.R
import net.torbevan.app2.activity.QRScanActivity
import net.torbevan.app2.base.VActivity
import net.torbevan.app2.data.LetswinParams
import net.torbevan.app2.features.login.LoginActivity
import net.torbevan.app2.tools.LogUtil
import net.torbevan.app2.tools.UIDefine
import net.torbevan.app2.tools.VersionState

class RetailerActivity : VActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate before buildUI registers any click listener, so the non-null assertions
     * in the handlers hold once the screen is visible.
     */
    private var mPresenter: RetailerPresenter? = null
    /**
     * Inflated in onCreate; buildUI and every with(binding) block would throw if called before
     * that.
     */
    private lateinit var binding: ActivityRetailerBinding
    /**
     * getLayoutWidth and getLayoutHeight return Int sizes that are used directly below as pixel
     * margins, padding and view sizes; setTextSize applies a scaled size to the given text view.
     */
    private var mUIDefine: UIDefine = UIDefine.getInstance(this)

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun buildUI() = with(binding) {
        // Puts the binding's root on screen before the window flags and sizes below are applied to
        // its children.
        setContentView(binding.root)
        // Lets the layout draw under a transparent status bar; the translucent flag is cleared
        // because statusBarColor only takes effect once that flag is off and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
        if (VersionState.VERSION_ATLEAST_LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val decor = window.decorView
            decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }

        mUIDefine.setTextSize(9.0, tvRetailTitle)
        // The cast requires the title's parent to be a LinearLayout, otherwise it throws
        // ClassCastException; assigning the params back makes the new margins take effect.
        var params = tvRetailTitle.layoutParams as LinearLayout.LayoutParams
        params.topMargin = mUIDefine.getLayoutHeight(17.toDouble())
        params.bottomMargin = mUIDefine.getLayoutHeight(2.toDouble())
        tvRetailTitle.layoutParams = params

        // Both dimensions come from getLayoutWidth, so the icon stays square whatever the screen's
        // aspect ratio.
        ivScan.layoutParams.height = mUIDefine.getLayoutWidth(50.toDouble())
        ivScan.layoutParams.width = mUIDefine.getLayoutWidth(50.toDouble())
        params = ivScan.layoutParams as LinearLayout.LayoutParams
        params.bottomMargin = mUIDefine.getLayoutHeight(7.toDouble())
        ivScan.layoutParams = params
        ivScan.setOnClickListener(this@RetailerActivity)

        mUIDefine.setTextSize(5.7, tvRuleTitle)
        params = tvRuleTitle.layoutParams as LinearLayout.LayoutParams
        params.bottomMargin = mUIDefine.getLayoutHeight(5.toDouble())
        tvRuleTitle.layoutParams = params
        mUIDefine.setTextSize(4.5, tvRule1)
        mUIDefine.setTextSize(4.5, tvRule2)
        mUIDefine.setTextSize(4.5, tvRule3)

        // The height is changed in place without reassigning the params; this runs in onCreate
        // before the first layout, so the first layout pass picks it up.
        btnLogout.layoutParams.height = mUIDefine.getLayoutHeight(8.toDouble())
        mUIDefine.setTextSize(6.5, btnLogout)
        btnLogout.setOnClickListener(this@RetailerActivity)

        params = llPrizeDetail.layoutParams as LinearLayout.LayoutParams
        params.topMargin = mUIDefine.getLayoutHeight(12.toDouble())
        llPrizeDetail.layoutParams = params
        // All four padding values use the width scale, so the vertical padding also follows the
        // screen width.
        llPrizeDetail.setPadding(mUIDefine.getLayoutWidth(4.toDouble()), mUIDefine.getLayoutWidth(2.toDouble()),
                mUIDefine.getLayoutWidth(4.toDouble()), mUIDefine.getLayoutWidth(2.toDouble()))
        mUIDefine.setTextSize(5.7, tvDetail)
        mUIDefine.setTextSize(4.0, tvContent1)
        params = tvContent1.layoutParams as LinearLayout.LayoutParams
        params.topMargin = mUIDefine.getLayoutHeight(3.toDouble())
        tvContent1.layoutParams = params
        mUIDefine.setTextSize(4.0, tvContent2)
        mUIDefine.setTextSize(4.0, tvContent3)
        mUIDefine.setTextSize(4.0, tvContent6)
        params = tvContent6.layoutParams as LinearLayout.LayoutParams
        params.topMargin = mUIDefine.getLayoutHeight(3.toDouble())
        tvContent6.layoutParams = params
        mUIDefine.setTextSize(4.0, tvContent7)
        mUIDefine.setTextSize(4.0, tvContent8)
        mUIDefine.setTextSize(4.0, tvContent9)
        mUIDefine.setTextSize(4.0, tvContent10)
        mUIDefine.setTextSize(4.0, tvContent11)
        mUIDefine.setTextSize(4.0, tvContent12)
        mUIDefine.setTextSize(4.0, tvContent13)
        mUIDefine.setTextSize(4.0, tvMemoTitle)
        params = tvMemoTitle.layoutParams as LinearLayout.LayoutParams
        params.topMargin = mUIDefine.getLayoutHeight(3.toDouble())
        tvMemoTitle.layoutParams = params

        etMemo.setPadding(mUIDefine.getLayoutWidth(4.toDouble()), mUIDefine.getLayoutWidth(2.toDouble()),
                mUIDefine.getLayoutWidth(4.toDouble()), mUIDefine.getLayoutWidth(2.toDouble()))
        params = etMemo.layoutParams as LinearLayout.LayoutParams
        params.setMargins(0, mUIDefine.getLayoutWidth(2.toDouble()), 0, mUIDefine.getLayoutWidth(2.toDouble()))
        etMemo.layoutParams = params

        btnAccept.layoutParams.height = mUIDefine.getLayoutHeight(5.toDouble())
        btnDenied.layoutParams.height = mUIDefine.getLayoutHeight(5.toDouble())

        btnAccept.setOnClickListener(this@RetailerActivity)
        btnDenied.setOnClickListener(this@RetailerActivity)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        letswinParams = LetswinParams.getInstance()
        // Created before buildUI so the presenter exists before any listener can fire.
        mPresenter = RetailerPresenter(this)
        binding = ActivityRetailerBinding.inflate(layoutInflater)
        buildUI()
    }

    private fun checkPermission() {
        // Below API 23 the camera permission is granted at install time, so the scanner opens
        // directly.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // The user's answer arrives in onRequestPermissionsResult under
                // MY_PERMISSIONS_REQUEST_CAMERA, and the scanner opens from there if access is
                // granted.
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), MY_PERMISSIONS_REQUEST_CAMERA)
            } else {
                // Request code 123 must match the check in onActivityResult, or the scan result is
                // ignored.
                startActivityForResult(Intent(this@RetailerActivity, QRScanActivity::class.java), 123)
            }
        } else {
            startActivityForResult(Intent(this@RetailerActivity, QRScanActivity::class.java), 123)
        }
    }

    private fun onLogout() {
        // Overwrites the saved account and password with empty strings. finish then removes this
        // screen, so Back from the login screen does not return here.
        letswinParams.SetSPstr("User_account", "")
        letswinParams.SetSPstr("User_password", "")
        this.startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled scan, an unrelated request code or a missing intent is ignored silently.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK && data != null) {
            val bundle = data.extras!!
            // A missing "ScanResult" key yields the literal "empty", which is passed to the
            // presenter as is.
            mPresenter!!.setQRResultString(bundle.getString("ScanResult", "empty"))
        }
    }

    /**
     * No messages are handled on this screen.
     */
    override fun onHandleMessage(msg: Message) {

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            MY_PERMISSIONS_REQUEST_CAMERA ->
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(Intent(this@RetailerActivity, QRScanActivity::class.java), 123)
                } else {
                    ShowPopToast("Please Check Camera Permission In Application Setting")
                }
        }
    }

    override fun onClick(view: View) = with(binding) {
        when (view.id) {
            R.id.ivScan -> checkPermission()
            R.id.btnLogout -> onLogout()
            // Accept and deny both need a second tap on btnAccept to confirm before the request is sent
            R.id.btnAccept -> {
                // The labels are compared as resolved strings, so retailer_accept,
                // retailer_accept_confirm and retailer_denied_confirm must all differ. For
                // example, tapping Denied sets this label to retailer_denied_confirm, and the next
                // tap here sends 0.
                if (btnAccept.text.toString() == getString(R.string.retailer_accept)) {
                    btnAccept.text = getString(R.string.retailer_accept_confirm)
                    btnDenied.text = getString(R.string.retailer_cancel)
                    btnDenied.setBackgroundColor(resources.getColor(R.color.rating_average_background))
                } else if (btnAccept.text.toString() == getString(R.string.retailer_accept_confirm)) {
                    // 3 is sent for an accepted record and 0 for a denied one, each with the
                    // current memo text.
                    mPresenter!!.sendConfirmRequest(3, etMemo.text.toString())
                } else if (btnAccept.text.toString() == getString(R.string.retailer_denied_confirm)) {
                    mPresenter!!.sendConfirmRequest(0, etMemo.text.toString())
                }
            }
            R.id.btnDenied -> {
                // Cancel restores the same labels and colours that resetUI sets, returning both
                // buttons to their first-tap state.
                if (btnDenied.text.toString() == getString(R.string.retailer_cancel)) {
                    btnAccept.text = getString(R.string.retailer_accept)
                    btnAccept.setBackgroundColor(resources.getColor(R.color.gift_enable_blue))
                    btnDenied.text = getString(R.string.retailer_denied)
                    btnDenied.setBackgroundColor(resources.getColor(android.R.color.holo_red_dark))
                } else if (btnDenied.text.toString() == getString(R.string.retailer_denied)) {
                    btnAccept.text = getString(R.string.retailer_denied_confirm)
                    btnAccept.setBackgroundColor(resources.getColor(android.R.color.holo_red_dark))
                    btnDenied.text = getString(R.string.retailer_cancel)
                    btnDenied.setBackgroundColor(resources.getColor(R.color.rating_average_background))
                }
            }
        }
    }

    /**
     * Returns to the scan panel and clears the memo and the two-tap button state, so the next
     * record starts from Accept and Deny again.
     */
    fun resetUI() = with(binding) {
        llContent.visibility = View.VISIBLE
        llPrizeDetail.visibility = View.GONE

        etMemo.setText("")
        btnAccept.text = getString(R.string.retailer_accept)
        btnAccept.setBackgroundColor(resources.getColor(R.color.gift_enable_blue))
        btnDenied.text = getString(R.string.retailer_denied)
        btnDenied.setBackgroundColor(resources.getColor(android.R.color.holo_red_dark))
    }

    fun showErrorToast(error: String) {
        // Uses LENGTH_LONG and centres the toast on screen, unlike the inherited ShowPopToast used
        // for the permission message.
        val toast = Toast.makeText(this, error, Toast.LENGTH_LONG)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    /**
     * Each text is a resource label followed by the raw value, which is the reason for the lint
     * suppression. recordId is not displayed; it is only logged at the end.
     */
    @SuppressLint("SetTextI18n")
    fun updateDealerUI(recordId: String, number: String, machine: String, time: String, name: String, prizeNumber: String,
                        prizeName: String, prizeType: String, Account: String, applyTime: String, store: String, info: String) = with(binding) {
        tvContent1.text = getString(R.string.retailer_title1) + number
        tvContent2.text = getString(R.string.retailer_title2) + machine
        tvContent3.text = getString(R.string.retailer_title3) + time
        tvContent6.text = getString(R.string.retailer_title4) + name
        tvContent7.text = getString(R.string.retailer_title5) + prizeNumber
        tvContent8.text = getString(R.string.retailer_title6) + prizeName
        tvContent9.text = getString(R.string.retailer_title7) + prizeType
        tvContent10.text = getString(R.string.retailer_title8) + Account
        tvContent11.text = getString(R.string.retailer_title9) + applyTime
        tvContent12.text = getString(R.string.retailer_title10) + store
        tvContent13.text = getString(R.string.retailer_title11) + info

        // Hides the scan panel and shows the filled detail panel, the reverse of what resetUI
        // does.
        llContent.visibility = View.GONE
        llPrizeDetail.visibility = View.VISIBLE

        LogUtil.e("recordId", recordId)
    }

    companion object {
        /**
         * Kept apart from the scanner's activity request code 123; onRequestPermissionsResult
         * reacts only to this value.
         */
        private const val MY_PERMISSIONS_REQUEST_CAMERA = 10001
    }

}
