/*
 * Holds custom permission name strings, grouped under the nested PushPermissions class. All of
 * them are static final compile-time constants, so code that uses them inlines the values, and
 * changing one means recompiling every user. Each value must exactly equal the permission name it
 * stands for.
 */
package com.zalratec.vmnovel;

/**
 * 权限名称
 */
public final class PermissionNames {

    /**
     * 消息推送相关权限
     */
    public static final class PushPermissions {

        /**
         * 极光
         */
        public static final String jpushMessagePermission = "com.ranking.yingshitjdq.permission.JPUSH_MESSAGE";

        /**
         * 小米手机推送
         */
        public static final String mipushReceivePermission = "com.ranking.yingshitjdq.permission.MIPUSH_RECEIVE";

        /**
         * 处理推送消息
         */
        public static final String processPushMsgPermission = "com.ranking.yingshitjdq.permission.PROCESS_PUSH_MSG";

        public static final String kwSdkBroadcastPermission = "com.ranking.yingshitjdq.permission.KW_SDK_BROADCAST";

        /**
         * 头条穿山甲
         */
        public static final String ttPangolinPermission = "com.ranking.yingshitjdq.openadsdk.permission.TT_PANGOLIN";

    }
}
