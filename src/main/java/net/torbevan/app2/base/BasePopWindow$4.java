package net.torbevan.app2.base;

import com.android.volley.toolbox.StringRequest;

import java.util.Map;

/**
 * String request that sends map as its form parameters.
 */
class BasePopWindow$4 extends StringRequest {
    Map map;

    protected BasePopWindow$4() {
        // All constructor arguments are null: no method, URL or listeners.
        super(null, null, null);
    }

    @Override
    protected Map<String, String> d() {
        return this.map;
    }
}
