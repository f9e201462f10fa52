/*
 * Shows one fragment at a time as a bottom panel inside a caller-provided container, with the rest
 * of the container acting as a tap-to-dismiss mask. showPanel removes any panel under a different
 * tag, reuses or creates a panel frame of the requested height at the bottom, replaces any
 * fragment already under the tag with a fresh one from the creator, and keeps the tag in
 * currentTag for dismissal. Web panels go through showWebFragment, which appends room parameters
 * to the URL. A lazily created animation listener publishes visibility to a static
 * BehaviorSubject, so every instance shares one visibility stream.
 */
package com.dallevex.niko.livingroom.manager;

import android.net.Uri;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.common.utils.UrlUtil;
import com.dallevex.niko.common.webview.WebBrowserFragment;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.LiveRoomRsp;

import huya.com.libcommon.utils.CommonUtil;

import io.reactivex.subjects.BehaviorSubject;

public class LivingRoomBottomPanelMgr {
	private static final String webWindowTag = "WEB_WINDOW";

	@IdRes
	private static final int popWindowId = R.id.pop_window;

	/**
	 * Default panel height: 444 dp, converted to pixels once when the class loads.
	 */
	public static final int panelHeight = CommonUtil.dp2px(444);

	/**
	 * Static, so a new subscriber immediately gets the last visibility value emitted by any
	 * instance.
	 */
	private static BehaviorSubject<Boolean> visibilitySubject = BehaviorSubject.create();

	private FrameLayout container;
	private FragmentActivity activity;
	private String currentTag;

	private LivingRoomBottomPanelMgr.VisibleAnimationListener animationListener;

	public LivingRoomBottomPanelMgr(FragmentActivity activity, FrameLayout container) {
		this.activity = activity;
		this.container = container;
	}





	public WebBrowserFragment showWebFragment(String tag , String url) {
		return showWebFragmentWithHeight(tag, panelHeight, url);
	}

	/**
	 * The new fragment is created with appendRoomParams(url), while loadUrlIfChanged receives the
	 * raw url.
	 */
	public WebBrowserFragment showWebFragmentWithHeight(String tag , int panelHeight, String url) {
		WebBrowserFragment webBrowserFragment = (WebBrowserFragment) showPanel(tag, panelHeight, () ->
			createWebFragment(url)
		);
		webBrowserFragment.loadUrlIfChanged(url);
		return webBrowserFragment;
	}

	private Fragment createWebFragment(String url) {
		return WebBrowserFragment.newInstance(appendRoomParams(url)).setAlpha2(0.6f).setAnimationListener(getAnimationListener());
	}


