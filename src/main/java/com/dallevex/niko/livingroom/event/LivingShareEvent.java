/*
 * EventCenter event whose payload is the nested ShareEventData, and whose constructors forward
 * nothing, an event code, or a code plus a ShareEventData to the base. ShareEventData is a mutable
 * bean of private fields, each with one getter and one setter: an award flag, an image Uri, a
 * revenue tag, body text, a share URI string, an image URL string, an int share type and an
 * AwardInfo from ShareDialogFragment. Unset fields keep Java defaults of false, 0 or null.
 */
package com.dallevex.niko.livingroom.event;

import android.net.Uri;

import com.dallevex.niko.livingroom.widget.share.ShareDialogFragment;

import huya.com.libcommon.eventbus.entity.EventCenter;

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
     * No setter validates its input, and the setters can be called in any order, because no field
     * depends on another.
     */
    public static class ShareEventData {
        /**
         * Starts false; true when the share carries an award.
         */
        private boolean hasAward;
        /**
         * An Android Uri, kept separate from imgUrl, which is a plain String. Setting one of them
         * never changes the other.
         */
        private Uri imageUri;
        private String revenueTag;
        private String bodyText;
        private String shareUri;
        private String imgUrl;
        /**
         * Type of the share; it is 0 until setShareType is called.
         */
        private int shareType;
        /**
         * Independent of hasAward, so setting an AwardInfo does not flip the flag, and the flag
         * does not clear it.
         */
        private ShareDialogFragment.AwardInfo awardInfo;

        /**
         * Returns the stored flag as is, and it is not derived from awardInfo.
         */
        public boolean getHasAward() {
            return hasAward;
        }

        public void setHasAward(boolean hasAward) {
            this.hasAward = hasAward;
        }

        public Uri getImageUri() {
            return imageUri;
        }

        public void setImageUri(Uri imageUri) {
            this.imageUri = imageUri;
        }

        public String getRevenueTag() {
            return revenueTag;
        }

        public void setRevenueTag(String revenueTag) {
            this.revenueTag = revenueTag;
        }

        public String getBodyText() {
            return bodyText;
        }

        public void setBodyText(String bodyText) {
            this.bodyText = bodyText;
        }

        public String getShareUri() {
            return shareUri;
        }

        public void setShareUri(String shareUri) {
            this.shareUri = shareUri;
        }

        public int getShareType() {
            return shareType;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public ShareDialogFragment.AwardInfo getAwardInfo() {
            return awardInfo;
        }

        public void setAwardInfo(ShareDialogFragment.AwardInfo awardInfo) {
            this.awardInfo = awardInfo;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }

}
