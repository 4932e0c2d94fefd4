// Stand-in for the Alibaba OpenIM SDK: the conversations' unread count, kept in memory.
package com.alibaba.mobileim.conversation;

public class YWConversationService {
    private int unread;

    public synchronized int getAllUnreadCount() {
        return unread;
    }

    /** Counts messages arriving (positive) or being read (negative); never goes below 0. */
    public synchronized void addUnread(int count) {
        unread = Math.max(0, unread + count);
    }
}
