/*
 * Shows a replacement view over an original view by adding it to the nearest FrameLayout or
 * RelativeLayout, which is the original itself if it is one, and removes it again on restore. The
 * container and its child count are captured on the first showLayout call. Any child beyond that
 * count is treated as the current state view, so one state view is kept at a time.
 */
package huya.com.libcommon.loading;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class LoadingViewHelper implements ILoadingViewHelper{

	private ViewGroup.LayoutParams params;
	private View originView;
	private View findView;
	private ViewGroup parentView;
	private View currentView;
	private int mOriginChildCount = 0;

	private static final String TAG = LoadingViewHelper.class.getSimpleName();

	public LoadingViewHelper(View v) {
		originView = v;
	}
	
	private void init(){
		// Every state view is added with the original view's layout params.
		params = originView.getLayoutParams();
		if (originView instanceof FrameLayout || originView instanceof RelativeLayout) {
			parentView = (ViewGroup) originView;
		} else {
			findView = originView;
			// walk up to the nearest FrameLayout or RelativeLayout ancestor
			do {
				// If no such ancestor exists, the loop stops with findView null.
				findView = (ViewGroup) findView.getParent();
			} while (!(findView instanceof FrameLayout || findView instanceof RelativeLayout || findView == null));
			parentView = (ViewGroup) findView;
		}
		currentView = originView;
	}
	
	@Override
	public View getCurrentLayout() {
		return currentView;
	}

	@Override
	public void restoreView() {
		showLayout(originView);
	}

	@Override
	public void showLayout(View view) {
		try {
			if(parentView == null){
				init();
				mOriginChildCount = parentView.getChildCount();
			}
			if (originView != null && originView != view) {
				if(parentView != null){
					// Above the captured count, the last child is the previous state view and is
					// removed first. Otherwise the view is taken out of the container before it is
					// added, in case it is already a child.
					if(parentView.getChildCount() > mOriginChildCount){
						if(parentView != null && parentView.getChildAt(parentView.getChildCount() - 1) != null){
							parentView.removeViewAt(parentView.getChildCount() - 1);
						}
					}else{
						parentView.removeView(view);
					}
					parentView.addView(view, params);
				}
			} else {
				if(parentView != null){
					int childCount = parentView.getChildCount();
					if (parentView != null && childCount > mOriginChildCount) {
						if(parentView != null && parentView.getChildAt(parentView.getChildCount() - 1) != null){
							parentView.removeViewAt(parentView.getChildCount() - 1);
						}
					}
				}
			}
			currentView = view;
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}

	@Override
	public View inflate(int layoutResId){
		return LayoutInflater.from(originView.getContext()).inflate(layoutResId, null);
	}

	@Override
	public Context getContext() {
		return originView.getContext();
	}

	@Override
	public View getView() {
		return originView;
	}
}
