/*
 * Screen for editing the user's profile, built on a list whose rows start a different edit flow
 * each. A row click does one of three things: it starts the avatar pick, crop and upload chain,
 * opens a birthday dialog whose answer comes back through onEvent, or asks the host to switch
 * pages with MSG_CHANGEPAGE. Profile edits go through submit, which posts all stored fields with
 * the one named by mLParams.m_user.mCurrentEditProperty replaced. After a successful post, the
 * list is rebuilt from a fresh adapter. The avatar chain runs onItemClick → onActivityResult
 * (pick, then crop) → setSingleThread → stopThread, which uploads the file and then downloads the
 * stored picture. mLParams.m_user is shared with the pages opened from here, so a value changed
 * there shows up when this fragment is shown again. onResume must run before any click or message,
 * because it creates the adapter and sets the click listener.
 */
package net.torbevan.app2.features.settings.modify

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Message
import android.provider.MediaStore
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import com.android.volley.Response
import com.android.volley.toolbox.ImageRequest

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

import net.torbevan.app2.R
import net.torbevan.app2.base.VFragment
import net.torbevan.app2.customUI.dialog.VpopDlg
import net.torbevan.app2.data.LetswinParams
import net.torbevan.app2.data.VNameValuePair
import net.torbevan.app2.features.home.FragmentHome
import net.torbevan.app2.features.nationList.FragmentNationList
import net.torbevan.app2.features.settings.modify.adapter.SetDataAdapter
import net.torbevan.app2.features.settings.password.FragmentPassword
import net.torbevan.app2.interfaces.CustomEventRecver
import net.torbevan.app2.tools.BitmapCompress
import net.torbevan.app2.tools.HTTPOperations
import net.torbevan.app2.tools.LogUtil
import net.torbevan.app2.tools.StringCtrl
import net.torbevan.app2.tools.writeFile.WriteFileUtils
import net.torbevan.app2.volleys.BasicErrorListener
import net.torbevan.app2.volleys.BitmapCache
import net.torbevan.app2.volleys.TokenRequest

import org.json.JSONObject

/**
 * Acts as list click listener and as the event receiver for the VpopDlg dialogs it opens, so both
 * row clicks and dialog results arrive here.
 */
class FragmentSetData : VFragment(), AdapterView.OnItemClickListener, CustomEventRecver {
    private var c_listview: ListView? = null
    private var c_listadapter: SetDataAdapter? = null
    /**
     * Carries the crop output image between launching the crop activity and handling its
     * ACTIVITY_CUTIMG result.
     */
    var mUri: Uri? = null

    private var tv_title: TextView? = null
    private var ll_title: LinearLayout? = null
    /**
     * Set only by the nation row and cleared by onResume and at the start of submit; while true,
     * showing this fragment again submits the nation.
     */
    private var m_changeflag = false

    override fun getLayoutId(): Int
        = R.layout.fragment_setdata

    override fun refreshView(reValue: View) {
        ll_title = reValue.findViewById(R.id.ll_title) as LinearLayout?
        tv_title = if (ll_title != null) ll_title!!.findViewById(R.id.frm_title) as TextView else null
        tv_title?.setText(R.string.modify_information)

        c_listview = reValue.findViewById(R.id.setdata_listView) as ListView?

        setHiddenNavShow(false)
    }

    /**
     * Dialog event ids are the row position plus CUSTOMID, so the birthday row (3) gets 9531, the
     * id onEvent checks. Input type 4 becomes content type 1026 with the current value; 1028
     * passes through unchanged. Any other nonzero type becomes 1025 with the type prefixed to the
     * params, e.g. 5 and "x" give "5,x". Zero gives 1027.
     */
    private fun ShowPopEdit(customid: Int, inputtype: Int, params: String, title: String) {
        val dlg = VpopDlg(activity)
        dlg.setEventId(customid + CUSTOMID)
        dlg.setEventListener(this)
        // map the requested input type to the dialog's content type
        if (inputtype == 4) {
            dlg.setContentType(1026, params)
        } else if (inputtype == 1028) {
            dlg.setContentType(inputtype, params)
        } else if (inputtype != 0) {
            dlg.setContentType(1025, String.format("%d,%s", inputtype, params))
        } else {
            dlg.setContentType(1027, params)
        }

        dlg.setBtns(arrayOf(getString(R.string.cancel), getString(R.string.ok)))
        dlg.setDlgTitle(title)
        dlg.show()
    }

    /**
     * Events of type 1 are dropped. Only the birthday dialog is handled; an empty value, or one
     * equal to the stored birthday, sends no request.
     */
    override fun onEvent(senderid: Int, type: Int, datastr: String) {
        if (type == 1) return

        // event from the birthday dialog opened for list item 3
        if (senderid == CUSTOMID + 3) {
            if (datastr.isNotEmpty()) {
                if (datastr.compareTo(mLParams.m_user.m_birthday) == 0) return

                submit(datastr)
            }
        }
    }

