/*
 * Contract for putting a state layout in place of an original view and restoring that view
 * afterwards.
 */
package huya.com.libcommon.loading;

import android.content.Context;
import android.view.View;

public interface ILoadingViewHelper {

	public View getCurrentLayout();

	public void restoreView();

	public void showLayout(View view);
	
	public View inflate(int layoutResId);

	public Context getContext();

	public View getView();
}
