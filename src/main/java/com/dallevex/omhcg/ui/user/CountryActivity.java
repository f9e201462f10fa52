/*
 * Lets the user pick a country or region and hands the chosen AreaCode back to the caller. The
 * codes and their group letters come from CountryAreaUtils. The letters feed the side IndexView,
 * and the codes feed AreaAdapter in a RecyclerView with a GroupDecoration. Choosing a letter
 * scrolls to the first code in that group, and tapping a code returns it and closes the screen.
 * Callers launch it for a result with REQUEST_CODE and read EXTRA_AREA_CODE.
 */
package com.dallevex.omhcg.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.ui.login.user.areacode.AreaAdapter;
import com.dallevex.omhcg.ui.login.user.areacode.AreaCode;
import com.dallevex.omhcg.ui.login.user.areacode.CountryAreaUtils;
import com.dallevex.omhcg.ui.login.user.areacode.GroupDecoration;
import com.dallevex.omhcg.ui.login.user.areacode.IndexView;
import com.dallevex.omhcg.ui.login.user.areacode.LinearLayoutManagerWithSmoothScroller;
import com.dallevex.omhcg.ui.login.user.areacode.OnItemClickListener;
import com.dallevex.omhcg.util.ScreenUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 国家地区选择
 */
public class CountryActivity extends BaseActivity implements IndexView.OnSelectedListener, OnItemClickListener {

    /**
     * Request code used by both start methods; callers match it in onActivityResult.
     */
    public static final int REQUEST_CODE = 101;
    /**
     * Extra key under which onItemClick stores the chosen AreaCode.
     */
    public static final String EXTRA_AREA_CODE = "areaCode";

    @Bind(R.id.index_view)
    IndexView indexView;
    @Bind(R.id.recycler_area)
    RecyclerView recyclerView;
    @Bind(R.id.tv_center_view)
    TextView centerView;

    private AreaAdapter adapter;
    private List<String> groupNames;
    private List<AreaCode> areaCodes;

    //If you need to listen to the callback,please use this method.
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CountryActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    //If you need to listen to the callback,please use this method.
    public static void start(Fragment fragment) {
        Intent intent = new Intent(fragment.getActivity(), CountryActivity.class);
        // Starting through the fragment sends the result to the fragment's onActivityResult.
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_areapicker;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initToolbarById(R.string.region_title);
        // The shared instance is initialized before the static getters read the codes and group
        // names.
        CountryAreaUtils.getInstance().initData();
        areaCodes = CountryAreaUtils.loadAreaCodes();
        groupNames = CountryAreaUtils.getGroupNames();
        initView();
    }

    private void initView() {
        indexView.setIndexList(groupNames);
        indexView.setCenterTextView(centerView);
        indexView.setOnSelectedListener(this);
        // An empty listener still makes centerView clickable, so taps on the centered letter are
        // consumed instead of reaching the list underneath.
        centerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        adapter = new AreaAdapter(this, areaCodes, this);
        LinearLayoutManagerWithSmoothScroller layoutManager = new LinearLayoutManagerWithSmoothScroller(this);
        // The decoration is given 49dp converted to pixels for this screen.
        GroupDecoration groupDecoration = new GroupDecoration(ScreenUtil.dip2px(49.0F));
        recyclerView.addItemDecoration(groupDecoration);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AreaCode code) {
        // Returns RESULT_OK with the AreaCode as an extra, and finish hands control straight back
        // to the caller.
        Intent result = new Intent();
        result.putExtra(EXTRA_AREA_CODE, code);
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Splits each area_code string on "#" and keeps only entries with exactly three parts. It
     * sorts them by getmArea and tags each with its first character as the group. The first code
     * of each new group is marked top, and its letter is appended to groupNames, which is cleared
     * first. Example: getmArea values Albania, Algeria, Brazil give groups A, A, B; Albania and
     * Brazil are top, and groupNames becomes [A, B].
     */
    private List<AreaCode> buildAreaCodes() {
        if (groupNames != null) {
            groupNames.clear();
        }
        List<AreaCode> areas = new ArrayList<>();

        String[] areaArrays = getResources().getStringArray(R.array.area_code);
        for (int i = 0; i < areaArrays.length; i++) {// 循环列表
            String[] data = areaArrays[i].split("#");
            if (data.length == 3)
                areas.add(new AreaCode(data[0], data[1], data[2]));
        }
        // String compareTo is case-sensitive, so uppercase initials sort ahead of lowercase ones.
        Collections.sort(areas, new Comparator<AreaCode>() {
            @Override
            public int compare(AreaCode lhs, AreaCode rhs) {
                return compareByArea(lhs, rhs);
            }

            public int compareByArea(AreaCode o1, AreaCode o2) {
                return o1.getmArea().compareTo(o2.getmArea());
            }
        });
        String lastGroup = null;
        for (int i = 0; i < areas.size(); i++) {
            AreaCode code = areas.get(i);
            // substring(0, 1) needs a non-empty getmArea value or it throws.
            final String group = code.getmArea().substring(0, 1);
            code.setmGroupName(group);
            if (!TextUtils.equals(group, lastGroup)) {
                groupNames.add(group);
                code.setTop(true);
            }
            lastGroup = group;
        }
        return areas;
    }

    /**
     * Finds the first position whose group name equals the chosen letter. It then scrolls one of
     * three ways, depending on where that position sits against the attached rows. Example: with
     * rows 10 to 20 on screen, target 14 gives childIndex 4, and the list scrolls by that child's
     * top so the group starts at the top edge. Target 5 or 30 uses smoothScrollToPosition.
     */
    @Override
    public void onItemSelected(String item) {
        int position = -1;
        for (int index = 0; index < areaCodes.size(); index++) {
            if (areaCodes.get(index).getmGroupName().equals(item)) {
                position = index;
                break;
            }
        }
        // A letter with no matching code leaves the list where it is.
        if (-1 == position) {
            return;
        }
        // Layout positions of the first and last attached children mark the range currently on
        // screen.
        int firstVisibleItemPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastVisibleItemPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));

        //目标项位置在当前屏幕之前
        if (position < firstVisibleItemPosition) {
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastVisibleItemPosition) { //目标项已经在当前屏幕中
            int childIndex = position - firstVisibleItemPosition;
            if (childIndex >= 0 && childIndex < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(childIndex).getTop();
                // Scrolling by the child's top offset brings that row to the top edge.
                recyclerView.smoothScrollBy(0, top);
            }
        } else {
            //目标项位置在当前屏幕之后
            recyclerView.smoothScrollToPosition(position);
        }
    }
}
