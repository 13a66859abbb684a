/*
 * Runs a portrait camera screen that decodes codes through the zbar ScanManager and
 * CaptureHandler, and returns the text to the caller in a "ScanResult" extra with result code -1.
 * Each onResume calls buildUI, which sizes views from screen metrics, stops any running camera and
 * calls renewPreview. renewPreview builds a new ScanManager and opens the camera at once if the
 * preview surface exists, otherwise from surfaceCreated. initCamera maps the on-screen scan frame
 * into camera coordinates and attaches a CaptureHandler, and the ScanManager, given this activity
 * as callback, reports text through getResult. The shared canUseCamera flag gates both starting
 * and stopping.
 */
package net.torbevan.app2.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import com.zbar.lib.ScanManager
import com.zbar.lib.camera.CameraManager
import com.zbar.lib.decode.CaptureHandler
import java.io.IOException
import net.torbevan.app2.R

class QRScanActivity : Activity(), SurfaceHolder.Callback, ScanManager.DecodeResultCallBack {

    /**
     * Pixel size of the ivNumber scan frame. setQRCodeScanSize copies it from the frame's layout
     * params, and initCamera scales it into camera coordinates.
     */
    private var cropHeight: Int = 0

    private var cropWidth: Int = 0
    /**
     * Created in initCamera only after the camera opens. stop sets it to null, so the next
     * initCamera builds a fresh one for the new ScanManager.
     */
    private var handler: CaptureHandler? = null

    /**
     * True between surfaceCreated and surfaceDestroyed. renewPreview opens the camera directly
     * only while this is set.
     */
    private var hasSurface: Boolean = false

    private var iv_switch_camera: ImageView? = null

    private var llContainer: LinearLayout? = null

    /**
     * True means the light is off. The tvLight click handler turns the light on while this is true
     * and then flips it to false.
     */
    private var m_bLightStatue: Boolean = true

    private var m_ivNumber: ImageView? = null

    private var m_rbtnQRCode: RadioButton? = null

    private var m_tvLight: TextView? = null

    private var mScanManager: ScanManager? = null

    private var screenHeight: Int = 0

    private var screenWidth: Int = 0

    companion object {
        /**
         * Kept in the companion, so every instance of this activity shares it. initCamera clears
         * it when opening the camera throws a RuntimeException, and renewPreview and stop then do
         * nothing until onResume sets it back to true.
         */
        internal var canUseCamera = true
    }

    /**
     * Looks up the platform's status_bar_height resource id by reflection and converts it to
     * pixels. Any failure along the way is printed and yields 0.
     */
    @SuppressLint("PrivateApi")
    private fun getStatusBarHeight(): Int {
        var iStatusBarHeight = 0

        try {

            val dimenClass = Class.forName("com.android.internal.R\$dimen")
            val dimenInstance = dimenClass.newInstance()
            val resourceId = Integer.parseInt(dimenClass.getField("status_bar_height")[dimenInstance].toString())
            iStatusBarHeight = this.resources.getDimensionPixelSize(resourceId)

        } catch (e: Exception) {
            e.printStackTrace()

        }

        return iStatusBarHeight
    }

