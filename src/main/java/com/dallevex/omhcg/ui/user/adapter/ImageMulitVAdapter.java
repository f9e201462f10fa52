/*
 * Backs a five-slot image picker laid out by vlayout, with one large slot and smaller slots beside
 * it, where any slot past the stored images shows an add-picture placeholder. Each entry keeps a
 * display url, a remote url and an upload key. addImage and replaceImageUrl hand back a key,
 * updateImageUrl later marks that key as uploaded, and removeImageByKey either reverts a replaced
 * entry or drops a new one. getImageUrls reports only uploaded remote urls. The list is null until
 * setImageUrls runs, so that call must come before any other method that reads it.
 */
package com.dallevex.omhcg.ui.user.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.OnePlusNLayoutHelperEx;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.view.animator.AnimatorUtils;
import com.dallevex.omhcg.view.recyclerview.MyItemTouchCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ImageMulitVAdapter extends DelegateAdapter.Adapter implements MyItemTouchCallback.ItemTouchAdapter {
    private Context context;
    /**
     * Null until setImageUrls is called; entry order is the order in which slots are filled and
     * the order getImageUrls returns.
     */
    private List<ImageAdapterUrlData> images;

    public ImageMulitVAdapter(Context context) {
        this.context = context;
    }

    /**
     * Rebuilds the list from scratch and uses each url as both display and remote url, so entries
     * start as uploaded unless a url is empty. Only the first entry can be a cover: two urls with
     * isFirstImageCover true give cover flags true, false.
     */
    public void setImageUrls(List<String> urls, boolean isFirstImageCover) {
        this.images = new ArrayList<>();
        int index = 0;
        for (String url : urls) {
            this.images.add(new ImageAdapterUrlData(url, url, index == 0 && isFirstImageCover));
            index += 1;
        }
        notifyDataSetChanged();
    }

    /**
     * Out-of-range positions, including negatives, are ignored without notifying.
     */
    public void removeImage(int position) {
        if (this.images.size() > position && position > -1) {
            this.images.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * The entry keeps its current state as a backup, points at newUrl and waits for upload; the
     * returned key is what the caller later passes to updateImageUrl or removeImageByKey. Returns
     * an empty string when position is out of range, but still notifies.
     */
    public String replaceImageUrl(int position, String newUrl) {
        String key = "";
        if (this.images.size() > position && position > -1) {
            ImageAdapterUrlData data = this.images.get(position);
            if (data != null) {
                data.replaceUrl(newUrl);
                key = data.key;
            }
        }
        notifyDataSetChanged();
        return key;
    }

    /**
     * Appends a local image with no remote url, so the entry gets a fresh upload key and shows the
     * progress state. getItemCount stays at five, so entries past index four are kept but never
     * bound.
     */
    public String addImage(String url) {
        ImageAdapterUrlData data = new ImageAdapterUrlData(url, "", false);
        this.images.add(data);
        notifyDataSetChanged();
        return data.key;
    }

    /**
     * Drops every entry whose cover flag is set; replaceUrl clears that flag on replaced entries
     * until a backup is restored.
     */
    public void removeNewImages() {
        Iterator<ImageAdapterUrlData> iterator = this.images.iterator();
        while (iterator.hasNext()) {
            ImageAdapterUrlData data = iterator.next();
            if (data.cover) {
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Completes an upload: each entry that still holds this key takes the remote url, which also
     * clears its key, so a repeated call with the same key changes no entry.
     */
    public void updateImageUrl(String key, String remoteUrl) {
        for (ImageAdapterUrlData data : this.images) {
            if (data.getKey().equals(key)) {
                data.setRemoteUrl(remoteUrl);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Acts only on the first entry with this key: a replaced entry whose backup had a remote url
     * goes back to it, and otherwise the entry is removed.
     */
    public void removeImageByKey(String key) {
        Iterator<ImageAdapterUrlData> iterator = this.images.iterator();
        while (iterator.hasNext()) {
            ImageAdapterUrlData data = iterator.next();
            if (data.getKey().equals(key)) {
                if (!data.restoreBackup()) {
                    iterator.remove();
                }
                break;
            }
        }
        notifyDataSetChanged();
    }

    public int getImageCount() {
        return this.images.size();
    }

    public boolean isFirstImageCover() {
        if (this.images.size() > 0) {
            ImageAdapterUrlData data = this.images.get(0);
            if (data != null) {
                return data.cover;
            }
        }
        return false;
    }

    /**
     * Collects remote urls in list order and skips entries whose upload has not finished, so the
     * result can be shorter than getImageCount.
     */
    public ArrayList<String> getImageUrls() {
        final ArrayList<String> urls = new ArrayList<>();
        for (ImageAdapterUrlData data : this.images) {
            if (!data.getRemoteUrl().isEmpty()) {
                urls.add(data.getRemoteUrl());
            }
        }
        return urls;
    }

    public ImageViewHolder createImageViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_mulit_image, (ViewGroup)null);
        return new ImageMulitVAdapter.ImageViewHolder(itemView);
    }

    public void bindImageViewHolder(@NonNull ImageMulitVAdapter.ImageViewHolder holder, int position) {
        // Reuses the holder's existing params when present; the same params object is then applied
        // to both the image and its loading overlay.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)holder.image.getLayoutParams();
        if(layoutParams == null) {
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        }

        // Slot 0 gets no margins, slots 1 and 2 get a 4dp left and 2dp bottom margin, and slots 3
        // and 4 get a 4dp left and 2dp top margin.
        if(position != 0) {
            if(position != 1 && position != 2) {
                layoutParams.leftMargin = ScreenUtil.dpToPx(4.0F);
                layoutParams.topMargin = ScreenUtil.dpToPx(2.0F);
            } else {
                layoutParams.leftMargin = ScreenUtil.dpToPx(4.0F);
                layoutParams.bottomMargin = ScreenUtil.dpToPx(2.0F);
            }
        }

        holder.image.setLayoutParams(layoutParams);
        holder.loadingView.setLayoutParams(layoutParams);
        if(this.images.size() > position) {
            ImageMulitVAdapter.ImageAdapterUrlData data = this.images.get(position);
            String url = data.getUrl();
            // 8 and 0 are View.GONE and View.VISIBLE. The overlay stays visible while uploading
            // and for the one bind that plays the completion animation, the spinner shows until
            // uploaded, and the check icon shows after that.
            holder.loadingView.setVisibility(data.uploaded && !data.pendingUpload?8:0);
            holder.progressBar.setVisibility(data.uploaded?8:0);
            holder.completeIcon.setVisibility(data.uploaded?0:8);
            // Clearing pendingUpload here makes the completion animation play only on the first
            // bind after the upload finishes; at this point the overlay is visible, because
            // pendingUpload was still true.
            if(data.uploaded && data.pendingUpload) {
                data.pendingUpload = false;
                if(holder.loadingView.getVisibility() == 0) {
                    AnimatorUtils.playCompleteAnimation(holder.completeIcon, holder.loadingView);
                }
            }

            // Urls that do not start with http load as local files; after setRemoteUrl the display
            // url becomes the remote one and loads through the placeholder path.
            if(!url.startsWith("http")) {
                GlideImageLoader.loadLocalImage(holder.image, url);
            } else {
                GlideImageLoader.loadImageWithPlaceholder(holder.image, url, 2, R.drawable.user_profile_default_big, false, false, false, false);
            }
        } else {
            // Slots past the stored images show the add-picture drawable with the overlay hidden.
            holder.loadingView.setVisibility(View.GONE);
            GlideImageLoader.loadResource(holder.image, R.drawable.add_pic, 2, false, false, false, false);
        }

    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Moves that touch an empty add slot are ignored. Adjacent swaps shift the items in
        // between by one: moving 0 to 3 swaps (0,1), (1,2) and (2,3), so the dragged entry lands
        // at 3 and former entries 1 to 3 move to 0 to 2.
        if (this.images.size() > fromPosition && this.images.size() > toPosition) {
            int i;
            if (fromPosition < toPosition) {
                for (i = fromPosition; i < toPosition; i++) {
                    Collections.swap(this.images, i, i + 1);
                }
            } else {
                for (i = fromPosition; i > toPosition; i--) {
                    Collections.swap(this.images, i, i - 1);
                }
            }
            notifyItemMoved(fromPosition, toPosition);
        }
    }

    @Override
    public void onItemRemove(int position) {
        // Only notifies the RecyclerView; images is not modified here.
        notifyItemRemoved(position);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Sizes the layout for five children, with a first column of weight 50 and two columns of
        // weight 25 beside it, a row weight of 50 and an aspect ratio of 2.
        OnePlusNLayoutHelperEx onePlusNLayoutHelperEx = new OnePlusNLayoutHelperEx(getMaxImageCount());
        onePlusNLayoutHelperEx.setColWeights(new float[]{50.0f, 25.0f, 25.0f});
        onePlusNLayoutHelperEx.setRowWeight(50.0f);
        onePlusNLayoutHelperEx.setAspectRatio(2.0f);
        return onePlusNLayoutHelperEx;
    }

    public int getMaxImageCount() {
        return 5;
    }

    @Override
    public int getItemCount() {
        // Always five slots, however many images are stored, matching getMaxImageCount.
        return 5;
    }

    @Override
    public long getItemId(int position) {
        // Ids follow the slot, not the image, so a moved image takes the id of its new position.
        return (long)position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        this.bindImageViewHolder((ImageMulitVAdapter.ImageViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createImageViewHolder(parent, viewType);
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ProgressBar progressBar;
        public ImageView completeIcon;
        public View loadingView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            this.image = (ImageView)itemView.findViewById(R.id.iv_image);
            this.progressBar = (ProgressBar)itemView.findViewById(R.id.progress_bar);
            this.completeIcon = (ImageView)itemView.findViewById(R.id.iv_complete);
            this.loadingView = itemView.findViewById(R.id.view_loading);
        }
    }

    // An entry with an empty remote url gets a non-empty key until its upload is reported done.
    public class ImageAdapterUrlData {
        private String url;
        /**
         * Built from the local url and the creation time in milliseconds; empty once the entry has
         * a remote url.
         */
        private String key;
        private String remoteUrl;
        /**
         * The backup fields hold the state from before the last replaceUrl and are read only by
         * restoreBackup.
         */
        private String backupUrl;
        private String backupRemoteUrl;
        /**
         * pendingUpload stays true from the start of an upload until the bind that plays the
         * completion animation, while uploaded turns true as soon as a remote url arrives.
         */
        private boolean pendingUpload;
        private boolean uploaded;
        private boolean cover;
        private boolean backupCover;

        public ImageAdapterUrlData(String url, String remoteUrl, boolean cover) {
            this.url = url;
            this.remoteUrl = remoteUrl;
            this.backupUrl = url;
            this.backupRemoteUrl = remoteUrl;
            this.key = "";
            this.pendingUpload = false;
            this.uploaded = true;
            this.cover = cover;
            this.backupCover = cover;
            // Only entries without a remote url get a key and start in the uploading state.
            if (remoteUrl.isEmpty()) {
                this.key = url + "_" + System.currentTimeMillis();
                this.pendingUpload = true;
                this.uploaded = false;
            }
        }

        public String getUrl() {
            return this.url;
        }

        public String getRemoteUrl() {
            return this.remoteUrl;
        }

        public String getKey() {
            return this.key;
        }

        /**
         * An empty remote url keeps the local display url but still marks the entry uploaded and
         * clears its key.
         */
        public void setRemoteUrl(String remoteUrl) {
            if (!remoteUrl.isEmpty()) {
                this.url = remoteUrl;
            }
            this.remoteUrl = remoteUrl;
            this.uploaded = true;
            this.key = "";
        }

        /**
         * Two replacements in a row overwrite the first backup, so restoreBackup reaches back only
         * one step.
         */
        public void replaceUrl(String newUrl) {
            this.backupUrl = this.url;
            this.backupRemoteUrl = this.remoteUrl;
            this.backupCover = this.cover;
            this.url = newUrl;
            this.remoteUrl = "";
            this.cover = false;
            this.key = newUrl + "_" + System.currentTimeMillis();
            this.pendingUpload = true;
            this.uploaded = false;
        }

        /**
         * Returns false when the backed-up state had no remote url, so there is nothing uploaded
         * to go back to and removeImageByKey removes the entry.
         */
        public boolean restoreBackup() {
            if (this.backupRemoteUrl.isEmpty()) {
                return false;
            } else {
                this.url = this.backupUrl;
                this.remoteUrl = this.backupRemoteUrl;
                this.cover = this.backupCover;
                this.key = "";
                this.pendingUpload = false;
                this.uploaded = true;
                return true;
            }
        }
    }
}
