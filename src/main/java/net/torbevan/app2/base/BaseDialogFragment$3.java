package net.torbevan.app2.base;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import net.torbevan.app2.tools.LogUtil;

/**
 * Reports the HTTP status when one came back, else -1, always with an empty body.
 */
class BaseDialogFragment$3 implements Response.ErrorListener {
    BaseDialogFragment.SimpleStringRes callback;

    BaseDialogFragment$3() {
    }

    public void onErrorResponse(VolleyError error) {
        if (error.networkResponse != null) {
            LogUtil.d("PostErr", "" + error.networkResponse.statusCode);
            this.callback.onResult(error.networkResponse.statusCode, "");
            return;
        }
        LogUtil.d("PostErr", "null");
        // No networkResponse, such as a timeout or no connection, gives -1.
        this.callback.onResult(-1, "");
    }
}
