/*
 * Shows a blurred ranking dialog for one game with two radio rows: a period (total, day, week,
 * month) and a scope (global, country, friends). Each pair maps to its own child list fragment
 * tagged "scope_period". changeFragment creates it on first use and afterwards hides and shows the
 * cached ones as the selection changes. The first list appears only after loadCountryCode, posted
 * from initViews, has read the country code, labelled or hidden the country button, and hidden the
 * total button when that rank is closed. Any touch on the root view dismisses the dialog; the
 * static show and dismiss find the instance by TAG.
 */
package com.dallevex.omhcg.ui.game.match.team;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.manager.GameCountryRankCodeManager;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.view.blurry.dialog.BaseBlurDialogFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class GameRankingDialogFragment extends BaseBlurDialogFragment {

    public static final String TAG = "GameRankingDialogFragment";
    /**
     * Scope names form the first part of each child tag and select the arguments in
     * createCurrentFragment.
     */
    private final String globalType = "global";
    private final String countryType = "country";
    private final String friendType = "friend";
    private FragmentManager childFragmentManager;
    private RadioGroup secondTitleGroup;
    private RadioGroup titleGroup;
    /**
     * The period code is the second part of each child tag and is passed to the list; it starts at
     * day.
     */
    private int period = 2;//1:总 2:日 5:周 6:月
    private String countryCode = null;
    private String rankType = globalType;//global : 全球 country:当前国家 friend:朋友
    private RadioButton countryButton;
    private RadioButton totalButton;
    private TeamGameRankingFragment currentFragment;
    /**
     * Set as a side effect of createCurrentFragment and read by changeFragment when adding, so the
     * two must run in that order.
     */
    private String fragmentTag;
    private int gameId;
    private ImageView closeView;

    public GameRankingDialogFragment() {
    }

    /**
     * Does nothing when no dialog with TAG is attached.
     */
    public static void dismiss(FragmentActivity activity) {
        DialogFragment fragment = (DialogFragment) activity
                .getSupportFragmentManager()
                .findFragmentByTag(TAG);
        if (fragment != null) {
            fragment.dismissAllowingStateLoss();
        }
    }

    /**
     * Dismisses any earlier instance first, so a second call replaces the first; gameId travels in
     * the arguments for initViews. Committing with state loss lets this run even after the
     * activity has saved its state, at the cost of the dialog not being restored.
     */
    public static GameRankingDialogFragment show(FragmentActivity activity, int gameId) {
        Fragment last = activity.getSupportFragmentManager().findFragmentByTag(TAG);
        if (last != null) {
            DialogFragment fragment = (DialogFragment) last;
            fragment.dismissAllowingStateLoss();
        }
        GameRankingDialogFragment dialogFragment = new GameRankingDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("gameId", gameId);
        dialogFragment.setArguments(bundle);
        dialogFragment.setBlurRadius(4); // 模糊背景
        FragmentTransaction dialogTransaction = activity.getSupportFragmentManager().beginTransaction();
        dialogTransaction.add(dialogFragment, TAG);
        dialogTransaction.commitAllowingStateLoss();
        return dialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);

        return inflater.inflate(R.layout.game_ranking_dialog, container, true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);

        // The window stays non-focusable until onStart has applied the immersive flags, and then
        // takes focus again.
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    @Override
    public void onStart() {
        super.onStart();

        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Reads the gameId set by show and wires both radio rows so that each change updates one field
     * and calls changeFragment, then schedules the first load. Buttons checked in the layout fire
     * no callbacks here, since the listeners are attached after inflation.
     */
    public void initViews(View view) {
        childFragmentManager = getChildFragmentManager();
        gameId = getArguments().getInt("gameId");
        secondTitleGroup = view.findViewById(R.id.rg_second_title);
        titleGroup = view.findViewById(R.id.rg_title);
        countryButton = view.findViewById(R.id.cb_country);
        totalButton = view.findViewById(R.id.cb_total);
        closeView = view.findViewById(R.id.iv_close);
        titleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.cb_total:
                        period = 1;
                        break;
                    case R.id.cb_day:
                        period = 2;
                        break;
                    case R.id.cb_weeks:
                        period = 5;
                        break;
                    case R.id.cb_month:
                        period = 6;
                        break;
                    // An unknown id keeps the old period, so once a list is shown changeFragment
                    // finds the same fragment and returns.
                    default:

                        break;
                }
                changeFragment();
            }
        });

        secondTitleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.cb_global:
                        rankType = globalType;
                        break;
                    case R.id.cb_country:
                        rankType = countryType;
                        break;
                    case R.id.cb_friend:
                        rankType = friendType;
                        break;
                    default:

                        break;
                }
                changeFragment();
            }
        });

        // Touches not consumed by a child view reach here and close the dialog; returning true
        // consumes them.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismissAllowingStateLoss();
                return true;
            }
        });
        loadCountryCode();
    }

    /**
     * subscribeOn the main thread runs the callable in a later pass of the UI loop, after
     * initViews returns, so it may change views directly; the returned empty string is not used.
     * The country code must be read before changeFragment, since a country list takes it as an
     * argument.
     */
    public void loadCountryCode() {
        Observable
                .fromCallable(new Callable() {
                    @Override
                    public Object call() throws Exception {
                        countryCode = GameCountryRankCodeManager.getInstance().getCountryCode();
                        if (!StringUtil.isEmpty(countryCode)) {
                            countryButton.setText(GameRankingManager.getInstance().getCountryName(countryCode));
                        }
                        if (!GameRankingManager.getInstance().isTotalRankOpen(gameId)) {
                            totalButton.setVisibility(View.GONE);
                        }
                        updateMargins();
                        changeFragment();
                        return "";
                    }
                })
                .delay(100, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe();


    }

    /**
     * Hides the visible list and shows the one for the current scope and period, adding it under
     * fragmentTag when it is new. Hidden lists stay added, so switching back to a pair reuses that
     * fragment instead of creating another.
     */
    public void changeFragment() {
        LogUtils.tag(TAG).d("changeFragment");
        TeamGameRankingFragment newFragment = createCurrentFragment();
        if (newFragment == null) {
            return;
        }
        // Same scope and period as the visible list, so there is nothing to switch.
        if (currentFragment != null && currentFragment == newFragment) {
            return;
        }
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (!newFragment.isAdded()) {
            // fragmentTag was just set by createCurrentFragment for this pair, so a later lookup
            // by tag finds this fragment.
            transaction.add(R.id.frame_layout, newFragment, fragmentTag);
        } else {
            transaction.show(newFragment);
        }
        transaction.commitAllowingStateLoss();
        currentFragment = newFragment;
    }

    /**
     * Removes the visible list and then calls onDestroy directly on each child the manager still
     * lists; this runs only when a list was ever shown.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.tag(TAG).d("onDestroyView");
        if (currentFragment != null) {
            childFragmentManager.beginTransaction().remove(currentFragment).commitAllowingStateLoss();
            List<Fragment> fragments = childFragmentManager.getFragments();
            if (fragments != null) {
                for (Fragment fragment : fragments) {
                    fragment.onDestroy();
                }
            }
        }
    }

    /**
     * With a country code the scope row keeps 13 dp side margins. Without one it uses 44 dp and
     * makes the country button INVISIBLE, so the button still takes its space in the row.
     */
    public void updateMargins() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) secondTitleGroup.getLayoutParams();
        if (!StringUtil.isEmpty(countryCode)) {
            params.rightMargin = ScreenUtil.dip2px(13);
            params.leftMargin = ScreenUtil.dip2px(13);
        } else {
            params.rightMargin = ScreenUtil.dip2px(44);
            params.leftMargin = ScreenUtil.dip2px(44);
            countryButton.setVisibility(View.INVISIBLE);
        }
        secondTitleGroup.setLayoutParams(params);
    }


    /**
     * Maps the scope to arguments: country passes the loaded code, friend sets isFriend, and
     * global passes neither. E.g. country with period 5 gives the tag "country_5"; an existing
     * child with that tag is returned, otherwise a new unadded fragment. The local variable
     * shadows the field, which this method leaves unchanged.
     */
    public TeamGameRankingFragment createCurrentFragment() {
        TeamGameRankingFragment currentFragment;
        String countryCode = null;
        boolean isFriend = false;
        switch (rankType) {
            case globalType:
                break;
            case countryType:
                countryCode = this.countryCode;
                break;
            case friendType:
                isFriend = true;
                break;
            default:
                break;
        }
        fragmentTag = String.format("%s_%s", rankType, period);
        currentFragment = (TeamGameRankingFragment) getChildFragmentManager().findFragmentByTag(fragmentTag);
        if (currentFragment != null) {
            return currentFragment;
        }
        currentFragment = TeamGameRankingFragment.newInstance(gameId, period, countryCode, isFriend);
        return currentFragment;
    }
}
