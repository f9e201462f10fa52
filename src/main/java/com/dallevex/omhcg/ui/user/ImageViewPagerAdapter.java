/*
 * Pager adapter that shows each URL in a zoomable GestureImageView, loaded through
 * GlideImageLoader with a default picture as placeholder. Holders come from buildViewHolder, which
 * limits zoom, lets drags hand off to the ViewPager and routes single taps to the owner's
 * callback. Before a holder is reused, its Glide request is cleared.
 */
package com.dallevex.omhcg.ui.user;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.alexvasilkov.gestures.GestureController;
import com.alexvasilkov.gestures.commons.RecyclePagerAdapter;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.imageloader.GlideApp;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;

import java.util.List;

class ImageViewPagerAdapter extends RecyclePagerAdapter<ImageViewPagerAdapter.ViewHolder> {
    private final ViewPager viewPager;
    private List<String> imageUrls;
    /**
     * Called with 1 on every confirmed single tap. It must be non-null, since buildViewHolder
     * calls it without a check.
     */
    private Callback<Integer> callback;

    ImageViewPagerAdapter(ViewPager viewPager, Callback<Integer> onDismiss) {
        this.viewPager = viewPager;
        this.callback = onDismiss;
    }

    /**
     * The list is kept by reference, not copied; notifyDataSetChanged makes the pager read
     * getCount again.
     */
    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @NonNull
    @Override
    public ImageViewPagerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup container) {
        return buildViewHolder(container);
    }

    static class ViewHolder extends RecyclePagerAdapter.ViewHolder {
        final GestureImageView imageView;

        ViewHolder(@NonNull final ViewGroup container) {
            super(new GestureImageView(container.getContext()));
            imageView = (GestureImageView) itemView;
        }
    }

    public ImageViewPagerAdapter.ViewHolder buildViewHolder(@NonNull final ViewGroup container) {
        ImageViewPagerAdapter.ViewHolder holder = new ImageViewPagerAdapter.ViewHolder(container);
        // Zoom is capped at 6x, and a double tap zooms to 3x.
        holder.imageView.getController().getSettings().setMaxZoom(6f).setDoubleTapZoom(3f);
        // A horizontal drag on an image at its edge scrolls the ViewPager instead of panning the
        // image.
        holder.imageView.getController().enableScrollInViewPager(viewPager);
        holder.imageView.getController().setOnGesturesListener(new GestureController.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(@NonNull MotionEvent event) {
                // Let the fragment close the viewer
                callback.onCallback(1);
                return true;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ImageViewPagerAdapter.ViewHolder holder, final int position) {

        // A null URL is skipped, leaving the holder's current drawable, which is null after
        // recycling.
        if (imageUrls.get(position) != null) {
            GlideImageLoader.loadRoundedCorners(holder.imageView, imageUrls.get(position), R.drawable.user_profile_default_big);
        }
    }

    @Override
    public void onRecycleViewHolder(@NonNull ImageViewPagerAdapter.ViewHolder holder) {
        // Clearing target for GlideImageLoader
        GlideApp.with(holder.imageView).clear(holder.imageView);
        // Clearing the drawable as well keeps a reused holder from briefly showing the previous
        // image.
        holder.imageView.setImageDrawable(null);
    }
}
