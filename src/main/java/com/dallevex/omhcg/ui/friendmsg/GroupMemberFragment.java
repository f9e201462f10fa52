/*
 * Shows a group's member list fetched from GroupChatApi and keeps it in step with group events.
 * onLoadData fills members and works out the current user's role. showOperationMenu compares that
 * role with a tapped member's role before opening a popup at the last recorded touch point.
 * filterMembers builds filteredMembers from members; while filteredMembers is non-empty it is the
 * list that updateMember redraws, and showContent empties it to return to the full list. EventBus
 * events on the main thread reload, edit or remove entries through updateMember and its Callback,
 * or close the activity.
 */
package com.dallevex.omhcg.ui.friendmsg;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.adapter.BaseViewHolder;
import com.dallevex.omhcg.base.adapter.OnItemClickListener;
import com.dallevex.omhcg.base.adapter.SingleBaseAdapter;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.hcg.GetGroupMembersReq;
import com.dallevex.omhcg.hcg.GetGroupMembersRsp;
import com.dallevex.omhcg.hcg.GroupMemberInfo;
import com.dallevex.omhcg.model.entity.BannedEntity;
import com.dallevex.omhcg.model.entity.GroupMemberChange;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.server.GroupChatApi;
import com.dallevex.omhcg.ui.common.BaseListFragment;
import com.dallevex.omhcg.ui.common.TafDataObserver;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.TimeFormat;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.view.GroupOperationPopupMenu;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupMemberFragment extends BaseListFragment {

  /**
   * Full list from the last successful load; filteredMembers holds references to these same
   * objects, so a field changed on one is seen in both.
   */
  private ArrayList<GroupMemberInfo> members = new ArrayList<>();
  private ArrayList<GroupMemberInfo> filteredMembers = new ArrayList<>();

  public long groupId;///< 群id
  /**
   * Role of the current user in this group, copied from the loaded list; it keeps its previous
   * value (0 at first) if the user's uid is not in the response.
   */
  public int myMemberType;
  private int listPadding = ScreenUtil.dpToPx(6);
  /**
   * Raw screen coordinates of the latest touch on the list, used to place the popup menu.
   */
  private int touchX, touchY; 

  private static class MemberListAdapter extends SingleBaseAdapter<String> {

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
      return new ViewHolder(LayoutInflater.from(parent.getContext())
          .inflate(R.layout.item_group_member, parent, false));
    }
  }

  /**
   * Binds one member row: avatar, optional frame image, nickname, ban countdown and a role badge.
   */
  private static class ViewHolder extends BaseViewHolder<GroupMemberInfo> {

    TextView nameTextView;
    TextView roleTextView;
    ImageView avatarImageView;
    TextView bannedTextView;
    ImageView beautifyImageView;

    public ViewHolder(View itemView) {
      super(itemView);
      avatarImageView = (ImageView) itemView.findViewById(R.id.avatarImageView);
      beautifyImageView = (ImageView) itemView.findViewById(R.id.iv_beautify);
      nameTextView = (TextView) itemView.findViewById(R.id.nameTextView);
      roleTextView = (TextView) itemView.findViewById(R.id.roleTextView);
      bannedTextView = (TextView) itemView.findViewById(R.id.bannedTextView);
    }

    @Override
    public void bind(int position, GroupMemberInfo data) {
      nameTextView.setText(data.nickName);
      GlideImageLoader.loadUrlSquare(avatarImageView, data.avatarUrl, R.drawable.user_profile_default);
      // The frame view goes INVISIBLE rather than GONE, so rows keep the same layout whether or
      // not a frame is set.
      if(TextUtils.isEmpty(data.faceFrame)){
        beautifyImageView.setVisibility(View.INVISIBLE);
      }else{
        GlideImageLoader.loadUrl(beautifyImageView,data.faceFrame);
        beautifyImageView.setVisibility(View.VISIBLE);
      }

      // Both branches set the text because holders are recycled; without the else, a row could
      // keep the ban text of a previously bound member.
      if (data.forbitDuration > 0) {
        String banned = String
            .format(Locale.ENGLISH, BaseApp.getInstance().getString(R.string.banned_n_time),
                TimeFormat.formatDuration(data.forbitDuration));
        bannedTextView.setText(banned);
      } else {
        bannedTextView.setText("");
      }
      // Types 2 and 3 each get a labelled badge with its own background; any other type hides the
      // badge.
      switch (data.memberType) {
        case 2:
          roleTextView.setVisibility(View.VISIBLE);
          roleTextView.setText(BaseApp.getInstance().getString(R.string.group_manager));
          roleTextView.setBackgroundResource(R.drawable.group_manager_bg);
          break;
        case 3:
          roleTextView.setVisibility(View.VISIBLE);
          roleTextView.setText(BaseApp.getInstance().getString(R.string.group_master));
          roleTextView.setBackgroundResource(R.drawable.group_master_bg);
          break;
        default:
          roleTextView.setVisibility(View.GONE);
          break;
      }
    }
  }

  @Override
  protected boolean needEventBus() {
    return true;
  }

  @Override
  protected void initViews() {
    recyclerView.setPadding(0, listPadding, 0, listPadding);
    recyclerView.setClipToPadding(false);
    adapter = new MemberListAdapter();
    adapter.setOnItemClickListener(new OnItemClickListener<GroupMemberInfo>() {
      @Override
      public void onItemClick(View view, GroupMemberInfo item, int i, BaseViewHolder baseViewHolder) {
        // A tap gives haptic feedback and then goes through the role check in showOperationMenu.
        view.performHapticFeedback(0);
        showOperationMenu(myMemberType, item);
      }

      @Override
      public void onItemClick(GroupMemberInfo item, int i, BaseViewHolder baseViewHolder) {

      }
    });
    // Remember the last touch position so the popup menu can be shown there
    recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
      @Override
      public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        touchX = (int) e.getRawX();
        touchY = (int) e.getRawY();
        return false;
      }

      @Override
      public void onTouchEvent(RecyclerView rv, MotionEvent e) {

      }

      @Override
      public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

      }
    });
  }

  @Override
  protected void onLoadData() {
    TafDataObserver<GetGroupMembersRsp> observer = new TafDataObserver<GetGroupMembersRsp>() {
      @Override
      public void onData(GetGroupMembersRsp t) {
        members.clear();
        members.addAll(t.list);

        // Scans every entry; if the current user's uid appears, that entry's memberType becomes
        // myMemberType.
        for (GroupMemberInfo info : t.list) {
          if (info.uid == UserManager.getUserId()) {
            myMemberType = info.memberType;
          }
        }

        showData(members, false);
      }
    };
    GetGroupMembersReq req = new GetGroupMembersReq();
    req.setGroupId(groupId);
    req.setTId(UserManager.getUserIdModel());
    // The request runs on the io scheduler and its result is delivered on the main thread. The
    // subscription is disposed when the fragment is destroyed, so onData is not run after that.
    RetrofitManager.getInstance().create(GroupChatApi.class).getGroupMembers(req)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(FragmentEvent.DESTROY))
        .subscribe(observer);
  }

  /**
   * Case-insensitive substring match on the nickname or on the decimal uid; for example, key "12"
   * keeps a member with uid 51234 even if the nickname has no "12". The contains check stops a
   * member that matches both ways from being added twice. An empty key matches every member.
   */
  public void filterMembers(String key) {
    filteredMembers.clear();
    for (GroupMemberInfo info : members) {
      if (info.nickName.toLowerCase().contains(key.toLowerCase())) {
        filteredMembers.add(info);
      }
      if (String.valueOf(info.uid).toLowerCase().contains(key.toLowerCase())) {
        if (!filteredMembers.contains(info)) {
          filteredMembers.add(info);
        }
      }
    }
    showData(filteredMembers, false);
  }

  /**
   * The menu opens only when the user's type is strictly higher than the target's. With
   * myMemberType 3, a type-2 member gets a menu, but two type-2 members get none for each other,
   * and a tap on one's own row shows nothing.
   */
  private void showOperationMenu(int myMemberType, GroupMemberInfo memberInfo) {
    if(myMemberType <= memberInfo.memberType){
      return;
    }
    final GroupOperationPopupMenu menu = new GroupOperationPopupMenu((BaseActivity) getActivity(),
        groupId);
    menu.show(myMemberType, memberInfo,false);
    menu.showAt(recyclerView, touchX, touchY);
  }

  public void showContent() {
    filteredMembers.clear();
    showData(members, false);
  }

  /**
   * Event types: 33 reloads from the server, 34 sets a ban duration from a BannedEntity, 35 sets a
   * uid's duration to 0, 32 and 36 remove the uid from members, 40 sets a new memberType, and 41
   * finishes the activity.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(CommonEvent event) {
    switch (event.type) {
      case 33:
        onLoadData();
        break;
      case 34:
        final BannedEntity bannedEntity = (BannedEntity) event.data;
        updateMember(bannedEntity.uid, new Callback() {
          @Override
          public void onMemberMatched(GroupMemberInfo info) {
            info.forbitDuration = bannedEntity.duration;
          }
          @Override
          public void onFilteredMemberMatched(GroupMemberInfo info) {
            info.forbitDuration = bannedEntity.duration;
          }
        });

        break;
      case 35:
        updateMember(((long) event.data), new Callback() {
          @Override
          public void onMemberMatched(GroupMemberInfo info) {
            info.forbitDuration = 0;
          }

          @Override
          public void onFilteredMemberMatched(GroupMemberInfo info) {
            info.forbitDuration = 0;
          }
        });
        break;
      case 32:
      case 36:
        updateMember((long) event.data, new Callback() {
          @Override
          public void onMemberMatched(GroupMemberInfo info) {
            members.remove(info);
          }

          @Override
          public void onFilteredMemberMatched(GroupMemberInfo info) {
            members.remove(info);
          }
        });
        break;
      case 40:
        final GroupMemberChange memberChange = (GroupMemberChange) event.data;
        updateMember(memberChange.uid, new Callback() {
          @Override
          public void onMemberMatched(GroupMemberInfo info) {
            info.memberType = memberChange.memberType;
          }

          @Override
          public void onFilteredMemberMatched(GroupMemberInfo info) {
            info.memberType = memberChange.memberType;
          }
        });
        break;
      case 41:
        if (getActivity() != null) {
          getActivity().finish();
        }
        break;
      default:
        break;
    }
  }

  /**
   * Applies the callback to the first matching entry in members, then to the first in
   * filteredMembers if that list has entries, and redraws whichever list is showing.
   */
  public void updateMember(long uid, Callback callback) {
    for (GroupMemberInfo memberInfo : members) {
      if (memberInfo.uid == uid) {
        callback.onMemberMatched(memberInfo);
        break;
      }
    }
    if(filteredMembers.size() > 0){
      for (GroupMemberInfo memberInfo : filteredMembers) {
        if (memberInfo.uid == uid) {
          callback.onFilteredMemberMatched(memberInfo);
          break;
        }
      }
    }
    // An empty filteredMembers counts as no filter, so a search with no hits is replaced by the
    // full list once any update event arrives.
    showData(filteredMembers.size() > 0 ? filteredMembers : members,false);
  }

  /**
   * Lets each event say how a matched entry changes in the full list and in the filtered list.
   */
  private interface Callback {
    void onMemberMatched(GroupMemberInfo info);

    void onFilteredMemberMatched(GroupMemberInfo info);
  }
}
