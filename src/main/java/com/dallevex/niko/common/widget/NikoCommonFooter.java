/*
 * Draws the load-more footer for a SmartRefreshLayout: a looping loading animation that is swapped
 * for a no-more-data text once the list is exhausted. The layout drives it through the
 * RefreshFooter callbacks. Only setNoMoreData and onStateChanged act: the first switches which
 * child is visible, the second pauses and resumes the animation. The other callbacks do nothing or
 * return fixed values.
 */
package com.dallevex.niko.common.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.niko.im.biz.ui.KiwiAnimationView;
import com.dallevex.omhcg.R;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ResourceUtils;

public class NikoCommonFooter extends RelativeLayout implements RefreshFooter {

   private KiwiAnimationView loadingView;
   private TextView noMoreText;

   /**
    * Starts false to match the initial views: animation visible, text gone.
    */
   protected boolean noMoreData = false;

   public NikoCommonFooter(Context context) {
      this(context, null);
   }

   public NikoCommonFooter(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public NikoCommonFooter(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      setGravity(Gravity.CENTER);

      loadingView = new KiwiAnimationView(context);
      loadingView.setNeedLoopWhenResume(true);
      loadingView.setAnimation("anim/nikoloading/niko_common_loading.json");
      // Both children are centred by the gravity set above; the animation is 56dp square, and the
      // footer is at least 80dp tall.
      addView(loadingView, CommonUtil.dp2px(56), CommonUtil.dp2px(56));

      noMoreText = new TextView(context);
      noMoreText.setText(R.string.no_more_data);
      noMoreText.setTextColor(ResourceUtils.getColor(R.color.common_font_color_b4b4b4));
      // The 30dp bottom padding lifts the text inside the footer.
      noMoreText.setPadding(0,0,0,CommonUtil.dp2px(30));
      noMoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
      noMoreText.setVisibility(GONE);
      addView(noMoreText);

      setMinimumHeight(CommonUtil.dp2px(80));
   }

   @Override
   protected void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      loadingView.clearAnimation();
   }

   @Override
   public boolean setNoMoreData(boolean noMoreData) {
      // Only an actual change swaps the children, and the method returns true either way; for
      // example, setNoMoreData(true) called twice hides the animation once and returns true both
      // times.
      if (this.noMoreData != noMoreData) {
         this.noMoreData = noMoreData;
         if (noMoreData){
            loadingView.setVisibility(GONE);
            noMoreText.setVisibility(VISIBLE);
         } else {
            noMoreText.setVisibility(GONE);
            loadingView.setVisibility(VISIBLE);
         }
      }
      return true;
   }

   //<editor-fold desc="RefreshFooter">
   @Override
   public void setPrimaryColors(int... colors) {

   }

   @Override
   @NonNull
   public SpinnerStyle getSpinnerStyle() {
      // Translate makes the layout move the footer along with the content as it is pulled.
      return SpinnerStyle.Translate;
   }

   @Override
   @NonNull
   public View getView() {
      // The footer is its own view, so the layout uses this RelativeLayout directly.
      return this;
   }
   //</editor-fold>

   //<editor-fold desc="RefreshFooter">
   @Override
   public void onHorizontalDrag(float percent, int offset, int height) {

   }

   @Override
   public boolean isSupportHorizontalDrag() {
      // Returning false tells the layout not to deliver horizontal drag updates.
      return false;
   }

   @Override
   public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

   }

   @Override
   public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

   }

   @Override
   public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

   }

   @Override
   public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {

   }

   @Override
   public int onFinish(@NonNull RefreshLayout layout, boolean success) {
      // Zero asks the layout for no extra delay after loading finishes before it hides the footer.
      return 0;
   }

   @Override
   public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
      // The animation pauses when the state returns to None and resumes when it leaves None. Moves between
      // two non-None states call neither, so each runs once per load cycle.
      if (newState == RefreshState.None) {
         loadingView.pauseAnimation();
      } else if (oldState == RefreshState.None) {
         loadingView.resumeAnimation();
      }
   }
   //</editor-fold>
}
