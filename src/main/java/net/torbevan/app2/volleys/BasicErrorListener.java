/*
 * Handles Volley request errors: it hides the fragment's progress indicator, maps the error to a
 * message resource, and shows that message as a pop toast through the owning VActivity.
 */
package net.torbevan.app2.volleys;

import android.app.Activity;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import net.torbevan.app2.R;
import net.torbevan.app2.base.VActivity;
import net.torbevan.app2.base.VFragment;

/**
 * Each getInstance call returns a new instance holding its own fragment and activity
 * references, so a pending request reports to the screen that queued it.
 */
public class BasicErrorListener implements Response.ErrorListener
{
    private VFragment mFragment = null;
    private VActivity mActivity = null;

    public static BasicErrorListener getInstance(Activity activity)
	{
        return getInstance(null, activity);
	}

    /**
     * The activity is read when the listener is created, so the fragment must already be attached
     * or mActivity is null.
     */
    public static BasicErrorListener getInstance(VFragment fragment) { return getInstance(fragment, fragment.getActivity()); }

    private static BasicErrorListener getInstance(VFragment fragment, Activity activity)
    {
        BasicErrorListener listener = new BasicErrorListener();
        listener.mFragment = fragment;
        // The cast requires any activity passed in to be a VActivity, or creation throws
        // ClassCastException.
        listener.mActivity = (VActivity)activity;

        return listener;
    }

    private String getString(int resId) { return mActivity.getString(resId); }

    private void showPopToast(String msg) { mActivity.ShowPopToast(msg); }

	@Override
	public void onErrorResponse(VolleyError error) 
	{
        // Listeners built from an activity have no fragment, so only toasts are shown for them.
        if(mFragment != null && !mFragment.isDetached()) {
            mFragment.hideProcess();
        }

        // Checks run in order: timeout, then no connection, then HTTP 500. Any other status, or no
        // response at all, keeps unknownerror.
        int resStr = R.string.unknownerror;
		if(error instanceof TimeoutError) { resStr = R.string.time_out; }
		else if(error instanceof NoConnectionError) { resStr = R.string.no_connection; }
		else {
            NetworkResponse networkResponse = error.networkResponse;
            if(networkResponse != null && networkResponse.statusCode == 500) { resStr = R.string.request_failed; }
        }

        showPopToast(getString(resStr));
	}

}
