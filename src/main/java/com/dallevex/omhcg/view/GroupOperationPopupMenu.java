/*
 * Builds and positions a popup of moderation actions for one member of a group room. show inflates
 * the option list and adds one TextView per operation code, either the single ban item in menuMode
 * 2 or the comma-separated codes configured for the given key in GroupConfigManager's perms map,
 * then sizes the window to its content; showAt must follow because it reads that size. Each item
 * handler dismisses the popup, shows LoadingDialog, calls the matching GroupOperationPresenter
 * request, posts an EventBus event on success and hides the loading dialog in onComplete.
 * Blacklisting first asks for confirmation in a bottom sheet.
 */
package com.dallevex.omhcg.view;

import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.LoadingDialog;
import com.dallevex.omhcg.hcg.GroupMemberInfo;
import com.dallevex.omhcg.manager.GroupConfigManager;
import com.dallevex.omhcg.model.entity.GroupMemberChange;
import com.dallevex.omhcg.presenter.GroupOperationPresenter;
import com.dallevex.omhcg.ui.common.JceDataObserver;
import com.dallevex.omhcg.ui.friendmsg.GroupChatBannedOptionActivity;
import com.dallevex.omhcg.util.EventBusUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import java.util.Map;

public class GroupOperationPopupMenu {
    BaseActivity activity;
    long roomId;
    /**
     * Created anew by each show call; the item handlers dismiss this instance, so they rely on
     * show having run first.
     */
    PopupWindow popupWindow;
    /**
     * 2 restricts the menu to the ban item; any other value, including the default 0, uses the
     * configured permission list.
     */
    int menuMode;

    public GroupOperationPopupMenu(BaseActivity activity, long roomId) {
        this.activity = activity;
        this.roomId = roomId;
    }

    public void setMenuMode(int menuMode) {
        this.menuMode = menuMode;
    }

    /**
     * Maps one operation code to a row: 7 kick, 8 ban options or cancel ban, 10 blacklist, 12
     * transfer master, 13 switch member type between 1 and 2; unknown codes and cases whose
     * condition fails add nothing, so the menu can end up empty.
     */
    private void addMenuItem(int operationValue, GroupMemberInfo memberInfo, boolean isMeMaster, LinearLayout root) {
        TextView item = new TextView(root.getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dpToPx(40));
        item.setLayoutParams(layoutParams);
        item.setGravity(Gravity.CENTER);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        item.setTextColor(0xFF1F1204);
        switch (operationValue) {
            case 7:
                item.setText(R.string.group_operation_kick);
                item.setTextColor(0xFFFF6142);
                item.setOnClickListener((View v) -> kickMember(memberInfo, v));
                root.addView(item);
                break;
            case 8:
                // A positive forbitDuration offers cancelBan; zero or negative opens
                // GroupChatBannedOptionActivity instead.
                if (memberInfo.forbitDuration > 0) {
                    item.setText(R.string.group_operation_cancel_banned);
                    item.setOnClickListener((View v) -> cancelBan(memberInfo, v));
                    root.addView(item);
                } else {
                    item.setText(R.string.group_operation_banned_setting);
                    item.setOnClickListener((View v) -> openBanSettings(memberInfo, v));
                    root.addView(item);
                }
                break;
            case 10:
                item.setText(R.string.group_operation_add_to_blacklist);
                item.setOnClickListener((View v) -> addToBlacklist(memberInfo, v));
                root.addView(item);
                break;
            case 12:
                if (!isMeMaster) {
                    item.setText(R.string.group_operation_change_master);
                    root.addView(item);
                    item.setOnClickListener((View v) -> changeMaster(memberInfo, v));
                }
                break;
            case 13:
                // Type 2 offers setting type 1 and type 1 offers setting type 2; any other
                // memberType gets no row.
                if (memberInfo.memberType == 2) {
                    item.setText(R.string.group_operation_set_normal);
                    item.setOnClickListener((View v) -> setNormalMember(memberInfo, v));
                    root.addView(item);
                } else if (memberInfo.memberType == 1) {
                    item.setText(R.string.group_operation_set_manager);
                    item.setOnClickListener((View v) -> setManagerMember(memberInfo, v));
                    root.addView(item);
                }
                break;
            default:
                break;
        }

    }

