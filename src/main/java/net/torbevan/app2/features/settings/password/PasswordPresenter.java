/*
 * Validates a password change entered on FragmentPassword and sends it to the server with Volley.
 * checkPattern runs local checks and calls updatePassword only if all of them pass; otherwise it
 * passes a numeric code to showDialog. After a successful PUT, the new password is stored under
 * User_password and showDialog(0) reports success.
 */
package net.torbevan.app2.features.settings.password;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import net.torbevan.app2.base.VApplication;
import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.tools.HTTPOperations;
import net.torbevan.app2.volleys.BasicErrorListener;

public class PasswordPresenter implements InterfacePasswordPresenter {
    private final FragmentPassword mFragment;
    protected RequestQueue requestQueue;
    private final LetswinParams mLParams;
    PasswordPresenter(FragmentPassword mFragment) {
        this.mFragment = mFragment;
        this.requestQueue = VApplication.Companion.getRequestQueue();
        mLParams = LetswinParams.getInstance();
    }

    @Override
    public void checkPattern(String ori_password, String password, String check_password) {
        // Checks run in order and the first failure sets the code: 1 means the old password
        // differs from the stored one, 2 means the new length is outside 6 to 15, 3 means the
        // confirmation differs and 4 means the new password equals the old. For example, a correct
        // old password with a new password of "abc" gives 2.
        int code = 0;
        if(!ori_password.equals(mLParams.GetSPstr("User_password")))
            code = 1;
        else if(password.length()<6||password.length()>15)
            code = 2;
        else if(!check_password.equals(password))
            code = 3;
        else if(ori_password.equals(password))
            code = 4;
        if(code == 0)
            updatePassword(ori_password,password);
        else
            mFragment.showDialog(code);
    }

    @Override
    public void updatePassword(final String ori_password,final String password) {
        StringRequest postRequest = new StringRequest(Request.Method.PUT, mFragment.getString(net.torbevan.app2.R.string.api_password),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The password is stored only once the server answers successfully, so a
                        // failed request keeps the old value; errors go to BasicErrorListener.
                        mLParams.SetSPstr("User_password",password);
                        mFragment.showDialog(0);
                    }
                },
                BasicErrorListener.getInstance(mFragment)) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("newPassword", password);
                params.put("password", ori_password);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                // The session token passes through translatePHPtoJava before it is sent in this
                // header.
                headers.put("WWW-Authenticate", HTTPOperations.translatePHPtoJava(LetswinParams.getInstance().m_user.m_token));
                return headers;
            }
        };
        requestQueue.add(postRequest);
    }
}
