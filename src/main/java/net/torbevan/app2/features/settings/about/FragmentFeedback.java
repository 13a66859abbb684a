/*
 * Sends the user's feedback text to the bug-report URL as a multipart POST, keeping the submit
 * button disabled until the attempt ends. A click validates and disables the button, then hands
 * the text to setSingleThread under THREAD_SUBMIT. stopThread routes that id to thread_submit,
 * which reports progress and completion back through goInFragment messages handled in onHandleMsg.
 */
package net.torbevan.app2.features.settings.about;

import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import net.torbevan.app2.R;
import net.torbevan.app2.base.VFragment;
import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.tools.HTTPOperations;
import net.torbevan.app2.tools.LogUtil;
import net.torbevan.app2.tools.StringCtrl;

public class FragmentFeedback extends VFragment implements View.OnClickListener {
    private final LetswinParams params = LetswinParams.getInstance();

    private TextView c_submit;
    private EditText c_edit;

    /**
     * The MSG_ values are message codes for onHandleMsg, while THREAD_SUBMIT names the job passed
     * to setSingleThread and matched in stopThread.
     */
    private static final int MSG_PROCESS = 1024;
    private static final int MSG_SUBMIT = 1025;
    private static final int THREAD_SUBMIT = 768;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feedback;
    }
    @Override
    public void onHandleMsg(Message _msg) {
        switch (_msg.what)
        {
            case MSG_PROCESS:
                // The message's "DATA" string picks the indicator state: exactly "TRUE" shows it,
                // and any other value hides it.
                if (_msg.getData().getString("DATA").compareTo("TRUE") == 0)
                    showProcess();
                else
                    hideProcess();
                break;
            case MSG_SUBMIT:
                // Re-enables the button whether or not the report succeeded, since thread_submit
                // sends this after every attempt.
                c_submit.setClickable(true);
                c_submit.setTextColor(getResources().getColor(R.color.able));
                break;
        }
    }

    @Override
    protected void refreshView(View _v) {
        c_submit = (TextView)_v.findViewById(R.id.feedback_submit);
        c_edit = (EditText)_v.findViewById(R.id.feedback_edit);

        c_submit.setClickable(true);
        c_submit.setOnClickListener(this);
    }

    @Override
    public void onHiddenChanged(boolean _hidden) {

    }
    @Override
    public void onClick(View _v) {
        if (_v == c_submit)
        {
            String content = c_edit.getText().toString();
            // Only an empty string is refused; whitespace-only text counts as content and is sent.
            if (content.length() < 1)
                showPopToast(R.string.pop_inputempty);
            else
            {
                // Disabling the button before starting the job stops a second tap from starting
                // another report until MSG_SUBMIT arrives.
                c_submit.setClickable(false);
                c_submit.setTextColor(getResources().getColor(R.color.disable));
                setSingleThread(THREAD_SUBMIT, content);
            }
        }
    }
    @Override
    protected void stopThread(int _thread, String _threadData, LetswinSingleThread _thrdInstance) {
        super.stopThread(_thread, _threadData, _thrdInstance);
        switch (_thread)
        {
            case THREAD_SUBMIT:
                thread_submit(_threadData);
                break;
        }
    }
    private void thread_submit(String data)
    {
        goInFragment(MSG_PROCESS, "TRUE");

        // This local map shadows the params field, so the user id is read through this.params.
        Map<String, String> params = new HashMap<>();
        params.put("id", this.params.m_user.m_id);
        params.put("type", "sug.bug");
        params.put("opinion", data);
        params.put("machine", "TestDevice的Mac mini");

        // placeholder one-byte photo
        Map<String, byte[]> bytesMap = new HashMap<>();
        byte[] bytes = new byte[1];
        bytesMap.put("photo", bytes);

        String response = HTTPOperations.PostWithFileBytes(getString(R.string.url_bug_report), params, bytesMap);
        if (response != null)
        {
            // For a reply containing "</div>", the part StringCtrl.GetPart returns for that tag is
            // parsed as an integer, and only 200 leads to the log line.
            if (response.contains("</div>"))
            {
                int cut = Integer.valueOf(StringCtrl.GetPart(response, "</div>"));
                if (cut == 200)
                {
                    LogUtil.d("fedback", response);
                    StringCtrl.CutPart(response, "</div>");
                }
            }
        }
        // Both messages are sent even when response is null, so the button comes back before the
        // progress indicator is hidden.
        goInFragment(MSG_SUBMIT);
        goInFragment(MSG_PROCESS, "FALSE");
    }
}