    private void changeMaster(GroupMemberInfo memberInfo, View v) {
        popupWindow.dismiss();
        LoadingDialog.show(activity);
        GroupOperationPresenter.transferMaster(activity, roomId, memberInfo.uid, new JceDataObserver() {
            @Override
            public void onSuccess() {
                EventBusUtil.sendEvent(41, memberInfo.uid);
            }

            @Override
            public void onComplete() {
                LoadingDialog.dismissDelayed();
            }
        });
    }

    /**
     * setNormalMember and setManagerMember differ only in the type sent, 1 or 2; the same value
     * goes into the GroupMemberChange posted as event 40 along with the uid.
     */
    private void setNormalMember(GroupMemberInfo memberInfo, View v) {
        popupWindow.dismiss();
        LoadingDialog.show(activity);
        GroupOperationPresenter.setMemberType2(activity, roomId, memberInfo.uid, 1, new JceDataObserver() {
            @Override
            public void onSuccess() {
                GroupMemberChange groupMemberChange = new GroupMemberChange();
                groupMemberChange.uid = memberInfo.uid;
                groupMemberChange.memberType = 1;
                EventBusUtil.sendEvent(40, groupMemberChange);
            }

            @Override
            public void onComplete() {
                LoadingDialog.dismissDelayed();
            }
        });
    }

    private void setManagerMember(GroupMemberInfo memberInfo, View v) {
        popupWindow.dismiss();
        LoadingDialog.show(activity);
        GroupOperationPresenter.setMemberType2(activity, roomId, memberInfo.uid, 2, new JceDataObserver() {
            @Override
            public void onSuccess() {
                GroupMemberChange groupMemberChange = new GroupMemberChange();
                groupMemberChange.uid = memberInfo.uid;
                groupMemberChange.memberType = 2;
                EventBusUtil.sendEvent(40, groupMemberChange);
            }

            @Override
            public void onComplete() {
                LoadingDialog.dismissDelayed();
            }
        });
    }

    private void cancelBan(GroupMemberInfo memberInfo, View v) {
        popupWindow.dismiss();
        LoadingDialog.show(activity);
        GroupOperationPresenter.cancelForbidSpeakMember(activity, roomId, memberInfo.uid, new JceDataObserver() {
            @Override
            public void onSuccess() {
                EventBusUtil.sendEvent(35, memberInfo.uid);
            }

            @Override
            public void onComplete() {
                LoadingDialog.dismissDelayed();
            }
        });
    }

    private void openBanSettings(GroupMemberInfo memberInfo, View v) {
        popupWindow.dismiss();
        GroupChatBannedOptionActivity.start(activity, roomId, memberInfo.uid);
    }

    private void addToBlacklist(GroupMemberInfo memberInfo, View v) {
        popupWindow.dismiss();
        showBlacklistDialog(memberInfo.uid);
    }

    /**
     * The tracker event is sent before the request, so it records the attempt whatever the result.
     */
    private void kickMember(GroupMemberInfo memberInfo, View v) {
        popupWindow.dismiss();
        LoadingDialog.show(activity);
        TrackerManager.getInstance().onEvent(EventEnum.CHAT_GROUP_MANAGEMENT_REMOVE, "roomid", roomId + "", "yyuid", memberInfo.uid + "");
        GroupOperationPresenter.kickMember2(activity, roomId, memberInfo.uid, new JceDataObserver() {
            @Override
            public void onSuccess() {
                EventBusUtil.sendEvent(36, memberInfo.uid);
            }

            @Override
            public void onComplete() {
                LoadingDialog.dismissDelayed();
            }
        });
    }

