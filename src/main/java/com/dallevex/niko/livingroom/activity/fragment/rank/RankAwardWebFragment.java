/*
 * Shows a web page below the country-rank header inside a rank page host. The layout is built in
 * code: a vertical container holds the inflated header, with its switch icon hidden, and a frame
 * that hosts a child WebBrowserFragment. The back button asks a parent implementing IPageControl
 * to select the page stored in fromType. updateContent swaps the URL and the return page, and also
 * writes both into the arguments.
 */
package com.dallevex.niko.livingroom.activity.fragment.rank;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dallevex.niko.common.webview.WebBrowserFragment;
import com.dallevex.omhcg.R;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public class RankAwardWebFragment extends Fragment {

    private WebBrowserFragment browserFragment;
    private int fromType;
    private LinearLayout rootLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootLayout = new LinearLayout(getContext());
        rootLayout.setBackgroundColor(0xf2190a1e);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        inflater.inflate(R.layout.layout_header_country_rank, rootLayout);
        rootLayout.findViewById(R.id.iv_switch).setVisibility(View.GONE);
        FrameLayout frameLayout = new FrameLayout(getContext());
        // The frame must carry this id before onViewCreated runs, because the child transaction
        // there targets R.id.content_container.
        frameLayout.setId(R.id.content_container);
        rootLayout.addView(frameLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return rootLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootLayout.findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);
        // Arguments must be set, since getArguments() is dereferenced here; without a "from" key
        // the back button returns to PAGE_SECOND.
        fromType = getArguments().getInt("from", IPageControl.PAGE_SECOND);
        // The browser is created once per fragment instance, so a recreated view does not add a
        // second browser fragment.
        if (browserFragment == null) {
            browserFragment = WebBrowserFragment.newInstance(getArguments().getString("url")).setAlpha2(0);
            getChildFragmentManager().beginTransaction().replace(R.id.content_container, browserFragment).commitAllowingStateLoss();
        }
    }

    private void onBackClick(View view) {
        notifyParentSelectPage();
    }

    private void notifyParentSelectPage() {
        if (getParentFragment() instanceof IPageControl){
            ((IPageControl) getParentFragment()).selectPage(fromType);
        }
    }

    public void updateContent(String url, int type) {
        if (browserFragment != null) {
            browserFragment.loadUrlIfChanged(url);
        }
        fromType = type;
        // Writing the values back to the arguments lets a later onViewCreated read the newest
        // return page; when there are no arguments, only the fromType field changes.
        if (getArguments() != null) {
            getArguments().putString("url", url);
            getArguments().putInt("from", type);
        }
    }
}
