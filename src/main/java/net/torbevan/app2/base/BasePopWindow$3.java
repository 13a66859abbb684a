package net.torbevan.app2.base;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import net.torbevan.app2.tools.LogUtil;

/**
 * Passes the HTTP status if one came back, else -1; the body is always empty.
 */
class BasePopWindow$3 implements Response.ErrorListener {
    BasePopWindow.SimpleStringRes callback;

    BasePopWindow$3() {
    }

    public void onErrorResponse(VolleyError error) {
        if (error.networkResponse != null) {
            LogUtil.d("PostErr", "" + error.networkResponse.statusCode);
            this.callback.onResult(error.networkResponse.statusCode, "");
            return;
        }
        LogUtil.d("PostErr", "null");
        // -1 means no response at all, for example a timeout.
        this.callback.onResult(-1, "");
    }
}
