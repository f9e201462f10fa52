/*
 * Shows a list of UserRelaInfo entries, each with a nickname, an avatar and an optional face
 * frame, and lets the user open a profile or remove an entry. Removal reuses one UserRelaReq,
 * created with the current user id, by setting its fuid and relaType before passing it to
 * FriendPresenter.removeFromBlackList. On a zero response code the entry leaves the list. The list
 * grows only through addItems and shrinks only through a successful removal.
 */
package com.dallevex.omhcg.ui.user.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.hcg.UserMini;
import com.dallevex.omhcg.hcg.UserRelaInfo;
import com.dallevex.omhcg.hcg.UserRelaReq;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.presenter.FriendPresenter;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.user.PersonalHomeActivity;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.view.custom.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BlockListAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    private BaseActivity activity;
    private List<UserRelaInfo> items = new ArrayList<>();

    /**
     * One request object shared by all rows; each remove click overwrites its fields, so it always
     * holds the row clicked last.
     */
    private UserRelaReq relaReq = new UserRelaReq();

    public BlockListAdapter(BaseActivity activity) {
        relaReq.setUserId(UserManager.getUserIdModel());
        this.activity = activity;
    }

    /**
     * Appends without clearing, so adding the same entries twice shows them twice; the whole list
     * is then redrawn.
     */
    public void addItems(List<UserRelaInfo> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(activity, LayoutInflater.from(activity).inflate(R.layout.item_block_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        final UserRelaInfo info = items.get(position);
        final UserMini mini = info.userMini;
        // An entry without userMini binds nothing, so the holder keeps the text, images and
        // listeners a previous bind gave it.
        if (mini == null) {
            return;
        }
        holder.setText(R.id.name, mini.nickName);
        GlideImageLoader.loadWithPlaceholder(holder.getImageView(R.id.iv_icon), mini.avatarUrl, R.drawable.user_profile_default);
        // INVISIBLE rather than GONE keeps the frame's space in the layout, so rows line up
        // whether or not they have a frame.
        if (TextUtils.isEmpty(mini.faceFrame)) {
            holder.getImageView(R.id.iv_beautify).setVisibility(View.INVISIBLE);
        } else {
            GlideImageLoader.loadUrl(holder.getImageView(R.id.iv_beautify), mini.faceFrame);
            holder.getImageView(R.id.iv_beautify).setVisibility(View.VISIBLE);
        }
        UIUtil.addPressEffect(holder.getImageView(R.id.iv_remove));
        holder.getImageView(R.id.iv_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalHomeActivity.startWithoutIm(activity, mini.uid);
            }
        });
        holder.getImageView(R.id.iv_remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are set right before the call because relaReq is shared by every
                // row.
                relaReq.fuid = mini.uid;
                relaReq.relaType = 2;
                FriendPresenter.removeFromBlackList(activity, relaReq, new CustomObserver<TafResponse<JceStruct>>() {
                    @Override
                    public void handleResult(TafResponse<JceStruct> jceStructTafResponse) {
                        // Only code 0 counts as success; any other code leaves the list unchanged
                        // and shows nothing here.
                        if (jceStructTafResponse.getCode() == 0) {
                            ToastUtil.show(R.string.success);
                            // Removes the captured entry rather than a position, since positions
                            // may have shifted while the request was running.
                            items.remove(info);
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });

            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
