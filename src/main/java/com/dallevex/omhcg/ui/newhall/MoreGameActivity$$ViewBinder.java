/*
 * Assigns MoreGameActivity's four view fields from the inflated layout through ButterKnife's
 * finder, and nulls them again on unbind. When a required view is absent, the finder fails and
 * reports the quoted field name.
 */
package com.dallevex.omhcg.ui.newhall;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.view.LoadingTip;
import com.dallevex.omhcg.view.tablayout.SlidingTabLayout;

public class MoreGameActivity$$ViewBinder<T extends MoreGameActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.rvRecently = finder.castView((View) finder.findRequiredView(source, R.id.rv_recently, "field 'rvRecently'"), R.id.rv_recently, "field 'rvRecently'");
        target.tabLayout = finder.castView((View) finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
        target.viewPage = finder.castView((View) finder.findRequiredView(source, R.id.view_page, "field 'viewPage'"), R.id.view_page, "field 'viewPage'");
        // The loading tip id comes from another package's R class, matching the @Bind on the
        // activity field; both must name the same id.
        target.loadingTip = finder.castView((View) finder.findRequiredView(source, com.dallevex.pokogame.R.id.loadingTip, "field 'loadingTip'"), com.dallevex.pokogame.R.id.loadingTip, "field 'loadingTip'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the references lets the activity release its views after unbind.
        target.rvRecently = null;
        target.tabLayout = null;
        target.viewPage = null;
        target.loadingTip = null;
    }
}
