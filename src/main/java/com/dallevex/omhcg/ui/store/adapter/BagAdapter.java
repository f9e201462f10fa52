/*
 * Shows a user's package items as list rows, picking a row layout and view holder from each item's
 * goodsInfo.type and binding its cover, name, status and expiry. Tapping a row's button calls
 * StoreManager.useUserPackage2 with action 2 when the row shows as in use and 1 otherwise, and
 * binds that request to the hosting fragment until its DESTROY event. On an accepted reply the
 * holder edits the item's useStatus in place, refreshes that row, and for some types resets the
 * other rows of the same group to status 2 so that only the chosen one shows as in use. The
 * call-charge row sends no request itself and only forwards clicks to the Listener from
 * setListener, which the other rows tell about status changes. updateExpireTimes counts stored
 * expiry values down and drops items that run out.
 */
package com.dallevex.omhcg.ui.store.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.niko.common.utils.RxClickUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.BaseFragment;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.base.adapter.BaseViewHolder;
import com.dallevex.omhcg.base.adapter.SingleBaseAdapter;
import com.dallevex.omhcg.hcg.UserPackageRsp;
import com.dallevex.omhcg.model.entity.BagEntity;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.store.MyBagActivity;
import com.dallevex.omhcg.ui.store.StoreManager;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Every row binds a BagEntity and reads item.userPackageInfo.goodsInfo and userPackage directly,
 * so bound items need those set; only EnterEffectVH checks for a missing item, userPackageInfo or
 * goodsInfo before drawing.
 */
public class BagAdapter extends SingleBaseAdapter<BagEntity> {

    /**
     * Held weakly so the adapter does not keep the fragment reachable; each click reads it through
     * get() at that moment to bind its request to the fragment's DESTROY event.
     */
    private WeakReference<BaseFragment> fragmentRef;

    /**
     * The fragment passed here is the one whose lifecycle every later use or unuse request
     * follows.
     */
    public BagAdapter(BaseFragment t) {
        fragmentRef = new WeakReference<BaseFragment>(t);
    }

