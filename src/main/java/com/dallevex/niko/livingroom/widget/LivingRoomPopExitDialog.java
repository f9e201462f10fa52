/*
 * Full-screen dialog that offers share, pack-up and close actions over a live room. It inflates
 * its layout and sends every click through one onClick, which dismisses the dialog before anything
 * else on each recognised view. Share reads the current room snapshot from LivingRoomManager and
 * passes it to ShareUtil, but a user who is not logged in is sent to LoginActivity instead.
 * Pack-up and close are forwarded to an optional OnMenuClickListener, which the host sets through
 * setOnMenuClickListener.
 */
package com.dallevex.niko.livingroom.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FixedDialogFragment;

import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.utils.ShareUtil;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.ui.login.user.LoginActivity;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.report.EventEnum;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public class LivingRoomPopExitDialog extends FixedDialogFragment implements View.OnClickListener {

    private static final String TAG = LivingRoomPopExitDialog.class.getSimpleName();

    public static LivingRoomPopExitDialog newInstance() {
        return new LivingRoomPopExitDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before onCreateView builds the dialog, so the no-title,
        // no-dim full-screen theme takes effect.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen_NoDim);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.living_room_pop_exit_dialog_layout, container, false);
        // The container itself is clickable, so tapping anywhere outside the icons dismisses the
        // dialog without firing any callback.
        containerLayout = rootView.findViewById(R.id.ll_container);
        shareIv = rootView.findViewById(R.id.iv_share);
        packupIv = rootView.findViewById(R.id.iv_packup);
        closeIv = rootView.findViewById(R.id.iv_close);
        containerLayout.setOnClickListener(this);
        shareIv.setOnClickListener(this);
        packupIv.setOnClickListener(this);
        closeIv.setOnClickListener(this);
        return rootView;
    }


    private LinearLayout containerLayout;
    private ImageView shareIv;
    private ImageView packupIv;
    private ImageView closeIv;

    @Override
    public void onClick(View v) {
        // Each branch dismisses with state loss allowed, so a click that arrives after the host
        // has saved its state does not throw.
        if (v.equals(containerLayout)) {
            dismissAllowingStateLoss();
        } else if (v.equals(shareIv)) {
            dismissAllowingStateLoss();
            // Login is checked only after dismissal; a user who is not logged in gets the login
            // screen and no share sheet.
            if (!UserManager.isLogin()){
                LoginActivity.launch(getContext());
                return;
            }
            // Room id, anchor details and PK state are read from the manager at click time, not
            // captured when the dialog opens.
            LiveRoomRsp liveRoomRsp = LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue();
            long roomId = liveRoomRsp.getLId();
            long anchorId = liveRoomRsp.getLAnchorId();
            String anchorAvatar = liveRoomRsp.getSAnchorAvatarUrl();
            String anchorName = liveRoomRsp.getSAnchorName();
            int pkState = LivingRoomManager.getInstance().getPkState();
            ShareUtil.shareLiveRoom(getFragmentManager(), roomId, anchorId, EventEnum.ROOM_SHARE_CLICK, true, false, anchorAvatar, anchorName, pkState);
        } else if (v.equals(packupIv)){
            dismissAllowingStateLoss();
            // The listener is optional; with none set, pack-up and close only dismiss the dialog.
            if (menuClickListener != null){
                menuClickListener.onPackUp();
            }
        } else if (v.equals(closeIv)){
            dismissAllowingStateLoss();
            if (menuClickListener != null){
                menuClickListener.onClose();
            }
        }
    }

    private OnMenuClickListener menuClickListener;

    public void setOnMenuClickListener(OnMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    public interface OnMenuClickListener {
        void onPackUp();

        void onClose();
    }

}
