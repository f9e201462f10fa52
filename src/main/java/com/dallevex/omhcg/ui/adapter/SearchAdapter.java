/*
 * Shows mixed search results, where each Item's getPosition value picks a title, user or room row.
 * onCreateViewHolder and onBindViewHolder delegate to createItemVH and bindItemVH, which switch on
 * the ItemType constants. A title's more button reopens SearchActivity with the stored keyword, so
 * setKeyword must run before it is tapped. A user row's avatar tap reaches headClickCallback, and
 * clicks on user and room rows reach itemClickListener, looked up at click time so they can be set
 * after binding.
 */
package com.dallevex.omhcg.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.niko.usersystem.widget.NikoAvatarView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.adapter.OnItemClickListener;
import com.dallevex.omhcg.model.search.Item;
import com.dallevex.omhcg.model.search.SearchItemInfo;
import com.dallevex.omhcg.model.search.SearchRoomInfo;
import com.dallevex.omhcg.model.search.SearchTitleInfo;
import com.dallevex.omhcg.ui.search.SearchActivity;
import com.dallevex.omhcg.util.UIUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter {
    private WeakReference<BaseActivity> activityRef;
    private List<Item> items;
    private OnItemClickListener itemClickListener;
    private UserHeadClickCallback headClickCallback;

    private String keyword;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemVH((ItemVH) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemVH(parent, viewType);
    }

    public void setHeadClickCallback(UserHeadClickCallback callback){
        this.headClickCallback = callback;
    }

    public void setItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }

    /**
     * Leaves items null. getItemCount and getItemsSize treat that as empty, but addItems needs
     * setItems to have been called first.
     */
    public SearchAdapter(BaseActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public SearchAdapter(BaseActivity activity, List<Item> list) {
        this.activityRef = new WeakReference<>(activity);
        // Keeps the caller's list itself, so addItems and clearItems also change that list.
        this.items = list;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setItems(List<Item> data) {
        this.items = data;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list without a notify call, so the caller must refresh the view.
     */
    public void addItems(List<Item> data){
        this.items.addAll(data);
    }

    public void clearItems(){
        if (this.items != null && this.items.size() > 0){
            this.items.clear();
        }
        notifyDataSetChanged();
    }

    public int getItemsSize(){
        return items == null ? 0 : items.size();
    }

    @NonNull
    public ItemVH createItemVH(@NonNull ViewGroup parent,  int viewType) {
        View view;
        ItemVH vh = null;
        switch (viewType) {
            case ItemType.TYPE_TITLE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_title_item, parent, false);
                vh = new TitleViewHolder(view);
                break;
            case ItemType.TYPE_USER:
            case ItemType.TYPE_ROOM:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_content_item, parent, false);
                vh = new ContentViewHolder(view);
                break;
        }
        assert vh != null;
        return vh;
    }

    public void bindItemVH(@NonNull ItemVH holder, int position) {
        // The view type is read again from the item at this position, so the cast below matches
        // the holder that createItemVH built for the same type.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case ItemType.TYPE_TITLE:
                Item itemTitle = items.get(position);
                TitleViewHolder titleVH = (TitleViewHolder) holder;
                titleVH.titleView.setText(((SearchTitleInfo) itemTitle.getValue()).getText());
                titleVH.moreView.setVisibility(((SearchTitleInfo) itemTitle.getValue()).getSelected() ? View.VISIBLE : View.GONE);
                break;
            case ItemType.TYPE_USER:
                SearchItemInfo info = (SearchItemInfo) items.get(position).getValue();
                if(info == null){
                    return;
                }
                ContentViewHolder userVH = (ContentViewHolder) holder;
                String color = "#ffFF5B87";
                // A count of 1 selects the second border color, and any other count keeps the
                // first.
                if (info.getCount() == 1){
                    color = "#ff36a8fa";
                }
                userVH.avatarView.setAvatarUrlWithBorderColor(info.getTitle(), color);
                // Clearing the widget with resource 0 when extra is null stops a recycled holder
                // from showing the previous user's widget.
                if (info.getExtra() != null) {
                    userVH.avatarView.setWidgetUrl(info.getExtra());
                } else {
                    userVH.avatarView.setWidgetResId(0);
                }
                userVH.nameView.setText(info.getContent());
                // The value from getTime is shown as the ID, and the same value is passed to
                // onClickHead as the user's id.
                userVH.idView.setText(String.format("ID:%d", info.getTime()));
                userVH.countView.setVisibility(View.INVISIBLE);

                userVH.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(itemClickListener != null){
                            // getLayoutPosition is read at click time, so the position reported is
                            // the row's current one and not the one captured when it was bound.
                            itemClickListener.onItemClick(info, userVH.getLayoutPosition(), null);
                        }
                    }
                });
                userVH.avatarView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (headClickCallback != null) {
                            headClickCallback.onClickHead(info.getTime());
                        }

                    }
                });
                break;
            case ItemType.TYPE_ROOM:
                Item itemRoom = items.get(position);
                ContentViewHolder roomVH = (ContentViewHolder) holder;
                // The widget is cleared first because this holder may last have shown a user row
                // that set one.
                roomVH.avatarView.setWidgetResId(0);
                String colorRoom = "#ffFF5B87";
                if (((SearchRoomInfo) itemRoom.getValue()).getCount() == 1){
                    colorRoom = "#ff36a8fa";
                }
                roomVH.avatarView.setAvatarUrlWithBorderColor(((SearchRoomInfo) itemRoom.getValue()).getTitle(), colorRoom);
                roomVH.nameView.setText(((SearchRoomInfo) itemRoom.getValue()).getContent());
                roomVH.idView.setText(String.format("ID:%d", ((SearchRoomInfo) itemRoom.getValue()).getTime()));
                // countView shows the room's roomId as text.
                roomVH.countView.setText(String.valueOf(((SearchRoomInfo) itemRoom.getValue()).getRoomId()));
                roomVH.itemView.setOnClickListener(view -> onContentClick(itemRoom, roomVH, view));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getPosition();
    }

    private class TitleViewHolder extends ItemVH {
        private AppCompatTextView titleView;
        private View moreView;

        public TitleViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_title_name);
            moreView = itemView.findViewById(R.id.tv_title_more);
            UIUtil.addPressScaleEffect(moreView);
            moreView.setOnClickListener(this::onMoreClick);
        }

        private void onMoreClick(View view) {
            // Only a title whose text equals "The User" opens the user search. Every other title
            // opens the room search, and the enum's ordinal is what SearchActivity receives.
            SearchActivity.SearchType type = titleView.getText().equals("The User") ? SearchActivity.SearchType.USER : SearchActivity.SearchType.ROOM;
            SearchActivity.startWithKeyword((Context) activityRef.get(),true , keyword, type.ordinal());
        }

        @Override
        public int getViewType() {
            return ItemType.TYPE_TITLE;
        }
    }

    /**
     * Serves both user and room rows; bindItemVH tells them apart by the item's type, not by
     * getViewType.
     */
    private class ContentViewHolder extends ItemVH {
        private NikoAvatarView avatarView;
        private AppCompatTextView nameView;
        private AppCompatTextView idView;
        private AppCompatTextView countView;


        public ContentViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_user_avatar);
            nameView = itemView.findViewById(R.id.tv_item_name);
            idView = itemView.findViewById(R.id.tv_item_id);
            countView = itemView.findViewById(R.id.tv_group_count);

            UIUtil.addPressScaleEffect(avatarView);
        }

        @Override
        public int getViewType() {
            return ItemType.TYPE_USER;
        }

    }

    private void onContentClick(Item item, ContentViewHolder roomVH, View view) {
        if(itemClickListener != null){
            itemClickListener.onItemClick(item.getValue(), roomVH.getLayoutPosition(), null);
        }
    }


    /**
     * Base for this adapter's holders; each subclass reports its type through getViewType.
     */
    public abstract class ItemVH extends RecyclerView.ViewHolder {

        public ItemVH(View itemView) {
            super(itemView);
        }

        public abstract int getViewType();
    }

    /**
     * SOURCE retention means the annotation is dropped at compile time. The constants are the
     * values that Item.getPosition returns and getItemViewType passes through.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemType {
        int TYPE_TITLE = 0;
        int TYPE_USER = 1;
        int TYPE_ROOM = 2;

    }
}
