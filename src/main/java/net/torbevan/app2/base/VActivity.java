/*
 * Base activity that takes the app-wide Volley queue, image loader and bitmap cache from
 * VApplication.Companion in onCreate and again in onResume. Messages posted to m_handler go to the
 * subclass's onHandleMessage, and setTools passes that handler along with the tools to a
 * VFragment.
 */
package net.torbevan.app2.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;

import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.volleys.BitmapCache;

public abstract class VActivity extends AppCompatActivity {
    public final boolean isPlatformTest = false;

    /*Volley*/
    protected RequestQueue requestQueue;
    protected ImageLoader imageLoader;
    protected LetswinParams letswinParams;
    protected BitmapCache bitmapCache;
    /**
     * One Toast is reused, so a new message replaces the text on screen instead of queueing
     * another toast.
     */
    private Toast m_poptoast = null;
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }
    public void ShowPopToast(String popMsg){
        if (m_poptoast == null) {
            // Built from the application context and centred the first time only; later calls just
            // change its text.
            m_poptoast = Toast.makeText(this.getApplication(), popMsg, Toast.LENGTH_LONG);
            m_poptoast.setGravity(Gravity.CENTER,0,0);
        }else{
            m_poptoast.setText(popMsg);
        }
        m_poptoast.show();
    }
    public void setTools( VFragment vFragment ){
        // The fragment gets m_handler, so anything it posts there ends in onHandleMessage.
        vFragment.setTools(m_handler, requestQueue, imageLoader, bitmapCache);
    }
    public Handler m_handler = new Handler() {
        public void handleMessage(Message msg) {
            onHandleMessage(msg);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        letswinParams = LetswinParams.getInstance();
        VApplication.Companion objVApplication = VApplication.Companion;

        this.requestQueue = objVApplication.getRequestQueue();
        this.imageLoader = objVApplication.getImageLoader();
        this.bitmapCache = objVApplication.getBitmapCache();
    }

    protected abstract void onHandleMessage(Message inputMessage);

    @Override
    protected void onResume() {
        super.onResume();
        VApplication.Companion objVApplication = VApplication.Companion;

        // Read again on resume so the fields follow whatever VApplication holds now.
        this.requestQueue = objVApplication.getRequestQueue();
        this.imageLoader = objVApplication.getImageLoader();
        this.bitmapCache = objVApplication.getBitmapCache();
    }
}
