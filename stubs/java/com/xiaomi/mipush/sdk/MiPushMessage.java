// Stand-in for the Xiaomi MiPush SDK (MiPushMessage): not the real library; only the members this app calls.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

/** A pushed message (pass-through or notification). The app only logs it through toString(). */
public class MiPushMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    private String messageId;
    private String title;
    private String description;
    private String content;

    public MiPushMessage() {
    }

    public MiPushMessage(String messageId, String title, String description, String content) {
        this.messageId = messageId;
        this.title = title;
        this.description = description;
        this.content = content;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "MiPushMessage{messageId=" + messageId + ", title=" + title
                + ", description=" + description + ", content=" + content + "}";
    }
}