    /**
     * Precondition: mCurrentEditProperty must be "birthday" or "nation". The nickname, phone and
     * address rows also set it, and reaching here with those values throws.
     */
    private fun submit(value: String) {
        // Cleared first so that a later onHiddenChanged does not submit the same change again.
        m_changeflag = false
        showProcess()
        val passData = HashMap<String, String>()

        var data = value
        // For "birthday" the passed value is sent; for "nation" the value is ignored and
        // mLParams.nationCode is sent instead, which is why onHiddenChanged can call submit("").
        when (mLParams.m_user.mCurrentEditProperty) {
            "birthday" -> {
            }
            "nation" -> data = mLParams.nationCode
            else -> throw IllegalStateException("不恰当的修改中属性!")
        }
        passData.put("nickname", mLParams.m_user.m_nickname)
        passData.put("birthday", mLParams.m_user.m_birthday)
        passData.put("phone", mLParams.m_user.m_phone)
        passData.put("address", mLParams.m_user.m_address)
        passData.put("nation", mLParams.m_user.m_nation)
        // Overwrites the one edited key after the five stored values are filled in, so the server
        // receives the whole profile with only that field changed.
        passData.put(mLParams.m_user.mCurrentEditProperty, data)

        // setUserData both parses the reply and decides which toast shows; the adapter is then
        // recreated so the rows reflect the updated m_user.
        val rq = TokenRequest(passData, address + getString(R.string.api_userdata_edit), Response.Listener<String> {
            response ->
            showPopToast(if (!mLParams.m_user.setUserData(response)) R.string.setting_submit_fail else R.string.setting_submit_success)
            hideProcess()
            c_listadapter = SetDataAdapter(activity)
            c_listview!!.adapter = c_listadapter
        }, BasicErrorListener.getInstance(this))
        requestQueue.add(rq)
    }

    /**
     * Runs the work for each thread type that setSingleThread started; params is the picture URL
     * for a download and the local file path for an upload.
     */
    override fun stopThread(type: Int, params: String, lsthread: VFragment.LetswinSingleThread) {
        super.stopThread(type, params, lsthread)

        if (type == THREAD_DOWNLOADPIC) {//下载用户头像
            val bitmap = HTTPOperations.GetInstance().GetWebPicture(params)
            // Progress is hidden by posting MSG_HIDEPROCESS, which onHandleMsg turns into
            // hideProcess().
            goInFragment(MSG_HIDEPROCESS)
            if (bitmap != null) {
                mLParams.m_user.m_pic = params
                mLParams.m_user.m_userpicbitmap = BitmapCompress.getRoundedCornerBitmap(bitmap)
                // MSG_UPDATEPIC makes onHandleMsg refresh the list so the new avatar shows.
                sendOutMsg(LetswinParams.MSG_UPDATEPIC, "")
            } else {
                showPopToast(R.string.setting_downpicfail)
            }
            return
        } else if (type == THREAD_UPLOADPIC) {
            val hp = HTTPOperations.GetInstance()
            val headers = ArrayList<VNameValuePair>()
            headers.add(VNameValuePair("WWW-Authenticate", HTTPOperations.translatePHPtoJava(mLParams.m_user.m_token)))
            // Uses the token-derived WWW-Authenticate header built just above.
            val multipartResultString = hp.PostHeadImage(getString(R.string.api_userpic), params, headers)
            LogUtil.d("[upload pic]", multipartResultString)
            // A usable reply is longer than 10 characters and contains "</div>". The status comes
            // from the GetPart piece and the JSON from the CutPart piece. Only 200 or 201 counts
            // as success; everything else falls through to the upload-failed toast at the end.
            if (multipartResultString != null && multipartResultString.length > 10 && multipartResultString.contains("</div>")) {
                val recode = StringCtrl.GetPart(multipartResultString, "</div>")
                // A status that is not a number after trimming counts as a failed upload.
                val ires = recode.trim().toIntOrNull() ?: -1
                LogUtil.d("[upload pic rescode]", Integer.toString(ires))
                if (ires == 201 || ires == 200) {
                    try {
                        val jo = JSONObject(StringCtrl.CutPart(multipartResultString, "</div>"))
                        if (jo.has("filepath")) {
                            val uppic = jo.getString("filepath")
                            // The downloaded avatar is decoded to at most 70 dp square, converted
                            // to pixels.
                            val requestSize = mLParams.DpToPx(70)
                            val rq = ImageRequest(uppic, Response.Listener<Bitmap> { response ->
                                hideProcess()
                                if (response != null) {

                                    // Each of these is reached only after the server's copy
                                    // decodes. That copy then becomes the user's picture: it is
                                    // stored rounded, cached under its URL key, and written to the
                                    // head directory under the name after the last path piece.
                                    // MSG_UPDATEPIC finally refreshes the list.
                                    mLParams.m_user.m_pic = uppic
                                    mLParams.m_user.UpdateUUID()
                                    mLParams.m_user.m_userpicbitmap = BitmapCompress.getRoundedCornerBitmap(response)
                                    bitmapCache.putBitmap(BitmapCache.getCacheKey(mLParams.m_user.m_pic), mLParams.m_user.m_userpicbitmap)

                                    val mfilename = StringCtrl.GetPartRight(uppic, "/")
                                    val mwtf = WriteFileUtils.getInstance()
                                    mwtf.WriteImageFile(mLParams.getAbsolutePath() + getString(R.string.head_dir), mfilename, response)
                                    sendOutMsg(LetswinParams.MSG_UPDATEPIC, "")
                                } else {
                                    showPopToast(R.string.setting_downpicfail)
                                }
                            }, requestSize, requestSize, Bitmap.Config.ARGB_8888,
                                    Response.ErrorListener { hideProcess(); showPopToast(R.string.setting_downpicfail) })
                            requestQueue.add(rq)
                            return
                        }
                        // A parsed reply without "filepath" counts as a failed upload; a parse
                        // error shows the server-disconnect toast instead.
                        goInFragment(MSG_HIDEPROCESS)
                        showPopToast(R.string.setting_uppicfail)
                        return
                    } catch (e: Exception) {
                        goInFragment(MSG_HIDEPROCESS)
                        showPopToast(R.string.pop_serverdisconnect)
                        e.printStackTrace()
                        return
                    }

                }
            }
            goInFragment(MSG_HIDEPROCESS)
            showPopToast(R.string.setting_uppicfail)
        }
    }

