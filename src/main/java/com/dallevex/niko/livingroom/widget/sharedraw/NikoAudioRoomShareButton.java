/*
 * An image view that acts as a share button for an audio room. Callers first store the room id,
 * anchor id, anchor flag, share texts and a FragmentManager through the setters. A click then
 * takes one of two paths. A non-anchor who is not logged in is sent to the login screen, with
 * rapid repeat clicks ignored. Everyone else gets ShareUtil.shareLiveRoom, which receives the
 * stored values. Values never set stay at their defaults: ids 0, empty title and description, and
 * a null FragmentManager.
 */
package com.dallevex.niko.livingroom.widget.sharedraw;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import com.dallevex.niko.common.utils.RxClickUtils;
import com.dallevex.niko.livingroom.utils.ShareUtil;
import com.dallevex.omhcg.ui.login.user.LoginActivity;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.report.EventEnum;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public class NikoAudioRoomShareButton extends AppCompatImageView implements View.OnClickListener {

    private Context context;
    private long anchorId;
    private long roomId;
    /**
     * Empty strings rather than null, so a button clicked before setShareInfo still passes
     * non-null texts.
     */
    private String shareTitle = "";
    private String shareDesc = "";
    private int shareType;
    private boolean isAnchor;
    private FragmentManager fragmentManager;

    public NikoAudioRoomShareButton(@NonNull Context context) {
        super(context);
        init(context);
    }

    public NikoAudioRoomShareButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NikoAudioRoomShareButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by all three constructors, so every construction path registers the click handler.
     */
    private void init(Context context) {
        this.context = context;
        setOnClickListener(this::onClick);
    }

    public void setShareInfo(String shareTitle, String shareDesc, int shareType) {
        this.shareTitle = shareTitle;
        this.shareDesc = shareDesc;
        this.shareType = shareType;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setIsAnchor(boolean isAnchor) {
        this.isAnchor = isAnchor;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onClick(View v) {


        // Anchors skip the login check entirely, so an anchor reaches the share call even when
        // UserManager reports no login.
        if (!isAnchor && !UserManager.isLoggedIn()) {
            // Rapid repeat clicks are filtered only on this login path; the share call below has
            // no such guard.
            if (RxClickUtils.isFastClick()) {
                return;
            }
            // The login screen opens only when the context given at construction is an Activity;
            // other contexts just swallow the click.
            if (context != null && context instanceof Activity) {
                LoginActivity.launch(getContext());
            }
            return;
        }

        // Sends whatever the setters last stored. The two trailing boolean flags are fixed as true
        // and false for this button.
        ShareUtil.shareLiveRoom(fragmentManager, roomId, anchorId, EventEnum.ROOM_SHARE_CLICK, true, false, shareTitle, shareDesc, shareType);
    }
}
