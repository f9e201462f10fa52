package com.dallevex.niko.livingroom.event;

import android.net.Uri;

import com.dallevex.niko.livingroom.widget.share.ShareDialogFragment;

import huya.com.libcommon.eventbus.entity.EventCenter;

/**
 * Share event whose payload bundles every field a share needs.
 */
public class LivingShareEvent extends EventCenter<LivingShareEvent.ShareEventData> {

    public LivingShareEvent() {
        super();
    }

    public LivingShareEvent(int event, ShareEventData data) {
        super(event, data);
    }

    public LivingShareEvent(int event) {
        super(event);
    }

    /**
     * Mutable share data; fields not set stay null, false or 0.
     */
    public static class ShareEventData {
        /**
         * Starts false, so a share stays disabled until setEnabled(true) is called.
         */
        private boolean enabled;
        /**
         * Optional image for the share; null when not set.
         */
        private Uri imageUri;
        private String title;
        private String content;
        private String link;
        private String coverUrl;
        /**
         * Type of the share; it is 0 until setType is called.
         */
        private int type;
        /**
         * Award details shown with the share; null when not set.
         */
        private ShareDialogFragment.AwardInfo awardInfo;

        public boolean getEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public Uri getImageUri() {
            return imageUri;
        }

        public void setImageUri(Uri imageUri) {
            this.imageUri = imageUri;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public ShareDialogFragment.AwardInfo getAwardInfo() {
            return awardInfo;
        }

        public void setAwardInfo(ShareDialogFragment.AwardInfo awardInfo) {
            this.awardInfo = awardInfo;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }
    }

}
