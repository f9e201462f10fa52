/*
 * Persists two one-time guide flags, for the guide itself and for its text tip, in a dedicated
 * shared-preferences file through a lazily created singleton. Both getters return true until the
 * matching setter has stored a value, so a fresh install reports both as first-time.
 */
package com.dallevex.niko.livingroom.manager;

import com.dallevex.omhcg.base.SharedPreferenceManager;

public class LivingRoomDrawNoviceGuideManager {
	private static final String PREF_FILE_NAME = "FILE_DRAW_NOVICE_GUIDE.xml";
	private static final String KEY_IS_FIRST = "isFirst";
	private static final String KEY_IS_FIRST_TEXT_TIP = "isFirstTextTip";

	private static volatile LivingRoomDrawNoviceGuideManager instance;

	private LivingRoomDrawNoviceGuideManager() {

	}

	/**
	 * Double-checked locking on the volatile field creates exactly one instance.
	 */
	public static LivingRoomDrawNoviceGuideManager getInstance() {
		if (instance == null) {
			synchronized (LivingRoomDrawNoviceGuideManager.class) {
				if (instance == null) {
					instance = new LivingRoomDrawNoviceGuideManager();
				}
			}
		}
		return instance;

	}

	public boolean isFirst() {
		return SharedPreferenceManager.getBoolean(PREF_FILE_NAME, KEY_IS_FIRST, true);
	}

	public void setFirst(boolean isFirst) {
		SharedPreferenceManager.setBoolean(PREF_FILE_NAME, KEY_IS_FIRST, isFirst);
	}


	public boolean isFirstTextTip() {
		return SharedPreferenceManager.getBoolean(PREF_FILE_NAME, KEY_IS_FIRST_TEXT_TIP, true);
	}

	public void setFirstTextTip(boolean isFirstTextTip) {
		SharedPreferenceManager.setBoolean(PREF_FILE_NAME, KEY_IS_FIRST_TEXT_TIP, isFirstTextTip);
	}
}
