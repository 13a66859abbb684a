/*
 * Shows and edits the signed-in user's profile: a photo and a list of rows built from
 * letswinParams.m_user. A row tap sends the user to another page with MSG_CHANGEPAGE, opens a
 * birthday dialog, or opens the password page. Before leaving, it records the edited field in
 * mCurrentEditProperty; submit later reads that field to post the change. The photo goes through
 * several steps: gallery pick, system crop into mUri, compression to temp.jpg, an upload on
 * THREAD_UPLOADPIC, then a Volley download of the returned filepath that updates the cache, the
 * disk copy and the view. m_changeflag links a region tap to the submit that runs when the
 * fragment is shown again.
 */
package net.torbevan.app2.features.settings.modify

import android.Manifest.permission
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Message
import android.provider.MediaStore
import android.provider.MediaStore.Images.Media
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.ImageRequest

import java.io.File
import java.io.IOException

import net.torbevan.app2.base.VFragment
import net.torbevan.app2.customUI.dialog.VpopDlg
import net.torbevan.app2.data.LetswinParams
import net.torbevan.app2.data.VNameValuePair
import net.torbevan.app2.databinding.Version3FragmentSetUserDataBinding
import net.torbevan.app2.features.nationList.FragmentNationList
import net.torbevan.app2.features.settings.modify.adapter.Version3SetDataAdapter
import net.torbevan.app2.features.settings.password.FragmentPassword
import net.torbevan.app2.interfaces.CustomEventRecver
import net.torbevan.app2.R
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
 * Implements CustomEventRecver so that VpopDlg results from ShowPopEdit come back through onEvent.
 */
class Version3FragmentSetData : VFragment(), CustomEventRecver {

    private lateinit var binding: Version3FragmentSetUserDataBinding
    private lateinit var tvTitle: TextView
    /**
     * Assigned in refreshView. onShown, onHiddenChanged, onHandleMsg and submit's response all
     * call it, so they depend on refreshView having run first.
     */
    private lateinit var adapter: Version3SetDataAdapter

    override fun getLayoutId() = R.layout.version3_fragment_set_user_data

