// Stand-in for the ZBar scanner library (com.zbar.lib): not the real library; only the members this app calls.
package com.zbar.lib;

import android.app.Activity;

import com.zbar.lib.decode.CaptureHandler;

/**
 * Holds the crop area of the preview and the decode handler. With no camera and no decoder here,
 * nothing is ever decoded, so DecodeResultCallBack.getResult is never called.
 */
public class ScanManager {
    /** Implemented by the activity that wants the decoded text. */
    public interface DecodeResultCallBack {
        void getResult(String result);
    }

    private final Activity activity;
    private int x;
    private int y;
    private int cropWidth;
    private int cropHeight;
    private boolean needCapture;
    private CaptureHandler handler;

    public ScanManager(Activity activity) {
        this.activity = activity;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setCropWidth(int cropWidth) {
        this.cropWidth = cropWidth;
    }

    public void setCropHeight(int cropHeight) {
        this.cropHeight = cropHeight;
    }

    public void setNeedCapture(boolean needCapture) {
        this.needCapture = needCapture;
    }

    public void setHandler(CaptureHandler handler) {
        this.handler = handler;
    }

    /** Stops decoding: drops the handler. */
    public void quit() {
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
    }
}
