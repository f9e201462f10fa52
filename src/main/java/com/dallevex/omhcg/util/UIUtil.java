/*
 * Static helpers for Android screens. They animate, resize and wrap views, load images into views,
 * and change system bar flags and launcher component states. They also start other activities and
 * gate features on server settings and the device country. Most methods act only on their
 * arguments. Several keep process-wide static state that outlives any one screen: a cached status
 * bar height, a tri-state live-tab answer kept until resetShowLiveState, an eight-entry banner
 * parameter cache, a growing set of seen item tags, and the time of the last click used for
 * debouncing. The last part of the class is mostly aliases that forward to an earlier
 * implementation, so behaviour changes belong in that implementation.
 */
package com.dallevex.omhcg.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.LruCache;
import android.util.Pair;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.webkit.WebSettings;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.common.util.CollectionUtils;
import com.dallevex.niko.livingroom.manager.audio_room.bean.SeatInfo;
import com.dallevex.niko.livingroom.widget.giftdialog.NikoLivingRoomGiftDialog2;
import com.dallevex.omhcg.MyApplication;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.ActivityStack;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.BaseConfig;
import com.dallevex.omhcg.base.PatternUtil;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.hcg.GiftBuff;
import com.dallevex.omhcg.hcg.LiveRoomTagRsp;
import com.dallevex.omhcg.manager.ServerGlobalSettingManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.ui.login.user.LoginActivity;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.imageloader.CornerTransform;
import com.dallevex.omhcg.util.imageloader.GlideApp;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.opensource.svgaplayer.SVGAImageView;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class UIUtil {

    /**
     * Status bar height in pixels, where -1 means not computed yet; getStatusBarHeight fills it on
     * the first call. It is public and mutable, so any caller that writes it changes what every
     * later call returns.
     */
    public static int statusBarHeight = -1;

    /**
     * Process-wide flag that is read and written only through isEnabled and setEnabled; nothing
     * else in this class acts on it.
     */
    static boolean enabled;

    /**
     * Window within which a second call to isRapidClick counts as a rapid click.
     */
    private static final long DEBOUNCE_MILLIS = 1000L;

    /**
     * Time of the most recent isRapidClick call, shared by all callers, so a tap on one control
     * can make a tap on a different control count as rapid.
     */
    private static long lastClickTime = 0;

    /**
     * Tags of list items that collectVisibleTags saw fully on screen. Entries are added and never
     * removed here, so the set grows for the life of the process unless a caller clears it.
     */
    public static Set<String> visibleTags = new HashSet<>();
    public static int cachedValue;
    private static int liveTabState; // 0 : unknown  , 1: YES ,-1 : NO
    /**
     * Parameter maps built by reportBannerShow, keyed by banner id. It holds at most eight entries
     * and evicts the least recently used id when a ninth is added.
     */
    static LruCache<Long, Map<String, String>> bannerCache = new LruCache<>(8);

    /**
     * Replaces the view's whole background with a two-color gradient from the top-left corner to
     * the bottom-right corner.
     */
    public void setGradientBackground(TextView textView, int startColor, int endColor) {
        Drawable gradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[]{startColor, endColor});
        textView.setBackground(gradient);
    }

    public static void setTextGradient(TextView textView, String argb1, String argb2) {
        if (textView == null) return;
        // The gradient width is estimated, not measured: text size times character count, so a
        // 20px size with 5 characters gives 100px. Past that point the CLAMP mode paints the end
        // color.
        float textWidth = textView.getPaint().getTextSize() * textView.getText().length();
        // Color.parseColor throws IllegalArgumentException for text it cannot parse, so both
        // arguments must be valid color strings such as "#RRGGBB" or "#AARRGGBB".
        int startColor = Color.parseColor(argb1);
        int endColor = Color.parseColor(argb2);
        Shader shader = new LinearGradient(0, 0, textWidth, 0, startColor, endColor, Shader.TileMode.CLAMP);
        // The shader only changes how the paint draws text; invalidate forces the redraw so the
        // new colors show at once.
        textView.getPaint().setShader(shader);
        textView.invalidate();
    }

    public static void showGiftDialog(FragmentManager fm, SeatInfo seatInfo, int tabType, boolean sendOrSort) {
        // An already added dialog is kept as it is. Otherwise its arguments are always replaced,
        // so a null seatInfo clears any seat that was passed before.
        NikoLivingRoomGiftDialog2 dialog =
                (NikoLivingRoomGiftDialog2) fm.findFragmentByTag(NikoLivingRoomGiftDialog2.class.getName());
        if (dialog != null && dialog.isAdded()) {
            return;
        }
        if (dialog == null) {
            dialog = NikoLivingRoomGiftDialog2.newInstance(tabType, sendOrSort);
        }
        Bundle bundle = new Bundle();
        if (seatInfo != null) {
            bundle.putInt("audio_seat_index", seatInfo.index);
            bundle.putSerializable("audio_seat", seatInfo);
        }
        dialog.setArguments(bundle);
        // The class name doubles as the fragment tag, which is what the findFragmentByTag lookup
        // relies on to find an earlier instance.
        dialog.show(fm, NikoLivingRoomGiftDialog2.class.getName());
    }

    /**
     * Passes the loop count to the view unchanged, asks the view to clear its last frame once
     * playback stops, then starts playback.
     */
    public static void playSvgaAnimation(SVGAImageView svgaImageView, int count) {
        svgaImageView.setLoops(count);
        svgaImageView.setClearsAfterStop(true);
        svgaImageView.startAnimation();
    }

    /**
     * Renders the drawable into a new ARGB_8888 bitmap of the given size, at 4 bytes per pixel.
     * setBounds stretches the drawable to fill the whole bitmap, and those bounds stay on the
     * drawable after the call.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        Bitmap icon = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(icon);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return icon;
    }



    public static void setSafeBrowsing(WebSettings settings, boolean enable) {
        if (settings == null) return;

        // From API 26 the setter is public on WebSettings and is called directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            settings.setSafeBrowsingEnabled(enable);
        } else {
            // Below API 26 the setter is looked up by reflection on the runtime class.
            // getDeclaredMethod finds only methods declared on that exact class, so an inherited
            // or absent method ends in NoSuchMethodException. That exception is printed and
            // ignored, and the setting stays as it was.
            Class settingsClass = settings.getClass();
            try {
                Method method = settingsClass.getDeclaredMethod("setSafeBrowsingEnabled", boolean.class);
                try {
                    method.invoke(settings, enable);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    e.printStackTrace();
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wraps the image view in a new FrameLayout that also holds a frame image drawn around it,
     * then puts the FrameLayout back at the image's old slot in its parent. The parent must be a
     * ViewGroup. The image's layout width must be an exact pixel size, because it becomes the
     * image's square side and grows to size the frame.
     */
    public static void wrapImageWithFrame(ImageView imageView, String url) {
        if(imageView == null || TextUtils.isEmpty(url)){
            return;
        }
        ViewParent viewGroup = imageView.getParent();
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        ViewGroup parent = (ViewGroup) viewGroup;
        Context context = imageView.getContext();
        FrameLayout frameLayout = new FrameLayout(context);
        // The index is read before removal so the wrapper can take the same position among the
        // parent's children.
        int index = parent.indexOfChild(imageView);
        parent.removeView(imageView);
        FrameLayout.LayoutParams imgLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imgLp.gravity = Gravity.CENTER;
        // The image becomes a square whose side is its old layout width; its old height is not
        // used for the image.
        imgLp.width = imgLp.height = layoutParams.width;
        frameLayout.addView(imageView, imgLp);

        ImageView imgFrame = new ImageView(context);
        imgFrame.setScaleType(ImageView.ScaleType.FIT_XY);
        imgFrame.setImageResource(R.drawable.share_profile_bg_yellow);
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        frameParams.gravity = Gravity.CENTER;

        int frameW = ScreenUtil.dpToPx(3f);
        // The original layout params object is enlarged by 3dp on each side and reused for the
        // wrapper. For example, a 100px image at density 2 gives a 112px wrapper and frame,
        // leaving a 6px ring around the image.
        layoutParams.height += frameW * 2;
        layoutParams.width += frameW * 2;
        frameParams.width = frameParams.height = layoutParams.width;
        frameLayout.addView(imgFrame, frameParams);

        parent.addView(frameLayout, index, layoutParams);
    }


    /**
     * Stops the field from offering text selection or the copy and paste toolbar.
     */
    public static void disableTextSelection(EditText editText) {
        if (editText == null) return;

        try {
            // Returning true consumes the long click, so the default long-press handling that
            // would start selection never runs.
            editText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            editText.setLongClickable(false);
            editText.setTextIsSelectable(false);
            // onCreateActionMode returns false, which cancels the action mode before any selection
            // toolbar appears.
            editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }
            });
        } catch (Exception e) {
            // A failure in any step is printed, and the steps after it are skipped.
            e.printStackTrace();
        }
    }

    // 实现对象的深度拷贝功能
    public static <T> ArrayList<T> deepCopyList(ArrayList<T> src) {

        // Copies by serializing the list to a byte array and reading it back. Every element, and
        // everything it references, must be Serializable, and the result shares no objects with
        // the source.
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out;
        try {
            out = new ObjectOutputStream(byteOut);
            out.writeObject(src);
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);

            try {
                return (ArrayList<T>) in.readObject();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Any serialization or class lookup failure is printed and ends here, so callers must
        // handle a null list.
        return null;
    }


    /**
     * Starts the app's launcher activity in a new task with a custom action, so the started
     * activity can tell this start apart from a normal launch. It returns quietly when the package
     * has no launch intent or when context is null.
     */
    public static void restartAppWithPush(Context context) {
        Intent mStartActivity = BaseApp.getInstance().getPackageManager().getLaunchIntentForPackage(BaseApp.getInstance().getPackageName());
        if (mStartActivity == null) {
            return;
        }
        if (context == null) return;
        mStartActivity.setAction("com.dallevex.poko.action.push");
        // FLAG_ACTIVITY_NEW_TASK is needed when the context is not an Activity, for example the
        // application context.
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mStartActivity);
    }

    /**
     * Same flow as restartAppWithPush but with the standard main action, so the start looks like a
     * normal start from the launcher icon.
     */
    public static void restartApp(Context context) {
        Intent mStartActivity = BaseApp.getInstance().getPackageManager().getLaunchIntentForPackage(BaseApp.getInstance().getPackageName());
        if (mStartActivity == null) {
            return;
        }
        if (context == null) return;
        mStartActivity.setAction(Intent.ACTION_MAIN);
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mStartActivity);
    }


    public static boolean isFacebookFriendAccessible() {
        String accessCountries = ServerGlobalSettingManager.getInstance().getSetting("facebook_friend_access_country");
        LogUtils.tag("devlog").d("facebook_friend_access_country : "+ accessCountries);
        // True only when the server setting is non-empty and contains the current country code as
        // a substring. For example, a setting of "US,GB" with code "GB" gives true, and a missing
        // setting gives false.
        return !TextUtils.isEmpty(accessCountries) && accessCountries.contains(LanguageUtil.getCountryCode());
    }

    /**
     * Asks the package manager for receivers that match the intent, and is true when at least one
     * exists. A null or empty result gives false.
     */
    public static boolean hasBroadcastReceiver(Context context, Intent intent) {
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryBroadcastReceivers(intent, 0);
        return resolveInfos != null && resolveInfos.size() > 0;
    }

    /**
     * Only installs a listener and sets no flags here. The navigation-hiding flags first apply on
     * the next system UI visibility change, and the listener reapplies them on every change after
     * that. A null or finishing activity is ignored.
     */
    public static void setImmersiveMode(Activity activity) {
        if (activity == null || activity.isFinishing()) return;
        activity.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                int flag;
                // From API 19 the sticky immersive flag keeps bars hidden after a swipe shows them
                // briefly; older versions fall back to low-profile mode.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                    flag = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                } else {
                    flag = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE;
                }
                activity.getWindow().getDecorView().setSystemUiVisibility(flag);
            }
        });
    }

    /**
     * Unlike setImmersiveMode, applies the hiding flags at once, ORed into the current ones so
     * other flags stay set, then registers a listener that reapplies them. The activity must not
     * be null.
     */
    public static void keepImmersiveMode(Activity activity) {
        // 防止全面屏幕底部虚拟按键 返回键、HOME键等 的显示
        int oldVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
        int newVisibility = oldVisibility
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;       // hide navigation bar

        // Set the new desired visibility
        activity.getWindow().getDecorView().setSystemUiVisibility(newVisibility);
        activity.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // A visibility of 0 means the system has cleared the flags and the bars are
                // showing. Only in that case are the hiding flags put back, again ORed into the
                // current value.
                if (visibility == 0) {
                    int currentVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
                    // Set the new desired visibility
                    activity.getWindow().getDecorView().setSystemUiVisibility(currentVisibility
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }
            }
        });
    }

    /**
     * Measures the view with no size limit, so it takes the size it wants, and lays it out at the
     * origin. The returned bitmap is the view's own drawing cache, not a separate bitmap, and
     * drawing cache stays enabled on the view after the call.
     */
    public static Bitmap viewToBitmap(View view) {
        Bitmap bitmap = null;
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        view.layout(0, 0, view.getMeasuredWidth(), view
                .getMeasuredHeight());

        view.buildDrawingCache();
        bitmap = view.getDrawingCache();
        return bitmap;
    }

    /***
     * 旋转动画效果
     *
     * @param view     ：产生动画的view
     * @param toDegree ：旋转角度
     * @param duration ：时长
     */
    public static void rotateView(View view, float toDegree, long duration) {
        // Swings from -toDegree to +toDegree around the view's center. Each leg lasts a tenth of
        // duration, and REVERSE with one repeat plays it back once. For example, a duration of
        // 1000 gives 100ms out and 100ms back.
        RotateAnimation animation = new RotateAnimation(-toDegree, toDegree, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(duration / 10);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(1);
        // The set is created with shareInterpolator false and holds only this rotation, so the
        // rotation keeps its own timing settings.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(animation);
        view.startAnimation(animationSet);
    }

    /**
     * 缩放进入动画
     *
     * @param view 目标view
     * @param fromXScale 起始缩放比例
     * @param toXScale 结束缩放比例
     * @param fromYScale 起始缩放比例
     * @param toYScale 结束缩放比例
     * @param pivotXValue 缩放基点x轴位置
     * @param pivotYValue 缩放基点y轴位置
     */
    public static void scaleInView(final View view, int fromXScale, int toXScale, int fromYScale, int toYScale, float pivotXValue, float pivotYValue) {
        // The scale factors are ints, so only whole-number scales such as 0 and 1 can be passed.
        // The pivots are fractions of the view's own size, where 0.5f is the center.
        ScaleAnimation animation = new ScaleAnimation(fromXScale, toXScale, fromYScale,
                toYScale, Animation.RELATIVE_TO_SELF, pivotXValue,
                Animation.RELATIVE_TO_SELF, pivotYValue);
        animation.setDuration(350);
        // The view is made visible before the animation starts, otherwise a hidden view would
        // scale without being seen.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }

    /**
     * 缩放退出动画，结束后隐藏view
     *
     * @param view 目标view
     * @param fromXScale 起始缩放比例
     * @param toXScale 结束缩放比例
     * @param fromYScale 起始缩放比例
     * @param toYScale 结束缩放比例
     * @param pivotXValue 缩放基点x轴位置
     * @param pivotYValue 缩放基点y轴位置
     */
    public static void scaleOutView(final View view, int fromXScale, int toXScale, int fromYScale, int toYScale, float pivotXValue, float pivotYValue) {
        ScaleAnimation animation = new ScaleAnimation(fromXScale, toXScale, fromYScale,
                toYScale, Animation.RELATIVE_TO_SELF, pivotXValue,
                Animation.RELATIVE_TO_SELF, pivotYValue);
        animation.setDuration(250);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // GONE is set only when the animation ends, so the view keeps its space and stays
                // visible during the whole 250ms shrink.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }


    public static void loadCornerImage(Context context, ImageView imgView, String url, float radius, boolean tl, boolean tr, boolean bl, boolean br) {
        // Below API 21, circle crop is applied together with the corner transform. From 21 on,
        // only the center-crop options and the red error drawable are applied.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CornerTransform transformation = new CornerTransform(radius);
            transformation.setCorners(tl, tr, bl, br);
            GlideApp.with(context).load(url)
                    .transform(new CircleCrop())
                    .apply(RequestOptions.centerCropTransform())
                    .apply(RequestOptions.bitmapTransform(transformation))
                    .error(new ColorDrawable(Color.RED))
                    .into(imgView);
        } else {
            GlideApp.with(context).load(url)
                    .apply(RequestOptions.centerCropTransform())
                    .error(new ColorDrawable(Color.RED))
                    .into(imgView);
        }
    }

    /**
     * 将数字文本格式化为距离文本（m/km），非数字原样返回
     */
    public static String formatNumericText(String val) {
        // A null input comes back as null, and any text that PatternUtil does not accept as a
        // number comes back unchanged.
        if (val == null) return val;

        boolean isNumber = PatternUtil.isNumber(val);
        if (isNumber) {
            return formatCount(Double.parseDouble(val));
        }

        return val;
    }

    /**
     * Picks the unit by size. From 1000 up the value is shown in km with one decimal, so 1540
     * becomes "1.5". Below 100 the fixed text "<100" is shown in m. In between the whole number is
     * shown in m, so 250 stays "250". DecimalFormat uses the default locale's symbols, so the
     * decimal separator can be a comma.
     */
    public static String formatCount(double count) {
        if (count >= 1000) {
            return BaseApp.getInstance().getString(R.string.km, new DecimalFormat("0.0").format(count / 1000.0));
        } else if (count < 100) {
            return BaseApp.getInstance().getString(R.string.m, "<100");
        }else {
            return BaseApp.getInstance().getString(R.string.m, new DecimalFormat("0").format(count));
        }
    }

    /**
     * Below API 23 permissions are granted at install, so the method returns true without
     * checking. From API 23 a missing permission starts a request and the method returns false.
     * The caller learns the outcome through the activity's permission result callback, which gets
     * the first request code, or a fixed default code when none is passed. Any codes after the
     * first are ignored.
     */
    public static boolean checkOrRequestPermission(Activity activity, String permission, int... requestCodes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int needInt = ActivityCompat.checkSelfPermission(activity, permission);
            if (needInt != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(new String[]{permission}, requestCodes == null || requestCodes.length < 1 ? 0xc9 : requestCodes[0]);
                return false;
            }
        }
        return true;
    }

    /**
     * Shrinks the view to 90% on both axes in 30ms, always starting from full size; animatePressUp
     * runs the reverse.
     */
    public static void animatePressDown(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator backgroundScaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.9f);
        ObjectAnimator backgroundScaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.9f);
        backgroundScaleX.setDuration(30);
        backgroundScaleY.setDuration(30);
        animatorSet.playTogether(backgroundScaleX, backgroundScaleY);
        animatorSet.start();
    }

    /**
     * Starts from 0.9 whatever the current scale is, so a call without a prior press makes the
     * view jump to 90% before growing back.
     */
    public static void animatePressUp(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator backgroundScaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.9f, 1f);
        ObjectAnimator backgroundScaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.9f, 1f);
        backgroundScaleX.setDuration(30);
        backgroundScaleY.setDuration(30);
        animatorSet.playTogether(backgroundScaleX, backgroundScaleY);
        animatorSet.start();
    }

    /**
     * Gives each view its own pair of 100ms scale animators and a touch listener that plays them:
     * shrink to 90% on down, grow back on up or cancel. The listener replaces any OnTouchListener
     * the view already had.
     */
    public static void addPressScaleEffect(View... targetViews) {
        for (int m = 0; m < targetViews.length; m++) {
            PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.9f);
            PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.9f);
            final Animator pressDown = ObjectAnimator.ofPropertyValuesHolder(targetViews[m], pvhX, pvhY);
            pressDown.setDuration(100);
            pressDown.setInterpolator(new LinearInterpolator());

            PropertyValuesHolder pvhX2 = PropertyValuesHolder.ofFloat("scaleX", 0.9f, 1.0f);
            PropertyValuesHolder pvhY2 = PropertyValuesHolder.ofFloat("scaleY", 0.9f, 1.0f);
            final Animator pressUp = ObjectAnimator.ofPropertyValuesHolder(targetViews[m], pvhX2, pvhY2);
            pressUp.setDuration(100);
            pressUp.setInterpolator(new LinearInterpolator());

            targetViews[m].setOnTouchListener(new View.OnTouchListener() {

                // Per-view state kept in the listener: the view's drawing rect, filled on the
                // first move, and whether the finger is still inside it.
                Rect viewRect = new Rect();
                boolean isInside = true;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            pressDown.start();
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            // If the finger had already left and the grow-back ran during a move,
                            // up or cancel only resets the flag. This means the next press starts
                            // clean and no second grow-back runs.
                            if (isInside) {
                                pressUp.start();
                            } else {
                                isInside = true;
                            }
                            break;
                        case MotionEvent.ACTION_MOVE:
                            if (viewRect.isEmpty()) {
                                v.getDrawingRect(viewRect);
                            }
                            // The grow-back starts the first time the pointer leaves the rect;
                            // later moves outside do nothing because isInside is already false.
                            // Moving back inside does not shrink the view again.
                            if (isInside
                                    && !viewRect.contains((int) event.getX(), (int) event.getY())) {
                                pressUp.start();
                                isInside = false;
                            }
                            break;
                    }
                    // Returning false leaves the event unconsumed, so the view's own click and
                    // long-click handling still run.
                    return false;
                }
            });
        }
    }

    /**
     * @return boolean  是否快速点击
     * @Description 防止快速点击
     */
    public static boolean isRapidClick() {
        // Example: calls at 10000 and 10600 give true, since 600 is below 1000. The time is stored
        // on every call, rapid or not, so taps every 600ms keep returning true.
        long curTime = System.currentTimeMillis();
        // 判断时间间隔是否是快速点击的间隔范围内
        boolean isRapidClick = (curTime - lastClickTime < DEBOUNCE_MILLIS);
        lastClickTime = curTime;
        return isRapidClick;
    }

    /**
     * 修改tab  item的状态（改变间距、大小等）
     */
    public static void setTabIndicatorPadding(TabLayout tabs, int leftDip, int rightDip) {
        // Reaches the tab strip through the private field mTabStrip on the runtime class.
        // getDeclaredField does not search superclasses, so a TabLayout subclass, or a version
        // without that field, ends in the early return with nothing changed.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip;
        {
            try {
                tabStrip = tabLayout.getDeclaredField("mTabStrip");
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
                return;
            }
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab;
        {
            try {
                llTab = (LinearLayout) tabStrip.get(tabs);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                return;
            }
        }

        // Converts dp to pixels with the system display metrics; for example, 8dp at density 2
        // gives 16px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // A width of 0 with weight 1 gives every tab an equal share of the strip's width, and
            // the margins come out of that share.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * Returns the login state. When the user is logged out and autoJumpToLogin is true, it also
     * opens the login screen from the fragment, so the fragment must be attached for its activity
     * to build the intent.
     */
    public static boolean checkLoginForFragment(Fragment fragment, boolean autoJumpToLogin) {
        if (!UserManager.isLoggedIn()) {
            if(autoJumpToLogin){
                fragment.startActivity(new Intent(fragment.getActivity(), LoginActivity.class));
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same check as checkLoginForFragment, but starts the login screen from the given activity.
     */
    public static boolean checkLogin(Activity activity, boolean autoJumpToLogin) {
        if (!UserManager.isLoggedIn()) {
            if(autoJumpToLogin){
                activity.startActivity(new Intent(activity, LoginActivity.class));
            }
            return false;
        } else {
            return true;
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean isInstalled = false;
        try {
            // getPackageInfo throws NameNotFoundException for an unknown package, and that
            // exception is the only signal used for "not installed".
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            isInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            isInstalled = false;
        }
        return isInstalled;
    }

    /**
     * Sends the referral link as plain text to one specific app through a chooser. A finishing
     * activity gets no action. A missing package gets a toast naming appName. referralLink must
     * not be null.
     */
    public static void shareToApp(final Activity activity, String packageName, String appName, String referralLink) {
        if (activity.isFinishing()) {
            return;
        }

        if (!isPackageInstalled(activity, packageName)) {
            ToastUtil.showToast(String.format(activity.getResources().getString(R.string.message_app_uninstall), appName), 0);
            return;
        }

        // Relative links are made absolute against the web base URL, adding a slash only when one
        // is missing. Both "invite?a=1" and "/invite?a=1" become the base plus "/invite?a=1", and
        // text starting with "http" is kept as is.
        if (!referralLink.startsWith("http")) {
            if (!referralLink.startsWith("/")) {
                referralLink = BaseConfig.webBaseUrl + "/" + referralLink;
            } else {
                referralLink = BaseConfig.webBaseUrl + referralLink;
            }
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // setPackage limits the chooser to activities of that one package.
        intent.setPackage(packageName);
        intent.putExtra(Intent.EXTRA_SUBJECT, referralLink);
        intent.putExtra(Intent.EXTRA_TEXT, referralLink);
        activity.startActivity(Intent.createChooser(intent, "play with me >_<"));
    }

    /**
     * From API 24 a file URI cannot be handed to other apps, so a content URI is built through
     * FileProvider. The authority, package name plus ".fileprovider", must match a provider
     * declared in the manifest, and the file must lie under its configured paths. Otherwise
     * getUriForFile throws IllegalArgumentException.
     */
    public static Uri getFileUri(File file) {
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(MyApplication.getInstance()
                    .getApplicationContext(), MyApplication.getInstance().getPackageName() + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    /**
     * 获取系统状态栏高度
     */
    public static int getStatusBarHeight(){
        // After the first call the cached value is returned; devices below API 19 cache 0.
        if(statusBarHeight != -1) return statusBarHeight;
        if(android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            statusBarHeight = 0;
            return statusBarHeight;
        }
        // The height is read from the framework's own dimension resource named status_bar_height
        // in the android package.
        final int resourceId = MyApplication.getInstance().getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = MyApplication.getInstance().getResources().getDimensionPixelSize(resourceId);
        return statusBarHeight;
    }

    /**
     * Tests a point in screen coordinates against the view's on-screen rectangle, inclusive on
     * every edge. For example, a view at (100, 200) measuring 50x40 accepts x from 100 to 150 and
     * y from 200 to 240. The rectangle's size comes from the measured width and height.
     */
    public static boolean isPointInView(View view, int x, int y) {
        if (view == null) return false;
        int left;
        int top;
        int right;
        int bottom;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        left = location[0];
        top = location[1];
        right = left + view.getMeasuredWidth();
        bottom = top + view.getMeasuredHeight();
        if (y >= top && y <= bottom && x >= left
                && x <= right) {
            return true;
        } else {
            return false;
        }
    }

    public static void exitApp() {
        // The finish requests for every stacked activity go out first. Killing the current process
        // then ends it, so no code after this call runs.
        finishAllActivities();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static void finishAllActivities() {
        // The predicate accepts every activity, so the whole stack is finished.
        ActivityStack.getInstance().finishIf(new Predicate<Activity>() {
            @Override
            public boolean test(Activity activity) throws Exception {
                return canFinish(activity);
            }

            public boolean canFinish(Activity activity) throws Exception {
                return true;
            }
        });
    }

    /**
     * Reverses three dash-separated parts, so "1990-05-21" becomes "21-05-1990". Null, empty, or
     * any text without exactly three parts is returned unchanged.
     */
    public static String reverseDateParts(String dateString) {
        if (!StringUtil.isEmpty(dateString)) {
            String[] dateParts = dateString.split("-");
            if (dateParts.length == 3) {
                return String.format(Locale.US, "%s-%s-%s", dateParts[2], dateParts[1], dateParts[0] );
            }
        }

        return dateString;
    }

    public static boolean isRussianLocale(){
       String systemCode = LanguageUtil.getSystemLanguageCode();
       // Case-insensitive match against "RU"; the system language code must not be null.
       return systemCode.equalsIgnoreCase("RU");
    }

    /**
     * Tries to open the app's notification settings page, and opens the app details page whenever
     * the first startActivity throws.
     */
    public static void openNotificationSettings(Activity activity) {
        try {
            Intent intent = new Intent();
            // Android 8.0以上，直接跳到应用的通知界面
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26 the standard notification settings action with the package extra
                // targets this app's page.
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                intent.putExtra("android.provider.extra.CHANNEL_ID", activity.getApplicationInfo().uid);
            }
            // The app_package and app_uid extras are added on every version. Below API 26 the
            // intent has no action, and the start succeeds only if something resolves it.
            intent.putExtra("app_package", activity.getPackageName());
            intent.putExtra("app_uid", activity.getApplicationInfo().uid);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // 出现异常跳到应用详情页面
            Intent intent = new Intent();
            // A package: URI with the details action opens the app's system info page; an
            // exception thrown here is not caught.
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        }
    }

    /**
     * Adds the tags of list items that are fully visible right now to visibleTags. It returns at
     * once when the list is null, not VISIBLE, not shown, or has no visible area on screen.
     */
    public static void collectVisibleTags(RecyclerView recyclerView) {
        LogUtils.d("getCompletelyVisibleViewsPop：");
        if (null == recyclerView || recyclerView.getVisibility() != View.VISIBLE || !recyclerView.isShown() || !recyclerView.getGlobalVisibleRect(new Rect()))
            return;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        int[] position = null;
        // Only LinearLayoutManager and its subclasses are handled; any other layout manager leaves
        // position null, so nothing is recorded.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
            // The end is stored one past the last fully visible position so the loop can use i <
            // j. For example, first 2 and last 5 scan positions 2, 3, 4 and 5.
            position = new int[]{llm.findFirstCompletelyVisibleItemPosition(), llm.findLastCompletelyVisibleItemPosition() + 1};
            LogUtils.d("getCompletelyVisibleViewsPop： %s %s", position[0], position[1]);
        }

        if (position != null) {
            for (int i = position[0], j = position[1]; i < j; i++) {
                View c = layoutManager.findViewByPosition(i);
                // Items without a tag are skipped, and the tag's toString is what gets stored, so
                // different objects with the same text count once.
                if (c != null && c.getTag() != null) {
                    String name = c.getTag().toString();
                    if (!visibleTags.contains(name)) {
                        visibleTags.add(name);
                        LogUtils.d("getCompletelyVisibleViewsPop：name %s", c.getTag().toString());
                    }
                }
            }
        }

    }


    /**
     * Sets the text at once but makes the view visible only when the drawable arrives, so the view
     * keeps its earlier visibility until then. An empty url or name leaves the view untouched.
     */
    public static void setTextAndLoadBackground(String url, String name, TextView view) {
        if(StringUtil.isEmpty(url) || StringUtil.isEmpty(name)) return;
        view.setText(name);
        GlideImageLoader.loadDrawable(url, new Callback<Drawable>() {
            @Override
            public void onCallback(Drawable drawable) {
                view.setVisibility(View.VISIBLE);
                view.setBackground(drawable);
            }
        });
    }

    public static void animateProgress(ProgressBar progressBar, int maxValue,int fromValue, int toValue) {
        LogUtils.d("setProgressAnimation maxValue %s,fromValue %s,toValue %s" ,maxValue,fromValue ,toValue);
        int k =1;
        if(maxValue < 100){
            // Integer division: maxValue 30 gives k 3 and a max of 90, so 10 to 20 becomes 30 to
            // 60; maxValue 40 gives k 2 and a max of 80. maxValue must be positive on this branch.
            // From 100 up the bar's max is not set here and must already be right.
            k = 100/maxValue;
            toValue = k*toValue;
            fromValue = k*fromValue;
            progressBar.setMax(maxValue*k);
        }
        LogUtils.d("setProgressAnimation2 maxValue %s,fromValue %s,toValue %s" ,progressBar.getMax(),fromValue ,toValue);
        // Each animation frame pushes the current int to the bar, so the bar moves through every
        // value between the scaled start and end over 500ms.
        ValueAnimator animator = ValueAnimator.ofInt(fromValue, toValue).setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int val = (int) animation.getAnimatedValue();
                progressBar.setProgress(val);
            }
        });
        animator.start();
    }

    /**
     * Disables two launcher components and enables a third, all addressed by fixed class names in
     * the app package. DONT_KILL_APP keeps the process running through the change. An exception
     * stops the remaining steps and is ignored.
     */
    public static void switchAppIcon(BaseActivity activity){
        try{
            PackageManager packageManager = MyApplication.getInstance().getPackageManager();
            ComponentName componentName = new ComponentName(activity, "com.dallevex.omhcg.ui.main.icon11");
            ComponentName defaultComponentName = new ComponentName(activity, "com.dallevex.omhcg.ui.main.default");
            ComponentName splashComponentName = new ComponentName(activity, "com.dallevex.omhcg.ui.main.SplashActivity");
            disableComponent(packageManager, defaultComponentName);
            disableComponent(packageManager, splashComponentName);
            enableComponent(packageManager, componentName);
        } catch (Exception e) {

        }
    }

    /**
     * Skips the write when the component is already explicitly enabled. A component enabled only
     * by its manifest reports the default state, not ENABLED, so it is still written.
     */
    private static void enableComponent(PackageManager packageManager, ComponentName componentName) {
        if (packageManager.getComponentEnabledSetting(componentName) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            return;
        }
        packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    /**
     * Mirror of enableComponent for the disabled state, with the same default-state behaviour.
     */
    private static void disableComponent(PackageManager packageManager, ComponentName componentName) {
        if (packageManager.getComponentEnabledSetting(componentName) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
            return;
        }
        packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }

    public static boolean isLiveTabShown(){
        // Tri-state cache: once decided, the answer is returned without reading the setting again.
        if (liveTabState != 0) return liveTabState == 1;
        // NO is stored before the lookup, so a missing setting, a missing country, bad JSON or no
        // match all leave NO cached until resetShowLiveState is called. Only a match stores YES.
        liveTabState = -1;
        String allowCountry = ServerGlobalSettingManager.getInstance().getSetting("show_live_tab");
        LogUtils.tag("checkShowLive").i("allowCountry json :" + allowCountry);
        String country = LanguageUtil.getCountryCode();
        if (!TextUtils.isEmpty(allowCountry) && country != null) {
            try {
                // The setting is a JSON object whose allowCountry string lists countries. The
                // match is a case-insensitive substring test, so {"allowCountry":"ID,BR"} with
                // country "br" gives true.
                JSONObject jsonObject = new JSONObject(allowCountry);
                allowCountry = jsonObject.getString("allowCountry");
                LogUtils.tag("checkShowLive").i("allowCountry : " + allowCountry + ", LanguageUtil.getAppCurrentCountry():" + country);
                if (!StringUtil.isEmpty(allowCountry) && allowCountry.toLowerCase().contains(country.toLowerCase())) {
                    liveTabState = 1;
                    return  true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Clears the cached answer so the next isLiveTabShown call reads the server setting again.
     */
    public static void resetShowLiveState() {
        liveTabState = 0;
    }


    /**
     * Same parsing and matching as isLiveTabShown, but on its own setting and with no cache, so
     * every call evaluates it again.
     */
    public static boolean isWalletAllowed(){
        String allowCountry = ServerGlobalSettingManager.getInstance().getSetting("show_wallet");
        LogUtils.d("allowCountry json :" + allowCountry);
        String country = LanguageUtil.getCountryCode();
        if (!TextUtils.isEmpty(allowCountry) && country != null) {
            try {
                JSONObject jsonObject = new JSONObject(allowCountry);
                allowCountry = jsonObject.getString("allowCountry");
                LogUtils.d("allowCountry : " + allowCountry + ", LanguageUtil.getAppCurrentCountry():" + country);
                if (!StringUtil.isEmpty(allowCountry) && allowCountry.toLowerCase().contains(country.toLowerCase())) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Builds a dialing prefix from the code: "86" gets one leading zero and becomes "086", and any
     * other code gets two, so "1" becomes "001".
     */
    public static String formatPhoneCode(String phoneCode) {
        if ("86".equals(phoneCode)) {//china
            return "0".concat(phoneCode);
        }else {
            return "00".concat(phoneCode);
        }
    }

    /**
     * Builds the parameter map for a banner and passes it to the callback. A cached id is answered
     * at once, on the calling thread, with the cached map, and item is then not read, so only the
     * first item passed for an id counts. item must not be null, because Observable.just rejects
     * null.
     */
    public static void reportBannerShow(long bannerId, String item, Callback<Map<String, String>> callback) {
        if(bannerCache.get(bannerId) != null){
            Map<String, String> params = bannerCache.get(bannerId);
            if(callback!=null) callback.onCallback(params);
            return;
        }

        Observable.just(item).map(new Function<String, Map<String, String>>() {
            @Override
            public Map<String, String> apply(String url) throws Exception {
                LogUtils.d("reportBannerShow url %s", url);
                Map<String, String> params = new HashMap<>();
                params.put("bannerId", String.valueOf(bannerId));
                // For items that start with "activity", a fixed 11-character prefix is dropped and
                // the rest is parsed as JSON. Its extras are copied into the map and can overwrite
                // bannerId if they contain that key. A parse failure is printed and leaves only
                // bannerId.
                if (url.startsWith("activity")) {
                    try {
                        String activityUrl = url.substring(11);
                        ActivityGoMessage activityGoMessage = new ActivityGoMessage(new JSONObject(activityUrl));
                        if (activityGoMessage.extras != null) {
                            for (Map.Entry<String, String> entry : activityGoMessage.extras.entrySet()) {
                                params.put(entry.getKey(), entry.getValue());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return params;
            }
        }).compose(RxThreadComposeUtil.create()).subscribe(new CustomObserver<Map<String, String>>() {
            @Override
            public void handleResult(Map<String, String> params) {
                // The map is cached only when the result is delivered, so two calls for the same
                // id before that point both build it.
                bannerCache.put(bannerId, params);
                if(callback!=null) callback.onCallback(params);
            }
        });
    }


    /**
     * Reads the integer "choice" from the gender_choice JSON setting. A missing setting, bad JSON
     * or a missing key all return the fixed fallback value.
     */
    public static int getGenderChoice() {
        String choice = ServerGlobalSettingManager.getInstance().getSetting("gender_choice");
        LogUtils.d( "gender_choice json :" + choice);
        if(!TextUtils.isEmpty(choice)){
            try {
               JSONObject object = new JSONObject(choice);
               return object.getInt("choice");
            } catch (Exception e) {
                e.printStackTrace();;
            }
        }
        return 0x4;
    }

    public static void setGenderView(TextView sexTxt, int gender, String age) {
        Drawable drawable;
        // Gender 2 selects the female icon and background; every other value, including unknown
        // ones, selects the male ones.
        if (gender == 2) {
            drawable = ContextCompat.getDrawable(sexTxt.getContext(), R.drawable.ic_near_person_female);
            sexTxt.setBackgroundResource(R.drawable.niko_bg_near_person_female);
        } else {
            drawable = ContextCompat.getDrawable(sexTxt.getContext(), R.drawable.ic_near_person_male);
            sexTxt.setBackgroundResource(R.drawable.niko_bg_near_person_male);
        }
        // Bounds must be set before setCompoundDrawablesRelative, which draws the drawable at its
        // own bounds; without them it would have no size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        // Relative placement puts the icon on the start side, which is the right side in
        // right-to-left layouts.
        sexTxt.setCompoundDrawablesRelative(drawable, null, null, null);
        sexTxt.setText(age);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Another process-wide flag, read and written only through isPending and setPending.
     */
    private static boolean pending;
    public static void setEnabled(boolean enabled) {
        UIUtil.enabled = enabled;
    }

    public static boolean isPending() {
        return pending;
    }

    public static void setPending(boolean pending) {
        UIUtil.pending = pending;
    }

    /**
     * Reads five notification preferences, four of which count as on when never saved, and sends
     * one analytics event per preference with "on" or "off" as its res value.
     */
    public static void trackNotificationSettings() {
        boolean msg = PrefUtil.getInstance().isOpenMsgNotification();
        boolean chat = PrefUtil.getInstance().getBooleanWithDefault("notification_setting_chat_msg", true);
        boolean game = PrefUtil.getInstance().getBooleanWithDefault("notification_setting_game_invite", true);
        boolean friend = PrefUtil.getInstance().getBooleanWithDefault("notification_setting_friend_invite", true);
        boolean audioLive = PrefUtil.getInstance().getBooleanWithDefault("notification_setting_audio_live", true);
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_SETTING_NOTIFICATON_CLICK, "res", msg ? "on" : "off");
        TrackerManager.getInstance().onEvent(EventEnum.SETTINGS_CHAT_NOTIFICATION_PERMISSION, "res", chat ? "on" : "off");
        TrackerManager.getInstance().onEvent(EventEnum.SETTINGS_INVITEGAME_NOTIFICATION_PERMISSION, "res", game ? "on" : "off");
        TrackerManager.getInstance().onEvent(EventEnum.SETTINGS_FRIENDREQUESTS_NOTIFICATION_PERMISSION, "res", friend ? "on" : "off");
        TrackerManager.getInstance().onEvent(EventEnum.SETTINGS_VOICEROOM_NOTIFICATION_PERMISSION, "res", audioLive ? "on" : "off");
    }

    /**
     * Hides the view first, then shows it with the music text and icon only if some tag has iType
     * 1, stopping at the first match. A null or empty list leaves it hidden.
     */
    public static void setMusicTagVisibility(TextView tvMusic, List<LiveRoomTagRsp> tag) {
        tvMusic.setVisibility(View.GONE);
        if (!CollectionUtils.isEmpty(tag)) {
            for (LiveRoomTagRsp liveRoomTagRsp : tag) {
                if (liveRoomTagRsp.iType == 1) {
                    tvMusic.setText(R.string.live_room_list_item_flag_music);
                    tvMusic.setCompoundDrawablesWithIntrinsicBounds(R.drawable.live_room_list_item_flag_music,
                            0, 0, 0);
                    tvMusic.setVisibility(View.VISIBLE);
                    return;
                }
            }
        }
    }

    /**
     * Same pattern as setMusicTagVisibility, matching iType 6 and showing the hot icon.
     */
    public static void setHotTagVisibility(ImageView ivHot, List<LiveRoomTagRsp> tag) {
        ivHot.setVisibility(View.GONE);
        if (!CollectionUtils.isEmpty(tag)) {
            for (LiveRoomTagRsp liveRoomTagRsp : tag) {
                if (liveRoomTagRsp.iType == 6) {
                    ivHot.setImageResource(R.drawable.ic_tag_hot);
                    ivHot.setVisibility(View.VISIBLE);
                    return;
                }
            }
        }
    }

    /**
     * Same pattern, matching iType 7 and showing the divide icon.
     */
    public static void setDivideTagVisibility(ImageView iv, List<LiveRoomTagRsp> tag) {
        iv.setVisibility(View.GONE);
        if (!CollectionUtils.isEmpty(tag)) {
            for (LiveRoomTagRsp liveRoomTagRsp : tag) {
                if (liveRoomTagRsp.iType == 7) {
                    iv.setImageResource(R.drawable.ic_tag_divide);
                    iv.setVisibility(View.VISIBLE);
                    return;
                }
            }
        }
    }

    /**
     * Unlike the setters above, this never hides the view; when no tag matches it returns false
     * and leaves visibility to the caller. On an iType 8 match it sizes the view to 42x15dp with
     * no bottom margin. The view's layout params must be MarginLayoutParams, or the cast throws.
     */
    public static boolean setTopRankTag(ImageView iv, List<LiveRoomTagRsp> tag) {
        if (!CollectionUtils.isEmpty(tag)) {
            for (LiveRoomTagRsp liveRoomTagRsp : tag) {
                if (liveRoomTagRsp.iType == 8) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) iv.getLayoutParams();
                    params.height = ScreenUtil.dpToPx(15);
                    params.width = ScreenUtil.dpToPx(42);
                    params.bottomMargin = ScreenUtil.dpToPx(0);
                    iv.setLayoutParams(params);
                    iv.setVisibility(View.VISIBLE);
                    iv.setImageResource(R.drawable.icon_top_rank);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same as setTopRankTag but for iType 9. It sizes the view to 51x24dp and pulls it down with a
     * negative 8dp bottom margin.
     */
    public static boolean setFamilyRankTag(ImageView iv, List<LiveRoomTagRsp> tag) {
        if (!CollectionUtils.isEmpty(tag)) {
            for (LiveRoomTagRsp liveRoomTagRsp : tag) {
                if (liveRoomTagRsp.iType == 9) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) iv.getLayoutParams();
                    params.height = ScreenUtil.dpToPx(24);
                    params.width = ScreenUtil.dpToPx(51);
                    params.bottomMargin = -ScreenUtil.dpToPx(8);
                    iv.setLayoutParams(params);
                    iv.setVisibility(View.VISIBLE);
                    iv.setImageResource(R.drawable.icon_top_rank_family);
                    return true;
                }
            }
        }
        return false;
    }

    public static void setRankTag(ImageView iv, List<LiveRoomTagRsp> tag) {
        setTopTag(iv, tag, false);
    }

    /**
     * Hides the view, then shows an icon for the first tag whose iType is 2 to 5, using the small
     * drawable set when small is true. List order decides, not the type value, so tags [5, 2] show
     * the iType 5 icon.
     */
    public static void setTopTag(ImageView iv, List<LiveRoomTagRsp> tag, boolean small) {
        iv.setVisibility(View.GONE);
        if (!CollectionUtils.isEmpty(tag)) {
            for (LiveRoomTagRsp liveRoomTagRsp : tag) {
                if (liveRoomTagRsp.iType == 2) {
                    iv.setImageResource(small ? R.drawable.ic_small_tag_top1 : R.drawable.ic_tag_top1);
                    iv.setVisibility(View.VISIBLE);
                    return;
                } else if (liveRoomTagRsp.iType == 3) {
                    iv.setImageResource(small ? R.drawable.ic_small_tag_top2 : R.drawable.ic_tag_top2);
                    iv.setVisibility(View.VISIBLE);
                    return;
                } else if (liveRoomTagRsp.iType == 4) {
                    iv.setImageResource(small ? R.drawable.ic_small_tag_top3 : R.drawable.ic_tag_top3);
                    iv.setVisibility(View.VISIBLE);
                    return;
                } else if (liveRoomTagRsp.iType == 5) {
                    iv.setImageResource(small ? R.drawable.ic_small_tag_good : R.drawable.ic_tag_good);
                    iv.setVisibility(View.VISIBLE);
                    return;
                }
            }
        }
    }

    /**
     * Returns the number of buffs still running and the milliseconds until the earliest of them
     * ends. With now 1000 and buffs ending at 1500, 1200 and 900, the 900 one is over, so the
     * result is (2, 200). A null or empty map gives (0, 0). A map with no running buff gives count
     * 0 and a negative time, because endTime stays 0.
     */
    public static Pair<Integer, Long> getGiftBuffSummary(HashMap<Integer, GiftBuff> map) {
        Pair<Integer, Long> info = new Pair<>(0, 0L);
        if (map == null || map.isEmpty()) {
            return info;
        }
        long endTime = 0L;
        int count = 0;
        long now = System.currentTimeMillis();
        Iterator<Integer> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            Integer key = iterator.next();
            GiftBuff giftBuff = map.get(key);
            if (giftBuff == null) {
                continue;
            }
            // A buff whose end time equals now still counts as running.
            if (giftBuff.endTime >= now) {
                ++count;
                // An endTime of 0 means nothing has been picked yet, so the first running buff is
                // always taken, then any that end at the same time or earlier.
                if (endTime == 0 || giftBuff.endTime <= endTime) {
                    endTime = giftBuff.endTime;
                }
            }
        }
        long diff = endTime - now;
        info = new Pair<>(count, diff);
        LogUtils.tag("setupCoreGiftBuff").i("endTime=" + endTime + ",diff = " + diff);
        return info;
    }

    /**
     * Popup show rules
     * @param key sp key
     * @param popDisplay rule day
     */
    public static boolean shouldShowToday(String key, int popDisplay) {
        // A stored time of 0, the default for a missing key, means the popup was never shown, so
        // the method returns true. The method only reads the key; the caller must store the show
        // time.
        long ts = PrefUtil.getInstance().getLongWithDefault(key, 0L);
        LogUtils.d("checkTimeNeedShow ts %s key %s ", ts, key);
        boolean needShow = ts == 0;
        // When a time is stored and popDisplay is 0 or less, needShow stays false.
        if (ts != 0 && popDisplay > 0) {
            Date old = new Date(ts);
            Date date = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(old);
            int oYear = calendar.get(Calendar.YEAR);
            int oDay = calendar.get(Calendar.DAY_OF_YEAR);

            calendar.setTime(date);
            int day = calendar.get(Calendar.DAY_OF_YEAR);
            int year = calendar.get(Calendar.YEAR);

            LogUtils.d("getLiveRoomDialog year %s day %s yearNow %s dayNow %s popDisplay %s", oYear, oDay, year, day, popDisplay);
            if (oYear == year) {
                // Within the same year the day-of-year gap must reach popDisplay. For example,
                // last shown on day 100, today day 103 and popDisplay 3 give true.
                needShow = (day - oDay) >= popDisplay;
                if (needShow) {
                    LogUtils.d("getLiveRoomDialog display %s ", popDisplay);
                    needShow = true;
                }
            } else {
                // Across a year boundary, the day gap is counted with a 366-day year.
                needShow = (366 - oDay + day) >= popDisplay;
                // For example, last shown on day 360 and today day 3 gives 366 - 360 + 3 = 9, so a
                // popDisplay of 7 gives true.
                if (needShow) {
                    LogUtils.d("getLiveRoomDialog display %s ", popDisplay);
                    needShow = true;
                }
            }
        }
        return needShow;
    }


    // ---- names the callers use for the helpers above ----

    /** Press feedback (scale to 0.9 while pressed); see {@link #addPressScaleEffect(View...)}. */
    public static void addPressEffect(View... views) {
        addPressScaleEffect(views);
    }

    /**
     * Forwards unchanged, so it also replaces the views' existing touch listeners.
     */
    public static void applyPressEffect(View... views) {
        addPressScaleEffect(views);
    }

    public static void applyClickEffect(View... views) {
        addPressScaleEffect(views);
    }

    public static void addTouchFeedback(View... views) {
        addPressScaleEffect(views);
    }

    public static void applyPressedEffect(View... views) {
        addPressScaleEffect(views);
    }

    public static void setClickFeedback(View... views) {
        addPressScaleEffect(views);
    }

    /**
     * Installs only the press scale effect; no other change is made to the views.
     */
    public static void adaptViews(View... views) {
        addPressScaleEffect(views);
    }

    /** Scale-in entrance; see {@link #scaleInView}. */
    public static void showWithAnimation(View view, int fromXScale, int toXScale, int fromYScale, int toYScale, float pivotXValue, float pivotYValue) {
        scaleInView(view, fromXScale, toXScale, fromYScale, toYScale, pivotXValue, pivotYValue);
    }

    /** Scale-out exit that hides the view at the end; see {@link #scaleOutView}. */
    public static void hideWithAnimation(View view, int fromXScale, int toXScale, int fromYScale, int toYScale, float pivotXValue, float pivotYValue) {
        scaleOutView(view, fromXScale, toXScale, fromYScale, toYScale, pivotXValue, pivotYValue);
    }

    /** Shows the name on a background loaded from the url; see {@link #setTextAndLoadBackground}. */
    public static void setGradeView(String url, String name, TextView view) {
        setTextAndLoadBackground(url, name, view);
    }

    public static void loadLevelBackground(String url, String name, TextView view) {
        setTextAndLoadBackground(url, name, view);
    }

    public static void showGradeLevel(String url, String name, TextView view) {
        setTextAndLoadBackground(url, name, view);
    }

    /**
     * Takes screen coordinates, as isPointInView does, such as MotionEvent.getRawX and getRawY,
     * not the view-local getX and getY.
     */
    public static boolean isTouchInView(View view, int x, int y) {
        return isPointInView(view, x, y);
    }

    /**
     * Uses the same lastClickTime as isRapidClick, so calls through either name debounce together.
     */
    public static boolean isFastClick() {
        return isRapidClick();
    }

    public static String formatBirthday(String date) {
        return reverseDateParts(date);
    }

    /**
     * This and the two aliases below only toggle safe browsing; no other web setting changes.
     */
    public static void configWebSettings(WebSettings settings, boolean enable) {
        setSafeBrowsing(settings, enable);
    }

    public static void configureWebSettings(WebSettings settings, boolean enable) {
        setSafeBrowsing(settings, enable);
    }

    public static void applyWebSettings(WebSettings settings, boolean enable) {
        setSafeBrowsing(settings, enable);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return isPackageInstalled(context, packageName);
    }

    public static void initWindow(Activity activity) {
        // Only installs the immersive listener; the flags take effect on the next system UI
        // visibility change.
        setImmersiveMode(activity);
    }

    /** Live entries (badges, animations) are shown only where the live tab is. */
    public static boolean isLiveEnabled() {
        return isLiveTabShown();
    }

    public static boolean isLiveAnimEnabled() {
        return isLiveTabShown();
    }

    /** VK replaces Facebook as third-party login for Russian-speaking users. */
    public static boolean useVkLogin() {
        return isRussianLocale();
    }

    public static boolean isVkRegion() {
        return isRussianLocale();
    }

    /**
     * Uses the application context, so it can be called without any screen context.
     */
    public static boolean isNetworkConnected() {
        return NetworkUtils.isNetworkAvailable(BaseApp.getInstance());
    }

    public static int getMatchGenderChoice() {
        return getGenderChoice();
    }

    public static boolean canShowRecom(String key, int popDisplay) {
        // Same rule as shouldShowToday, including that a missing key returns true.
        return shouldShowToday(key, popDisplay);
    }

    /** Starts the app from its launcher entry, as a tap on the icon would. */
    public static void launchApp(Context context) {
        restartApp(context);
    }

    /**
     * Kinds understood by playAnimation; any other value selects the fade-in.
     */
    public static final int ANIM_POP = 1;
    public static final int ANIM_SHAKE = 2;

    /**
     * Plays a short attention animation on the view: {@link #ANIM_POP} scales it in from 0,
     * {@link #ANIM_SHAKE} shakes it sideways, any other kind fades it in.
     */
    public static void playAnimation(View view, int kind, int durationMs) {
        if (view == null) {
            return;
        }
        // The view is made visible before the animator starts, and the pop and fade set scale or
        // alpha to 0 as they start.
        view.setVisibility(View.VISIBLE);
        Animator animator;
        if (kind == ANIM_POP) {
            // Both axes go from 0 to 1.1 and then to 1, a small overshoot before settling, with
            // the keyframes evenly spaced over the duration.
            animator = ObjectAnimator.ofPropertyValuesHolder(view,
                    PropertyValuesHolder.ofFloat("scaleX", 0f, 1.1f, 1f),
                    PropertyValuesHolder.ofFloat("scaleY", 0f, 1.1f, 1f));
        } else if (kind == ANIM_SHAKE) {
            // The shake distance is 6dp in pixels, for example 12px at density 2. The keyframes
            // swing left and right at full and then half amplitude, and end back at translation 0.
            float d = view.getResources().getDisplayMetrics().density * 6;
            animator = ObjectAnimator.ofFloat(view, "translationX", 0, -d, d, -d, d, -d / 2, d / 2, 0);
        } else {
            animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        }
        // Negative durations are clamped to 0, because ValueAnimator.setDuration throws
        // IllegalArgumentException for a negative value; a duration of 0 jumps straight to the
        // final values.
        animator.setDuration(Math.max(durationMs, 0));
        animator.start();
    }
}
