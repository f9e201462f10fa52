/*
 * Contract for a ranking fragment that receives a full list or an appended page for each tab along
 * with the paging numbers and total, a header view, and single-item updates carrying a rank and a
 * diff.
 */
package com.dallevex.niko.usersystem.view;

import android.view.View;

import com.duowan.Show.NrDataObj;

import huya.com.libcommon.view.base.IBaseFragmentView;

import java.util.List;

public interface IRankView extends IBaseFragmentView {
    int TAB_NONE = 0;
    int TAB_DEFAULT = 1;
    int TAB_EXTRA = 2;

    /**
     * TAB_ANCHOR and TAB_FAN reuse the values 1 and 2 of TAB_DEFAULT and TAB_EXTRA, so an int tab
     * id alone cannot tell the two sets apart.
     */
    int TAB_ANCHOR = 1;
    int TAB_FAN = 2;

    void showRankList(int tabId, List<NrDataObj> rankList, int pageIndex, int pageCount, long totalCount);
    void showHeaderView(View headerView);
    void appendRankList(int tabId, List<NrDataObj> rankList, int pageIndex, int pageCount, long totalCount);
    void updateRankItem(int tabId, int rankNumber, int diff, NrDataObj rankInfo);
}
