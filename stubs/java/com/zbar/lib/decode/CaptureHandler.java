// Stand-in for the ZBar scanner library (com.zbar.lib): not the real library; only the members this app calls.
package com.zbar.lib.decode;

import android.os.Handler;
import android.os.Looper;

import com.zbar.lib.ScanManager;

/** The handler that would carry preview frames to the decoder; here it only has to stop cleanly. */
public final class CaptureHandler extends Handler {
    private final ScanManager scanManager;

    public CaptureHandler(ScanManager scanManager) {
        super(Looper.getMainLooper());
        this.scanManager = scanManager;
    }

    public void quitSynchronously() {
        removeCallbacksAndMessages(null);
    }
}