    /**
     * Counts each timed item down by a fixed 1000 per call and removes those that run out;
     * distance and action are not read. Example: expireDate 5000 becomes 4000, while 1000 or 0 is
     * not above 1000, so that item goes to removeList; -1 marks a permanent item and is skipped. A
     * null or empty list does nothing.
     */
    public void updateExpireTimes(long distance, int action) {
        List<BagEntity> data = getData();
        boolean isChanged = false;
        // Items to drop are gathered here and removed after the loop, since removing from a
        // fail-fast list such as ArrayList inside its for-each would throw
        // ConcurrentModificationException.
        List<BagEntity> removeList = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (BagEntity entity : data) {
                // -1 is the permanent marker, the same value the bind code shows as the forever
                // text; any other value, including 0 and other negatives, counts as timed and sets
                // isChanged.
                if (entity.userPackageInfo.userPackage.expireDate != -1) {
                    isChanged = true;
                    if (entity.userPackageInfo.userPackage.expireDate > 1000) {
                        entity.userPackageInfo.userPackage.expireDate -= 1000;
                    } else {
                        removeList.add(entity);
                    }
                }
            }
            if (removeList.size() > 0) {
                // Removes the run-out items from the list returned by getData(), in one pass after
                // iteration has finished.
                data.removeAll(removeList);
            }
            // One full refresh covers both the lowered values and the removed rows; when every
            // item is permanent nothing is redrawn.
            if (isChanged) {
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The goods type is used as the view type unchanged, so createHolder needs a case for each
        // type that should render; for example type 9 reaches BeautifyVH and type 23 reaches
        // VIPCardVH.
        return getItem(position).userPackageInfo.goodsInfo.type;
    }

    @Override
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // Each case inflates its layout with attachToRoot false, since the list attaches the row
        // view itself; the returned holder is never null because the default case builds one too.
        BaseViewHolder v = null;
        switch (viewType) {
            // Case labels are goodsInfo.type values handed over by getItemViewType.
            case 1:
                v = new StoreSkinVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.bag_list_item_skin, parent, false));
                break;
            case 7:
                v = new StoreCallChargeVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.bag_list_item_call_charge, parent, false));
                break;
            case 9:
                v = new BeautifyVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.bag_list_item_beautity, parent, false));
                break;
            case 19:
                v = new FLOWCARDVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.bag_list_item_flowcard, parent, false));
                break;
            case 21:
                v = new EnterEffectVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.bag_list_item_enter_effect, parent, false));
                break;
            case 23:
                v = new VIPCardVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.bag_list_item_vip_card, parent, false));
                break;
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
                // these goods types share the enter effect layout
                v = new EnterEffectVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.bag_list_item_enter_effect, parent, false));
                break;
            default:
                // Any other type gets a bare View whose holder binds nothing, so an unknown goods
                // type shows as an empty row instead of failing in createHolder.
                View view = new View(parent.getContext());
                v = new BaseViewHolder<BagEntity>(view) {
                    @Override
                    public void bindData(int i, BagEntity item) {

                    }
                };
                break;
        }
        return v;
    }


    /**
     * Row for type 1 items, showing the game name from bagGameGoods and switching the item between
     * in use (status 1) and not in use; using one turns off the others for the same game and the
     * same bagGameGoods.type.
     */
    class StoreSkinVH extends BaseViewHolder<BagEntity> {
        ImageView coverView;
        TextView nameView;
        TextView markView;
        TextView timeView;
        Button useButton;
        TextView gameNameView;

        /**
         * Child views are looked up once per holder so each later bindData on a reused holder only
         * sets their content.
         */
        public StoreSkinVH(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_cover);
            nameView = itemView.findViewById(R.id.tv_name);
            markView = itemView.findViewById(R.id.tv_mark);
            timeView = itemView.findViewById(R.id.tv_time);
            useButton = itemView.findViewById(R.id.btn_use);
            gameNameView = itemView.findViewById(R.id.tv_game_name);
        }

        /**
         * Every view, the button's selected flag and the click listener are set again on each
         * call, because the holder may have drawn another item before.
         */
        @Override
        public void bindData(int position, BagEntity item) {
            GlideImageLoader.loadUrlWithPlaceholder(coverView, item.userPackageInfo.goodsInfo.imgUrl, R.drawable.img_game_default);
            nameView.setText(item.userPackageInfo.goodsInfo.ename);
            // Type 1 items need bagGameGoods: it is read here for the game name and again when the
            // item is used.
            gameNameView.setText(item.bagGameGoods.name);
            // useStatus 1 is drawn as in use with the mark, the unuse label and a selected button;
            // the selected flag is what onClick reads to choose the request, so both branches must
            // set it.
            if (item.userPackageInfo.userPackage.useStatus == 1) {
                markView.setVisibility(View.VISIBLE);
                useButton.setText(R.string.btn_bag_unuse);
                useButton.setTextColor(0xFF1F1204);
                useButton.setBackgroundResource(R.drawable.btn_bg_white_grey);
                useButton.setSelected(true);
            } else {
                markView.setVisibility(View.GONE);
                useButton.setTextColor(0xFFFFFFFF);
                useButton.setText(R.string.btn_use_at_once);
                useButton.setBackgroundResource(R.drawable.btn_bg_orange);
                useButton.setSelected(false);
            }
            // A new listener is set on each bind, capturing this bind's item and position; the
            // reply handler refreshes that captured position.
            useButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks are ignored when userPackageInfo or bagGameGoods is null, since the
                    // use branch compares bagGameGoods fields.
                    if (item.userPackageInfo != null && item.bagGameGoods != null) {
                        // Selected means the row was drawn as in use, so the click sends action 2
                        // and an accepted reply sets status 2; otherwise it sends 1 and sets
                        // status 1.
                        if (view.isSelected()) {
                            // The from value tags which row kind was clicked: 1 here and on the
                            // VIP card, 2 on the call-charge row, 3 on the beautify and
                            // enter-effect rows.
                            TrackerManager.getInstance().onEvent(EventEnum.BACKPACK_PAGE_ITEM_REMOVE_CLICK, "item", item.userPackageInfo.goodsInfo.id + "", "from", "1");
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_CHECKIN_REWARD_MANAGEMENT_ITEM_SWITCH, "status", "2", "item", String.valueOf(item.userPackageInfo.goodsInfo.id));
                            // bindUntilEvent(DESTROY) ends the stream when the fragment is
                            // destroyed, so handleResult is not called after that.
                            StoreManager.getInstance().useUserPackage2(2, item.userPackageInfo.goodsInfo.id, item.userPackageInfo.userPackage.id, null).compose(fragmentRef.get().bindUntilEvent(FragmentEvent.DESTROY))
                                    .subscribe(new CustomObserver<TafResponse<UserPackageRsp>>() {
                                        @Override
                                        public void handleResult(TafResponse<UserPackageRsp> userPackageRspTafResponse) {
                                            // Code 1213 is handled the same as success here, so
                                            // the row still switches to not in use.
                                            if (userPackageRspTafResponse.isSuccess() || userPackageRspTafResponse.getCode() == 1213) {
                                                item.userPackageInfo.userPackage.useStatus = 2;
                                                notifyItemChanged(position);
                                                if (listener != null) {
                                                    listener.onStatusChanged(item, 2);
                                                }
                                            }
                                        }
                                    });
                        } else {
                            TrackerManager.getInstance().onEvent(EventEnum.BACKPACK_PAGE_ITEM_USE_CLICK, "item", item.userPackageInfo.goodsInfo.id + "", "from", "1");
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_CHECKIN_REWARD_MANAGEMENT_ITEM_SWITCH, "status", "1", "item", String.valueOf(item.userPackageInfo.goodsInfo.id));
                            StoreManager.getInstance().useUserPackage2(1, item.userPackageInfo.goodsInfo.id, item.userPackageInfo.userPackage.id, null).compose(fragmentRef.get().bindUntilEvent(FragmentEvent.DESTROY))
                                    .subscribe(new CustomObserver<TafResponse<UserPackageRsp>>() {
                                        @Override
                                        public void handleResult(TafResponse<UserPackageRsp> userPackageRspTafResponse) {
                                            // Code 1203 is accepted like success for the use
                                            // request, so the row switches to in use.
                                            if (userPackageRspTafResponse.isSuccess() || userPackageRspTafResponse.getCode() == 1203) {
                                                item.userPackageInfo.userPackage.useStatus = 1;
                                                notifyItemChanged(position);
                                                if (listener != null) {
                                                    listener.onStatusChanged(item, 1);
                                                }
                                                // After a use is accepted, the other rows in the
                                                // same group are turned off one by one, each with
                                                // its own notifyItemChanged(i).
                                                List<BagEntity> data = getData();
                                                for (int i = 0, len = data.size(); i < len; i++) {
                                                    BagEntity bagEntity = data.get(i);
                                                    // The row just used is skipped by comparing package
                                                    // ids, so it keeps the status 1 set above.
                                                    if (bagEntity.userPackageInfo.userPackage.id != item.userPackageInfo.userPackage.id) {
                                                        if (item.userPackageInfo.goodsInfo.type == 1 && bagEntity.userPackageInfo.goodsInfo.type == 1) {
                                                            // bagGameGoods.type is compared with equals, so the
                                                            // other type 1 rows need bagGameGoods and its type
                                                            // set; a match needs both the same gameId and the
                                                            // same type.
                                                            if (item.bagGameGoods.gameId == bagEntity.bagGameGoods.gameId && bagEntity.bagGameGoods.type.equals(item.bagGameGoods.type)) {
                                                                bagEntity.userPackageInfo.userPackage.useStatus = 2;
                                                                notifyItemChanged(i);
                                                            }
                                                        }
                                                    }
                                                }
                                                if (listener != null) {
                                                    listener.onStatusChanged(item, 1);
                                                }
                                            }
                                        }
                                    });
                        }
                    }
                }
            });
            // Expiry text: -1 shows the forever string; a positive value is taken as epoch
            // milliseconds and shown as whole days left; 0 and other negatives leave timeView's
            // text unchanged.
            if (item.userPackageInfo.userPackage.expireDate == -1) {
                timeView.setText(BaseApp.getInstance().getString(R.string.desc_expiredate_forever));
            } else if (item.userPackageInfo.userPackage.expireDate > 0) {
                long l = item.userPackageInfo.userPackage.expireDate - System.currentTimeMillis();
                // Milliseconds to days, rounded up: 36 hours left is 129,600,000 ms, which is 1.5
                // days and is shown as 2; a time passed half a day ago gives ceil(-0.5), which
                // casts to 0.
                int d = (int) Math.ceil(l / 1000.0d / 60d / 60d / 24d);
                String str = BaseApp.getInstance().getString(R.string.desc_expiredate, String.valueOf(d));
                timeView.setText(str);
            }
        }
    }

    /**
     * Row for type 7 items with three states: 1 shows a delete button and an exchanged mark, 2 a
     * use button, 3 a disabled committed button and mark. Clicks send no request here and go to
     * the Listener.
     */
    class StoreCallChargeVH extends BaseViewHolder<BagEntity> {
        ImageView coverView;
        TextView nameView;
        TextView markView;
        Button useButton;
        TextView countView;

        public StoreCallChargeVH(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_cover);
            nameView = itemView.findViewById(R.id.tv_name);
            markView = itemView.findViewById(R.id.tv_mark);
            useButton = itemView.findViewById(R.id.btn_use);
            countView = itemView.findViewById(R.id.tv_count);
            // The press-scale effect is added once in the constructor, as the button belongs to
            // this holder for its whole life.
            UIUtil.addPressScaleEffect(useButton);
        }

        @Override
        public void bindData(int position, BagEntity item) {
            GlideImageLoader.loadUrlWithPlaceholder(coverView, item.userPackageInfo.goodsInfo.imgUrl, R.drawable.img_game_default);
            nameView.setText(item.userPackageInfo.goodsInfo.ename);
            // Only when merged is 1 is the amount shown, formatted as x3 for an amount of 3; other
            // goods hide the count.
            if (item.userPackageInfo.goodsInfo.merged == 1) {
                countView.setVisibility(View.VISIBLE);
                countView.setText(StringUtils.formatString("x%d", item.userPackageInfo.userPackage.amount));
            } else {
                countView.setVisibility(View.GONE);
            }
            // A useStatus other than 1, 2 or 3 leaves the button and mark as the previous bind of
            // this holder set them.
            if (item.userPackageInfo.userPackage.useStatus == 1) {
                useButton.setTextColor(0xFFFF6142);
                useButton.setText(BaseApp.getInstance().getString(R.string.btn_bag_del));
                useButton.setBackgroundResource(R.drawable.bag_callcharge_del_selector);
                useButton.setEnabled(true);

                markView.setText(BaseApp.getInstance().getString(R.string.btn_bag_exchanged));
                markView.setTextColor(0xFF1F1204);
                markView.setVisibility(View.VISIBLE);
                markView.setBackgroundResource(R.drawable.exchange_flag);
            } else if (item.userPackageInfo.userPackage.useStatus == 2) {
                useButton.setTextColor(0xFFFFFFFF);
                useButton.setText(BaseApp.getInstance().getString(R.string.btn_use_at_once));
                useButton.setBackgroundResource(R.drawable.btn_bg_orange);
                useButton.setEnabled(true);

                markView.setVisibility(View.GONE);
            } else if (item.userPackageInfo.userPackage.useStatus == 3) {
                useButton.setTextColor(0xFFBBB7B4);
                useButton.setText(BaseApp.getInstance().getString(R.string.btn_bag_commited));
                useButton.setBackgroundResource(R.drawable.bag_callcharge_wait);
                useButton.setEnabled(false);

                markView.setText(BaseApp.getInstance().getString(R.string.btn_bag_commited));
                markView.setTextColor(0xFFFFFFFF);
                markView.setVisibility(View.VISIBLE);
                markView.setBackgroundResource(R.drawable.commit_flag);
            }

            // The CheckResult lint check is suppressed on this listener method, which only calls
            // the Listener and the tracker.
            useButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SuppressLint("CheckResult")
                public void onClick(View view) {
                    // Status 1 reports a remove click and status 2 a use click, each with this
                    // bind's position; status 3 does nothing.
                    if (item.userPackageInfo.userPackage.useStatus == 1) {
                        if (listener != null) {
                            listener.onRemoveClick(item, position);
                        }
                        TrackerManager.getInstance().onEvent(EventEnum.BACKPACK_PAGE_ITEM_REMOVE_CLICK, "item", item.userPackageInfo.goodsInfo.id + "", "from", "2");
                    } else if (item.userPackageInfo.userPackage.useStatus == 2) {
                        TrackerManager.getInstance().onEvent(EventEnum.BACKPACK_PAGE_ITEM_USE_CLICK, "item", item.userPackageInfo.goodsInfo.id + "", "from", "2");
                        if (listener != null) {
                            listener.onUseClick(item, position);
                        }
                    }
                }
            });
        }
    }


    /**
     * Set by the host through setListener and null until then, so every call through it is
     * guarded.
     */
    Listener listener;

    /**
     * Replacing the listener also affects rows already bound, since each click handler reads this
     * field when it runs.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }


    /**
     * Row for type 9 items. Besides switching status, it keeps UserManager's face frame in step:
     * reset with null on an accepted unuse and set to the item's image URL on an accepted use,
     * after which every other type 9 row is turned off.
     */
    class BeautifyVH extends BaseViewHolder<BagEntity> {
        ImageView coverView;
        TextView nameView;
        TextView markView;
        TextView timeView;
        Button useButton;

        public BeautifyVH(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_cover);
            nameView = itemView.findViewById(R.id.tv_name);
            markView = itemView.findViewById(R.id.tv_mark);
            timeView = itemView.findViewById(R.id.tv_time);
            useButton = itemView.findViewById(R.id.btn_use);
        }

        @Override
        public void bindData(int position, BagEntity item) {
            GlideImageLoader.loadUrlWithPlaceholder(coverView, item.userPackageInfo.goodsInfo.imgUrl, R.drawable.img_game_default);
            nameView.setText(item.userPackageInfo.goodsInfo.ename);
            // Same in-use drawing as the skin row; the selected flag again drives which request
            // onClick sends.
            if (item.userPackageInfo.userPackage.useStatus == 1) {
                markView.setVisibility(View.VISIBLE);
                useButton.setText(R.string.btn_bag_unuse);
                useButton.setTextColor(0xFF1F1204);
                useButton.setBackgroundResource(R.drawable.btn_bg_white_grey);
                useButton.setSelected(true);
            } else {
                markView.setVisibility(View.GONE);
                useButton.setTextColor(0xFFFFFFFF);
                useButton.setText(R.string.btn_use_at_once);
                useButton.setBackgroundResource(R.drawable.btn_bg_orange);
                useButton.setSelected(false);
            }
            useButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only userPackageInfo is checked, since this row's reset below compares goods
                    // types and never reads bagGameGoods.
                    if (item.userPackageInfo != null) {
                        if (view.isSelected()) {
                            TrackerManager.getInstance().onEvent(EventEnum.BACKPACK_PAGE_ITEM_REMOVE_CLICK, "item", item.userPackageInfo.goodsInfo.id + "", "from", "3");
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_CHECKIN_REWARD_MANAGEMENT_ITEM_SWITCH, "status", "2", "item", String.valueOf(item.userPackageInfo.goodsInfo.id));
                            StoreManager.getInstance().useUserPackage2(2, item.userPackageInfo.goodsInfo.id, item.userPackageInfo.userPackage.id, null)
                                    .doOnNext(new Consumer() {
                                        @Override
                                        public void accept(Object o) throws Exception {
                                            onUnuseResponse((TafResponse<UserPackageRsp>) o);
                                        }

                                        public void onUnuseResponse(TafResponse<UserPackageRsp> userPackageRspTafResponse) throws Exception {
                                            // The same success-or-1213 test as handleResult below,
                                            // so the face frame and the row state change on the
                                            // same replies.
                                            if (userPackageRspTafResponse.isSuccess() || userPackageRspTafResponse.getCode() == 1213) {
                                                UserManager.setFaceFrame(null);
                                            }
                                        }
                                    })
                                    .compose(fragmentRef.get().bindUntilEvent(FragmentEvent.DESTROY))
                                    .subscribe(new CustomObserver<TafResponse<UserPackageRsp>>() {
                                        @Override
                                        public void handleResult( TafResponse<UserPackageRsp> userPackageRspTafResponse) {
                                            if (userPackageRspTafResponse.isSuccess() || userPackageRspTafResponse.getCode() == 1213) {
                                                item.userPackageInfo.userPackage.useStatus = 2;
                                                notifyItemChanged(position);
                                                if (listener != null) {
                                                    listener.onStatusChanged(item, 2);
                                                }
                                            }
                                        }
                                    });
                        } else {
                            TrackerManager.getInstance().onEvent(EventEnum.BACKPACK_PAGE_ITEM_USE_CLICK, "item", item.userPackageInfo.goodsInfo.id + "", "from", "3");
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_CHECKIN_REWARD_MANAGEMENT_ITEM_SWITCH, "status", "1", "item", String.valueOf(item.userPackageInfo.goodsInfo.id));
                            // Use request for a beautify item, bound to the fragment's lifecycle
                            // like the others.
                            StoreManager.getInstance().useUserPackage2(1, item.userPackageInfo.goodsInfo.id, item.userPackageInfo.userPackage.id, null).compose(fragmentRef.get().bindUntilEvent(FragmentEvent.DESTROY))
                                    .subscribe(new CustomObserver<TafResponse<UserPackageRsp>>() {
                                        @Override
                                        public void handleResult(TafResponse<UserPackageRsp> userPackageRspTafResponse) {
                                            // 1203 is accepted like success, as for the other use
                                            // requests.
                                            if (userPackageRspTafResponse.isSuccess() || userPackageRspTafResponse.getCode() == 1203) {
                                                // Stores the used item's image URL as the face frame
                                                // before the row states are updated.
                                                UserManager.setFaceFrame(item.userPackageInfo.goodsInfo.imgUrl);
                                                item.userPackageInfo.userPackage.useStatus = 1;
                                                notifyItemChanged(position);
                                                if (listener != null) {
                                                    listener.onStatusChanged(item, 1);
                                                }
                                                // After a use is accepted, every other row of goods
                                                // type 9 is set to status 2 and refreshed, with no
                                                // game match needed.
                                                List<BagEntity> data = getData();
                                                for (int i = 0, len = data.size(); i < len; i++) {
                                                    BagEntity bagEntity = data.get(i);
                                                    if (bagEntity.userPackageInfo.userPackage.id != item.userPackageInfo.userPackage.id) {
                                                        if (item.userPackageInfo.goodsInfo.type == 9 && bagEntity.userPackageInfo.goodsInfo.type == 9) {
                                                            bagEntity.userPackageInfo.userPackage.useStatus = 2;
                                                            notifyItemChanged(i);
                                                        }
                                                    }
                                                }
                                                if (listener != null) {
                                                    listener.onStatusChanged(item, 1);
                                                }
                                            }
                                        }
                                    });
                        }
                    }
                }
            });
            // Same expiry rule as the skin row: -1 shows forever, a positive epoch time shows days
            // left rounded up.
            if (item.userPackageInfo.userPackage.expireDate == -1) {
                timeView.setText(BaseApp.getInstance().getString(R.string.desc_expiredate_forever));
            } else if (item.userPackageInfo.userPackage.expireDate > 0) {
                long l = item.userPackageInfo.userPackage.expireDate - System.currentTimeMillis();
                // Same rounding as above: 12 hours left is 0.5 days and shows as 1.
                int d = (int) Math.ceil(l / 1000.0d / 60d / 60d / 24d);
                String str = BaseApp.getInstance().getString(R.string.desc_expiredate, String.valueOf(d));
                timeView.setText(str);
            }
        }
    }


    /**
     * Row for types 21 and 25 to 29. Unuse sends no tracking events; a failed unuse or use shows
     * the reply code in a toast. After a use, rows with the same userPackage.goodsType are turned
     * off, which groups by the package's goods type rather than goodsInfo.type.
     */
    class EnterEffectVH extends BaseViewHolder<BagEntity> {
        ImageView coverView;
        TextView nameView;
        TextView markView;
        TextView timeView;
        Button useButton;

        public EnterEffectVH(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_cover);
            nameView = itemView.findViewById(R.id.tv_name);
            markView = itemView.findViewById(R.id.tv_mark);
            timeView = itemView.findViewById(R.id.tv_time);
            useButton = itemView.findViewById(R.id.btn_use);
        }

        @Override
        public void bindData(int position, BagEntity item) {
            // Returns before touching any view when the data is missing, so such a row keeps what
            // its previous bind drew, including that bind's click listener.
            if (item == null || item.userPackageInfo == null || item.userPackageInfo.goodsInfo == null) {
                return;
            }
            GlideImageLoader.loadUrlWithPlaceholder(coverView, item.userPackageInfo.goodsInfo.imgUrl, R.drawable.img_game_default);
            nameView.setText(item.userPackageInfo.goodsInfo.ename);
            // Same in-use drawing as the skin row, setting the selected flag that onClick reads.
            if (item.userPackageInfo.userPackage.useStatus == 1) {
                markView.setVisibility(View.VISIBLE);
                useButton.setText(R.string.btn_bag_unuse);
                useButton.setTextColor(0xFF1F1204);
                useButton.setBackgroundResource(R.drawable.btn_bg_white_grey);
                useButton.setSelected(true);
            } else {
                markView.setVisibility(View.GONE);
                useButton.setTextColor(0xFFFFFFFF);
                useButton.setText(R.string.btn_use_at_once);
                useButton.setBackgroundResource(R.drawable.btn_bg_orange);
                useButton.setSelected(false);
            }
            useButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only userPackageInfo is checked, because the reset below compares
                    // userPackage.goodsType and reads no game data.
                    if (item.userPackageInfo != null) {
                        if (view.isSelected()) {
                            StoreManager.getInstance().useUserPackage2(2, item.userPackageInfo.goodsInfo.id, item.userPackageInfo.userPackage.id, null)
                                    .doOnNext(new Consumer() {
                                        @Override
                                        public void accept(Object o) throws Exception {
                                            onUseResponse((TafResponse<UserPackageRsp>) o);
                                        }

                                        public void onUseResponse(  TafResponse<UserPackageRsp> userPackageRspTafResponse) throws Exception {

                                        }
                                    })
                                    .compose(fragmentRef.get().bindUntilEvent(FragmentEvent.DESTROY))
                                    .subscribe(new CustomObserver<TafResponse<UserPackageRsp>>() {
                                        @Override
                                        public void handleResult(TafResponse<UserPackageRsp> userPackageRspTafResponse) {
                                            // 1213 is accepted like success for unuse; unlike the
                                            // skin and beautify rows, this one does not call the
                                            // Listener.
                                            if (userPackageRspTafResponse.isSuccess() || userPackageRspTafResponse.getCode() == 1213) {
                                                item.userPackageInfo.userPackage.useStatus = 2;
                                                notifyItemChanged(position);
                                            } else {
                                                // Any other code is shown raw, for example
                                                // "Error:1500", and the row keeps its old state.
                                                ToastUtil.showToast("Error:" + userPackageRspTafResponse.getCode());
                                            }
                                        }
                                    });
                        } else {
                            TrackerManager.getInstance().onEvent(EventEnum.BACKPACK_PAGE_ITEM_USE_CLICK, "item", item.userPackageInfo.goodsInfo.id + "", "from", "3");
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_CHECKIN_REWARD_MANAGEMENT_ITEM_SWITCH, "status", "1", "item", String.valueOf(item.userPackageInfo.goodsInfo.id));
                            // Use request for an enter effect; it reports the same tracking events
                            // as the beautify row, with from set to 3.
                            StoreManager.getInstance().useUserPackage2(1, item.userPackageInfo.goodsInfo.id, item.userPackageInfo.userPackage.id, null).compose(fragmentRef.get().bindUntilEvent(FragmentEvent.DESTROY))
                                    .subscribe(new CustomObserver<TafResponse<UserPackageRsp>>() {
                                        @Override
                                        public void handleResult(TafResponse<UserPackageRsp> userPackageRspTafResponse) {
                                            // Success or 1203 switches the row to in use; other
                                            // codes fall to the error toast below.
                                            if (userPackageRspTafResponse.isSuccess() || userPackageRspTafResponse.getCode() == 1203) {
                                                item.userPackageInfo.userPackage.useStatus = 1;
                                                notifyItemChanged(position);
                                                // The group key is the used item's
                                                // userPackage.goodsType; every other row with the
                                                // same value, whatever its view type, is set to
                                                // status 2.
                                                int type = item.userPackageInfo.userPackage.goodsType;
                                                List<BagEntity> data = getData();
                                                for (int i = 0, len = data.size(); i < len; i++) {
                                                    BagEntity bagEntity = data.get(i);
                                                    if (bagEntity.userPackageInfo.userPackage.id != item.userPackageInfo.userPackage.id) {
                                                        // Two different package ids with the same goodsType
                                                        // are in the same group, so using one turns the
                                                        // other off.
                                                        if (bagEntity.userPackageInfo.userPackage.goodsType == type) {
                                                            bagEntity.userPackageInfo.userPackage.useStatus = 2;
                                                            notifyItemChanged(i);
                                                        }
                                                    }
                                                }
                                            } else {
                                                // Same raw-code toast as the unuse path.
                                                ToastUtil.showToast("Error:" + userPackageRspTafResponse.getCode());
                                            }
                                        }
                                    });
                        }
                    }
                }
            });
            // Same expiry rule as the skin row.
            if (item.userPackageInfo.userPackage.expireDate == -1) {
                timeView.setText(BaseApp.getInstance().getString(R.string.desc_expiredate_forever));
            } else if (item.userPackageInfo.userPackage.expireDate > 0) {
                long l = item.userPackageInfo.userPackage.expireDate - System.currentTimeMillis();
                int d = (int) Math.ceil(l / 1000.0d / 60d / 60d / 24d);
                String str = BaseApp.getInstance().getString(R.string.desc_expiredate, String.valueOf(d));
                timeView.setText(str);
            }
        }
    }


    /**
     * Row for type 23 items: always drawn as usable, and a click sends a use request and then
     * opens the bag screen; it never changes useStatus or notifies the list.
     */
    class VIPCardVH extends BaseViewHolder<BagEntity> {
        ImageView coverView;
        TextView nameView;
        TextView timeView;
        Button useButton;
        TextView gameNameView;

        public VIPCardVH(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_cover);
            nameView = itemView.findViewById(R.id.tv_name);
            timeView = itemView.findViewById(R.id.tv_time);
            useButton = itemView.findViewById(R.id.btn_use);
            gameNameView = itemView.findViewById(R.id.tv_game_name);
        }

        @Override
        public void bindData(int position, BagEntity item) {
            // Unlike the skin row, the game name is optional here.
            GlideImageLoader.loadUrlWithPlaceholder(coverView, item.userPackageInfo.goodsInfo.imgUrl, R.drawable.img_game_default);
            nameView.setText(item.userPackageInfo.goodsInfo.ename);
            // bagGameGoods may be null for this type; the empty text clears a name a reused holder
            // drew before.
            if(item.bagGameGoods != null){
                gameNameView.setText(item.bagGameGoods.name);
            }else {
                gameNameView.setText("");
            }
            // Same expiry rule as the skin row: -1 forever, positive epoch time as days left
            // rounded up.
            if (item.userPackageInfo.userPackage.expireDate == -1) {
                timeView.setText(BaseApp.getInstance().getString(R.string.desc_expiredate_forever));
            } else if (item.userPackageInfo.userPackage.expireDate > 0) {
                long l = item.userPackageInfo.userPackage.expireDate - System.currentTimeMillis();
                int d = (int) Math.ceil(l / 1000.0d / 60d / 60d / 24d);
                String str = BaseApp.getInstance().getString(R.string.desc_expiredate, String.valueOf(d));
                timeView.setText(str);
            }
            // Only the usable style exists for this row, set again on each bind so a reused holder
            // drops any other look.
            useButton.setTextColor(0xFFFFFFFF);
            useButton.setText(R.string.btn_use_at_once);
            useButton.setBackgroundResource(R.drawable.btn_bg_orange);
            useButton.setSelected(false);
            useButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Drops repeated taps within RxClickUtils' fast-click window, so one burst of
                    // taps sends one request.
                    if (RxClickUtils.isFastClick()) {
                        return;
                    }
                    // bagGameGoods is required here too, so a card without it does nothing on
                    // click even though bindData still draws it.
                    if (item.userPackageInfo != null && item.bagGameGoods != null) {
                        TrackerManager.getInstance().onEvent(EventEnum.BACKPACK_PAGE_ITEM_USE_CLICK, "item",
                                item.userPackageInfo.goodsInfo.id + "", "from", "1");
                        TrackerManager.getInstance().onEvent(EventEnum.EVENT_CHECKIN_REWARD_MANAGEMENT_ITEM_SWITCH,
                                "status", "1", "item",
                                String.valueOf(item.userPackageInfo.goodsInfo.id));
                        // Action 1 is always sent, since this row has no unuse state.
                        StoreManager.getInstance().useUserPackage2(1
                                , item.userPackageInfo.goodsInfo.id,
                                item.userPackageInfo.userPackage.id, null).
                                compose(fragmentRef.get().bindUntilEvent(FragmentEvent.DESTROY))
                                .subscribe(new CustomObserver<TafResponse<UserPackageRsp>>() {
                                    @Override
                                    public void handleResult( TafResponse<UserPackageRsp> userPackageRspTafResponse) {
                                        // 1214 is checked first and gets its own tips string;
                                        // success or 1203 opens the bag after a delay; any other
                                        // code does nothing.
                                        if (userPackageRspTafResponse.getCode() == 1214) {
                                            ToastUtil.showToast2(R.string.vip_card_user_error_tips);
                                        } else if (userPackageRspTafResponse.isSuccess() || userPackageRspTafResponse.getCode() == 1203) {
                                            // postDelayed on the button runs openMyBag 500 ms
                                            // later on the main thread, using the clicked view for
                                            // its context.
                                            useButton.postDelayed(() -> openMyBag(view), 500);
                                        }
                                    }
                                });
                    }
                }

                // Starts MyBagActivity from the clicked view's context.
                private void openMyBag(View view) {
                    MyBagActivity.launch(view.getContext());
                }
            });
        }
    }

    /**
     * Row for type 19 items: only a button that is not selected sends a request, always action 1,
     * so a card drawn as in use does nothing when tapped. A plain success removes the card from
     * the list.
     */
    class FLOWCARDVH extends BaseViewHolder<BagEntity> {
        ImageView coverView;
        TextView nameView;
        TextView markView;
        Button useButton;
        TextView timeView;

        public FLOWCARDVH(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_cover);
            nameView = itemView.findViewById(R.id.tv_name);
            markView = itemView.findViewById(R.id.tv_mark);
            useButton = itemView.findViewById(R.id.btn_use);
            timeView = itemView.findViewById(R.id.tv_time);
            // The press-scale effect is added once here, as in the call-charge row.
            UIUtil.addPressScaleEffect(useButton);
        }

        @Override
        public void bindData(int position, BagEntity item) {
            GlideImageLoader.loadUrlWithPlaceholder(coverView, item.userPackageInfo.goodsInfo.imgUrl, R.drawable.img_game_default);
            nameView.setText(item.userPackageInfo.goodsInfo.ename);
            // Status 1 uses the in-use label instead of an unuse label, matching the click handler
            // that ignores selected buttons.
            if (item.userPackageInfo.userPackage.useStatus == 1) {
                markView.setVisibility(View.VISIBLE);
                useButton.setText(R.string.btn_bag_in_use);
                useButton.setTextColor(0xFF1F1204);
                useButton.setBackgroundResource(R.drawable.btn_bg_white_grey);
                useButton.setSelected(true);
            } else {
                markView.setVisibility(View.GONE);
                useButton.setTextColor(0xFFFFFFFF);
                useButton.setText(R.string.btn_use_at_once);
                useButton.setBackgroundResource(R.drawable.btn_bg_orange);
                useButton.setSelected(false);
            }
            useButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item.userPackageInfo != null) {
                        // Only the not-selected case sends a request; there is no unuse path for
                        // this type.
                        if (!view.isSelected()) {
                            StoreManager.getInstance().useUserPackage2(1, item.userPackageInfo.goodsInfo.id, item.userPackageInfo.userPackage.id, null).compose(fragmentRef.get().bindUntilEvent(FragmentEvent.DESTROY))
                                    .subscribe(new CustomObserver<TafResponse<UserPackageRsp>>() {
                                        @Override
                                        public void handleResult(TafResponse<UserPackageRsp> userPackageRspTafResponse) {
                                            // Only plain success removes the card; 1203 gets the
                                            // already-used toast and any other code a Failure
                                            // toast with the code.
                                            if (userPackageRspTafResponse.isSuccess()) {
                                                item.userPackageInfo.userPackage.useStatus = 1;
                                                ToastUtil.showToast(R.string.toast_flowcard_use);
                                                // On success the card is used up, so it is taken out
                                                // of the adapter data and the row removed at its
                                                // current position.
                                                int index = getData().indexOf(item);
                                                // The index comes from a lookup at reply time rather
                                                // than the bound position, since rows may have moved
                                                // since the bind; -1 means the item is no longer in
                                                // the data and nothing is removed.
                                                if (index >= 0) {
                                                    removeItem(index);
                                                    notifyItemRemoved(index);
                                                }
                                            } else if(userPackageRspTafResponse.getCode()==1203){
                                                ToastUtil.showToast(R.string.toast_flowcard_hasuse);
                                            } else {
                                                ToastUtil.showToast("Failure:" + userPackageRspTafResponse.getCode());
                                            }
                                        }
                                    });
                        }
                    }
                }
            });
            // Same expiry rule as the other rows: -1 shows forever, a positive epoch time shows
            // days left rounded up.
            if (item.userPackageInfo.userPackage.expireDate == -1) {
                timeView.setText(BaseApp.getInstance().getString(R.string.desc_expiredate_forever));
            } else if (item.userPackageInfo.userPackage.expireDate > 0) {
                long l = item.userPackageInfo.userPackage.expireDate - System.currentTimeMillis();
                int d = (int) Math.ceil(l / 1000.0d / 60d / 60d / 24d);
                String str = BaseApp.getInstance().getString(R.string.desc_expiredate, String.valueOf(d));
                timeView.setText(str);
            }
        }
    }


    /**
     * Callbacks to the host: onUseClick and onRemoveClick come only from the call-charge row, and
     * onStatusChanged comes from the skin and beautify rows after an accepted switch.
     */
    public interface Listener {
        /**
         * i is the adapter position captured when the row was bound, not looked up at click time.
         */
        void onUseClick(BagEntity item, int i);

        /**
         * Called for a call-charge item with useStatus 1; i is the position captured at bind.
         */
        void onRemoveClick(BagEntity item, int i);

        /**
         * Here i is the new useStatus, 1 after a use or 2 after an unuse, not a position.
         */
        void onStatusChanged(BagEntity item, int i);
    }
}
