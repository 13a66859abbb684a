// Stand-in for the ZBar scanner library (com.zbar.lib): not the real library; only the members this app calls.
package com.zbar.lib.camera;

import android.content.Context;
import android.graphics.Point;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The camera, as a process-wide singleton made by init(). There is no camera here: openDriver
 * always throws IOException("no camera"), and the light and switch calls do nothing. get() returns
 * null until init() has been called.
 */
public final class CameraManager {
    private static CameraManager cameraManager;

    private final Context context;
    private final Point cameraResolution = new Point();

    private CameraManager(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context);
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        throw new IOException("no camera");
    }

    /** The preview size of the opened camera; (0, 0) since none is ever opened. */
    public Point getCameraResolution() {
        return cameraResolution;
    }

    public void openLight() {
    }

    public void offLight() {
    }

    public void closeDriver() {
    }

    public void switchCamera() {
    }
}
