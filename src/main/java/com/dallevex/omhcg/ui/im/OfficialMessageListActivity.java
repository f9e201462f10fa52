/*
 * Shows the official message feed as a vertical list that keeps to the newest item at the bottom.
 * On setup and on each onChanged callback from the shared OfficialMessageManager, the manager's
 * messages are filtered down to the supported kinds and copied into the messages list that the
 * adapter reads. The adapter picks one of three row types from each message's sub type and message
 * type. Each view holder fills in time, avatar and content for its kind, and most rows get click
 * handlers that open a link or another screen. The activity registers itself as a listener during
 * setup and removes itself in onDestroy.
 */
package com.dallevex.omhcg.ui.im;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.json.JsonUtils;
import com.dallevex.omhcg.MyApplication;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.toolbar.StatusBarUtil;
import com.dallevex.omhcg.hcg.OfficalMsg;
import com.dallevex.omhcg.hcg.OfficialMessageRenewalExt;
import com.dallevex.omhcg.manager.OfficialMessageManager;
import com.dallevex.omhcg.model.db.table.Message;
import com.dallevex.omhcg.ui.game.match.GameCupShareActivity;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.web.PayWebActivity;
import com.dallevex.omhcg.util.DateTime;
import com.dallevex.omhcg.util.LinkUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.GradientColorTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OfficialMessageListActivity extends BaseActivity implements OfficialMessageManager.Listener {

    private static final String TAG = "OfficialMessageListActivity";
    @Bind(R.id.txt_title)
    TextView txtTitle;

    @Bind(R.id.btn_back)
    View btnBack;

    @Bind(R.id.rv_message_list)
    RecyclerView rvMessageList;

    /**
     * Backing list for the adapter, which reads it through the outer instance. It is refilled in
     * place with clear then addAll and never reassigned. It holds only messages that passed
     * filterMessages.
     */
    final List<Message> messages = new ArrayList<>();

    Adapter adapter;

    /**
     * Row view types returned by getItemViewType. onCreateViewHolder and onBindViewHolder branch
     * on the same values, and both treat any type other than TYPE_TEXT_PIC or TYPE_NOBLE_RENEWAL
     * as a text row.
     */
    private static final int TYPE_TEXT = 1;

    private static final int TYPE_TEXT_PIC = 2;

    private static final int TYPE_NOBLE_RENEWAL = 3;

    /**
     * Starts the screen with no extras, so everything it shows comes from the shared manager.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, OfficialMessageListActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtil.applyStatusBar(this, getStatusBarStyle());
        // Unread state is cleared on entry. The listener is added before reloadMessages, so
        // changes the manager reports from then on reach onChanged.
        OfficialMessageManager.getInstance().clearUnread();
        OfficialMessageManager.getInstance().addListener(this);
        rvMessageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvMessageList.setAdapter(adapter = new Adapter());

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The reloaded list is read straight back, filtered and shown at once. Later updates
        // arrive through onChanged.
        OfficialMessageManager.getInstance().reloadMessages();
        messages.clear();
        messages.addAll(filterMessages(OfficialMessageManager.getInstance().getMessages()));
        adapter.notifyDataSetChanged();
        hideNetworkTip();
    }

    /**
     * The scroll is posted so it runs after the RecyclerView has handled the pending
     * notifyDataSetChanged and laid out the rows. Both null checks guard the bound view field,
     * because the posted runnable runs later.
     */
    private void hideNetworkTip() {
        if (rvMessageList != null) {
            rvMessageList.post(new Runnable() {
                @Override
                public void run() {
                    if (rvMessageList != null) {
                        // 定位到最下面
                        if (adapter.getItemCount() > 0) {
                            rvMessageList.scrollToPosition(adapter.getItemCount() - 1);
                        }
                    }
                }
            });
        }
    }

    /**
     * Keeps, in input order, each message whose sub type is 1, 2, 1000 or 1001, or whose message
     * type is 1 or 2, and drops the rest. For example, subMsgType 5 with msgType 3 is dropped,
     * while subMsgType 5 with msgType 1 is kept and shown as a text row through getItemViewType's
     * fallback. The cast assumes every message's ext is an OfficalMsg.
     */
    private List<Message> filterMessages(List<Message> messages) {
        List<Message> result = new ArrayList<>();
        for (Message message : messages) {
            OfficalMsg ext = (OfficalMsg) message.ext;
            if (ext.subMsgType == 1 || ext.subMsgType == 2
                || ext.subMsgType == 1000 || ext.subMsgType == 1001
                || ext.msgType == 2 || ext.msgType == 1
            ) {
                result.add(message);
            }
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OfficialMessageManager.getInstance().removeListener(this);
    }

    @Override
    public void onChanged() {
        // needScroll is measured before the data is swapped. If the last row of the old count was
        // visible, the list follows new messages to the bottom; otherwise the scroll position is
        // left alone. Example: with 10 rows and row 9 visible it is true, and after a refresh to
        // 12 rows the posted scroll goes to row 11. With nothing laid out,
        // findLastVisibleItemPosition returns -1, which equals 0 - 1, so an empty list also
        // scrolls after its first fill.
        LinearLayoutManager layoutManager = (LinearLayoutManager) rvMessageList.getLayoutManager();
        boolean needScroll = layoutManager.findLastVisibleItemPosition() == (adapter.getItemCount() - 1);
        // This local list shadows the field, and this.messages below is the adapter's backing
        // list.
        List<Message> messages = filterMessages(OfficialMessageManager.getInstance().getMessages());
        this.messages.clear();
        this.messages.addAll(messages);
        adapter.notifyDataSetChanged();
        if (needScroll) {
            hideNetworkTip();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_official_message_list;
    }

    /**
     * Single-message additions do nothing here, and the list refreshes only through onChanged.
     */
    @Override
    public void onMessageAdded(Message message) {

    }

    /**
     * Reads the outer messages list directly, so it must be notified after each change to that
     * list.
     */
    class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            // Sub type takes precedence over message type. Sub type 1 gives a text row, 2 a
            // text-and-picture row, and 1000 or 1001 a renewal row. Otherwise msgType 1 gives a
            // text row and any other value a text-and-picture row. Example: subMsgType 2 with
            // msgType 1 gives TYPE_TEXT_PIC.
            Message message = messages.get(position);
            OfficalMsg msg = (OfficalMsg) message.ext;
            if (msg.subMsgType == 1) {
                return TYPE_TEXT;
            } else if (msg.subMsgType == 2) {
                return TYPE_TEXT_PIC;
            } else if (msg.subMsgType == 1000 || msg.subMsgType == 1001) {
                return TYPE_NOBLE_RENEWAL;
            } else {
                if (msg.msgType == 1) {
                    return TYPE_TEXT;
                } else {
                    return TYPE_TEXT_PIC;
                }
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_TEXT_PIC) {
                return new TextPicVH(LayoutInflater.from(OfficialMessageListActivity.this).inflate(R.layout.item_official_msg_text_pic_mix, parent, false));
            } else if (viewType == TYPE_NOBLE_RENEWAL) {
                return new NobleRenewalVH(LayoutInflater.from(OfficialMessageListActivity.this).inflate(R.layout.item_official_msg_noble_renewal, parent, false));
            } else {
                return new TextVH(LayoutInflater.from(OfficialMessageListActivity.this).inflate(R.layout.item_official_msg_text, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The type is recomputed from the same message, so each cast below matches the holder
            // that onCreateViewHolder built for that type.
            int vt = getItemViewType(position);
            Message message = messages.get(position);
            if (vt == TYPE_TEXT_PIC) {
                TextPicVH picVH = (TextPicVH) holder;
                picVH.bindMessage(message);
            } else if (vt == TYPE_NOBLE_RENEWAL) {
                NobleRenewalVH renewalVH = (NobleRenewalVH) holder;
                renewalVH.bindMessage(message);
            } else {
                TextVH textVH = (TextVH) holder;
                textVH.bindMessage(message);
            }
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }

    /**
     * Row for plain text messages, including the welcome message with sub type 1.
     */
    class TextVH extends RecyclerView.ViewHolder {

        TextView timeText;

        TextView contentText;

        ImageView avatarImage;

        View contentContainer;

        TextVH(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.txt_time_info);
            contentText = itemView.findViewById(R.id.txt_message_content);
            avatarImage = itemView.findViewById(R.id.img_avatar);
            contentContainer = itemView.findViewById(R.id.content_container);
        }

        void bindMessage(Message message) {
            final OfficalMsg ext = (OfficalMsg) message.ext;

            timeText.setText(DateTime.formatRelativeTime(message.createTime));

            GlideImageLoader.loadUrlSquare(avatarImage, message.avatarUrl, R.drawable.user_profile_default);

            // Sub type 1 ignores the message's own content and builds fixed localized welcome text
            // with a link line under it. Its link target is the fixed literal below rather than
            // ext.redirectUrl, so every welcome message opens the same place.
            if (ext.subMsgType == 1) {
                SpannableStringBuilder content = new SpannableStringBuilder();
                content.append(getString(R.string.message_welcome));
                content.append("\n");
                SpannableString spannableString = new SpannableString(getString(R.string.message_welcome_link));
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // The click is logged with the message id before the link is opened.
                        TrackerManager.getInstance().onEvent(EventEnum.EVENT_OFFICIAL_MSG_CLICK, "msgid", String.valueOf(ext.msgId));
                        String link = "activity://{\\\"body\\\":{\\\"activity\\\":\\\"com.dallevex.omhcg.ui.main.MainActivity\\\"},\\\"extra\\\":{\\\"tabIndex\\\":\\\"0\\\"}}";
                        LinkUtil.openUrl(OfficialMessageListActivity.this, link);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Removes the default link underline and draws the link text in a fixed
                        // RGB color.
                        ds.setUnderlineText(false);
                        ds.setColor(Color.rgb(255, 140, 96));
                    }
                }, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                content.append(spannableString);
                contentText.setText(content);
                // LinkMovementMethod is what routes taps to the ClickableSpan; without it the span
                // would only be drawn, not clickable.
                contentText.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                SpannableStringBuilder content = new SpannableStringBuilder();
                // When the message has link text, content and link go on separate lines, and a tap
                // logs the click and opens ext.redirectUrl. With empty or null link text, only the
                // plain content is shown.
                if (!TextUtils.isEmpty(ext.redirectText)) {
                    content.append(ext.content);
                    content.append("\n");
                    SpannableString spannableString = new SpannableString(ext.redirectText);
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_OFFICIAL_MSG_CLICK, "msgid", String.valueOf(ext.msgId));
                            LinkUtil.openUrl(OfficialMessageListActivity.this, ext.redirectUrl);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);
                            ds.setColor(Color.rgb(255, 140, 96));
                        }
                    }, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    content.append(spannableString);
                    contentText.setText(content);
                    contentText.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    contentText.setText(ext.content);
                }
            }
        }
    }

    /**
     * Row with title, text and an image sized to the row width. It also handles streak-win
     * messages (sub type 2), whose text and artwork come from local resources.
     */
    class TextPicVH extends RecyclerView.ViewHolder {

        TextView timeText;

        TextView titleText;

        TextView contentText;

        ImageView contentImage;

        ImageView avatarImage;

        View contentContainer;

        int imageMaxWidth;

        TextPicVH(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.txt_time_info);
            titleText = itemView.findViewById(R.id.txt_message_title);
            contentText = itemView.findViewById(R.id.txt_message_content);
            contentImage = itemView.findViewById(R.id.img_content);
            avatarImage = itemView.findViewById(R.id.img_avatar);
            contentContainer = itemView.findViewById(R.id.content_container);
            // Screen width less a fixed 126 dp. It is computed once per holder and used as the
            // image width in both height calculations below.
            imageMaxWidth = ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(32 + 46 + 16 + 32);
        }

        void bindMessage(Message message) {
            final OfficalMsg ext = (OfficalMsg) message.ext;

            timeText.setText(DateTime.formatRelativeTime(message.createTime));

            GlideImageLoader.loadUrlSquare(avatarImage, message.avatarUrl, R.drawable.user_profile_default);

            // Streak messages read streakCount from the JSON in extData. Only 3, 5, 10 and 20 have
            // text and artwork. Any other count, including a missing key that defaults to 0,
            // leaves reward empty and bgId at 0.
            if (ext.subMsgType == 2) {
                try {
                    // JSONObject throws on text that is not a JSON object. The catch below then
                    // skips the rest of this branch, so no text, height, image or click listener
                    // is set in that bind.
                    JSONObject jsonObject = new JSONObject(ext.extData);
                    int streakWinCount = jsonObject.optInt("streakCount", 0);
                    String reward = "";
                    int bgId = 0;
                    switch (streakWinCount) {
                        case 3: {
                            reward = BaseApp.getInstance().getString(R.string.message_streak_win_3);
                            bgId = R.drawable.official_message_streak_win_3;
                            break;
                        }
                        case 5: {
                            reward = BaseApp.getInstance().getString(R.string.message_streak_win_5);
                            bgId = R.drawable.official_message_streak_win_5;
                            break;
                        }
                        case 10: {
                            reward = BaseApp.getInstance().getString(R.string.message_streak_win_10);
                            bgId = R.drawable.official_message_streak_win_10;
                            break;
                        }
                        case 20: {
                            reward = BaseApp.getInstance().getString(R.string.message_streak_win_20);
                            bgId = R.drawable.official_message_streak_win_20;
                            break;
                        }
                    }
                    contentText.setText(reward);
                    titleText.setText(R.string.title_streak_win);
                    // The height keeps a fixed 546:698 height-to-width ratio against
                    // imageMaxWidth, using integer math. For example, imageMaxWidth 698 gives 546,
                    // and 349 gives 273.
                    int h = imageMaxWidth * 546 / 698;
                    ViewGroup.LayoutParams layoutParams = contentImage.getLayoutParams();
                    layoutParams.height = h;
                    contentImage.setLayoutParams(layoutParams);
                    GlideImageLoader.loadImage(contentImage, bgId);

                    final int finalsStreakWinCount = streakWinCount;
                    // A tap logs the click, then opens the streak share screen with the current
                    // user's nickname, avatar and this streak count.
                    contentContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_OFFICIAL_MSG_CLICK, "msgid", String.valueOf(ext.msgId));

                            GameCupShareActivity.startForStreak(OfficialMessageListActivity.this, UserManager.getNickName(), UserManager.getAvatarUrl(), finalsStreakWinCount);

                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                titleText.setText(ext.title);
                contentText.setText(ext.content);
                // The height scales imageMaxWidth by the image's own aspect ratio. The
                // multiplication comes first so integer division does not cut the ratio to 0 or 1.
                // Example: imageMaxWidth 600 and a 300x200 image give 600 * 200 / 300 = 400. A
                // non-positive imageWidth skips the division and leaves a square slot.
                int h = imageMaxWidth;
                if (ext.imageWidth > 0) {
                    h = imageMaxWidth * ext.imageHeight / ext.imageWidth;
                }
                ViewGroup.LayoutParams layoutParams = contentImage.getLayoutParams();
                layoutParams.height = h;
                contentImage.setLayoutParams(layoutParams);

                GlideImageLoader.loadCornerImageWithSize(contentImage,
                    ext.imageUrl, 18,
                    R.drawable.im_msg_placeholder_inset, R.drawable.im_msg_error_inset,
                    false, false, true, true);

                // Each bind sets a new listener, replacing the one from this holder's previous
                // message. A tap logs the click and opens ext.redirectUrl.
                contentContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TrackerManager.getInstance().onEvent(EventEnum.EVENT_OFFICIAL_MSG_CLICK, "msgid", String.valueOf(ext.msgId));
                        LinkUtil.openUrl(OfficialMessageListActivity.this, ext.redirectUrl);
                    }
                });
            }

        }
    }

    /**
     * Renewal or expiry notice row for sub types 1000 and 1001. Its title comes from the message
     * content and its details from the JSON in extData.
     */
    class NobleRenewalVH extends RecyclerView.ViewHolder {

        TextView timeText;

        ImageView avatarImage;

        TextView titleText;

        TextView subtitleText;

        TextView expiredDateText;

        GradientColorTextView renewalButton;

        int contentWidth;

        public NobleRenewalVH(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.txt_time_info);
            avatarImage = itemView.findViewById(R.id.img_avatar);
            titleText = itemView.findViewById(R.id.txt_message_title);
            subtitleText = itemView.findViewById(R.id.txt_renewal_subtitle);
            expiredDateText = itemView.findViewById(R.id.txt_expired_date);
            renewalButton = itemView.findViewById(R.id.txt_renewal_button);
            contentWidth = ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(126);
            UIUtil.addPressScaleEffect(renewalButton);
            // The listener is set once per holder in the constructor, since this action reads
            // nothing from the bound message.
            renewalButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PayWebActivity.launch(view.getContext(), 7, 1, 3);
                }
            });
        }

        @SuppressLint("SetTextI18n")
        void bindMessage(Message message) {
            final OfficalMsg ext = (OfficalMsg) message.ext;

            timeText.setText(DateTime.formatRelativeTime(message.createTime));

            GlideImageLoader.loadUrlSquare(avatarImage, message.avatarUrl, R.drawable.user_profile_default);

            // With no extData, or extData that does not parse into OfficialMessageRenewalExt, the
            // method returns after setting time and avatar. Title, subtitle, button and date then
            // keep whatever the holder last showed.
            if (ext.extData == null || ext.extData.length() <= 0) {
                return;
            }

            OfficialMessageRenewalExt messageRenewalExt = JsonUtils.parseJson(ext.extData, OfficialMessageRenewalExt.class);
            if (messageRenewalExt == null) {
                return;
            }

            // A positive remind number selects the renewal-reminder form, which colors red the
            // first occurrence of the number's decimal text and of the remind unit in the content.
            // Example: content "Expires in 3 days" with number 3 and unit "days" colors indices 11
            // to 12 and 13 to 17.
            if (messageRenewalExt.getRemindNumber() > 0) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(ext.getContent());
                int start = ext.getContent().indexOf(String.valueOf(messageRenewalExt.getRemindNumber()));
                // start > 0 skips both a missing match (-1) and a match at index 0, so a number or
                // unit that begins the content stays uncolored.
                if (start > 0) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), start, start + String.valueOf(messageRenewalExt.getRemindNumber()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                start = ext.getContent().indexOf(messageRenewalExt.getRemindUnit());
                if (start > 0) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), start, start + messageRenewalExt.getRemindUnit().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                titleText.setText(spannableStringBuilder);
                subtitleText.setText(R.string.nobleman_renewal_notice);
                // Both gradient colors are white in this form. The expired form below uses a
                // two-color gradient and also sets the button's background drawable.
                renewalButton.setColor(new int[]{Color.WHITE, Color.WHITE});
            } else {
                titleText.setText(ext.getContent());
                subtitleText.setText(R.string.nobleman_expiration_notice);
                renewalButton.setColor(new int[]{0xFFD5AB72, 0xFF976846});
                renewalButton.setBackgroundResource(R.drawable.button_noble_renewal);
            }

            LogUtils.tag(TAG).i("Validate to %d", messageRenewalExt.getValidateTo());
            // The validity end is logged, then formatted with formatLongDate and placed into the
            // localized valid-date string.
            expiredDateText.setText(MyApplication.getInstance().getString(R.string.nobleman_valid_date, DateTime.formatLongDate(messageRenewalExt.getValidateTo())));
        }
    }

}