    /**
     * The scaling pairs the values crosswise: left and crop width are scaled by camera height over
     * view width, and top and crop height by camera width over view height. Example: a 1920 by
     * 1080 resolution with a 540 by 960 container turns a frame left of 135 into 135 * 1080 / 540
     * = 270, and a top of 300 into 300 * 1920 / 960 = 600. Integer division truncates. A container
     * width or height of 0 throws ArithmeticException, which the RuntimeException branch catches.
     */
    private fun initCamera(surfaceHolder: SurfaceHolder) {
        try {
            CameraManager.get().openDriver(surfaceHolder)
            val point = CameraManager.get().cameraResolution


            var iCameraHeight = point.y
            var iCameraWidth = point.x

            var location: IntArray = IntArray(2)

            m_ivNumber!!.getLocationInWindow(location)

            val iLeft = location[0]
            // getLocationInWindow measures from the window top, so the status bar height is
            // subtracted to measure the top from below the status bar.
            val iTop = location[1] - getStatusBarHeight()

            var iViewHeight = llContainer!!.height
            var iViewWidth = llContainer!!.width

            val iLeftTmp = iLeft * iCameraHeight / iViewWidth
            val iTopTmp = iTop * iCameraWidth / iViewHeight
            val iCropWidth = cropWidth * iCameraHeight / iViewWidth
            val iCropHeight = cropHeight * iCameraWidth / iViewHeight

            mScanManager!!.setX(iLeftTmp)
            mScanManager!!.setY(iTopTmp)
            mScanManager!!.setCropWidth(iCropWidth)
            mScanManager!!.setCropHeight(iCropHeight)

            mScanManager!!.setNeedCapture(false)
            canUseCamera = true


        } catch (e: IOException) {

            // An IOException leaves canUseCamera unchanged and skips creating the handler, so
            // nothing decodes until initCamera runs again.
            return

        } catch (localRuntimeException: RuntimeException) {

            canUseCamera = false

            return
        }

        // Reached only when the camera opened without an exception. The null check keeps an
        // existing handler, and stop clears the handler before each restart.
        if (handler == null) {
            handler = CaptureHandler(mScanManager)
            mScanManager!!.setHandler(handler)
        }

    }

    /**
     * Makes the button a square one seventh of the screen width on each side, which is 154 px on a
     * 1080 px screen. Its bar is full-width and one sixth of the screen height.
     */
    private fun setBtnSize(tvBtn: TextView?, llBtn: LinearLayout?) {
        val set = tvBtn!!.getLayoutParams()
        set.width = screenWidth / 7
        set.height = screenWidth / 7
        tvBtn.setLayoutParams(set)

        val setBG = llBtn!!.getLayoutParams()
        setBG.width = screenWidth
        setBG.height = screenHeight / 6
        llBtn.setLayoutParams(setBG)
    }

    private fun setFuncBtnSize(rbBtn: RadioButton?) {
        val set = rbBtn!!.getLayoutParams()
        set.width = screenWidth / 6
        set.height = screenWidth / 6
        rbBtn.setLayoutParams(set)
    }

    /**
     * Records the scan frame's layout-param size for initCamera before sizing the two mark images.
     * Each image is one twentieth of the screen width wide and that width * 18 * 490 / 650 tall.
     * On a 1080 px screen that gives 54 px wide and 54 * 18 * 490 = 476280, / 650 = 732 px tall.
     */
    private fun setQRCodeScanSize(ivNumber: ImageView?, ivMarkL: ImageView?, ivMarkR: ImageView?, llView: LinearLayout?) {
        val set = ivNumber!!.getLayoutParams()
        cropWidth = set.width
        cropHeight = set.height

        ivMarkL!!.setScaleType(ImageView.ScaleType.FIT_XY)
        ivMarkR!!.setScaleType(ImageView.ScaleType.FIT_XY)

        val setLPic = ivMarkL.getLayoutParams()
        setLPic.width = screenWidth / 20
        setLPic.height = (screenWidth / 20) * 18 * 490 / 650
        ivMarkL.setLayoutParams(setLPic)

        val setRPic = ivMarkR.getLayoutParams()
        setRPic.width = screenWidth / 20
        setRPic.height = (screenWidth / 20) * 18 * 490 / 650
        ivMarkR.setLayoutParams(setRPic)

        val setBG = llView!!.getLayoutParams()
        setBG.width = screenWidth
        setBG.height = screenWidth / 10
        llView.setLayoutParams(setBG)
    }

    /**
     * Same as setBtnSize, except the button is one seventh of the width wide and one eleventh
     * tall, which is 154 by 98 px on a 1080 px screen.
     */
    private fun setReturnBtnSize(tvBtn: TextView?, llBtn: LinearLayout?) {
        val set = tvBtn!!.getLayoutParams()
        set.width = screenWidth / 7
        set.height = screenWidth / 11
        tvBtn.setLayoutParams(set)

        val setBG = llBtn!!.getLayoutParams()
        setBG.width = screenWidth
        setBG.height = screenHeight / 6
        llBtn.setLayoutParams(setBG)
    }

