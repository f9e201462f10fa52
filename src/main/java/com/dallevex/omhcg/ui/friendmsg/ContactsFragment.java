/*
 * Shows a three-page contacts screen (friends, following, followers) in a view pager under a
 * sliding tab strip, and reports the shown page to the tracker as a 1-based type flag. initViews
 * builds or reuses the page fragments, gives them and the titles to the pager adapter, and listens
 * for page changes. Selecting the following or follower page reloads it. Event-bus codes 58, 59
 * and 60 switch to pages 0, 1 and 2. Becoming visible reports the current page unless
 * TrackerHelper's enabled flag is set.
 */
package com.dallevex.omhcg.ui.friendmsg;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;

import butterknife.Bind;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.BaseFragment;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.util.TrackerHelper;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.tablayout.SlidingTabLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContactsFragment extends BaseFragment {
	@Bind(com.dallevex.pokogame.R.id.tabLayout)
	SlidingTabLayout tabLayout;
	@Bind(com.dallevex.pokogame.R.id.viewPager)
	ViewPager viewPager;

	/**
	 * Page fragments keyed by position 0 to 2; the adapter and the page listener both read this
	 * same array.
	 */
	private final SparseArray<Fragment> fragments = new SparseArray<>();
	/**
	 * Tab titles in page order; their length fixes the adapter's page count.
	 */
	private final String[] titles = new String[]{BaseApp.getInstance().getString(R.string.btn_friends),
			BaseApp.getInstance().getString(R.string.title_following),
			BaseApp.getInstance().getString(R.string.title_followers)};

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_relationship;
	}

	@Override
	protected void initViews() {
		// Positions must match the title order, because the adapter pairs fragments and titles by
		// index.
		fragments.put(0, restoreFragment(viewPager, 0, new FriendFragment()));
		fragments.put(1, restoreFragment(viewPager, 1, new FollowingFragment()));
		fragments.put(2, restoreFragment(viewPager, 2, new FollowerFragment()));


		MyPageAdapter pageAdapter = new MyPageAdapter(getChildFragmentManager());
		pageAdapter.setData(fragments, titles);
		// A limit of size minus one (2 here) keeps every page alive, so switching tabs does not
		// tear the lists down.
		viewPager.setOffscreenPageLimit(fragments.size() - 1);
		viewPager.setAdapter(pageAdapter);

		tabLayout.setViewPager(viewPager);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// The flag is the 1-based page number: position 0 reports "1" and position 2
				// reports "3".
				String flag = String.valueOf(position + 1);
				TrackerManager.getInstance().onEvent(EventEnum.CONTACT_SHOW, "type", flag);
				Fragment fragment = fragments.get(position);
				if (fragment instanceof FollowingFragment) {
					((FollowingFragment) fragment).reload();
				}
				if (fragment instanceof FollowerFragment) {
					((FollowerFragment) fragment).reload();
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	// Reuses the fragment the pager adapter already restored under its tag, if any.
	@SuppressLint("DefaultLocale")
	private Fragment restoreFragment(ViewPager viewPager, int position, Fragment defaultFragment) {
		// This is the tag FragmentPagerAdapter gives its fragments, so after recreation the array
		// holds the instances the pager actually shows, and reload() reaches them.
		String tag = "android:switcher:" + viewPager.getId() + ":" + position;
		Fragment oldFragment = getChildFragmentManager().findFragmentByTag(tag);
		return oldFragment == null ? defaultFragment : oldFragment;
	}

	@Override
	protected boolean needEventBus() {
		return true;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(CommonEvent event) {
		String flag;

		switch (event.code) {
			case 59:
				viewPager.setCurrentItem(1);

				// The report is sent only if the pager really landed on page 1; the flag is then
				// "2".
				if (viewPager.getCurrentItem() == 1) {
					flag = String.valueOf(1 + 1);
					TrackerManager.getInstance().onEvent(EventEnum.CONTACT_SHOW, "type", flag);
				}

				break;
			case 60:
				viewPager.setCurrentItem(2);

				if (viewPager.getCurrentItem() == 2) {
					flag = String.valueOf(2 + 1);
					TrackerManager.getInstance().onEvent(EventEnum.CONTACT_SHOW, "type", flag);
				}

				break;
			case 58:
				viewPager.setCurrentItem(0);

				if (viewPager.getCurrentItem() == 0) {
					flag = String.valueOf(0 + 1);
					TrackerManager.getInstance().onEvent(EventEnum.CONTACT_SHOW, "type", flag);
				}

				break;
			default:
				break;
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// TrackerHelper's enabled flag suppresses one visibility report, and it is cleared on
		// every call, whether or not a report was sent.
		if (userVisible && !TrackerHelper.getInstance().enabled) {
			int index = viewPager.getCurrentItem();
			String flag = String.valueOf(index + 1);
			TrackerManager.getInstance().onEvent(EventEnum.CONTACT_SHOW, "type", flag);
		}
		TrackerHelper.getInstance().enabled = false;
	}


	private static class MyPageAdapter extends FragmentPagerAdapter {
		private SparseArray<Fragment> fragments;
		private String[] titles;

		public MyPageAdapter(FragmentManager fm) {
			super(fm);
		}

		public void setData(SparseArray<Fragment> fragments, String[] titles) {
			this.fragments = fragments;
			this.titles = titles;
		}

		@Override
		public Fragment getItem(int position) {
			// Returns null for a position with no entry; setData must run before the pager first
			// asks for items.
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return titles.length;
		}

		@Override
		@Nullable
		public CharSequence getPageTitle(int position) {
			return titles[position];
		}
	}
}
