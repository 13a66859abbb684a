/*
 * Row for one player showing the name and logo, with an add button that reports MSG_ADDFRIEND and
 * the player's uuid to a registered CustomEventRecver. The uuid comes from the logo path through
 * StringCtrl.PicToUid, and both the button's visibility and the click check require it to be
 * longer than 20 characters.
 */
package net.torbevan.app2.customUI.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.torbevan.app2.R;
import net.torbevan.app2.interfaces.CustomEventRecver;
import net.torbevan.app2.tools.StringCtrl;

/**
 * Player row with a logo, a name and an add-friend button.
 *
 */
public class PlayerView1 extends LinearLayout implements View.OnClickListener {

    public final static int MSG_ADDFRIEND = 1701221433;

    public LinearLayout m_content;
    private final ImageView m_logo;
    private final View m_add;
    private final TextView m_name;

    private String m_playeraccount;
    private String m_playername;
    private int m_playergender;

    private String m_logodir;
    private String m_uuid;
    private CustomEventRecver m_recver;

    public PlayerView1(Context context) {
        super(context);
        // The row layout is added as this view's only child; the ids looked up below must exist in
        // it.
        m_content = (LinearLayout) View.inflate(context, R.layout.item_player1, null);
        this.addView(m_content);

        m_logo = (ImageView) this.findViewById(R.id.player_logo);
        m_add = (View) this.findViewById(R.id.player_add);
        m_name = (TextView) this.findViewById(R.id.player_name);
        m_add.setClickable(true);

        m_add.setOnClickListener(this);
    }

    public String GetLogoDir() {
        return m_logodir;
    }


    public void SetCustomEventRecver(CustomEventRecver recver) {
        m_recver = recver;
    }


    public void SetPlayerData(String playeraccount, String playername, int gender, String logodir) {
        m_playeraccount = playeraccount;
        m_playername = playername;
        m_playergender = gender;
        m_name.setText(m_playername);

        m_logodir = logodir;

        // show the add button only for a valid uuid
        m_uuid = StringCtrl.PicToUid(m_logodir);
        // INVISIBLE keeps the button's space, so rows stay aligned; PicToUid must not return null
        // here.
        if (m_uuid.length() > 20) {
            m_add.setVisibility(View.VISIBLE);
        } else {
            m_add.setVisibility(View.INVISIBLE);
        }
    }


    public void SetPlayerLogo(Bitmap bitmap) {
        m_logo.setImageBitmap(bitmap);
    }


    @Override
    public void onClick(View v) {
        if (v == m_add) {
            if (m_recver != null) {
                // Clicks are ignored with no receiver or a short uuid; the event carries this
                // view's id so the receiver can tell rows apart.
                if (m_uuid != null && m_uuid.length() > 20) {
                    m_recver.onEvent(getId(), MSG_ADDFRIEND, m_uuid);
                }

            }
        }
    }

}
