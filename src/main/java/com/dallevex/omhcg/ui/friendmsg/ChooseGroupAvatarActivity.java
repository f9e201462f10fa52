/*
 * Lets the user pick a group avatar from a three-column grid of icon URLs fetched through
 * GroupConfigManager, and returns the picked URL as the iconUrl extra with RESULT_OK. The fetch is
 * bound to the activity's DESTROY event. The adapter is created only when the response carries a
 * non-empty icon list; an empty response, an onEmpty call or an error all show the empty status.
 * The cell size and the grid decoration share one spacing value so that three cells and four gaps
 * fill the screen width.
 */
package com.dallevex.omhcg.ui.friendmsg;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import com.google.android.gms.common.util.CollectionUtils;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.adapter.BaseViewHolder;
import com.dallevex.omhcg.base.adapter.OnItemClickListener;
import com.dallevex.omhcg.base.adapter.SingleBaseAdapter;
import com.dallevex.omhcg.hcg.GetGroupConfigRsp;
import com.dallevex.omhcg.manager.GroupConfigManager;
import com.dallevex.omhcg.ui.common.TafDataObserver;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.view.LoadingTip;
import com.dallevex.pokogame.R;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;

public class ChooseGroupAvatarActivity extends BaseActivity {

    @Bind(com.dallevex.omhcg.R.id.toolbar_status)
    Toolbar toolbarStatus;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.loadingTip)
    LoadingTip loadingTip;

    private final int spanCount = 3;
    private GridAdapter adapter;
    private int itemSize;
    private ArrayList<String> iconUrls = new ArrayList<>();
    /**
     * Gap in pixels between cells and at both screen edges, used by both the cell size and the
     * item decoration.
     */
    private int spacing = ScreenUtil.dpToPx(8.0F);

    @Override
    protected int getLayoutId() {
        return com.dallevex.omhcg.R.layout.activity_group_choose_avatar;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initToolbarById(com.dallevex.omhcg.R.string.group_chat);
        // Three columns plus four gaps fill the width. Example: a 1080 px screen with 24 px
        // spacing gives (1080 - 96) / 3 = 328 px per cell.
        itemSize = (ScreenUtil.getScreenWidth() - spacing * 4) / 3;
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildLayoutPosition(view);
                // Only the first column gets a left gap, while every cell gets a top and a right
                // gap, so each row has four gaps, matching the itemSize formula.
                if (position % 3 == 0) {
                    outRect.left = spacing;
                } else {
                    outRect.left = 0;
                }
                outRect.top = spacing;
                outRect.right = spacing;
            }
        });
        GroupConfigManager.getInstance().fetchGroupConfig(bindUntilEvent(ActivityEvent.DESTROY), new TafDataObserver() {
            @Override
            public void onData(Object body) {
                final GetGroupConfigRsp rsp = (GetGroupConfigRsp) body;
                applyGroupConfig(rsp);
            }

            public void applyGroupConfig(GetGroupConfigRsp rsp) {
                // iconUrls is cleared and refilled so that click positions index the same list the
                // adapter shows.
                if (!CollectionUtils.isEmpty(rsp.iconUrls)) {
                    iconUrls.clear();
                    iconUrls.addAll(rsp.iconUrls);
                    adapter = new GridAdapter();
                    adapter.setData(iconUrls);
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object model, int position, BaseViewHolder holder) {
                            Intent intent = new Intent();
                            // The picked URL goes back to the caller and the activity closes at
                            // once.
                            intent.putExtra("iconUrl", iconUrls.get(position));
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                    recyclerView.setAdapter(adapter);
                    loadingTip.setLoadingTip(LoadingTip.LoadStatus.finish);
                } else {
                    loadingTip.setLoadingTip(LoadingTip.LoadStatus.empty);
                }
            }

            @Override
            public void onEmpty() {
                loadingTip.setLoadingTip(LoadingTip.LoadStatus.empty);
            }

            @Override
            public void showError(Throwable e) {
                super.showError(e);
                loadingTip.setLoadingTip(LoadingTip.LoadStatus.empty);
            }
        });
    }

    private class GridAdapter extends SingleBaseAdapter<String> {

        @Override
        public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            ImageView view = new ImageView(ChooseGroupAvatarActivity.this);
            // Each cell fills its column's width and is itemSize tall, the cell width worked out
            // in initData.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemSize));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new ViewHolder(view);
        }
    }

    private class ViewHolder extends BaseViewHolder<String> {
        private ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView;
        }

        @Override
        public void bind(int position, String url) {
            // Each cell loads its URL through GlideImageLoader every time it is bound.
            GlideImageLoader.loadImage(image, (Object) url);
        }
    }
}
