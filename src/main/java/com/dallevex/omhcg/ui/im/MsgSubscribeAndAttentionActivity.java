/*
 * Lists one of two kinds of system messages, chosen by an intent extra: subscribed rooms or
 * follows. initData reads the type, sets the toolbar title and the delete icon, builds the
 * RecyclerView, and then loads matching rows from MsgDao synchronously. The adapter always reads
 * the activity's messages field, so replacing or clearing that list and notifying is how the
 * screen refreshes. Tapping an avatar or a row opens that user's home page, and the delete icon
 * removes every listed message plus the matching session.
 */
package com.dallevex.omhcg.ui.im;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.dallevex.niko.common.utils.RxClickUtils;
import com.dallevex.niko.usersystem.widget.NikoAvatarView;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.model.db.dao.MsgDao;
import com.dallevex.omhcg.model.db.dao.MsgSessionDao;
import com.dallevex.omhcg.model.db.table.Message;
import com.dallevex.omhcg.ui.user.PersonalHomeActivity;
import com.dallevex.omhcg.util.DateTime;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.view.LoadingTip;
import com.dallevex.omhcg.view.custom.RecyclerViewHolder;
import com.dallevex.pokogame.R;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息-已订阅房间和我的关注
 */
public class MsgSubscribeAndAttentionActivity extends BaseActivity {

    /**
     * Intent key carrying TYPE_SUBSCRIPTION or TYPE_ATTENTION.
     */
    public static final String EXTRA_TYPE = "extra_type";
    //已订阅房间
    public static final int TYPE_SUBSCRIPTION = 1;
    //我的关注
    public static final int TYPE_ATTENTION = 2;
    /**
     * Stays TYPE_SUBSCRIPTION unless the intent says otherwise. Every other value is handled as
     * the attention list.
     */
    private int type = TYPE_SUBSCRIPTION;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.loadingTip)
    LoadingTip mLoadingTip;

    private DataAdapter adapter = null;

    /**
     * Replaced wholesale by hideNetworkTip. Because the adapter reads this field on each call, the
     * new list is picked up without passing it to the adapter.
     */
    private List<Message> messages = new ArrayList<>();
    //项目的顶部间隔
    private int itemTopOffset = ScreenUtil.dp2px(21.0F);

    /**
     * Launches the screen for the given type. Pass one of the TYPE_ constants.
     */
    public static void start(FragmentActivity context, int type) {
        Intent intent = new Intent(context, MsgSubscribeAndAttentionActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing extra keeps the subscription type. A value such as 3 is not rejected and takes
        // the else branch below, so it shows the attention title.
        if (getIntent() != null) {
            type = getIntent().getIntExtra(EXTRA_TYPE, TYPE_SUBSCRIPTION);
        }
        if (type == TYPE_SUBSCRIPTION) {
            initToolbarById(com.dallevex.omhcg.R.string.title_subscription);
        } else {
            initToolbarById(com.dallevex.omhcg.R.string.title_attention);
        }
        // Delete-all action. It removes the listed messages from the database, then deletes the
        // session id used for this type, then empties the list on screen.
        setRightIconClick(com.dallevex.omhcg.R.drawable.group_blacklist_delete_icon, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // adapter is assigned only after this listener is registered, so a click before
                // that point is ignored.
                if (messages == null || adapter == null) {
                    return;
                }
                MsgDao.getInstance().removeMessages(messages);
                //已订阅房间
                if (type == TYPE_SUBSCRIPTION) {
                    //删除Session
                    MsgSessionDao.getInstance().deleteSession(4L);
                } else {
                    //我的关注
                    MsgSessionDao.getInstance().deleteSession(5L);
                }
                // Clears the same list object the adapter reads, then redraws it as empty.
                messages.clear();
                adapter.notifyDataSetChanged();
            }
        });
        // Must exist before hideNetworkTip runs, because that method calls notifyDataSetChanged on
        // it.
        adapter = new DataAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Adds itemTopOffset above every item, the first one included.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = itemTopOffset;
            }
        });
        hideNetworkTip();
    }

    /**
     * Loads this type's messages on the calling thread and brackets the query with the loading and
     * finish states. The two types differ only in the second query argument.
     */
    private void hideNetworkTip() {
        mLoadingTip.setLoadingTip(LoadingTip.LoadStatus.loading);
        //获取消息
        if (type == TYPE_SUBSCRIPTION) {
            messages = MsgDao.getInstance().loadByTypeAndContent(5, 26);
        } else {
            messages = MsgDao.getInstance().loadByTypeAndContent(5, 25);
        }
        adapter.notifyDataSetChanged();
        mLoadingTip.setLoadingTip(LoadingTip.LoadStatus.finish);
    }

    @Override
    protected int getLayoutId() {
        return com.dallevex.omhcg.R.layout.activity_subscribe_and_focus;
    }

    /**
     * Raw adapter whose holders are always RecyclerViewHolder, because createItemViewHolder is the
     * only source of holders, so the cast in onBindViewHolder holds.
     */
    class DataAdapter extends RecyclerView.Adapter {

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindItemViewHolder((RecyclerViewHolder) holder, position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        @NonNull
        public RecyclerViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(com.dallevex.omhcg.R.layout.item_msg_sub_focus, parent, false));
        }

        public void bindItemViewHolder(@NonNull RecyclerViewHolder holder, int position) {
            // A null entry leaves the holder's views as they were.
            final Message message = messages.get(position);
            if (message != null) {
                NikoAvatarView avatar = (NikoAvatarView) holder.getView(com.dallevex.omhcg.R.id.avatar);
                avatar.setAvatarUrl(message.avatarUrl);
                // The frame is set in both branches, so a recycled holder never keeps the previous
                // row's frame.
                if (!StringUtil.isEmpty(message.faceFrame)) {
                    avatar.setWidgetUrl(message.faceFrame);
                } else {
                    avatar.setWidgetResId(0);
                }
                //已订阅房间
                if (type == TYPE_SUBSCRIPTION) {
                    holder.getTextView(com.dallevex.omhcg.R.id.tv_desc).setText(com.dallevex.omhcg.R.string.desc_subscription_room);
                }
                holder.getTextView(com.dallevex.omhcg.R.id.tv_time).setText(DateTime.formatRelativeTime(message.createTime));
                holder.getTextView(com.dallevex.omhcg.R.id.tv_name).setText(message.nickName);
                avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Repeated fast taps are ignored, so the profile screen opens once.
                        if (RxClickUtils.isFastClick()) {
                            return;
                        }
                        PersonalHomeActivity.startWithoutIm(v.getContext(), message.userId);
                    }
                });
                // The whole row opens the same profile as the avatar.
                holder.getView(com.dallevex.omhcg.R.id.cl_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (RxClickUtils.isFastClick()) {
                            return;
                        }
                        PersonalHomeActivity.startWithoutIm(v.getContext(), message.userId);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 when the list is null.
            return messages == null ? 0 : messages.size();
        }

    }

}
