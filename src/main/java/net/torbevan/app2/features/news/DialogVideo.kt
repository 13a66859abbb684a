/*
 * Shows a full-screen, transparent dialog that plays one video through a local caching proxy and
 * closes itself when playback ends. onCreateView inflates the layout, finds the video view and
 * hands it the proxy address. The player then calls onPrepared, which starts playback, and
 * onCompletion, which dismisses the dialog. A new proxy server is created each time the view is
 * built and is shut down in onDestroyView. onStart stretches the window and drops its dimmed
 * backdrop.
 */
package net.torbevan.app2.features.news

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.danikula.videocache.HttpProxyCacheServer
import com.devbrackets.android.exomedia.listener.OnCompletionListener
import com.devbrackets.android.exomedia.listener.OnPreparedListener
import com.devbrackets.android.exomedia.ui.widget.VideoView

import net.torbevan.app2.R
import net.torbevan.app2.base.BaseDialogFragment

/**
 * The activity is taken in the constructor rather than from the fragment, so the class carries a
 * non-default constructor and the lint check for that is suppressed. The defaults let the system
 * re-create the dialog (after a rotation), and the base class then takes the activity on attach.
 */
@SuppressLint("ValidFragment")
class DialogVideo(activity: Activity? = null, private var url:String = "") : BaseDialogFragment(), OnPreparedListener, OnCompletionListener {

    /**
     * Stays null if the layout has no view with this id, and then setup and onPrepared leave the
     * player untouched.
     */
    private var videoView: VideoView? = null
    /**
     * Kept so that onDestroyView can shut down the proxy that setupVideoView started.
     */
    private var proxyServer: HttpProxyCacheServer? = null

    init {
        // Stored in the base class field, which setupVideoView later uses as the context for the
        // proxy.
        m_aActivity = activity
    }

    private fun setupVideoView( ) {
        // Runs from onCreateView after videoView is looked up, since the proxy address is only
        // handed to an existing view.
        val proxy = HttpProxyCacheServer(m_aActivity)
        proxyServer = proxy
        val proxyUrl = proxy.getProxyUrl(url)
        videoView?.let {
            // The listeners are set before the URI so that they are already in place when loading
            // starts.
            videoView!!.setOnPreparedListener(this)
            videoView!!.setOnCompletionListener(this)
            videoView!!.setVideoURI( Uri.parse(proxyUrl) )
        }
    }

    override fun onCompletion() {
            dialog.dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater?.inflate(R.layout.fragment_video, container)
        videoView = view?.findViewById(R.id.video_view)
        setupVideoView()
        return view
    }

    override fun onDestroyView() {
        // The proxy is stopped before the base teardown runs, and the field is cleared so that a
        // rebuilt view starts a fresh proxy.
        proxyServer?.shutdown()
        proxyServer = null
        super.onDestroyView()
    }

    override fun onPrepared() {
        videoView?.let {
            videoView!!.start()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            dialog.getWindow()?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
            // With a transparent background and no dimming, the content behind the dialog shows
            // wherever the video does not cover it.
            dialog.getWindow()?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }
}
