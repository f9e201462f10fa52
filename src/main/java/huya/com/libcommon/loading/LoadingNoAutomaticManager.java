/*
 * Switches among four state layouts already inside a given root view (no network, network
 * exception, no result and loading) by showing one and hiding the other three. The constructor
 * looks up all four by id once. If the root or any of them is missing, showLayout and
 * hideLoadingView do nothing. Retry clicks on the no-network button and on the exception layout
 * are forwarded to a listener supplied by the caller.
 */
package huya.com.libcommon.loading;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import huya.com.libcommon.R;

public class LoadingNoAutomaticManager {

    private View rootView;

    private LinearLayout noNetWorkLinearLayout;

    private LinearLayout networkExceptionLayout;

    private LinearLayout noResultLayout;

    private LinearLayout loadingLayout;


    public LoadingNoAutomaticManager(View view) {
        // A null view leaves every field null, so the instance stays inert.
        if (view == null) {
            return;
        }
        rootView = view;
        noNetWorkLinearLayout = (LinearLayout) rootView.findViewById(R.id.no_wifi_layout);
        networkExceptionLayout = (LinearLayout) rootView.findViewById(R.id.network_exception);
        noResultLayout = (LinearLayout) rootView.findViewById(R.id.no_result);
        loadingLayout = (LinearLayout) rootView.findViewById(R.id.loading_view);
    }

    /**
     * 显示不同状态的加载布局
     *
     * @param TYPE 不同状态的类型：1 无网络，2 无结果，3 网络异常，4 加载中
     */
    public void showLayout(int TYPE, final LoadingManagerClickListener clickListener) {
        if (!hasInitView()) return;
        // Any TYPE other than 1 to 4 matches no case and changes nothing.
        switch (TYPE) {
            case 1:
                // If the requested layout is already visible, the code only hides the others and
                // returns, so the listener from the earlier call stays. E.g. two calls with type 1
                // and different listeners keep the first listener.
                if (isShowing(noNetWorkLinearLayout)) {
                    networkExceptionLayout.setVisibility(View.GONE);
                    noResultLayout.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.GONE);
                    return;
                }
                noNetWorkLinearLayout.setVisibility(View.VISIBLE);
                // The retry listener goes on the try_btn child here, while case 3 puts it on the
                // whole exception layout.
                TextView textView = (TextView) noNetWorkLinearLayout.findViewById(R.id.try_btn);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            clickListener.onClick(v);
                        }
                    }
                });
                networkExceptionLayout.setVisibility(View.GONE);
                noResultLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                break;
            case 2:
                if (isShowing(noResultLayout)) {
                    networkExceptionLayout.setVisibility(View.GONE);
                    noNetWorkLinearLayout.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.GONE);
                    return;
                }
                noResultLayout.setVisibility(View.VISIBLE);
                networkExceptionLayout.setVisibility(View.GONE);
                noNetWorkLinearLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                break;
            case 3:
                if (isShowing(networkExceptionLayout)) {
                    noNetWorkLinearLayout.setVisibility(View.GONE);
                    noResultLayout.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.GONE);
                    return;
                }
                networkExceptionLayout.setVisibility(View.VISIBLE);
                networkExceptionLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            clickListener.onClick(v);
                        }
                    }
                });
                noResultLayout.setVisibility(View.GONE);
                noNetWorkLinearLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                break;
            case 4:
                // Case 4 has no visibility check and sets no listener.
                loadingLayout.setVisibility(View.VISIBLE);
                networkExceptionLayout.setVisibility(View.GONE);
                noResultLayout.setVisibility(View.GONE);
                noNetWorkLinearLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Restarts the ImageView's frame animation from its first frame if it is already running. The
     * drawable must be an AnimationDrawable, or the cast throws.
     */
    private void startLoadingAnimation(ImageView loading) {
        final AnimationDrawable animation = (AnimationDrawable) loading.getDrawable();
        if (animation.isRunning()) {
            animation.stop();
            animation.start();
        } else {
            animation.start();
        }
    }

    /**
     * 隐藏加载布局
     */
    public void hideLoadingView() {
        if (!hasInitView()) return;
        // Acts only when the loading layout is visible; if another state layout is showing, it is
        // left as it is.
        if (isShowing(loadingLayout)) {
            loadingLayout.setVisibility(View.GONE);
            noResultLayout.setVisibility(View.GONE);
            networkExceptionLayout.setVisibility(View.GONE);
            noNetWorkLinearLayout.setVisibility(View.GONE);
        }
    }


    /**
     * 布局是否正在展示
     *
     * @param showView 展示的view
     * @return true:正在加载，false：未加载
     */
    private boolean isShowing(View showView) {
        return (showView != null && showView.getVisibility() == View.VISIBLE);
    }

    private boolean hasInitView() {
        return rootView != null && noNetWorkLinearLayout != null
                && networkExceptionLayout != null && noResultLayout != null
                && loadingLayout != null;
    }

    /**
     * Returns null when the constructor got a null view or the loading_view id was not found.
     */
    public LinearLayout getLoadingLayout() {
        return loadingLayout;
    }

    /**
     * 自定义布局点击监听事件
     */
    public interface LoadingManagerClickListener {
        public void onClick(View v);
    }

}
