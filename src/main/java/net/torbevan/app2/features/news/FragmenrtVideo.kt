/*
 * Plays a fixed remote video inside a fragment that the base class builds. getLayoutId supplies
 * the layout, and refreshView, which the base calls with the inflated view, wires up the video
 * view and loads the stream. onPrepared does nothing, so playback does not start on its own.
 */
package net.torbevan.app2.features.news

import android.net.Uri
import android.os.Message
import android.view.View

import com.devbrackets.android.exomedia.listener.OnPreparedListener
import com.devbrackets.android.exomedia.ui.widget.VideoView

import net.torbevan.app2.R
import net.torbevan.app2.base.VFragment

class FragmenrtVideo : VFragment(), OnPreparedListener  {

    private lateinit var videoView: VideoView

    private fun setupVideoView(reValue: View) {
        // The cast throws if the view is missing or is of another type.
        videoView = reValue.findViewById(R.id.video_view) as VideoView
        videoView.setOnPreparedListener(this)
        val videoUrl = "https://archive.org/download/Popeye_forPresident/Popeye_forPresident_512kb.mp4"
        videoView.setVideoURI( Uri.parse(videoUrl) )
    }

    override fun refreshView(reValue: View) {
        super.refreshView(reValue)
        setupVideoView(reValue)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_video
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHandleMsg(msg: Message?) {
    }

    override fun onPrepared() {
    }

}