    override fun refreshView(reValue: View) {
        binding = Version3FragmentSetUserDataBinding.bind(reValue)

        binding.llTitle.root.findViewById<TextView>(R.id.tv_title).apply {
            tvTitle = this
            text = getString(R.string.side_menu_title1)
        }

        // The list order sets the row order. This same six-row list is rebuilt in onHiddenChanged,
        // onShown and submit's response, so a row added here must be added in all four places.
        // SET_PASSWORD carries a single space instead of a value.
        val list = arrayListOf(
            UserDataType(DataType.NICKNAME, letswinParams.m_user.m_nickname),
            UserDataType(DataType.BIRTHDAY, letswinParams.m_user.m_birthday),
            UserDataType(DataType.ADDRESS, letswinParams.m_user.m_address),
            UserDataType(DataType.REGION, letswinParams.m_user.m_nation),
            UserDataType(DataType.PHONE, letswinParams.m_user.m_phone),
            UserDataType(DataType.SET_PASSWORD, " ")
        )

        binding.profilePhoto.setImageBitmap(letswinParams.m_user.m_userpicbitmap)
        binding.settingArrow.setOnClickListener {
            // On API 23 and above, a missing READ_EXTERNAL_STORAGE grant starts a permission
            // request and returns; the picker then opens from onRequestPermissionsResult under
            // code 999. Both branches build the same ACTION_PICK intent, and apply acts on
            // whichever value the if expression yields.
            if (Build.VERSION.SDK_INT >= 23) {
                if (activity.checkSelfPermission(permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(arrayOf<String>(permission.READ_EXTERNAL_STORAGE, permission.WRITE_SETTINGS), 999F.toInt())
                    return@setOnClickListener
                }
                Intent(
                    Intent.ACTION_PICK,
                    Media.EXTERNAL_CONTENT_URI
                )
            } else {
                Intent(
                    Intent.ACTION_PICK,
                    Media.EXTERNAL_CONTENT_URI
                )
            }.apply {
                // Limits the picker to images; the chosen item comes back in onActivityResult
                // under ACTIVITY_SELECTIMG.
                type = "image/*"
                startActivityForResult(this, ACTIVITY_SELECTIMG)
            }
        }

        adapter = Version3SetDataAdapter(list, object : Version3SetDataAdapter.Listener {
            override fun onClick(userdata: DataType) {
                val fragment: VFragment
                val name: String

                // NICKNAME, ADDRESS and PHONE all open FragmentDatasEdit. The property string
                // stored here is read later by submit, which accepts only "nation" and "birthday".
                when (userdata) {
                    DataType.NICKNAME -> {
                        fragment = this@Version3FragmentSetData
                        letswinParams.m_user.mCurrentEditProperty = "nickname"
                        name = FragmentDatasEdit::class.java.name
                    }
                    // Edited in place: customid 3 plus CUSTOMID 9528 gives event id 9531, and
                    // inputtype 4 becomes dialog content type 1026 in ShowPopEdit. The result
                    // arrives in onEvent.
                    DataType.BIRTHDAY -> {
                        letswinParams.m_user.mCurrentEditProperty = "birthday"
                        ShowPopEdit(
                            3,
                            4,
                            letswinParams.m_user.m_birthday,
                            getString(R.string.birthday)
                        )
                        return
                    }
                    DataType.ADDRESS -> {
                        fragment = this@Version3FragmentSetData
                        letswinParams.m_user.mCurrentEditProperty = "address"
                        name = FragmentDatasEdit::class.java.name
                    }
                    DataType.REGION -> {
                        fragment = this@Version3FragmentSetData
                        // The flag makes onHiddenChanged call submit when this fragment is shown
                        // again. The page name below carries two class names joined by a comma.
                        m_changeflag = true
                        letswinParams.m_user.mCurrentEditProperty = "nation"
                        name =
                            FragmentNationList::class.java.name + "," + Version3FragmentSetData::class.java.name
                    }
                    DataType.PHONE -> {
                        fragment = this@Version3FragmentSetData
                        letswinParams.m_user.mCurrentEditProperty = "phone"
                        name = FragmentDatasEdit::class.java.name
                    }
                    // Opens the password page directly. mCurrentEditProperty is left unchanged.
                    DataType.SET_PASSWORD -> {
                        sendOutMsg(FragmentPassword::class.java)
                        return
                    }
                    else -> return
                }
                // MSG_CHANGEPAGE carries the target fragment name(s) for the edit screen, and the
                // property to edit was set just above in mCurrentEditProperty.
                fragment.sendOutMsg(LetswinParams.MSG_CHANGEPAGE, name)
            }
        })

        binding.recyclerSetData.adapter = adapter
        binding.recyclerSetData.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
    }

    /**
     * Handles both image results: the gallery pick (ACTIVITY_SELECTIMG) starts a crop, and the
     * crop result (ACTIVITY_CUTIMG) starts the upload. Any other code, or a result other than
     * RESULT_OK, is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ACTIVITY_SELECTIMG && resultCode == Activity.RESULT_OK) {
            val uri = data?.data
            val projection = arrayOf<String>(MediaStore.Images.Media.DATA)
            val cursor =
                activity.contentResolver.query(uri!!, projection, null, null, null)
            var path: String
            var file: File
            // The MediaStore DATA column gives the file path. If the cursor has no row or no such
            // column, path is "", File("").length() is 0, and the flow ends at the "too small"
            // toast. A null cursor falls back to the URI text after "file:".
            if (cursor != null) {
                try {
                    val index = cursor.getColumnIndex(projection[0])
                    path = if (cursor.moveToFirst() && index >= 0) cursor.getString(index) ?: "" else ""
                } finally {
                    cursor.close()
                }
                file = File(path)
            } else {
                path = StringCtrl.CutPart(uri.toString(), "file:")
                file = File(path)
            }
            // Integer division: 2047 bytes gives 1 and is rejected, while 2048 bytes gives 2 and
            // goes to crop.
            if (file.length() / 1024 > 1) {
                val cropIntent = Intent("com.android.camera.action.CROP")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mUri = letswinParams.getImageContentUri(File(path), context)
                } else {
                    mUri = Uri.fromFile(file)
                }
                cropIntent.setDataAndType(mUri, "image/*")
                // These extras ask for a square 1:1 crop at 300x300. With return-data false, the
                // result is written to EXTRA_OUTPUT and not put in the returned intent.
                cropIntent.putExtra("crop", "true")
                cropIntent.putExtra("aspectX", 1)
                cropIntent.putExtra("aspectY", 1)
                cropIntent.putExtra("outputX", 300)
                cropIntent.putExtra("outputY", 300)
                cropIntent.putExtra("scale", true)
                cropIntent.putExtra("scaleUpIfNeeded", true)
                cropIntent.putExtra("return-data", false)
                cropIntent.putExtra("noFaceDetection", true)
                // The crop output goes to a new image, not over the picked one. The ACTIVITY_CUTIMG
                // branch then reloads the cropped image from mUri, so mUri must hold its value
                // between the two results.
                mUri = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
                cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, mUri)
                startActivityForResult(cropIntent, ACTIVITY_CUTIMG)
                return
            }
            showPopToast("Image is too small to use")
        } else if (requestCode == ACTIVITY_CUTIMG && resultCode == Activity.RESULT_OK) {
            // The cropped image is read back from mUri and compressed to temp.jpg. Only a
            // CpsBitmap result of 1 starts THREAD_UPLOADPIC with that path, which stopThread then
            // handles. updatePhoto here still shows the current m_userpicbitmap, since the new one
            // is set only after the upload. An IOException from getBitmap is printed and no toast
            // is shown.
            LogUtil.e("crop uri", mUri.toString())
            try {
                val bitmap = Media.getBitmap(activity.contentResolver, mUri)
                if (bitmap != null) {
                    if (BitmapCompress.CpsBitmap(
                            bitmap,
                            letswinParams.getAbsolutePath() + "/temp.jpg"
                        ) == 1
                    ) {
                        showProcess(false)
                        setSingleThread(THREAD_UPLOADPIC, letswinParams.getAbsolutePath() + "/temp.jpg")
                        updatePhoto(letswinParams.m_user.m_userpicbitmap!!)
                    }
                } else {
                    showPopToast("Cut image fail")
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Any event of type 1 is dropped. Other events submit only when they come from the birthday
     * dialog, carry text and differ from the stored birthday (compareTo of 0 means equal), so an
     * unchanged date sends no request. m_birthday!! throws if it is null.
     */
    override fun onEvent(senderid: Int, type: Int, datastr: String) {
        if (type == 1) {
            return
        }
        // 9531 is the birthday dialog (CUSTOMID + 3)
        if (senderid != 9531 || datastr.isEmpty() || datastr.compareTo(letswinParams.m_user.m_birthday!!) == 0) {
            return
        }
        submit(datastr)
    }

    /**
     * The upload branch of stopThread reports failures through goInFragment(MSG_HIDEPROCESS),
     * which ends up here. MSG_UPDATEPIC redraws the rows. Other message codes are ignored.
     */
    override fun onHandleMsg(msg: Message?) {
        when (msg!!.what) {
            MSG_HIDEPROCESS -> hideProcess()
            LetswinParams.MSG_UPDATEPIC -> adapter.notifyDataSetChanged()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {

        // Becoming visible refreshes the photo and all rows from m_user. After a region edit it
        // also calls submit(""); submit discards that empty string for "nation" and sends
        // letswinParams.nationCode instead.
        if (!hidden) {
            updatePhoto(letswinParams.m_user.m_userpicbitmap!!)
            adapter.updateData(
                arrayListOf(
                    UserDataType(
                        DataType.NICKNAME,
                        letswinParams.m_user.m_nickname
                    ),
                    UserDataType(DataType.BIRTHDAY, letswinParams.m_user.m_birthday),
                    UserDataType(DataType.ADDRESS, letswinParams.m_user.m_address),
                    UserDataType(DataType.REGION, letswinParams.m_user.m_nation),
                    UserDataType(DataType.PHONE, letswinParams.m_user.m_phone),
                    UserDataType(DataType.SET_PASSWORD, " ")
                )
            )

            if (m_changeflag) {
                submit("")
                LogUtil.e("setPage submit", "change")
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 999 matches the code requested in refreshView. Only the first grant,
        // READ_EXTERNAL_STORAGE, is checked before the picker reopens.
        if (requestCode == 999 && grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            val intent = Intent(
                Intent.ACTION_PICK,
                Media.EXTERNAL_CONTENT_URI
            )
            intent.type = "image/*"
            startActivityForResult(intent, ACTIVITY_SELECTIMG)
        }
    }

    /**
     * Does the same photo and row refresh as onHiddenChanged, but never submits.
     */
    override fun onShown() {
        super.onShown()
        updatePhoto(letswinParams.m_user.m_userpicbitmap!!)
        adapter.updateData(
            arrayListOf(
                UserDataType(
                    DataType.NICKNAME,
                    letswinParams.m_user.m_nickname
                ),
                UserDataType(DataType.BIRTHDAY, letswinParams.m_user.m_birthday),
                UserDataType(DataType.ADDRESS, letswinParams.m_user.m_address),
                UserDataType(DataType.REGION, letswinParams.m_user.m_nation),
                UserDataType(DataType.PHONE, letswinParams.m_user.m_phone),
                UserDataType(DataType.SET_PASSWORD, " ")
            )
        )
    }

    /**
     * Receives the finished single-thread task by type. str is the temp.jpg path for an upload and
     * a picture URL for a download.
     */
    override fun stopThread(type: Int, str: String?, lsthread: VFragment.LetswinSingleThread?) {
        super.stopThread(type, str, lsthread)
        if (type == THREAD_UPLOADPIC) {
            val operations = HTTPOperations.GetInstance()
            val headers = ArrayList<VNameValuePair>()
            // The token is sent under the WWW-Authenticate header after
            // HTTPOperations.translatePHPtoJava converts it.
            headers.add(
                VNameValuePair(
                    "WWW-Authenticate",
                    HTTPOperations.translatePHPtoJava(letswinParams.m_user.m_token)
                )
            )
            val result = operations.PostHeadImage(
                getString(R.string.api_userpic),
                str,
                headers
            )
            LogUtil.d("[upload pic]", result)
            // The reply must be longer than 10 characters and contain "</div>". The text
            // StringCtrl.GetPart returns for that marker must parse to 200 or 201, and the text
            // CutPart returns must be JSON containing filepath. A code of 404, or text that does
            // not parse, ends at the failure toast below.
            if (result != null && result.length > 10 && result.contains("</div>")) {
                val codePart = StringCtrl.GetPart(result, "</div>")
                val resCode = codePart?.trim()?.toIntOrNull()
                LogUtil.d("[upload pic rescode]", resCode.toString())
                if (resCode == 201 || resCode == 200) {
                    try {
                        val json = JSONObject(StringCtrl.CutPart(result, "</div>"))
                        if (!json.has("filepath")) {
                            goInFragment(MSG_HIDEPROCESS)
                            showPopToast(R.string.setting_uppicfail)
                            return
                        }
                        val filepath = json.getString("filepath")
                        // The download is limited to a 70dp square converted to pixels. Volley
                        // calls these listeners on the main thread, so hideProcess is called
                        // directly here instead of through goInFragment.
                        val size = letswinParams.DpToPx(70)
                        requestQueue.add(
                            ImageRequest(
                                filepath, object : Response.Listener<Bitmap> {
                                    override fun onResponse(bitmap: Bitmap?) {
                                        hideProcess()
                                        if (bitmap != null) {
                                            // m_pic is updated before the cache key is computed,
                                            // so the rounded bitmap is cached under the new path.
                                            // The unrounded bitmap is written to disk under the
                                            // name that GetPartRight takes from filepath.
                                            letswinParams.m_user.m_pic = filepath
                                            letswinParams.m_user.UpdateUUID()
                                            letswinParams.m_user.m_userpicbitmap =
                                                BitmapCompress.getRoundedCornerBitmap(bitmap)
                                            bitmapCache.putBitmap(
                                                BitmapCache.getCacheKey(
                                                    letswinParams.m_user.m_pic
                                                ), letswinParams.m_user.m_userpicbitmap!!
                                            )
                                            updatePhoto(letswinParams.m_user.m_userpicbitmap!!)
                                            WriteFileUtils.getInstance().WriteImageFile(
                                                letswinParams.getAbsolutePath() + getString(R.string.head_dir),
                                                StringCtrl.GetPartRight(filepath, "/"),
                                                bitmap
                                            )
                                            // MSG_UPDATEPIC makes onHandleMsg refresh the list.
                                            sendOutMsg(LetswinParams.MSG_UPDATEPIC, "")
                                            return
                                        }
                                        showPopToast(R.string.setting_downpicfail)
                                    }
                                }, size, size, Bitmap.Config.ARGB_8888,
                                object : Response.ErrorListener {
                                    override fun onErrorResponse(error: VolleyError?) {
                                        hideProcess()
                                        showPopToast(R.string.setting_downpicfail)
                                    }
                                })
                        )
                        // Returns once the request is queued, so the upload-failure toast below is
                        // skipped. Any exception while building the request, such as a
                        // JSONException, shows the server-disconnect toast.
                        return
                    } catch (e: Exception) {
                        goInFragment(MSG_HIDEPROCESS)
                        showPopToast(R.string.pop_serverdisconnect)
                        e.printStackTrace()
                        return
                    }
                }
            }
            // Reached when the result is null, too short, missing the marker, or has a code other
            // than 200 or 201.
            goInFragment(MSG_HIDEPROCESS)
            showPopToast(R.string.setting_uppicfail)
        } else if (type == THREAD_DOWNLOADPIC) {
            val bitmap =
                HTTPOperations.GetInstance().GetWebPicture(str)
            goInFragment(MSG_HIDEPROCESS)
            if (bitmap != null) {
                letswinParams.m_user.m_pic = str
                letswinParams.m_user.m_userpicbitmap = BitmapCompress.getRoundedCornerBitmap(bitmap)
                sendOutMsg(LetswinParams.MSG_UPDATEPIC, "")
                return
            }
            showPopToast(R.string.setting_downpicfail)
        }
    }

    /**
     * Maps inputtype to a VpopDlg content type. 4 becomes 1026, 1028 is kept, and 0 becomes 1027;
     * any other nonzero value uses 1025 with "type,content", so inputtype 2 with "abc" sends
     * "2,abc". The event id is customid + CUSTOMID, and the buttons are cancel then ok.
     */
    private fun ShowPopEdit(customid: Int, inputtype: Int, content: String, title: String) {
        val vpopDlg = VpopDlg(activity)
        vpopDlg.setEventId(customid + CUSTOMID)
        vpopDlg.setEventListener(this)
        var inputtype = inputtype
        if (inputtype == 4) {
            inputtype = 1026
            vpopDlg.setContentType(inputtype, content)
        } else if (inputtype == 1028) {
            vpopDlg.setContentType(inputtype, content)
        } else if (inputtype != 0) {
            vpopDlg.setContentType(
                1025,
                String.format("%d,%s", *arrayOf<Any>(Integer.valueOf(inputtype), content))
            )
        } else {
            inputtype = 1027
            vpopDlg.setContentType(inputtype, content)
        }
        vpopDlg.setBtns(arrayOf(getString(R.string.cancel), getString(R.string.ok)))
        vpopDlg.setDlgTitle(title)
        vpopDlg.show()
    }

    /**
     * Clears m_changeflag first, so one region change is submitted only once. The value sent is
     * data for "birthday" and nationCode for "nation". Any other mCurrentEditProperty, including
     * null, throws IllegalStateException after the progress has been shown.
     */
    private fun submit(data: String) {
        m_changeflag = false
        showProcess()
        var date = data
        when (letswinParams.m_user.mCurrentEditProperty) {
            "nation" -> {
                date = letswinParams.nationCode!!
            }
            "birthday" -> {
            }
            else -> {
                throw IllegalStateException("不恰当的修改中属性!")
            }
        }

        // All five profile fields are sent each time, and only the key named by
        // mCurrentEditProperty is overwritten. For "nation", params2["nation"] becomes nationCode
        // while the others keep their current m_user values.
        val params2: MutableMap<String, String> = HashMap()
        params2["nickname"] = letswinParams.m_user.m_nickname
        params2["birthday"] = letswinParams.m_user.m_birthday
        params2["phone"] = letswinParams.m_user.m_phone
        params2["address"] = letswinParams.m_user.m_address
        params2["nation"] = letswinParams.m_user.m_nation
        params2[letswinParams.m_user.mCurrentEditProperty!!] = date

        val request1 = TokenRequest(params2, address + getString(R.string.api_userdata_edit), object :
            Response.Listener<String> {
            // setUserData's boolean result chooses the toast. The progress is hidden and the rows
            // are rebuilt from m_user whether or not it succeeds. Network errors go to
            // BasicErrorListener.
            override fun onResponse(str: String) {
                if (!letswinParams.m_user.setUserData(str)) {
                    showPopToast(R.string.setting_submit_fail)
                } else {
                    showPopToast(R.string.setting_submit_success)
                }
                hideProcess()
                adapter.updateData(
                    arrayListOf(
                        UserDataType(
                            DataType.NICKNAME,
                            letswinParams.m_user.m_nickname
                        ),
                        UserDataType(DataType.BIRTHDAY, letswinParams.m_user.m_birthday),
                        UserDataType(DataType.ADDRESS, letswinParams.m_user.m_address),
                        UserDataType(DataType.REGION, letswinParams.m_user.m_nation),
                        UserDataType(DataType.PHONE, letswinParams.m_user.m_phone),
                        UserDataType(DataType.SET_PASSWORD, " ")
                    )
                )
            }
        }, BasicErrorListener.getInstance(this))

        requestQueue.add(request1)
    }

    private fun updatePhoto(updateImg: Bitmap) {
        binding.profilePhoto.setImageBitmap(updateImg)
    }

    /**
     * 1024 and 1025 tell picker results from crop results. 768 and 769 select the stopThread
     * branch. CUSTOMID is the base added to dialog ids, and MSG_HIDEPROCESS is the handler code
     * for hiding the progress.
     */
    companion object {
        private const val ACTIVITY_SELECTIMG = 1024
        private const val ACTIVITY_CUTIMG = 1025
        private const val THREAD_UPLOADPIC = 768
        private const val THREAD_DOWNLOADPIC = 769
        private const val CUSTOMID = 9528
        private const val MSG_HIDEPROCESS = 9527
    }

    /**
     * Set by a region tap and cleared at the start of submit.
     */
    private var m_changeflag = false
    /**
     * Holds the crop output URI between the ACTIVITY_SELECTIMG and ACTIVITY_CUTIMG results.
     */
    var mUri: Uri? = null
}
