/*
 * Checks the server for a different app build and, with the user's consent, downloads it and
 * launches its installation. A MainActivity binds and calls setCallbackAndCheckUpdate, which
 * stores the activity and queues a Volley request for the version file. A version string that
 * differs from the installed one opens a dialog whose OK button starts downloadFile. The download
 * runs on its own thread into the Download folder while a progress dialog updates, and then work
 * returns to the activity's m_handler to close the dialog and call installApk. installApk installs
 * only an archive with this package name and the installed signatures, and every step depends on
 * the activity callback being set first.
 */
package net.torbevan.app2.services;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.Message;

import androidx.annotation.Nullable;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import net.torbevan.app2.R;
import net.torbevan.app2.activity.MainActivity;
import net.torbevan.app2.base.VApplication;
import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.data.UpdateInfo;
import net.torbevan.app2.tools.HTTPOperations;
import net.torbevan.app2.tools.LogUtil;

import org.json.JSONObject;

public class UpdateService extends Service {

    private final UpdateBinder binder = new UpdateBinder();
    private UpdateInfo info;
    private ProgressDialog pBar;
    /**
     * Static, so it is shared by all instances; it is assigned in onCreate, and checkUpdate
     * depends on it.
     */
    private static RequestQueue mQueue;

    private final int MSG_REQUEST_ERROR = 101;

    /**
     * The activity that supplies dialogs, toasts, the handler and startActivity for every step of
     * the update.
     */
    private MainActivity callback;

    public UpdateService() {
    }

    /**
     * Queues a GET for the version file and parses ver, msg, msg.zh-tw and file from it. No error
     * listener is given, so a failed request shows nothing, and a parse failure is only printed.
     */
    private void checkUpdate() {

        StringRequest stringRequest = new StringRequest(HTTPOperations.SERVER + "download/app/TorbeVanAPP.ver",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject json = new JSONObject(response);
                            info = new UpdateInfo();
                            info.setVersion(json.getString("ver"));
                            info.setMsg(json.getString("msg"));
                            // The text is turned back into bytes as ISO-8859-1 and decoded as
                            // UTF-8, which recovers UTF-8 text that had been read as Latin-1
                            // characters.
                            info.setMsg_tw(new String(json.getString("msg.zh-tw").getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                            info.setFile(json.getString("file"));
                            // Any difference triggers the dialog, not only a higher version:
                            // server "2.1" against an installed "2.0" or "2.2" prompts in both
                            // cases.
                            if (!info.getVersion().equals(getVersion())) {
                                showUpdateDialog();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, null);
        mQueue.add(stringRequest);
    }

    /**
     * Falls back to "0" when the package lookup fails, so any server version other than "0" then
     * prompts.
     */
    private String getVersion() {
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "0";
        }
    }

    private void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(callback);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setTitle(getString(R.string.str_new_version) + info.getVersion());

        // CN and TW both get the msg.zh-tw text; every other country code, including an empty one,
        // gets msg.
        String lang = getResources().getConfiguration().locale.getCountry();
        String msg;

        switch (lang) {
            case "CN":
            case "TW":
                msg = info.getMsg_tw();
                break;
            default:
                msg = info.getMsg();
        }

        builder.setMessage(msg);
        // The dialog can be closed only with its buttons, and the negative button just dismisses
        // it.
        builder.setCancelable(false);

        builder.setPositiveButton(getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The download target lives in external storage, so that storage must be
                        // mounted.
                        if (Environment.getExternalStorageState().equals(
                                Environment.MEDIA_MOUNTED)) {
                            downloadFile(HTTPOperations.SERVER + "download/app/" + info.getFile());

                        } else {
                            callback.ShowPopToast(getString(R.string.str_sd_invalid));
                        }
                    }
                });

        builder.setNegativeButton(getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        builder.create().show();

    }

    /**
     * Runs on the download thread and posts to the activity handler, so the dialog is closed and
     * the toast shown on that handler's thread.
     */
    private void onDownloadFailed() {
        callback.m_handler.post(new Runnable() {
            @Override
            public void run() {
                pBar.cancel();
                callback.ShowPopToast(getString(R.string.request_failed));
            }
        });
    }

    /**
     * Also posts to the activity handler, so that closing the dialog and starting the install
     * happen off the download thread.
     */
    void onDownloadFinished(){
        callback.m_handler.post(new Runnable() {
            @Override
            public void run() {
                pBar.cancel();
                installApk();
            }
        });
    }

