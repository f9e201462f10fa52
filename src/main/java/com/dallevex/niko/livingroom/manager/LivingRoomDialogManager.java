/*
 * Tracks the dialog types currently shown in the living room as a duplicate-free list in a
 * process-wide singleton, so callers can ask whether any dialog is up. addDialog ignores a type
 * already present, removeDialog ignores one that is absent, and clearDialogs empties the list.
 */
package com.dallevex.niko.livingroom.manager;

import java.util.ArrayList;
import java.util.List;

public class LivingRoomDialogManager {

	private static final String TAG = "LivingUpMicGuideManager";

	public static final int DIALOG_TYPE_1 = 1;
	public static final int DIALOG_TYPE_2 = 2;//直播间推荐弹窗
	public static final int DIALOG_TYPE_3 = 3;
	public static final int DIALOG_TYPE_4 = 4;



	private static volatile LivingRoomDialogManager instance;

	private List<Integer> shownDialogTypes = new ArrayList<>();

	private LivingRoomDialogManager() {

	}

	public void addDialog(int dialogType) {
		if (!shownDialogTypes.contains(dialogType)) {
			shownDialogTypes.add(dialogType);
		}
	}

	public void removeDialog(int dialogType) {
		if (shownDialogTypes.contains(dialogType)) {
			// Boxing to Integer makes remove(Object) delete the value instead of the element at
			// that index, so removeDialog(2) removes type 2, not the third entry.
			shownDialogTypes.remove(Integer.valueOf(dialogType));
		}
	}


	public static LivingRoomDialogManager getInstance() {
		if (instance == null) {
			synchronized (LivingRoomDialogManager.class) {
				if (instance == null) {
					instance = new LivingRoomDialogManager();
				}
			}
		}
		return instance;
	}

	public void clearDialogs() {
		shownDialogTypes.clear();
	}

	public boolean hasDialogs() {
		return shownDialogTypes.size() > 0;
	}
}
