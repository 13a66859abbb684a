/*
 * Hosts the login flow as fragments inside one activity and starts on FragmentLogin. Pages are
 * switched by passing a fragment's class name as a tag, optionally followed by a comma and a code.
 * onChangeFragment hides the current fragment, shows or creates the target, and records its tag. A
 * change-scene message starts MainActivity and closes this activity, and the back key is offered
 * to the current fragment first.
 */
package net.torbevan.app2.features.login;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import net.torbevan.app2.R;
import net.torbevan.app2.activity.MainActivity;
import net.torbevan.app2.base.VActivity;
import net.torbevan.app2.base.VFragment;
import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.tools.StringCtrl;
import net.torbevan.app2.tools.VersionState;

public class LoginActivity extends VActivity {

    private FragmentManager mFragmentManager;
    /**
     * Tag of the fragment now shown; it is empty before the first switch, so that switch finds
     * nothing to hide.
     */
    private String mCurrentFragmentTag = "";
    private VFragment m_currentFragment=null;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        // From Android 5.0 on, content is laid out behind a black status bar instead of a
        // translucent one.
        if (VersionState.INSTANCE.getVERSION_ATLEAST_LOLLIPOP()) {//android 5.0
            Window window = getWindow();

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.BLACK);
        }

        mFragmentManager = getFragmentManager();
        onChangeFragment(FragmentLogin.class.getName());
    }

    /**
     * Synchronized, so two page switches cannot interleave their updates of m_currentFragment and
     * mCurrentFragmentTag.
     */
    public synchronized void onChangeFragment(String strFragmentTag){

        // "tag,code": the part after the comma is passed to the fragment
        String code = "";
        if (strFragmentTag.contains(",")) {
            code = StringCtrl.CutPart(strFragmentTag, ",");
            strFragmentTag = StringCtrl.GetPart(strFragmentTag, ",");
        }

        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // The outgoing fragment is looked up by the remembered tag before the target is resolved,
        // because m_currentFragment is then reused for the target.
        m_currentFragment = (VFragment) mFragmentManager.findFragmentByTag(mCurrentFragmentTag);

        if (m_currentFragment != null) {
            transaction.hide(m_currentFragment);
        }

        m_currentFragment = (VFragment) mFragmentManager.findFragmentByTag(strFragmentTag);
        if (m_currentFragment!=null){
            transaction.show(m_currentFragment);
        } else {
            try {
                // The tag doubles as the class name. The target is built by reflection, so the tag
                // must name a VFragment subclass with a public no-argument constructor; it is
                // added under that same tag so the next switch finds it again.
                m_currentFragment = (VFragment) Class.forName(strFragmentTag).newInstance();
                setTools(m_currentFragment);
                transaction.add(R.id.main_content, m_currentFragment,strFragmentTag);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        // Detaching and reattaching makes the fragment rebuild its view even if it already
        // existed, so a revisited page is laid out afresh.
        transaction.detach(m_currentFragment).attach(m_currentFragment).commit();

        mCurrentFragmentTag = strFragmentTag;

        // The code is passed on only when the tag carried one. This runs right after commit, which
        // schedules the transaction rather than running it at once.
        if (code!=""){
            m_currentFragment.setCode(code);
        }
    }

    @Override
    public void onHandleMessage(Message msg) {
        switch (msg.what) {
            // MSG_POPTOAST shows the "DATA" string as a toast; MSG_CHANGEPAGE switches to the
            // fragment tag in "DATA", which may have ",code" appended; MSG_CHANGESCENE opens
            // MainActivity and closes login.
            case LetswinParams.MSG_POPTOAST:{

                Bundle b = msg.getData();
                String data = b.getString("DATA");
                ShowPopToast(data);
                break;
            }
            case LetswinParams.MSG_CHANGEPAGE:{

                Bundle b = msg.getData();
                onChangeFragment(b.getString("DATA"));
                break;
            }
            case LetswinParams.MSG_CHANGESCENE:{
                // finish() removes login from the back stack, so pressing back in MainActivity
                // does not return here.
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            }
            default: {
                // Any unhandled message code is shown as a toast with its numeric what value.
                Toast.makeText(this, "need handle msg：" + msg.what, Toast.LENGTH_LONG).show();
                break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed when the current fragment's onKeyBack returns true; otherwise the
        // default key handling applies.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if(m_currentFragment!=null) {
                if (m_currentFragment.onKeyBack()) {
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