    /**
     * Resolves info.getFile() inside the external Download folder and returns null if the
     * canonical path leaves it. Example: "app.apk" gives <storage>/Download/app.apk and passes,
     * while "../app.apk" resolves to <storage>/app.apk, lacks the "Download/" prefix and yields
     * null. The trailing separator also rejects a name that resolves to the folder itself.
     */
    private File getApkFile() {
        File dir = new File(Environment.getExternalStorageDirectory() + "/Download");
        File file = new File(dir, info.getFile());
        try {
            if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return file;
    }

    /**
     * True only when the archive parses, declares this package name and carries the same signature
     * array as the installed app, compared element by element in order.
     */
    private boolean hasAppSignatures(File apk) {
        PackageManager manager = getPackageManager();
        try {
            PackageInfo installed = manager.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            PackageInfo archive = manager.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || installed.signatures == null) {
                return false;
            }
            Signature[] installedSignatures = installed.signatures;
            return getPackageName().equals(archive.packageName)
                    && Arrays.equals(installedSignatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Checks the target path on the calling thread first, so a rejected name shows a toast without
     * opening the progress dialog.
     */
    void downloadFile(String downloadUrl) {
        if (getApkFile() == null) {
            callback.ShowPopToast(getString(R.string.request_failed));
            return;
        }
        pBar = new ProgressDialog(callback);
        pBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pBar.setTitle("正在下载");
        pBar.setMessage("请稍候...");
        pBar.setProgress(0);
        pBar.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = getApkFile();
                if (file == null) {
                    return;
                }
                // Any earlier file with the same name is removed before writing.
                if (file.exists()) {
                    file.delete();
                }
                try {
                    URL apkurl = new URL(downloadUrl);

                    HttpURLConnection conn = (HttpURLConnection) apkurl.openConnection();
                    InputStream is = conn.getInputStream();
                    FileOutputStream fos = new FileOutputStream(file);
                    int count = 0;
                    byte[] buffer = new byte[256];
                    int readedLength = -1;

                    conn.connect();
                    // The content length becomes the progress maximum, and progress counts the
                    // bytes written in reads of up to 256 bytes.
                    int totalSize = conn.getContentLength();
                    pBar.setMax(totalSize);
                    // A response code of 400 or above sends a toast message under "DATA" to the
                    // activity handler and writes nothing to the file.
                    if (conn.getResponseCode() >= 400) {
                        Message mm = new Message();
                        mm.what = LetswinParams.MSG_POPTOAST;
                        Bundle b = new Bundle();
                        b.putString("DATA", getString(R.string.request_failed));
                        mm.setData(b);
                        callback.m_handler.sendMessage(mm);
                    } else {
                        if (is != null) {
                            while ((readedLength = is.read(buffer)) != -1) {
                                fos.write(buffer, 0, readedLength);
                                count += readedLength;
                                pBar.setProgress(count);
                            }
                            fos.flush();
                        }
                    }
                    onDownloadFinished();
                    conn.disconnect();
                    fos.close();
                    is.close();

                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    onDownloadFailed();
                } catch (IOException e) {
                    e.printStackTrace();
                    onDownloadFailed();
                }
            }
        }).start();
    }

    /**
     * Re-resolves the file and refuses with a toast unless hasAppSignatures accepts it; otherwise
     * it opens the file through the activity with a VIEW intent of the package-archive type.
     */
    void installApk() {
        File apk = getApkFile();
        if (apk == null || !hasAppSignatures(apk)) {
            callback.ShowPopToast(getString(R.string.request_failed));
            return;
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(
                Uri.fromFile(apk),
                "application/vnd.android.package-archive");
        callback.startActivity(intent);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        LogUtil.d("service", "onBind");
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogUtil.d("service", "onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The queue is taken from the application before any client can bind.
        mQueue = VApplication.Companion.getRequestQueue();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.d("service", "onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    public class UpdateBinder extends Binder {
        /**
         * The only path that starts an update check; the activity is stored first because the
         * response and the dialogs use it.
         */
        public void setCallbackAndCheckUpdate(MainActivity callback) {
            UpdateService.this.callback = callback;
            UpdateService.this.checkUpdate();
        }
    }
}
