/*
 * Binds a banner bean to a row that shows one rounded-corner image loaded from the banner URL. It
 * tags the row with the bean and sends clicks through an offline check before passing them to the
 * listener given at construction.
 */
package com.dallevex.niko.homepage.ui.adapter.binder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.dallevex.niko.homepage.data.bean.NikoBannerTarsBean;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;

import huya.com.libcommon.network.NetworkManager;
import huya.com.libcommon.utils.ToastUtil;

public class NikoBannerSingleBinder extends BaseItemViewBinder<NikoBannerTarsBean> implements View.OnClickListener {
    private View.OnClickListener clickListener;

    public NikoBannerSingleBinder(View.OnClickListener l) {
        this.clickListener = l;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.niko_home_banner_item_layout;
    }

    @Override
    protected void bindData(@NonNull ViewHolder holder, NikoBannerTarsBean data, int position) {
        // If the row already carries an equal bean, the bind returns at once, so the image is not
        // reloaded. In that case the view position is also not refreshed, so an equal bean at a
        // new index keeps its earlier position.
        if (data.equals(holder.itemView.getTag())) {
            return;
        }
        ImageView imageView = holder.findView(R.id.iv_banner);
        // The 4dp value is converted to pixels before it is passed, so the rounding scales with
        // screen density.
        GlideImageLoader.loadRoundedCornersSized(imageView, (Object) data.mBannerRsp.sUrl, ScreenUtil.dp2px(4.0F), R.drawable.place_holder_banner);
        data.setViewPosition(position);
        holder.itemView.setTag(data);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    protected void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onClick(View v) {
        // When offline, a toast is shown and the outer listener is not called.
        if (!NetworkManager.isNetworkAvailable(v.getContext())) {
            ToastUtil.showShort(R.string.living_room_end_network_error_tips);
            return;
        }
        clickListener.onClick(v);
    }
}
