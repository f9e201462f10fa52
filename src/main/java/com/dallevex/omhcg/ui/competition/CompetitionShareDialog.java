/*
 * Shows a full-width share sheet anchored to the bottom of the screen with five channel icons.
 * Every icon uses the same click handler, which passes the clicked view's id to the ShareCallback
 * so the caller decides how to share.
 */
package com.dallevex.omhcg.ui.competition;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.model.entity.CompetitionShareInfo;

public class CompetitionShareDialog extends Dialog {
    @Bind(R.id.friendMsgImageView)
    ImageView friendMsgImageView;

    @Bind(R.id.facebookImageView)
    ImageView facebookImageView;

    @Bind(R.id.whatsappImageView)
    ImageView whatsappImageView;

    @Bind(R.id.messagerImageView)
    ImageView messagerImageView;

    @Bind(R.id.linkImageView)
    ImageView linkImageView;

    /**
     * Stored through setShareInfo; the dialog itself does not read it.
     */
    private CompetitionShareInfo shareInfo;

    private ShareCallback shareCallback;

    public void setShareCallback(ShareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_competition_share_dialog);

        // Widens the window to the screen width and wraps its height, then pins it to the bottom
        // so it slides in as a bottom sheet.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);

        // Binding must come after setContentView, because the views are looked up in the content
        // just set.
        ButterKnife.bind(this);

        friendMsgImageView.setOnClickListener(this::onShareClick);
        facebookImageView.setOnClickListener(this::onShareClick);
        whatsappImageView.setOnClickListener(this::onShareClick);
        messagerImageView.setOnClickListener(this::onShareClick);
        linkImageView.setOnClickListener(this::onShareClick);

    }

    public CompetitionShareDialog(@NonNull Context context) {
        super(context, R.style.dialogTransparent_no_anim);
    }

    public void setShareInfo(CompetitionShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void onShareClick(View view) {
        // With no callback set, clicks on the channel icons do nothing.
        if(shareCallback != null) {
            shareCallback.onChannelClick(view.getId());
        }
    }

    /**
     * Receives the id of the tapped channel icon, e.g. R.id.facebookImageView.
     */
    public interface ShareCallback {
        void onChannelClick(int viewId);
    }

}
