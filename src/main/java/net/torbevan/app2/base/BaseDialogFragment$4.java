package net.torbevan.app2.base;

import com.android.volley.toolbox.StringRequest;

import java.util.Map;

/**
 * String request whose form parameters come from map.
 */
class BaseDialogFragment$4 extends StringRequest {
    Map map;

    protected BaseDialogFragment$4() {
        // All constructor arguments are null, so the request has no method, URL or listeners.
        super(null, null, null);
    }

    @Override
    protected Map<String, String> d() {
        return this.map;
    }
}
