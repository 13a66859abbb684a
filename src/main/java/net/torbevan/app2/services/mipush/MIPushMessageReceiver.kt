/*
 * Handles MiPush SDK callbacks. Pass-through messages, notification arrivals and command results
 * are only printed to standard output, and a tapped notification relaunches the app. A successful
 * registration is broadcast inside the app under the "sendRegID" action, with the registration id
 * in the "MiPushRegID" extra.
 */
package net.torbevan.app2.services.mipush

import android.content.Context
import android.content.Intent

import com.xiaomi.mipush.sdk.MiPushClient
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver

class MIPushMessageReceiver : PushMessageReceiver() {

    override fun onReceivePassThroughMessage(context: Context?, message: MiPushMessage?) {
        println("透传消息到达了")
        // The !! dereference makes a null message throw NullPointerException here, as in the other
        // callbacks.
        println("透传消息是"+message!!.toString())
    }

    override fun onNotificationMessageClicked(context: Context?, message: MiPushMessage?) {
        var packageName = "net.torbevan.app2"

        val intent = context!!.packageManager.getLaunchIntentForPackage(packageName)
        // NEW_TASK is needed because a receiver's context is not an activity. RESET_TASK_IF_NEEDED
        // lets an existing task be reset when it is brought forward.
        intent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        context.startActivity(intent)
    }

    override fun onNotificationMessageArrived(context: Context?, message: MiPushMessage?) {
        println("通知消息到达了")
        println("通知消息是"+message!!.toString())
    }

    override fun onCommandResult(context: Context?, message: MiPushCommandMessage?) {
        val command = message!!.command
        println(command)
        if ("register" == command) {
            // A result code of 0 is treated as success.
            if (message.resultCode == 0L) {
                println("注册成功")
            } else {
                println("注册失败")
            }
        }
    }

    override fun onReceiveRegisterResult(context: Context?, message: MiPushCommandMessage?) {
        val command = message!!.command
        println(command)
        if ("register" == command) {
            if (message.resultCode == 0L) {
                println("注册成功")
                val intent= Intent()
                intent.setAction("sendRegID")
                // setPackage limits delivery of the broadcast to receivers in this app.
                intent.setPackage(context!!.packageName)
                intent.putExtra("MiPushRegID", MiPushClient.getRegId(context))
                context!!.sendBroadcast(intent)
            } else {
                println("注册失败")
            }
        } else {
            var reason = "其他情况" + message.reason
            println(reason)
        }
    }
}
