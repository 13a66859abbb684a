// Stand-in for the Xiaomi MiPush SDK (MiPushClient): not the real library; only the members this app calls.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.UUID;

/**
 * Local push client with no server. registerPush makes a registration id once (from a UUID), keeps
 * it in the app's SharedPreferences, and delivers the "register" command result to the app's own
 * PushMessageReceiver through an explicit-package broadcast:
 *
 *   action  {@link PushMessageReceiver#ACTION_RECEIVE_MESSAGE} = "com.xiaomi.mipush.RECEIVE_MESSAGE"
 *   package the app's own package name
 *   extras  {@link PushMessageReceiver#EXTRA_MESSAGE_TYPE} = "mipush_message_type" (String, here "command")
 *           {@link PushMessageReceiver#EXTRA_MESSAGE} = "mipush_message" (Serializable MiPushCommandMessage)
 */
public final class MiPushClient {
    public static final String COMMAND_REGISTER = "register";

    static final String PREFS_NAME = "mipush_stand_in";
    static final String KEY_REG_ID = "reg_id";

    private MiPushClient() {
    }

    /**
     * appId and appKey are ignored here; the real SDK registers them with Xiaomi's push servers.
     */
    public static void registerPush(Context context, String appId, String appKey) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences prefs = app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String regId = prefs.getString(KEY_REG_ID, null);
        if (regId == null || regId.isEmpty()) {
            regId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_REG_ID, regId).commit();
        }

        MiPushCommandMessage message = new MiPushCommandMessage(
                COMMAND_REGISTER, 0L, null, Collections.singletonList(regId));
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE);
        intent.setPackage(app.getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_MESSAGE_TYPE, PushMessageReceiver.TYPE_COMMAND);
        intent.putExtra(PushMessageReceiver.EXTRA_MESSAGE, message);
        app.sendBroadcast(intent);
    }

    /** The stored registration id, or null before registerPush has run (or with a null context). */
    public static String getRegId(Context context) {
        if (context == null) {
            return null;
        }
        String regId = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_REG_ID, null);
        return (regId == null || regId.isEmpty()) ? null : regId;
    }
}