    /**
     * Back is always consumed. The screen returns to home when opened with extraData
     * "FROM_SIDE_MENU" and to Version3FragmentUserData otherwise, after first sending MSG_UPDATE.
     */
    override fun onKeyBack(): Boolean {
        sendOutMsg(LetswinParams.MSG_UPDATE, "")
        val gbf = if (extraData != null && extraData == "FROM_SIDE_MENU") FragmentHome::class.java else Version3FragmentUserData::class.java
        // The trailing comma matches the "class,class" form that item 6 sends with MSG_CHANGEPAGE.
        sendOutMsg(LetswinParams.MSG_CHANGEPAGE, gbf.name + ",")
        return true
    }

    /**
     * The MSG_UPDATEPIC branch relies on onResume having created the adapter.
     */
    override fun onHandleMsg(msg: Message) {
        val who = msg.what
        if (who == MSG_HIDEPROCESS) {
            hideProcess()
            return
        } else if (who == LetswinParams.MSG_UPDATEPIC) {
            c_listadapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Handles two steps of the avatar chain: a picked image is sent to a crop activity, and the
     * cropped result is compressed and uploaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == ACTIVITY_SELECTIMG && resultCode == Activity.RESULT_OK) {
            val originalUri = data?.data

            val proj = arrayOf(MediaStore.Images.Media.DATA)
            var fi: File
            var icpath: String

            var cursor: Cursor?
            cursor = activity.contentResolver.query(originalUri!!, proj, null, null, null)
            if (cursor != null) {
                try {
                    val index = cursor.getColumnIndex(proj[0])
                    // An empty cursor or a missing column leaves the path empty, so the file
                    // length is 0 and the "too small" toast shows.
                    icpath = if (cursor.moveToFirst() && index >= 0) cursor.getString(index) ?: "" else ""
                } finally {
                    cursor.close()
                }
                fi = File(icpath)
            } else {
                icpath = StringCtrl.CutPart(originalUri.toString(), "file:")
                fi = File(icpath)
            }

            // Integer division means the file needs at least 2048 bytes: 2047 bytes gives 1 and is
            // rejected, while 2048 gives 2 and goes on to crop.
            if (fi.length() / 1024 > 1) {
                val intent = Intent("com.android.camera.action.CROP")
                // From API 24 on, a content URI is used in place of a file URI for the picture to
                // crop.
                mUri = if (Build.VERSION.SDK_INT >= 24) mLParams.getImageContentUri(File(icpath), context) else Uri.fromFile(fi)
                intent.setDataAndType(mUri, "image/*")
                intent.putExtra("crop", "true")
                intent.putExtra("aspectX", 1)
                intent.putExtra("aspectY", 1)
                // The crop asks for a 300×300 square and writes it to a new image, mUri, not over
                // the picked one. return-data is false, so the result is read back from mUri
                // instead of from the result intent.
                intent.putExtra("outputX", 300)
                intent.putExtra("outputY", 300)
                intent.putExtra("scale", true)
                intent.putExtra("scaleUpIfNeeded", true)
                intent.putExtra("return-data", false)
                intent.putExtra("noFaceDetection", true)
                // Must come after setDataAndType, which has already captured the source URI;
                // reassigning mUri here only changes where the crop writes.
                mUri = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri)
                startActivityForResult(intent, ACTIVITY_CUTIMG)
            } else {
                showPopToast("Image is too small to use")
            }
        } else if (requestCode == ACTIVITY_CUTIMG && resultCode == Activity.RESULT_OK) {
            LogUtil.e("crop uri", mUri.toString())
            try {
                val bitmap = MediaStore.Images.Media.getBitmap(activity.contentResolver, mUri)
                if (bitmap != null) {
                    // Only a result of 1 from CpsBitmap starts the upload; any other result shows
                    // nothing and leaves progress off.
                    if (BitmapCompress.CpsBitmap(bitmap, mLParams.getAbsolutePath() + "/temp.jpg") == 1) {
                        showProcess(false)
                        // Starts the THREAD_UPLOADPIC branch of stopThread with the compressed
                        // file path.
                        setSingleThread(THREAD_UPLOADPIC, mLParams.getAbsolutePath() + "/temp.jpg")
                    }
                } else {
                    showPopToast("Cut image fail")
                }
            } catch (e: IOException) {
                // A read failure is only logged; no toast is shown.
                e.printStackTrace()
            }

        }

    }

    /**
     * When shown again, the list is reloaded from mLParams.m_user so that edits made on other
     * pages appear. If the nation row was used, submit sends the nation; its empty argument is
     * ignored for that property.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (!hidden) {
            c_listadapter!!.setUserData(mLParams.m_user)
            setHiddenNavShow(false)

            c_listadapter!!.notifyDataSetChanged()
            if (m_changeflag) {
                submit("")
                LogUtil.e("setPage submit", "change")
            }
        } else {
            setHiddenNavShow(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Row 0 is the avatar, 2, 4 and 5 open FragmentDatasEdit for the property set here, 3 is the
     * birthday dialog, 6 is the nation list and 7 the password page. Row 1 and any other position
     * do nothing.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {

        if (position == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Without read permission the picker is not opened here;
                    // onRequestPermissionsResult opens it once code 999 is granted.
                    requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_SETTINGS), 999)
                    return
                }
            }

            val getImg = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            getImg.type = "image/*"
            startActivityForResult(getImg, ACTIVITY_SELECTIMG)
        } else {
            val gbf: String
            when (position) {
                2 -> {
                    gbf = FragmentDatasEdit::class.java.name
                    mLParams.m_user.mCurrentEditProperty = "nickname"
                }

                3 -> {
                    mLParams.m_user.mCurrentEditProperty = "birthday"
                    ShowPopEdit(position, 4, mLParams.m_user.m_birthday, getString(R.string.birthday))
                    return
                }

                4 -> {
                    gbf = FragmentDatasEdit::class.java.name
                    mLParams.m_user.mCurrentEditProperty = "phone"
                }

                5 -> {
                    gbf = FragmentDatasEdit::class.java.name
                    mLParams.m_user.mCurrentEditProperty = "address"
                }

                6 -> {
                    m_changeflag = true
                    mLParams.m_user.mCurrentEditProperty = "nation"
                    // Sends two class names separated by a comma, the same form onKeyBack builds
                    // with a trailing comma.
                    gbf = FragmentNationList::class.java.name + "," + FragmentSetData::class.java.name
                }

                7 -> {
                    sendOutMsg(FragmentPassword::class.java)
                    return
                }
                else -> return
            }

            sendOutMsg(LetswinParams.MSG_CHANGEPAGE, gbf)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result, for READ_EXTERNAL_STORAGE, decides whether the picker opens.
        if (requestCode == 999 && grantResults.isNotEmpty())
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val getImg = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                getImg.type = "image/*"
                startActivityForResult(getImg, ACTIVITY_SELECTIMG)
            }
    }

    /**
     * Builds a new adapter on each resume and attaches the click listener; both are needed before
     * any click, message or onHiddenChanged call.
     */
    override fun onResume() {
        super.onResume()

        c_listadapter = SetDataAdapter(activity)
        c_listview!!.adapter = c_listadapter
        c_listview!!.onItemClickListener = this
        m_changeflag = false
    }

    companion object {

        /**
         * Offset added to row positions to form dialog event ids.
         */
        private const val CUSTOMID = 9528
        const val MSG_HIDEPROCESS = 9527
        /**
         * Thread types that select the branch taken in stopThread.
         */
        const val THREAD_UPLOADPIC = 768
        const val THREAD_DOWNLOADPIC = 769
        /**
         * Request codes that tell onActivityResult the pick step from the crop step.
         */
        const val ACTIVITY_SELECTIMG = 1024
        private const val ACTIVITY_CUTIMG = 1025
    }
}
