/*
 * A vertical LinearLayout, gravity-bottom and fixed left-to-right, that serves as the gift slot
 * container and forwards its widget lifecycle to a NikoNormalGiftController. The controller is
 * built in onCreate with two slots and combos enabled, and pause, resume and destroy are passed
 * through to it. setAudioRoom only takes effect when called before onCreate, because the flag is
 * read once when the controller is built.
 */
package com.dallevex.niko.livingroom.widget.normal_gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dallevex.niko.common.utils.widgetlifecycle.IWidgetLifecycle;

import io.reactivex.annotations.Nullable;

public class NikoNormalGiftViewGroup extends LinearLayout
    implements IWidgetLifecycle {

  private NikoNormalGiftController controller;
  private boolean audioRoom;

  public NikoNormalGiftViewGroup(Context context) {
    this(context, null);
  }

  public NikoNormalGiftViewGroup(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public NikoNormalGiftViewGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setOrientation(VERTICAL);
    setVerticalGravity(Gravity.BOTTOM);
    // Fixes layout direction to left-to-right whatever the locale.
    setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
  }

  @Override
  public void onCreate() {
    // The controller is built only once per view; the later callbacks do nothing until it exists.
    if (controller == null) {
      controller = new NikoNormalGiftController(this, 2, true, audioRoom);
    }
  }

  @Override
  public void onDestroy() {
    if (controller != null) {
      controller.release();
    }
  }

  @Override
  public void onResume() {
    if (controller != null) {
      controller.resume();
    }
  }

  @Override
  public void onPause() {
    if (controller != null) {
      controller.pause();
    }
  }

  public void setAudioRoom(boolean audioRoom) {
    this.audioRoom = audioRoom;
  }
}
