/*
 * Volley string request that sends the current user's token under the WWW-Authenticate header. The
 * map constructor also makes it a POST that carries those entries as form parameters.
 */
package net.torbevan.app2.volleys;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.tools.StringCtrl;

public class TokenRequest extends StringRequest {
    /**
     * Null unless the map constructor is used; Volley then builds no form body from getParams.
     */
    private Map<String, String> postParams;

    public TokenRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    public TokenRequest(String url, Response.Listener<String> listener) {
        // A null error listener means failures reach no callback.
        this(url, listener, null);
    }

    public TokenRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    public TokenRequest(Map<String, String> postParams, String uri, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, uri, listener, errorListener);
        this.postParams = postParams;
    }

    @Override
    protected Map<String, String> getParams() { return postParams; }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // The token is read each time headers are built, not at construction, so LetswinParams
        // must hold a non-null m_user by then.
        headers.put(StringCtrl.WWW_AUTHENTICATE, LetswinParams.getInstance().m_user.m_token);
        return headers;
    }
}