	public Fragment showPanel(String tag, int panelHeight, LivingRoomBottomPanelMgr.FragmentCreator creator) {
		// A different tag dismisses the current panel first; the same tag keeps it, and it is then
		// removed and recreated below.
		if (!tag.equals(currentTag)) {
			dismissCurrentPanel();
		}
		// The mask listener is attached only once, but clickability is switched on at every show
		// because dismissPanel switches it off.
		if (!container.hasOnClickListeners()) {
			container.setOnClickListener(this::onMaskClick);
		}
		container.setClickable(true);
		// The panel frame is looked up by id. It is created with bottom gravity when absent, and
		// resized only when its height differs; for example, a 300 dp request after a 444 dp panel
		// resizes the existing frame.
		FrameLayout panelContainer = container.findViewById(popWindowId);
		if (panelContainer == null) {
			// 面板不存在, 创建并添加
			panelContainer = new FrameLayout(activity);
			panelContainer.setId(popWindowId);
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, panelHeight, Gravity.BOTTOM);
			container.addView(panelContainer, layoutParams);
			panelContainer = container.findViewById(popWindowId);
		} else {
			// 更新面板高度
			if (panelContainer.getLayoutParams().height != panelHeight) {
				FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, panelHeight, Gravity.BOTTOM);
				panelContainer.setLayoutParams(layoutParams);
			}
		}
		if (activity == null || panelContainer == null) {
			return null;
		}
		Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
		if (fragment == null) {
			fragment = creator.create();
		} else {
			// The old fragment is removed synchronously, so it is gone before the new fragment is
			// added under the same tag.
			activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
			// 移除旧的fragment, 重新创建
			fragment = creator.create();
			LogUtils.d("LivingRoomBottomPanelMgr removed tag=" + tag);
		}
		// Set before the add so that the enter animation's start emits true.
		getAnimationListener().visible = true;
		activity.getSupportFragmentManager()
				.beginTransaction()
				.setCustomAnimations(R.anim.common_bottom_in, R.anim.common_bottom_out)
				.add(popWindowId, fragment, tag)
				.commitAllowingStateLoss();
		currentTag = tag;
		LogUtils.d("LivingRoomBottomPanelMgr add tag=" + tag);
		return fragment;
	}

	private void onMaskClick(View view) {
		dismissCurrentPanel();
	}

	public boolean dismissCurrentPanel() {
		return dismissPanel(currentTag);
	}

	/**
	 * The container is made unclickable even when nothing is removed. Returns true only if a
	 * fragment with the tag was found. currentTag is not cleared here, so isPanelShowing relies on
	 * the fragment manager lookup.
	 */
	public boolean dismissPanel(String tag) {
		container.setClickable(false);
		if (!CommonUtil.isEmpty(tag)) {
			Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
			if (fragment != null) {
				getAnimationListener().visible = false;
				activity.getSupportFragmentManager()
						.beginTransaction()
						.setCustomAnimations(R.anim.common_bottom_in, R.anim.common_bottom_out)
						.remove(fragment)
						.commitAllowingStateLoss();
				LogUtils.d("LivingRoomBottomPanelMgr dismissPanel remove tag=" + tag);
				return true;
			}
		}
		return false;
	}


	/**
	 * A URL that already has a non-empty roomid is returned unchanged. Otherwise roomid, anchorid
	 * and anchorname are appended, and anchorname is empty while room info is not loaded.
	 */
	public String appendRoomParams(String url){
		Uri uri = Uri.parse(url);
		String roomid = uri.getQueryParameter("roomid");
		if (!CommonUtil.isEmpty(roomid)) {
			return url;
		}
		LiveRoomRsp mLiveRoomRsp = LivingRoomManager.getInstance().getRoomInfoProperty().getValue();
		return UrlUtil.appendParams(url,
				new Pair<String, String>("roomid", String.valueOf(LivingRoomManager.getInstance().getRoomId())),
				new Pair<String, String>("anchorid", String.valueOf(LivingRoomManager.getInstance().getAnchorId())),
				new Pair<String, String>("anchorname", mLiveRoomRsp == null ? "" : mLiveRoomRsp.getSAnchorName()));
	}

	private VisibleAnimationListener getAnimationListener() {
		if (animationListener == null) {
			animationListener = new VisibleAnimationListener();
		}
		return animationListener;
	}

	/**
	 * Emits true at the start of a show animation and false at the end of a hide animation, chosen
	 * by the visible flag the manager sets before each transaction.
	 */
	static class VisibleAnimationListener implements Animation.AnimationListener {
		private boolean visible;
		@Override
		public void onAnimationStart(Animation animation) {
			if (visible) {
				visibilitySubject.onNext(true);
			}
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			if (!visible) {
				visibilitySubject.onNext(false);
			}
		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}
	}

	public interface FragmentCreator {
		Fragment create();
	}

	/**
	 * True only while currentTag is set and the fragment manager still holds a fragment under that
	 * tag.
	 */
	public boolean isPanelShowing() {
		return !CommonUtil.isEmpty(currentTag)
				&& activity != null
				&& activity.getSupportFragmentManager().findFragmentByTag(currentTag) != null;
	}

	public BehaviorSubject<Boolean> getVisibilitySubject() {
		return visibilitySubject;
	}

	public void release() {

	}
}
