/*
 * Shows one game tip at a time inside a view that starts invisible. setGame fills the shared tips
 * list from GameTipsManager, first with its immediate result and then again when the async result
 * arrives. Call showTips after setGame, since it does nothing while the list is empty. showTips
 * either shows a single tip as fixed text or starts a 2500 ms cycle that fades between randomly
 * chosen tips; hideTips and detachment stop that cycle.
 */
package com.dallevex.omhcg.ui.game.match.team;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.manager.GameTipsManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class TeamGameMatchTipsLayout extends FrameLayout {

  private TextView tipsView;
  /**
   * Reordered in place by the cycle so the tip shown last always sits at the end.
   */
  private final List<String> tips = new ArrayList<>();
  private Disposable gameTipsDisposable;
  /**
   * showTips disposes any earlier cycle first, so only one timer drives the text.
   */
  private Disposable cycleDisposable;


  public TeamGameMatchTipsLayout(@NonNull Context context) {
    super(context);
    initView();
  }

  public TeamGameMatchTipsLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public TeamGameMatchTipsLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  private void initView() {
    LayoutInflater.from(getContext()).inflate(R.layout.layout_team_game_match_tips, this);
    tipsView = findViewById(R.id.txt_tips);
    // 默认隐藏
    setVisibility(View.INVISIBLE);
  }

  public void setGame(Game game) {
    tips.clear();
    // The synchronous result lets showTips work at once; the subscription below replaces the list
    // with the async result.
    tips.addAll(GameTipsManager.getInstance().getTipsForGame(game.gameId));
    gameTipsDisposable = GameTipsManager.getInstance().getTipsForGameAsync(game.gameId).subscribe(new Consumer<List<String>>() {
      @Override
      public void accept(List<String> tips) throws Exception {
        TeamGameMatchTipsLayout.this.tips.clear();
        TeamGameMatchTipsLayout.this.tips.addAll(tips);
      }
    }, new Consumer<Throwable>() {
      @Override
      public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
      }
    });
  }

  public void showTips() {
    if (tips.isEmpty()) {
      return;
    }
    if (cycleDisposable != null) {
      cycleDisposable.dispose();
    }
    setVisibility(View.VISIBLE);
    // 只有一句Tips的话不要循环
    if (tips.size() == 1) {
      tipsView.setText(String.format(getResources().getString(R.string.msg_team_game_tips), tips.get(0)));
      return;
    }
    // 周期性切换Tips
    cycleDisposable = Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<Long>() {
          @Override
          public void accept(Long tick) throws Exception {
            if (tips.size() < 2) {
              return;
            }
            // The bound tips.size() - 1 never picks the last element, which is the tip just shown.
            // Example with [A, B, C]: nextInt(2) picks A or B; choosing B gives [A, C, B], so the
            // next tick picks A or C and never repeats B.
            int index = new Random().nextInt(tips.size() - 1);
            final String nextTip = tips.get(index);
            tips.remove(index);
            tips.add(nextTip);
            // The first tick fires immediately and only fades in; later ticks fade out for 400 ms,
            // swap the text, then fade in, ending 800 ms into each 2500 ms period.
            if (tick == 0) {
              tipsView.setText(String.format(getResources().getString(R.string.msg_team_game_tips), nextTip));
              tipsView.setAlpha(0);
              tipsView.animate().alpha(1).setDuration(400).start();
            } else {
              tipsView.animate().alpha(0).setDuration(400).start();
              tipsView.postDelayed(new Runnable() {
                @Override
                public void run() {
                  tipsView.setText(String.format(getResources().getString(R.string.msg_team_game_tips), nextTip));
                  tipsView.setAlpha(0);
                  tipsView.animate().alpha(1).setDuration(400).start();
                }
              }, 400);
            }
          }
        });
  }

  public void hideTips() {
    // The tips list is kept, so a later showTips resumes without another setGame.
    setVisibility(View.INVISIBLE);
    if (cycleDisposable != null) {
      cycleDisposable.dispose();
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (cycleDisposable != null) {
      cycleDisposable.dispose();
    }
    if (gameTipsDisposable != null) {
      gameTipsDisposable.dispose();
    }
  }

}
