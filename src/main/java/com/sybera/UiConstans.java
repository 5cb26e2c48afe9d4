/*
 * Collects string keys for preferences and broadcast intents in one place; as interface fields,
 * all are implicitly public, static and final.
 */
package com.sybera;

public interface UiConstans {
	
	public static final String PREFERENCE_SAVE_liuliang = "save_liu_liang";//省流量
	public static final String PREFERENCE_NIGHT = "night";
	public static final String PREFERENCE_KEY_NEW_PIC_NOTIFY = "new_picture_notify";//每日一图通知

	public static final String PREFERENCE_KEY_PAYED = "payed";// 是否已支付

	public static final String TAB_BROADCAST_ACTION = "tab_broadcast_action";
	/**
	 * The four tab action values begin with a dot, unlike the other keys.
	 */
	public static final String TAB_ONE_ACTION = ".action_one";
	public static final String TAB_TWO_ACTION = ".action_two";
	public static final String TAB_THREE_ACTION = ".action_three";
	public static final String TAB_FOUR_ACTION = ".action_four";
	public static final String TAB_BROADCAST_TABKEY = "tab_broadcast_tabkey";

	public static final String LOGIN_BROADCAST_ACTION = "login_broadcast_action";
	
	public static final String PREFERENCE_KEY_FONT_SIZE = "font_size";//字体大小preference key
	public static final String PREFERENCE_KEY_FONT_SIZE_SELECT_ITEM = "font_size_checked";// preference value中用于记录哪项被 选中。
 
	public static final String TAB_BROADCAST_FINISH = "tab_broadcast_finish";

    /**
     * Even without modifiers these are public static final constants like the rest.
     */
    String PRE_KEY_TODAY_SHARED = "today_shared";
    String PRE_KEY_FORCE_SHARE = "force_share";
	
	public static final String PRE_KEY_SHARE_URL = "share_url";
	public static final String PRE_KEY_SHARE_DESC = "share_desc";
}
