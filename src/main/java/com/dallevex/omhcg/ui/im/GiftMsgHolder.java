/*
 * Binds one chat row for a sent or received gift. It first lets the base class load the noble
 * badge. It then shows the time only for the first row or after a long gap, and sets the content
 * from ready HTML or from a gift icon loaded in the background. Last, it picks the avatar and
 * frame from UserManager or from the message. currentMessage remembers which message the holder
 * shows now, so an icon that arrives after the holder has been reused is dropped.
 */
package com.dallevex.omhcg.ui.im;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.dallevex.niko.usersystem.widget.NikoAvatarView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.model.db.table.GroupMessage;
import com.dallevex.omhcg.model.db.table.Message;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.CustomHtmlTagHandler;
import com.dallevex.omhcg.util.DateTime;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;

import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.widget.CenterImageSpan;

import java.util.HashMap;
import java.util.Map;

public class GiftMsgHolder extends IMBaseNobleHolder {
    private TextView contentView2;
    private TextView timeView;
    private NikoAvatarView avatarView;
    /**
     * The message most recently bound here; the icon callback compares it by reference with the
     * message it was started for.
     */
    private Message currentMessage;
    private int unusedInt;
    private GroupMessage groupMessage;

    public GiftMsgHolder(View itemView) {
        super(itemView);
        contentView2 = itemView.findViewById(R.id.txt_message_content);
        timeView = itemView.findViewById(R.id.txt_time_info);
        avatarView = itemView.findViewById(R.id.avatar);
    }

    @Override
    @SuppressLint("CheckResult")
    public void updateNobleIcon(Message currMessage, Message prevMessage) {
        super.updateNobleIcon(currMessage, prevMessage);
        currentMessage = currMessage;
        timeView.setVisibility(View.GONE);

        // A row with no previous message always shows its time.
        if (prevMessage == null) {
            timeView.setVisibility(View.VISIBLE);
            timeView.setText(DateTime.formatRelativeTime(currMessage.createTime));
        } else {
            // show the time only when more than two minutes passed since the previous message
            if (currMessage.createTime - prevMessage.createTime <= 120000L) {
                // A gap of 120000 ms or less lands here and hides the time (for example 90000 ms);
                // 120001 ms goes to the else branch and shows it.
                timeView.setVisibility(View.GONE);
            } else {
                timeView.setVisibility(View.VISIBLE);
                timeView.setText(DateTime.formatRelativeTime(currMessage.createTime));
            }
        }

        // Without an ext map the content view is not touched and keeps whatever text it already
        // holds.
        if (currMessage.ext != null) {
            Map objMap = (HashMap) currMessage.ext;
            // Ready HTML takes priority over building the text from icon and count. Html.fromHtml
            // hands any tag it does not know to the CustomHtmlTagHandler.
            if (objMap.containsKey("giftContentHtml")) {
                String htmlStr = (String) objMap.get("giftContentHtml");
                contentView2.setText(Html.fromHtml(htmlStr, null, new CustomHtmlTagHandler(contentView2, null)));
            } else {
                String iconUrl = (String) objMap.get("giftIcon");
                String giftCount = (String) objMap.get("giftCount");
                // Final because the async callback appends to it. The text is only set once the
                // drawable arrives, so until then the row shows its previous content.
                final SpannableStringBuilder builder = new SpannableStringBuilder(ResourceUtils.getString(R.string.give_gift));
                builder.append(" ");

                GlideImageLoader.loadDrawable(iconUrl, new Callback() {
                    @Override
                    public void onCallback(Object data) {
                        // The holder may have been bound to another message while the icon loaded;
                        // returning here keeps the late result from overwriting the new row.
                        if (currentMessage != currMessage) {
                            return;
                        }
                        applyGiftDrawable((Drawable) data);
                    }

                    public void applyGiftDrawable(Drawable data) {
                        int iconSize = BaseApp.getInstance().getResources().getDimensionPixelSize(R.dimen.dp19);
                        // Keeps the icon's aspect ratio at the fixed height. Example: iconSize 57
                        // px and a 100x50 drawable give 57*100/50 = 114 px wide. Multiplying first
                        // means integer truncation happens only once.
                        int giftIconSize = (iconSize * data.getIntrinsicWidth()) / data.getIntrinsicHeight();
                        // The four placeholder characters are covered by the image span, so the
                        // icon shows in their place.
                        SpannableString span = new SpannableString("gift");
                        data.setBounds(0, 0, giftIconSize, iconSize);
                        span.setSpan(new CenterImageSpan(data), 0, "gift".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        builder.append(span);
                        // The count follows the icon, for example "X3". A null count becomes
                        // "Xnull" through string concatenation.
                        builder.append("X" + giftCount);
                        contentView2.setText(builder);
                    }
                });
            }
        }

        // When sendFrom is 1 the avatar and frame come from UserManager, otherwise from the
        // message's own fields. A frame is applied only when it is non-empty.
        if (currMessage.sendFrom == 1) {
            avatarView.setAvatarUrl(UserManager.getAvatarUrl());
            if (!StringUtil.isEmpty(UserManager.getFaceFrame())) {
                avatarView.setWidgetUrl(UserManager.getFaceFrame());
            }
        } else {
            avatarView.setAvatarUrl(currMessage.avatarUrl);
            if (!StringUtil.isEmpty(currMessage.faceFrame)) {
                avatarView.setWidgetUrl(currMessage.faceFrame);
            }
        }
    }

    /**
     * This row never claims a touch at any point.
     */
    @Override
    public boolean onTouchHit(float x, float y) {
        return false;
    }
}
