/*
 * Abstract screen base that ties each activity's setup and teardown together. onDestroy undoes
 * onCreate in reverse: NTP listener, EventBus, pending Rx subscriptions, then ButterKnife. Toolbar
 * hooks (background, strip colour, icons, menu) are overridable getters whose value 0 means "leave
 * the layout alone". Back presses go to visible BaseFragments first, and permission results are
 * forwarded to PermissionHandler.
 */
package com.dallevex.omhcg.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.base.model.NetworkEvent;
import com.dallevex.omhcg.base.ntp.NtpTimeManger;
import com.dallevex.omhcg.base.permission.MCPermissionCallBack;
import com.dallevex.omhcg.base.permission.PermissionHandler;
import com.dallevex.omhcg.base.toolbar.StatusBarUtil;

import butterknife.ButterKnife;
import huya.com.libcommon.eventbus.EventBusManager;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * The base of the app's screens. onCreate sets the layout of getLayoutId, binds it through
 * ButterKnife, colours the status bar, registers the activity on the EventBus and ends in
 * initData. The common toolbar (layout base_toolbar: ids toolbar, toolbar_status,
 * toolbar_iv_left, toolbar_title, toolbar_iv_right, toolbar_tv_right) is set up by
 * initToolbarById / initToolbar. Network changes reach onConnectNetwork / onDisconnectNetwork,
 * an NTP sync onNtpTimeUpdated.
 */
public abstract class BaseActivity extends RxAppCompatActivity {
    protected Toolbar toolbar;
    protected TextView toolbarTitle;
    protected ImageView toolbarLeftIcon;
    protected ImageView toolbarRightIcon;
    protected TextView toolbarRightText;

