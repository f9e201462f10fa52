/*
 * Fetches recommendation pop-ups once at construction, queues those their display rule allows, and
 * shows them one at a time as dialogs after a configured delay while the page is visible. When the
 * delay ends, or setPageVisible(true) is called after it, showNextPop runs, downloads the cover
 * image and then shows the dialog. The Runnable given to the dialog shows the next queued item.
 * Each shown dialog is registered in LivingRoomDialogManager as type 2, and its show time is
 * stored under a per-recommendation key. release disposes the request, dismisses any dialog and
 * drops the activity.
 */
package com.dallevex.niko.livingroom.manager;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.hcg.CommonRecom;
import com.dallevex.omhcg.hcg.GetCommonRecomRsp;
import com.dallevex.omhcg.hcg.RecomRule;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.game.GameClient;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.LinkUtil;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.view.util.DialogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

/**
 * 直播间推荐弹窗管理
 *
 */
public class LivingRoomPopMananger {

	public static final String TAG = "LivingRoomPopMananger";

	private FragmentActivity activity;
	/**
	 * FIFO queue of recommendations still to show; showNextPop takes one entry per call.
	 */
	private LinkedList<CommonRecom> pendingRecoms = new LinkedList<>();
	/**
	 * Becomes true once the initial delay has passed; after that, setPageVisible(true) triggers
	 * showNextPop at once.
	 */
	private boolean delayElapsed = false;
	private Dialog popDialog;
	/**
	 * Zero unless a rule gives a positive delay, and the last positive value wins: rules with 3
	 * and 5 leave 5.
	 */
	private int displayDelaySeconds;
	private boolean visible;
	private CompositeDisposable disposables;

	public LivingRoomPopMananger(FragmentActivity activity) {
		this.activity = activity;
		this.disposables = new CompositeDisposable();
		loadRecoms();
	}


	private void loadRecoms() {
		// The error consumer ignores failures, so a failed request queues nothing and schedules no
		// show.
		disposables.add(GameClient.loadCommonRecom(null, 9, null)
				.subscribe(new Consumer<TafResponse<GetCommonRecomRsp>>() {
					@Override
					public void accept(TafResponse<GetCommonRecomRsp> response) throws Exception {
						if (response.isSuccess()) {
							ArrayList<CommonRecom> recoms = response.getData().list;
							if (recoms != null) {
								for (CommonRecom recom : recoms) {
									// The same key gets the show time in showPopupRecomDialog.
									String recomId = "living_room_recoms_pop_" + recom.recomId;
									RecomRule recomRule = GsonUtil.fromJson(recom.extData, RecomRule.class);
									if (recomRule.displayDelaySeconds > 0) {
										displayDelaySeconds = recomRule.displayDelaySeconds;
									}
									if (UIUtil.canShowRecom(recomId, recomRule.display)) {
										pendingRecoms.add(recom);
									}
									LogUtils.tag(TAG).d("showNewGamePop download image complete");
								}
								// Scheduled whenever the list is non-null, even with nothing
								// queued. The task is not in disposables, so it still runs after
								// release, but showNextPop then returns early because activity is
								// null.
								scheduleShow();
							}
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {

					}
				}));
	}

	private void scheduleShow() {
		AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
			@Override
			public void run() {
				delayElapsed = true;
				showNextPop();
			}
		}, displayDelaySeconds, TimeUnit.SECONDS);
	}

	/**
	 * If the page is hidden, the item stays queued for the next setPageVisible(true). Once polled,
	 * an item is dropped if the page becomes hidden before its image download completes.
	 */
	private void showNextPop() {
		if (activity == null || activity.isFinishing() || !visible
				|| pendingRecoms.size() <= 0) {
			return;
		}
		CommonRecom recom = pendingRecoms.poll();
		GlideImageLoader.downloadBitmap(recom.coverImage, new Callback() {
			@Override
			public void onCallback(Object data) {
				LogUtils.tag(TAG).d("showNewGamePop download image complete");
				if (activity == null || activity.isFinishing() || !visible) {
					return;
				}
				showPopupRecomDialog(recom);
			}
		});
	}

	private void showPopupRecomDialog(CommonRecom popupRecom) {
		LogUtils.tag(TAG).i("showPopupRecomDialog popupRecom.id = %s", popupRecom.recomId);
		// A dialog still showing is dismissed and its type-2 entry removed first, so type 2 is
		// never counted twice.
		if (popDialog != null && popDialog.isShowing()) {
			popDialog.dismiss();
			LivingRoomDialogManager.getInstance().removeDialog(LivingRoomDialogManager.DIALOG_TYPE_2);
		}
		PrefUtil.getInstance().putLong("living_room_recoms_pop_" + popupRecom.recomId, System.currentTimeMillis());

		LivingRoomDialogManager.getInstance().addDialog(LivingRoomDialogManager.DIALOG_TYPE_2);
		popDialog = DialogUtil.showRecomDialog(activity, String.valueOf(popupRecom.recomId), popupRecom.coverImage, new Callback<Integer>() {
			@Override
			public void onCallback(Integer result) {
				// A result of 1 opens the redirect URL, and only while the activity is not
				// finishing.
				if (null != result && result.equals(1) && !activity.isFinishing()) {
					LinkUtil.openLink(activity, popupRecom.redirectUrl);
				}
			}
		}, new Runnable() {
			@Override
			public void run() {
				showNextPop();
				LivingRoomDialogManager.getInstance().removeDialog(LivingRoomDialogManager.DIALOG_TYPE_2);
			}
		});
	}

	/**
	 * Becoming visible shows the next item only after the initial delay has elapsed; before that,
	 * scheduleShow handles the first show.
	 */
	public void setPageVisible(boolean visible) {
		this.visible = visible;
		if (this.visible && delayElapsed) {
			showNextPop();
		}
	}

	public void release() {
		disposables.dispose();
		visible = false;
		if (popDialog != null && popDialog.isShowing()) {
			popDialog.dismiss();
		}
		pendingRecoms.clear();
		activity = null;
	}
}
