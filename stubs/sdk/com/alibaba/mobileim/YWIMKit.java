// Stand-in for the Alibaba OpenIM SDK: a user's IM kit holding the conversations' unread count.
package com.alibaba.mobileim;

import android.content.Intent;

import com.alibaba.mobileim.conversation.YWConversationService;

public class YWIMKit {
    public static final String ACTION_CHAT = "com.alibaba.mobileim.CHAT";

    private final YWConversationService conversationService = new YWConversationService();

    public void setShortcutBadger(int badge) {
    }

    public YWConversationService getConversationService() {
        return conversationService;
    }

    /** Opening a chat sends the target a message: one more unread in the target's kit. */
    public Intent getChattingActivityIntent(String targetId, String appKey) {
        YWAPI.getIMKitInstance(targetId, appKey).getConversationService().addUnread(1);
        Intent intent = new Intent(ACTION_CHAT);
        intent.putExtra("targetId", targetId);
        intent.putExtra("appKey", appKey);
        return intent;
    }
}