    /**
     * Scales the size by width over height and truncates the result. On a 1080 by 1920 screen the
     * ratio is 0.5625, so 43 becomes 24 and 25 becomes 14, in sp, the unit setTextSize uses by
     * default.
     */
    private fun setTextAutoSize(textView: TextView?, iTextSize: Int) {
        val screenWidthRate = screenWidth.toFloat() / screenHeight.toFloat()
        textView!!.setTextSize((iTextSize.toFloat() * screenWidthRate).toInt().toFloat())
    }

    private fun setTipsWord3LinearlayoutSize(llView: LinearLayout?) {
        val setBG = llView!!.getLayoutParams()
        setBG.width = screenWidth
        setBG.height = screenWidth / 10
        llView.setLayoutParams(setBG)
    }

    /**
     * Result code -1 is Activity.RESULT_OK. If building or delivering the result throws, the trace
     * is printed and the activity stays open.
     */
    override fun getResult(scanResult: String) {
        try {
            val resultIntent = Intent()
            val bundle = Bundle()
            bundle.putString("ScanResult", scanResult)
            resultIntent.putExtras(bundle)
            setResult(-1, resultIntent)
            finish()

        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qrcode_scan)

        // onSaveInstanceState always stores Finish = 1, so a restored instance finishes right
        // away. The rest of onCreate still runs, since no return follows finish.
        if (savedInstanceState != null && savedInstanceState.getInt("Finish") == 1) {
            finish()

        }

        val dm = DisplayMetrics()
        this.getWindowManager().getDefaultDisplay().getMetrics(dm)
        screenWidth = dm.widthPixels
        screenHeight = dm.heightPixels

        this.iv_switch_camera = this.findViewById(R.id.iv_switch_camera) as ImageView
        // stop releases the handler and driver before the switch, and renewPreview then builds a
        // new ScanManager and reopens the camera.
        this.iv_switch_camera!!.setOnClickListener {
            stop()
            switchCamera()
            renewPreview()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        stop()

        // stop has already released the handler and driver. mScanManager is null if renewPreview
        // never ran while canUseCamera was set.
        if (mScanManager != null) mScanManager!!.quit()
    }

    override fun onPause() {
        super.onPause()

        stop()
    }

    override fun onResume() {
        super.onResume()

        // Resetting the shared flag gives the camera another try after an earlier
        // RuntimeException. buildUI then finds the views again, reapplies sizes and listeners, and
        // restarts the preview on every resume.
        canUseCamera = true
        buildUI()

        m_rbtnQRCode!!.setChecked(true)
        m_rbtnQRCode!!.performClick()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // onCreate reads this value back to finish any recreated instance.
        outState.putInt("Finish", 1)
    }

    private fun buildUI() {
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

        // 닫기
        val llBtn = this.findViewById(R.id.llBtn) as LinearLayout
        val btnCancel = this.findViewById(R.id.tvCancel) as TextView
        btnCancel.setOnClickListener {
            val resultIntent = Intent()
            val bundle = Bundle()
            bundle.putString("ScanResult", "empty")
            resultIntent.putExtras(bundle)
            setResult(-1, resultIntent)
            finish()
        }

        // 조명
        m_tvLight = this.findViewById(R.id.tvLight) as TextView
        m_tvLight!!.setOnClickListener {
            // 조명 온, 오프
            if (m_bLightStatue == true) {
                // Opens the light and marks it as on; the else branch reverses both.
                m_bLightStatue = false
                m_tvLight!!.setBackgroundDrawable(getResources().getDrawable(R.drawable.qrcode_light_on))
                CameraManager.get().openLight()
            } else {
                m_bLightStatue = true
                m_tvLight!!.setBackgroundDrawable(getResources().getDrawable(R.drawable.qrcode_light_off))
                CameraManager.get().offLight()
            }
        }

        llContainer = this.findViewById(R.id.llContainer) as LinearLayout

        // 설명
        val llTipsWord = this.findViewById(R.id.llTipsWord) as LinearLayout
        (this.findViewById(R.id.tvTipsWord) as TextView).setTextColor(Color.parseColor("#76EEC6"))
        (this.findViewById(R.id.tvTipsWord2) as TextView).setTextColor(Color.WHITE)
        val llTipsWord3Linearlayout = this.findViewById(R.id.llTipsWord_3) as LinearLayout
        (this.findViewById(R.id.tvTipsWord3) as TextView).setTextColor(Color.parseColor("#76EEC6"))
        setTipsWord3LinearlayoutSize(llTipsWord3Linearlayout)

        // 문자 제거
        (this.findViewById(R.id.tvTipsWord) as TextView).text = ""
        (this.findViewById(R.id.tvTipsWord3) as TextView).text = ""

        // 공통
        m_ivNumber = this.findViewById(R.id.ivNumber) as ImageView
        val ivMarkL = this.findViewById(R.id.ivMarkL) as ImageView // 좌
        val ivMarkR = this.findViewById(R.id.ivMarkR) as ImageView // 우

        // 기능 버튼
        val rbtnBarCode = this.findViewById(R.id.rbtnBarCode) as RadioButton
        m_rbtnQRCode = this.findViewById(R.id.rbtnQrCode) as RadioButton

        setFuncBtnSize(rbtnBarCode)
        setFuncBtnSize(m_rbtnQRCode)
        setBtnSize(m_tvLight, llBtn)

        // 43 and 25 are base sizes that setTextAutoSize scales by the screen ratio.
        setTextAutoSize((this.findViewById(R.id.tvTipsWord) as TextView), 43)
        setTextAutoSize((this.findViewById(R.id.tvTipsWord3) as TextView), 43)
        setTextAutoSize((this.findViewById(R.id.tvTipsWord2) as TextView), 25)

        // This must run before renewPreview, because it sets cropWidth and cropHeight, which
        // initCamera reads.
        setQRCodeScanSize(m_ivNumber, ivMarkL, ivMarkR, llTipsWord)

        (this.findViewById(R.id.tvTipsWord) as TextView).text = ""
        (this.findViewById(R.id.tvTipsWord2) as TextView).text = "ＱＲ  ＳＣＡＮ"

        // Any handler and driver from the previous ScanManager are released before renewPreview
        // replaces that ScanManager.
        stop()
        renewPreview()
    }

    /**
     * Does nothing while canUseCamera is false. Each call initialises CameraManager and builds a
     * new ScanManager. When no surface exists yet, the activity registers as the SurfaceHolder
     * callback and surfaceCreated opens the camera later.
     */
    fun renewPreview() {
        if (canUseCamera) {

            CameraManager.init(application)
            mScanManager = ScanManager(this)

            CameraManager.get().offLight()

            val surfaceView = this.findViewById(R.id.capture_preview) as SurfaceView
            val surfaceHolder = surfaceView.holder
            if (hasSurface) {
                //激活摄像头
                initCamera(surfaceHolder)
            } else {
                //添加回调
                surfaceHolder.addCallback(this)
                surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
            }
        }

    }

    /**
     * Acts only while canUseCamera is true. A NullPointerException from any step is swallowed, and
     * the steps after it are skipped.
     */
    fun stop() {
        try {
            if (canUseCamera) {

                if (handler != null) {
                    this.handler!!.quitSynchronously()
                    this.handler!!.removeCallbacksAndMessages(null)
                    handler = null
                }
                handler = null
                CameraManager.get().closeDriver()
            }
        } catch (ex: NullPointerException) {
        }

    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        //surface会有尺寸的变化
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // The guard makes initCamera run once per surface lifetime.
        if (!hasSurface) {
            hasSurface = true
            initCamera(holder)
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Releases the camera as the surface goes away. Clearing hasSurface makes the next
        // renewPreview wait for surfaceCreated.
        stop()
        hasSurface = false
    }

    fun switchCamera() {
        CameraManager.get().switchCamera()
    }

}