    public void show(int which, GroupMemberInfo data, boolean isMeMaster) {
        // Inflated without a parent; the layout's root must be a LinearLayout because addMenuItem
        // casts it.
        View root = LayoutInflater.from(activity).inflate(R.layout.layout_group_manager_options, null);
        popupWindow = new PopupWindow(activity);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(root);
        if (menuMode == 2) {
            addMenuItem(8, data, isMeMaster, (LinearLayout) root);
        } else {
            // Keyed by which; e.g. a value "7,8,13" adds kick, ban and member-type rows in that
            // order. Each code goes through Integer.valueOf, so a non-numeric entry or one with
            // spaces throws NumberFormatException.
            Map<Integer, String> permMap = GroupConfigManager.getInstance().configResponse.getData().perms;
            if (permMap != null) {
                String perms = permMap.get(which);
                if (!TextUtils.isEmpty(perms)) {
                    String[] permList = perms.split(",");
                    for (String value : permList) {
                        addMenuItem(Integer.valueOf(value), data, isMeMaster, (LinearLayout) root);
                    }
                }
            }
        }

        // UNSPECIFIED specs let the content report its natural size, which becomes the window's
        // fixed width and height read by showAt.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        popupWindow.getContentView().measure(widthMeasureSpec, heightMeasureSpec);
        int packedHeight = popupWindow.getContentView().getMeasuredHeight();
        int packedWidth = popupWindow.getContentView().getMeasuredWidth();
        popupWindow.setWidth(packedWidth);
        popupWindow.setHeight(packedHeight);
    }

    /**
     * Blacklisting is two-step: the confirm button runs confirmBlacklist, while cancel only
     * dismisses the sheet.
     */
    private void showBlacklistDialog(long uid) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(R.layout.layout_blacklist_alert);
        dialog.findViewById(R.id.confirm).setOnClickListener((View v) -> confirmBlacklist(dialog, uid, v));
        dialog.findViewById(R.id.cancel).setOnClickListener((View v) -> cancelBlacklistDialog(dialog, v));
        dialog.show();
    }

    /**
     * Dismisses the sheet before showing the loading dialog, logs the tracker event, then sends
     * blackMember2; success posts event 32 with the uid.
     */
    private void confirmBlacklist(BottomSheetDialog dialog, long uid, View v) {
        dialog.dismiss();
        LoadingDialog.show(activity);
        TrackerManager.getInstance().onEvent(EventEnum.CHAT_GROUP_MANAGEMENT_BLACK, "roomid", roomId + "", "yyuid", uid + "");
        GroupOperationPresenter.blackMember2(activity, roomId, uid, new JceDataObserver() {
            @Override
            public void onSuccess() {
                EventBusUtil.sendEvent(32, uid);
            }

            @Override
            public void onComplete() {
                LoadingDialog.dismissDelayed();
            }
        });
    }

    private static void cancelBlacklistDialog(BottomSheetDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * x and y are screen coordinates; the popup normally opens down and to the right of that point
     * and is flipped away from screen edges, with the animation style matching the corner it grows
     * from.
     */
    public void showAt(View anchor, int x, int y) {
        int screenHeight = ScreenUtil.getScreenHeight();
        int screenWidth = ScreenUtil.getScreenWidth();
        // Near the left edge with no room below: open upward, still to the right.
        if (x < popupWindow.getWidth() && screenHeight - y < popupWindow.getHeight()) {
            popupWindow.setAnimationStyle(R.style.LeftBottomPopAnim);
            y = y - popupWindow.getHeight();
        } else if (y + popupWindow.getHeight() > screenHeight) {
            popupWindow.setAnimationStyle(R.style.RightBottomPopAnim);
            x = x - popupWindow.getWidth();
            y = y - popupWindow.getHeight();
        } else if (x + popupWindow.getWidth() > screenWidth) {
            popupWindow.setAnimationStyle(R.style.RightTopPopAnim);
            x = x - popupWindow.getWidth();
        } else {
            popupWindow.setAnimationStyle(R.style.LeftTopPopAnim);
        }
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }
}
