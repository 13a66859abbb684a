package net.torbevan.app2.base;

import com.android.volley.Response;

import net.torbevan.app2.tools.LogUtil;

/**
 * Passes a successful response to callback with code 200.
 */
class BaseDialogFragment$2 implements Response.Listener<String> {
    BaseDialogFragment.SimpleStringRes callback;

    BaseDialogFragment$2() {
    }

    public void onResponse(String res) {
        LogUtil.d("PostRes", res);
        this.callback.onResult(200, res);
    }
}
