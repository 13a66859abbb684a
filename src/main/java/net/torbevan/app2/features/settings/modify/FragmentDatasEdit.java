/*
 * Edits one profile field (nickname, address or phone), chosen by m_user.mCurrentEditProperty on
 * the shared LetswinParams. refresh loads the stored value and title each time the screen starts
 * or is shown. A TextWatcher makes the done button clickable only for valid, changed input. A
 * click either checks the nickname with the server first or goes straight to submit, which sends
 * the whole profile with the edited field replaced and then returns via onKeyBack.
 */
package net.torbevan.app2.features.settings.modify;

import android.content.Context;
import android.net.Uri;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import net.torbevan.app2.R;
import net.torbevan.app2.base.VFragment;
import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.volleys.BasicErrorListener;
import net.torbevan.app2.volleys.TokenRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentDatasEdit extends VFragment implements View.OnClickListener {
    private final LetswinParams params = LetswinParams.getInstance();
    private LinearLayout ll_title;
    private TextView tv_title;

    private EditText mEditor;

    private TextView mDone;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dataedit;
    }

    @Override
    public void onHandleMsg(Message _msg) {

    }

    @Override
    protected void refreshView(View v) {
        ll_title = (LinearLayout) v.findViewById(R.id.ll_title);
        tv_title = (TextView) ll_title.findViewById(R.id.tv_title);
        mEditor = (EditText) v.findViewById(R.id.editor);

        mDone = (TextView)v.findViewById(R.id.done);
        mDone.setOnClickListener(this);

        mEditor.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,int after) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // enable starts false, so an unknown property name, empty text or failed check
                // leaves the done button unclickable.
                boolean enable = false;
                String string = s.toString();
                switch (params.m_user.mCurrentEditProperty) {
                    case "nickname":
                        if (string.length()>0) {
                            // ASCII characters count 1 and every other char counts 2, so "ab中"
                            // scores 4; the cap of 12 allows 12 ASCII characters or 6 wide ones.
                            int sum = 0;
                            char[] temp = string.toCharArray();  //把字符串转换为字符数组
                            for(int i =0;i<temp.length;i++){   //统计字符串长度
                                sum = sum + 1;
                                if( !isLetter(temp[i])){    //如果是全角字符
                                    sum = sum + 1;
                                }
                            }
                            if (sum > 12) {//昵称长度最大为12个字符
                                showPopToast(R.string.nickname_limit);
                            } else {
                                // find() looks for a single listed character anywhere, so one ' "
                                // ! @ # $ % ^ & * ( ) or / in the nickname triggers the toast.
                                String rule = "[\\'\\\"\\!\\@\\#\\$\\%\\^\\&\\*\\(\\)\\/]";
                                Pattern pattern = Pattern.compile(rule);
                                boolean pw_matcher = pattern.matcher(string).find();
                                if (pw_matcher) {
                                    showPopToast(R.string.str_nicknamecontain);
                                } else if (string.compareTo(params.m_user.m_nickname)!=0) {
                                    enable = true;
                                }
                            }
                        }
                        break;
                    case "address":
                        // Every character must be in U+2E80 to U+9FFF, an ASCII letter, a digit,
                        // space, comma or period; one other character rejects the whole address.
                        if (string.length()>0 && string.matches("^[\\u2E80-\\u9FFFa-zA-Z0-9 ,.]{1,}$")) {
                            if(params.m_user.m_address.compareTo(string)!=0) {
                                enable = true;
                            }
                        }
                        break;
                    case "phone":
                        // matches() needs the whole string to fit: a digit or '+', then 1 to 25
                        // digits or hyphens, so "+86-5" passes while a lone "5" or anything over
                        // 26 chars fails.
                        if (string.length()>0 && string.matches("^[0-9\\+][0-9\\-]{1,25}")) {
                            if (string.compareTo(params.m_user.m_phone) != 0) {
                                enable = true;
                            }
                        }
                        break;
                }
                mDone.setClickable(enable);
            }
        });

        mEditor.setFocusable(true);
        mEditor.setFocusableInTouchMode(true);
    }

    /**
     * True only for chars below 0x80, since integer division by 0x80 gives 0 just for 0 to 127;
     * e.g. 'a' (97) gives true, '中' false.
     */
    private boolean isLetter(char c) { //判断一个字符是Ascill字符还是其它字符（如汉，日，韩文字符）
        int k = 0x80;
        return c/k == 0 ? true : false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Reloading on each show as well as in onStart lets a reused fragment pick up a changed
        // mCurrentEditProperty.
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        refresh();
    }

    private void refresh(){
        mEditor.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditor, 0);
        switch (params.m_user.mCurrentEditProperty) {
            case "nickname":
                tv_title.setText(R.string.nickname);
                // setText fires the TextWatcher, and because the text now equals the stored value,
                // done stays unclickable until the user changes it.
                mEditor.setText(params.m_user.m_nickname);
                // 1 is InputType.TYPE_CLASS_TEXT and 2 is TYPE_CLASS_NUMBER, which gives the phone
                // field a numeric keyboard.
                mEditor.setInputType(1);
                break;
            case "address":
                tv_title.setText(R.string.address);
                mEditor.setText(params.m_user.m_address);
                mEditor.setInputType(1);
                break;
            case "phone":
                tv_title.setText(R.string.phone_number);
                mEditor.setText(params.m_user.m_phone);
                mEditor.setInputType(2);
                break;
            default:
                break;
        }
        // Puts the cursor after the loaded text; with an unknown property the editor keeps
        // whatever text it had.
        mEditor.setSelection(mEditor.getText().length());
    }

    @Override
    public void onClick(View v) {
        // The progress shown here is hidden by whichever callback ends the chain: a nickname
        // rejection or JSON error in check, or submit's response or error listener.
        showProcess();
        final String s = mEditor.getText().toString();
        if(params.m_user.mCurrentEditProperty.equals("nickname")) {
            check(s);
        }else{
            submit(s);
        }
    }

    private void check(String _param) {
        final String nickname = _param;

        // The nickname is URI-encoded into the query, and Volley's url-only StringRequest
        // constructor issues a GET.
        String url = getAddress() + getString(R.string.api_registercheck) + "?nickname=" + Uri.encode(_param);
        StringRequest postRequest = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String result) {
                        try {
                            JSONObject obj = new JSONObject(result);
                            // An "error" of "02" stops with the nickname toast, and any other
                            // value submits the same text; a non-JSON reply or a missing key ends
                            // in the catch.
                            if("02".equals(obj.getString("error"))) {
                                hideProcess();
                                showPopToast(R.string.register_nickname_check);
                            }else{
                                submit(nickname);
                            }
                        } catch (JSONException e) {
                            hideProcess();
                            e.printStackTrace();
                        }
                    }
                },BasicErrorListener.getInstance(this));
        // Network failures for this check go to the shared BasicErrorListener, not the detailed
        // handling in submit.
        requestQueue.add(postRequest);
    }

    private void submit(String _content){
        // The local map shadows the params field, hence this.params. The five stored values go in
        // first and the edited property last, so that put overwrites one of them; e.g. editing
        // "phone" sends the stored nickname, birthday, address and nation with the new phone.
        Map<String, String> params = new HashMap<>();
        params.put("nickname", this.params.m_user.m_nickname);
        params.put("birthday", this.params.m_user.m_birthday);
        params.put("phone", this.params.m_user.m_phone);
        params.put("address", this.params.m_user.m_address);
        params.put("nation", this.params.m_user.m_nation);
        params.put(this.params.m_user.mCurrentEditProperty, _content);
        TokenRequest request = new TokenRequest(
                params,
                getAddress() + getString(R.string.api_userdata_edit),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String result) {
                        // A null or under-3-character body is treated as a lost server; otherwise
                        // setUserData's result picks the toast, and either way progress is hidden
                        // and onKeyBack leaves the screen.
                        if (result == null || result.length() < 3)
                            showPopToast(R.string.pop_serverdisconnect);
                        else {
                            if (!FragmentDatasEdit.this.params.m_user.setUserData(result)) {
                                showPopToast(R.string.setting_submit_fail);
                            }else{
                                showPopToast(R.string.setting_submit_success);
                            }
                        }
                        hideProcess();
                        onKeyBack();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Errors are mapped by type, then by HTTP status: 401 means a nickname
                        // conflict only while editing the nickname, and anything unmatched shows
                        // unknownerror.
                        hideProcess();
                        if (error instanceof TimeoutError) {
                            showPopToast(R.string.time_out);
                        } else if (error instanceof NoConnectionError) {
                            showPopToast(R.string.no_connection);
                        } else {
                            NetworkResponse networkResponse = error.networkResponse;
                            if (networkResponse != null) {
                                int code = networkResponse.statusCode;
                                if(code == 500){
                                    showPopToast(R.string.request_failed);
                                }else if (code == 401){
                                    if(FragmentDatasEdit.this.params.m_user.mCurrentEditProperty.equals("nickname")) {
                                        showPopToast(R.string.register_nickname_check);
                                    }else{
                                        showPopToast(R.string.unknownerror);
                                    }
                                }else{
                                    showPopToast(R.string.unknownerror);
                                }
                            } else {
                                showPopToast(R.string.unknownerror);
                            }
                        }
                    }
                }
        );
        requestQueue.add(request);
    }
}
