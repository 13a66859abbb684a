// Stand-in for the Xiaomi MiPush SDK (PushMessageReceiver): not the real library; only the members this app calls.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

/**
 * Receives the push broadcasts and dispatches them to the on* callbacks (no-ops by default).
 *
 * Broadcast: action "com.xiaomi.mipush.RECEIVE_MESSAGE", extras
 *   "mipush_message_type" (String): "command", "pass_through", "notification_arrived" or
 *                                   "notification_clicked";
 *   "mipush_message" (Serializable): a MiPushCommandMessage for "command", else a MiPushMessage.
 * A "command" whose command is "register" goes to onReceiveRegisterResult and then to
 * onCommandResult; any other command goes to onCommandResult only.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    public static final String EXTRA_MESSAGE_TYPE = "mipush_message_type";
    public static final String EXTRA_MESSAGE = "mipush_message";

    public static final String TYPE_COMMAND = "command";
    public static final String TYPE_PASS_THROUGH = "pass_through";
    public static final String TYPE_NOTIFICATION_ARRIVED = "notification_arrived";
    public static final String TYPE_NOTIFICATION_CLICKED = "notification_clicked";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        String type = intent.getStringExtra(EXTRA_MESSAGE_TYPE);
        Serializable payload = intent.getSerializableExtra(EXTRA_MESSAGE);
        if (TYPE_COMMAND.equals(type) && payload instanceof MiPushCommandMessage) {
            MiPushCommandMessage command = (MiPushCommandMessage) payload;
            if (MiPushClient.COMMAND_REGISTER.equals(command.getCommand())) {
                onReceiveRegisterResult(context, command);
            }
            onCommandResult(context, command);
        } else if (payload instanceof MiPushMessage) {
            MiPushMessage message = (MiPushMessage) payload;
            if (TYPE_PASS_THROUGH.equals(type)) {
                onReceivePassThroughMessage(context, message);
            } else if (TYPE_NOTIFICATION_ARRIVED.equals(type)) {
                onNotificationMessageArrived(context, message);
            } else if (TYPE_NOTIFICATION_CLICKED.equals(type)) {
                onNotificationMessageClicked(context, message);
            }
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
