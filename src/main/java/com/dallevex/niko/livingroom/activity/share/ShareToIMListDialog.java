/*
 * Bottom-anchored dialog fragment offering the same friends and groups tabs as
 * ShareToIMListActivity. newInstance stores the share info in the fragment arguments.
 * onViewCreated binds the views with ButterKnife and then setupViewPager reads those arguments and
 * builds the pager from child fragments. onStart sizes the window to full width and 450dp height
 * at the bottom of the screen, and onDestroyView unbinds the views.
 */
package com.dallevex.niko.livingroom.activity.share;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FixedDialogFragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.model.entity.IMShareInfo;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.view.tablayout.SlidingTabLayout;

public class ShareToIMListDialog extends FixedDialogFragment {

    public static final int GROUP_PAGE_INDEX = 1;

    @Bind(com.dallevex.pokogame.R.id.tabLayout)
    SlidingTabLayout tabLayout;

    @Bind(R.id.viewpager)
    ViewPager viewpager;

    private final String[] tabTitles = new String[]{
            BaseApp.getInstance().getString(R.string.btn_friends),
            BaseApp.getInstance().getString(R.string.groups)
    };

    private IMShareInfo shareInfo;

    /**
     * Keeping the share info in the arguments bundle lets it survive the framework recreating the
     * fragment, unlike a plain field.
     */
    public static ShareToIMListDialog newInstance(IMShareInfo shareInfo) {
        ShareToIMListDialog fragment = new ShareToIMListDialog();
        Bundle args = new Bundle();
        args.putSerializable("shareInfo", shareInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart, so width, height and gravity are applied here; both
        // the window and the context must be present.
        Window window = getDialog().getWindow();
        if (window != null&&getContext()!=null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(450));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, hence onCreate; it removes the title
        // and applies the bottom animation style.
        setStyle(STYLE_NO_TITLE, R.style.BottomDialogAnimation);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_share_to_friend_list, container, true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first because setupViewPager uses the bound viewpager and tabLayout
        // fields.
        ButterKnife.bind(this, view);
        setupViewPager();
    }

    @Override
    public void onDestroyView() {
        // Unbinding here drops the view references when the view is destroyed, while the fragment
        // itself may live on.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    protected void setupViewPager() {
        // A tap outside the dialog cancels it.
        getDialog().setCanceledOnTouchOutside(true);
        // Without arguments no adapter is set and the pager stays empty.
        if (getArguments() != null) {
            shareInfo = (IMShareInfo) getArguments().getSerializable("shareInfo");
            // The child fragment manager keeps the page fragments owned by this dialog rather than
            // by the hosting activity.
            viewpager.setAdapter(new MyAdapter(getChildFragmentManager()));
            tabLayout.setViewPager(viewpager);
        }
    }

    private class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 1 yields the group list; every other position yields the friend list.
            if (position == GROUP_PAGE_INDEX) {
                ShareToIMGroupListFragment fragment = new ShareToIMGroupListFragment();
                fragment.setShareInfo(shareInfo);
                return fragment;
            }
            ShareToIMFriendListFragment fragment = new ShareToIMFriendListFragment();
            fragment.setShareInfo(shareInfo);
            return fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Indexed by pager position; getCount of 2 keeps position within the two titles.
            return tabTitles[position];
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

}
