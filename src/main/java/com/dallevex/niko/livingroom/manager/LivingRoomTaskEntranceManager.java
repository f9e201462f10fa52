/*
 * Holds living-room task-entrance state in a lazily created singleton. This covers the latest
 * red-tip notice, a task entrance object, a once-per-day tip flag kept in shared preferences, and
 * an on/off switch read from server global settings. The red-tip check compares the stored
 * notice's entrance id. The switch parses a JSON setting and treats a missing, empty or unparsable
 * value as closed.
 */
package com.dallevex.niko.livingroom.manager;

import com.dallevex.omhcg.base.SharedPreferenceManager;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.hcg.TaskEntrance;
import com.dallevex.omhcg.hcg.TaskEntranceRedTipNotice;
import com.dallevex.omhcg.manager.ServerGlobalSettingManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class LivingRoomTaskEntranceManager {

	private static final String TAG = "LivingRoomTaskEntranceManager";

	private TaskEntrance taskEntrance;

	private TaskEntranceRedTipNotice redTipNotice;

	private static volatile LivingRoomTaskEntranceManager instance;

	private LivingRoomTaskEntranceManager() {

	}

	public void setTaskEntrance(TaskEntrance taskEntrance) {
		this.taskEntrance = taskEntrance;
	}

	public static LivingRoomTaskEntranceManager getInstance() {
		if (instance == null) {
			synchronized (LivingRoomTaskEntranceManager.class) {
				if (instance == null) {
					instance = new LivingRoomTaskEntranceManager();
				}
			}
		}
		return instance;
	}

	/**
	 * The key is today's local date in yyyy-MM-dd form. The first call on a day returns true and
	 * stores false, and later calls that day return false.
	 */
	public boolean consumeDailyTip() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String date = format.format(new Date());
		boolean show = SharedPreferenceManager.getBoolean("living_room_task_enter", date, true);
		SharedPreferenceManager.setBoolean("living_room_task_enter", date, false);
		return show;
	}

	public void setRedTipNotice(TaskEntranceRedTipNotice notice) {
		this.redTipNotice = notice;
	}

	public boolean isTaskEntranceRedTip(int entranceId) {
		// With no notice stored, no entrance has a red tip.
		return redTipNotice != null && redTipNotice.taskEntranceId == entranceId;
	}

	public boolean isEntranceSwitchOpen() {
		// {"openSwitch":true} returns true. An empty setting, a missing openSwitch key, or JSON
		// that fails to parse returns false, and the exception is only printed.
		String setting = ServerGlobalSettingManager.getInstance().getSetting("live_room_entrance_2_switch");
		boolean isOpen = false;
		if (!StringUtil.isEmpty(setting)) {
			JSONObject rootObject;
			try {
				rootObject = new JSONObject(setting);
				if (rootObject.has("openSwitch")) {
					isOpen = rootObject.getBoolean("openSwitch");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return isOpen;
	}
}
