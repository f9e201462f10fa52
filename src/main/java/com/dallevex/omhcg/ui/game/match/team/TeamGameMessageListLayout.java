/*
 * Displays team group chat messages in a list anchored to the bottom that fades in when a message
 * arrives and fades out after 10 seconds without touches. It is a TeamGameMatch.TeamModel listener
 * only while attached to a window, and onGroupChatMessage is the one callback that changes
 * anything. Each accepted message is inserted at index 0 of the shared messages list, which the
 * adapter binds into TeamMatchMessageLayout rows. Touching the view holds off the hide,
 * setAutoHide(false) disables it, and setFixWidth switches rows between full width and content
 * width.
 */
package com.dallevex.omhcg.ui.game.match.team;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.TeamMatchResultNotice;
import com.dallevex.omhcg.manager.TeamGameMatch;
import com.dallevex.omhcg.util.DateTime;
import com.dallevex.omhcg.view.SingleTapRecyclerView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TeamGameMessageListLayout extends FrameLayout implements TeamGameMatch.TeamModelListener {


  private SingleTapRecyclerView messageList;
  private MyAdapter adapter;
  /**
   * Newest first: index 0 is the latest message, which the reversed layout draws at the bottom.
   */
  private final List<Message> messages = new ArrayList<>();
  private View container;
  private Disposable hideDisposable;
  /**
   * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; while it is set, showing the list
   * schedules no hide.
   */
  private boolean touching;


  public TeamGameMessageListLayout(@NonNull Context context) {
    super(context);
    initView();
  }


  public TeamGameMessageListLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView();
  }


  public TeamGameMessageListLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  private Listener listener;

  public void setListener(Listener listener) {
    this.listener = listener;
  }


  public void setSlideInFromStart(boolean slideInFromStart) {

  }

  /**
   * Read when a holder is created and again when it is bound, so after setFixWidth triggers a
   * rebind the change also reaches recycled rows.
   */
  private boolean fixWidth = true;

  public void setFixWidth(boolean fixWidth) {
    this.fixWidth = fixWidth;
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  private void initView() {
    LayoutInflater.from(getContext()).inflate(R.layout.layout_team_match_message_list_view, this);
    container = findViewById(R.id.container);
    messageList = findViewById(R.id.rv_message_list);
    // reverseLayout true puts position 0 at the bottom edge, where each new message is inserted.
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
    messageList.setLayoutManager(layoutManager);
    layoutManager.setStackFromEnd(true);
    messageList.setAdapter(adapter = new MyAdapter());
    messageList.setItemAnimator(null);
    messageList.setOnTapListener(new SingleTapRecyclerView.OnTapListener() {
      @Override
      public void onTap() {
        if (listener != null) {
          listener.onTap();
        }
      }
    });
    // Only the inner container is hidden here; the fades change the alpha of the whole view.
    container.setVisibility(View.INVISIBLE);
  }

  private TeamGameMatch.TeamModel teamModel;

  public void setTeamModel(TeamGameMatch.TeamModel model) {
    if (this.teamModel != null) {
      this.teamModel.removeListener(this);
    }
    this.teamModel = model;
    // If the view is not attached, registration waits for onAttachedToWindow, which keeps add and
    // remove paired with attach and detach.
    if (this.teamModel != null && isAttachedToWindow()) {
      this.teamModel.addListener(this);
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (teamModel != null) {
      teamModel.addListener(this);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (teamModel != null) {
      teamModel.removeListener(this);
    }
  }

  @Override
  public void onStateChanged() {

  }

  @Override
  public void onOwnerChanged() {

  }

  @Override
  public void onPlayersChanged() {

  }

  @Override
  public void onMatchResult(TeamMatchResultNotice result) {

  }

  @Override
  public void onVoiceMicChanged() {

  }

  @Override
  public void onGroupChatMessage(long senderId, String senderName, int senderLevel, String avatarUrl, String frameUrl, int type, String content) {
    // 只显示类型为1的消息
    if (type != 1) {
      return;
    }
    Message message = new Message();
    message.nick = senderName;
    message.content = content;
    message.avatar = avatarUrl;
    message.profileBeautify = frameUrl;
    message.time = System.currentTimeMillis();
    messages.add(0, message);
    adapter.notifyDataSetChanged();
    // Posted so the scroll runs after the layout pass caused by notifyDataSetChanged, when
    // position 0 already holds the new row.
    messageList.post(new Runnable() {
      @Override
      public void run() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) messageList.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(0, 0);
      }
    });
    showMessageList();
  }

  public void scrollToLatest() {
    if (messageList == null || adapter == null) {
      return;
    }
    if (adapter.getItemCount() > 0) {
      LinearLayoutManager layoutManager = (LinearLayoutManager) messageList.getLayoutManager();
      layoutManager.scrollToPositionWithOffset(0, 0);
    }
  }

  public void showMessageList() {
    if (hideDisposable != null) {
      hideDisposable.dispose();
    }
    // Cancelling any running fade-out and resetting alpha keeps a list that is already visible
    // fully opaque.
    animate().cancel();
    setAlpha(1);
    if (container.getVisibility() != View.VISIBLE) {
      container.setVisibility(View.VISIBLE);
      setAlpha(0);
      // setListener(null) drops the end listener left by the hide fade. The animator would
      // otherwise keep it and hide the container when this fade-in ends.
      animate().alpha(1).setDuration(400).setListener(null).start();
    }
    if (!touching) {
      scheduleAutoHide();
    }
  }

  private boolean autoHide = true;

  public void setAutoHide(boolean autoHide) {
    this.autoHide = autoHide;
  }

  private void scheduleAutoHide() {
    // With auto-hide off no timer starts, so the list stays visible after it is shown.
    if (!autoHide) {
      return;
    }
    if (hideDisposable != null) {
      hideDisposable.dispose();
    }
    // The whole view fades to alpha 0 over 400 ms, and only then is the container marked
    // INVISIBLE, which is the state showMessageList checks.
    hideDisposable = Observable.timer(10, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<Long>() {
          @Override
          public void accept(Long tick) throws Exception {
            if (container.getVisibility() == View.VISIBLE) {
              animate().alpha(0).setDuration(400).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                  container.setVisibility(View.INVISIBLE);
                }
              }).start();
            }
          }
        });
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    int action = ev.getAction();
    // Handled in dispatchTouchEvent so that touches on child rows also count. A press stops the
    // hide timer, and a release or cancel restarts it for a full 10 seconds.
    if (action == MotionEvent.ACTION_DOWN) {
      touching = true;
      if (hideDisposable != null) {
        hideDisposable.dispose();
      }
    } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
      touching = false;
      scheduleAutoHide();
    }
    // The event still reaches the children, so scrolling and the tap listener keep working.
    return super.dispatchTouchEvent(ev);
  }


  class VH extends RecyclerView.ViewHolder {

    TeamMatchMessageLayout messageView;

    VH(View itemView) {
      super(itemView);
      messageView = itemView.findViewById(R.id.message);

      // Sets the width once, when the holder is created; bindMessage checks it again because
      // holders are reused after fixWidth changes.
      ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) messageView.getLayoutParams();
      if (fixWidth) {
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
      } else {
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
      }
      messageView.setLayoutParams(lp);
    }
  }

  class MyAdapter extends RecyclerView.Adapter {

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      bindMessage((VH) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      return createMessageHolder(parent, viewType);
    }

    @NonNull
    public VH createMessageHolder(@NonNull ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(getContext()).inflate(R.layout.item_team_game_message_list, parent, false);
      return new VH(view);
    }

    public void bindMessage(@NonNull TeamGameMessageListLayout.VH holder, int position) {
      Message message = messages.get(position);
      holder.messageView.setNick(message.nick);
      holder.messageView.setTime(DateTime.formatHourMinute(message.time));
      holder.messageView.setAvatar(message.avatar);
      holder.messageView.setProfileBeautify(message.profileBeautify);
      holder.messageView.setContent(message.content);
      // 调整宽度
      ViewGroup.LayoutParams lp = holder.messageView.getLayoutParams();
      // setLayoutParams is called only when the width differs, so a bind that changes nothing
      // requests no new layout.
      if (fixWidth && lp.width != ViewGroup.LayoutParams.MATCH_PARENT) {
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        holder.messageView.setLayoutParams(lp);
      } else if (!fixWidth && lp.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.messageView.setLayoutParams(lp);
      }
    }

    @Override
    public int getItemCount() {
      return messages.size();
    }
  }


  /**
   * One chat row; time is when the message arrived on this device, shown as hour and minute.
   */
  static class Message {
    String nick;
    String content;
    String avatar;
    String profileBeautify;
    long time;
  }


  public interface Listener {
    void onTap();
  }


}