    private CompositeDisposable compositeDisposable;
    /**
     * Kept in a field so onDestroy removes the same instance that onCreate added. The finished
     * check keeps a late NTP callback from reaching a closing screen.
     */
    private final NtpTimeManger.Listener ntpListener = new NtpTimeManger.Listener() {
        @Override
        public void onNtpTimeUpdated() {
            if (!isActivityFinished()) {
                BaseActivity.this.onNtpTimeUpdated();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        // A layout id of 0 skips setContentView, leaving the subclass to set its content itself;
        // ButterKnife still binds afterwards.
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        ButterKnife.bind(this);
        int statusBarColor = getStatusBarColor();
        // A colour of 0 leaves the status bar as the theme paints it.
        if (statusBarColor != 0) {
            StatusBarUtil.setColor(this, statusBarColor);
        }
        EventBusManager.register(this);
        NtpTimeManger.getInstance().addListener(ntpListener);
        // initData runs last, so views are bound and the EventBus and NTP registrations are live
        // when it starts.
        initData(savedInstanceState);
    }

    /**
     * Runs only the platform part of onCreate (no layout, no initData), for a screen that leaves
     * at once.
     */
    protected final void callSuperOnCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected abstract void initData(Bundle savedInstanceState);

    @Override
    protected void onDestroy() {
        // Teardown runs before super.onDestroy, while the activity is still intact.
        NtpTimeManger.getInstance().removeListener(ntpListener);
        EventBusManager.unregister(this);
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            // Nulled so a later addDisposable starts a fresh container instead of adding to a
            // disposed one, which would dispose the new item at once.
            compositeDisposable = null;
        }
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    /**
     * The subscription is disposed when the activity is destroyed.
     */
    protected void addDisposable(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        // The container is made on first use, so screens that never subscribe allocate nothing.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    public boolean isActivityFinished() {
        // Counts both finishing and destroyed, so callbacks arriving during or after teardown are
        // treated alike.
        return isFinishing() || isDestroyed();
    }

    public ViewGroup getContentContainer() {
        return (ViewGroup) findViewById(android.R.id.content);
    }

    public int getStatusBarHeight() {
        return StatusBarUtil.getStatusBarHeight(this);
    }

    // ---- status bar and toolbar ----

    protected int getStatusBarColor() {
        // Default status bar colour from resources; subclasses override this, or return 0 to keep
        // the theme's colour.
        return getResources().getColor(R.color.base_status_bar);
    }

    protected int getStatusBarStyle() {
        return getStatusBarColor();
    }

    /**
     * Drawable for the toolbar background; 0 keeps the layout's.
     */
    protected int getToolbarBackground() {
        return 0;
    }

    /**
     * Colour of the toolbar's status-bar strip (toolbar_status); 0 keeps the layout's.
     */
    protected int getToolbarColor() {
        return 0;
    }

    protected int getBackIconRes() {
        return R.drawable.base_ic_back;
    }

    protected int getToolbarLeftIconRes() {
        return getBackIconRes();
    }

    /**
     * Menu inflated into the toolbar; 0 for none.
     */
    protected int getMenuResId() {
        return 0;
    }

    protected void initToolbarById(Integer titleRes) {
        // A null or 0 resource becomes a null title, which makes initToolbar keep the layout's
        // title text.
        initToolbar(titleRes == null || titleRes == 0 ? null : getString(titleRes));
    }

    /**
     * Sets up the toolbar of the layout: background, status strip colour, title (a null title
     * keeps the layout's), back icon that goes back, and the menu.
     */
    protected void initToolbar(String title) {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbarLeftIcon = (ImageView) findViewById(R.id.toolbar_iv_left);
        toolbarRightIcon = (ImageView) findViewById(R.id.toolbar_iv_right);
        toolbarRightText = (TextView) findViewById(R.id.toolbar_tv_right);
        View statusStrip = findViewById(R.id.toolbar_status);
        if (toolbar != null) {
            // the screens reach the toolbar as their action bar (getSupportActionBar)
            setSupportActionBar(toolbar);
        }

        // A background of 0 keeps the toolbar's layout background; the status strip colour below
        // follows the same rule.
        if (toolbar != null && getToolbarBackground() != 0) {
            toolbar.setBackgroundResource(getToolbarBackground());
        }
        if (statusStrip != null && getToolbarColor() != 0) {
            statusStrip.setBackgroundColor(getToolbarColor());
        }
        if (title != null) {
            // The custom title view wins over the toolbar's built-in title, so only one of them
            // shows the text.
            if (toolbarTitle != null) {
                toolbarTitle.setText(title);
            } else if (toolbar != null) {
                toolbar.setTitle(title);
            }
        }
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        };
        // The layout's own left icon view is preferred; only without it does the toolbar's
        // navigation icon get the back icon. This uses getBackIconRes, while initToolbarLeftIcon
        // uses getToolbarLeftIconRes.
        if (toolbarLeftIcon != null) {
            if (getBackIconRes() != 0) {
                toolbarLeftIcon.setImageResource(getBackIconRes());
            }
            toolbarLeftIcon.setVisibility(View.VISIBLE);
            toolbarLeftIcon.setOnClickListener(back);
        } else if (toolbar != null && getBackIconRes() != 0) {
            toolbar.setNavigationIcon(getBackIconRes());
            toolbar.setNavigationOnClickListener(back);
        }
        if (toolbar != null && getMenuResId() != 0) {
            // Cleared first, so calling initToolbar again does not duplicate the menu items.
            toolbar.getMenu().clear();
            toolbar.inflateMenu(getMenuResId());
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Menu clicks go to onOptionsItemSelected, so subclasses handle toolbar items
                    // there as for an options menu.
                    return onOptionsItemSelected(item);
                }
            });
        }
    }

    /**
     * Puts the left-icon drawable of getToolbarLeftIconRes on the toolbar's left icon.
     */
    protected void initToolbarLeftIcon() {
        ImageView left = (ImageView) findViewById(R.id.toolbar_iv_left);
        if (left == null) {
            return;
        }
        toolbarLeftIcon = left;
        if (getToolbarLeftIconRes() != 0) {
            left.setImageResource(getToolbarLeftIconRes());
        }
        left.setVisibility(View.VISIBLE);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    protected void setToolbarTitle(Integer titleRes) {
        TextView title = (TextView) findViewById(R.id.toolbar_title);
        // Unlike initToolbarById, a null or 0 resource here clears the title to an empty string.
        String text = titleRes == null || titleRes == 0 ? "" : getString(titleRes);
        if (title != null) {
            title.setText(text);
        } else if (toolbar != null) {
            toolbar.setTitle(text);
        }
    }

    protected void setRightIcon(int iconRes) {
        ImageView right = (ImageView) findViewById(R.id.toolbar_iv_right);
        if (right == null) {
            return;
        }
        toolbarRightIcon = right;
        // Passing 0 hides the right icon instead of showing an empty view.
        if (iconRes == 0) {
            right.setVisibility(View.GONE);
        } else {
            right.setImageResource(iconRes);
            right.setVisibility(View.VISIBLE);
        }
    }

    protected void setRightIconClick(int iconRes, final Consumer<View> onClick) {
        setRightIcon(iconRes);
        // This stays null when the layout has no toolbar_iv_right, and then no click is attached.
        if (toolbarRightIcon != null) {
            toolbarRightIcon.setOnClickListener(clickOf(onClick));
        }
    }

    /**
     * Shows the toolbar's right text button; a null colour keeps the layout's text colour.
     */
    protected void setRightTextButton(int textRes, Integer textColor, final Consumer<View> onClick) {
        TextView right = (TextView) findViewById(R.id.toolbar_tv_right);
        if (right == null) {
            return;
        }
        toolbarRightText = right;
        right.setText(textRes);
        if (textColor != null) {
            right.setTextColor(textColor);
        }
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(clickOf(onClick));
    }

    /**
     * Wraps an Rx Consumer as a click listener. A null consumer makes clicks do nothing, and an
     * exception thrown by the consumer is printed, not rethrown.
     */
    private static View.OnClickListener clickOf(final Consumer<View> onClick) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick == null) {
                    return;
                }
                try {
                    onClick.accept(v);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    // ---- back ----

    @Override
    public void onBackPressed() {
        // The default back handling runs only when no fragment claimed the press.
        if (dispatchBackToFragments()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Offers the back press to the visible fragments; true when one of them handled it.
     */
    protected boolean dispatchBackToFragments() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments == null) {
            return false;
        }
        // Goes from the last fragment to the first, so the most recently added visible
        // BaseFragment gets the first chance. The first one whose isBackInterceptEnabled returns
        // true ends the search.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof BaseFragment && fragment.isAdded() && fragment.isVisible()
                    && ((BaseFragment) fragment).isBackInterceptEnabled()) {
                return true;
            }
        }
        return false;
    }

    // ---- permissions ----

    /**
     * Asks for the permissions (if not all held) and reports to the callback; a permission the
     * user has refused for good is reported as the single denied entry "neverAsk".
     */
    public void requestPermission(int requestCode, String[] permissions, String rationale, MCPermissionCallBack callBack) {
        // The callback is handed to PermissionHandler, which also receives the outcome later
        // through onRequestPermissionsResult.
        PermissionHandler.requestPermissions(this, requestCode, permissions, callBack);
    }

    /**
     * Same as requestPermission.
     */
    public void requestPermissions(int requestCode, String[] permissions, String rationale, MCPermissionCallBack callBack) {
        requestPermission(requestCode, permissions, rationale, callBack);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant results are forwarded after the platform's own handling, so PermissionHandler
        // can report them to the waiting callback.
        PermissionHandler.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    // ---- events ----

    /**
     * Screens that handle app events override this with a public @Subscribe method.
     */
    protected void onEventMainThread(CommonEvent<Object> event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NetworkEvent event) {
        // Only STATE_NONE counts as disconnected; every other state is reported as connected.
        if (event.state == NetworkEvent.STATE_NONE) {
            onDisconnectNetwork();
        } else {
            onConnectNetwork();
        }
    }

    protected void onConnectNetwork() {
    }

    protected void onDisconnectNetwork() {
    }

    /**
     * Called on the main thread after the NTP clock offset was refreshed.
     */
    protected void onNtpTimeUpdated() {
    }
}
