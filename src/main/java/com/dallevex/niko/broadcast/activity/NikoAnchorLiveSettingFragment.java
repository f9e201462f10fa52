/*
 * Fragment where a streamer sets up a broadcast before going live: cover image, title and stream
 * language, plus a start button and sharing. Arguments from newInstance feed loadRoomInfo. That
 * method fills the cover, title and room config, then sets up the language picker through
 * updateLanguageList. Tapping the cover opens a gallery or camera chooser. Its activity results
 * flow from pick or capture into a crop, then into uploadCover, which replaces coverUrl. Start
 * hands coverUrl, the title and host values to NikoBroadcastHelper. Its callbacks write the chosen
 * language, forward stream details to the host Listener and record the room id that shareLive
 * later puts in its link.
 */
package com.dallevex.niko.broadcast.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.broadcast.livesetting.LiveConfigProperties;
import com.dallevex.niko.common.widget.CommonBottomDialog;
import com.dallevex.niko.livingroom.TwitterResultReceiver;
import com.dallevex.niko.livingroom.utils.ShareUtil;
import com.dallevex.niko.usersystem.UserRegionLanguageMgr;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.BaseConfig;
import com.dallevex.omhcg.base.LoadingDialog;
import com.dallevex.omhcg.base.RxAppCompatActivity;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.hcg.WorldLangEntity;
import com.dallevex.omhcg.manager.GuestLoginManager;
import com.dallevex.omhcg.ui.login.user.GuestImproveLoginEnum;
import com.dallevex.omhcg.ui.login.user.UserClient;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.ClickFilter;
import com.dallevex.omhcg.util.DateTime;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;

import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.FileUtil;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.BitmapUtil;
import huya.com.libcommon.utils.ImageUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.SystemUI;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.ui.BaseFragment;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NikoAnchorLiveSettingFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Request codes told apart in onActivityResult. REQUEST_CAMERA is also the request code for
     * the runtime camera permission in openCamera.
     */
    private static final int REQUEST_PICK = 0;
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_CROP = 2;

    private static final String THEME_KEY = "startLiveTheme";
    private static final String HEAD_KEY = "startLiveHead";

    /**
     * Argument keys written by newInstance and read back by initArguments, loadRoomInfo and
     * updateLanguageList.
     */
    private static final String LIVE_TYPE_KEY = "EXTRA_STREAMER_LIVE_TYPE";
    private static final String ROOM_INFO_KEY = "EXTRA_ROOM_INFO";
    private static final String LANGUAGE_KEY = "EXTRA_STREAMER_LANGUAGE";
    @Bind(R.id.live_setting_profile)
    ImageView profileImg;

    @Bind(R.id.live_setting_startlive)
    TextView startlive;

    @Bind(R.id.et_title)
    EditText editTitle;

    @Bind(R.id.language_list_container)
    View languageListContainer;

    @Bind(R.id.txt_selected_language)
    TextView txtSelectedLanguage;

    @Bind(R.id.language_recycler_view)
    RecyclerView languageRecyclerView;

    @Bind(R.id.btn_toggle_expand)
    ImageView btnToggleExpand;

    @Bind(R.id.root_container)
    ConstraintLayout mRootContainer;

    @Bind(R.id.txt_upload)
    TextView txtUpload;

    private CommonBottomDialog avatarDialog;

    /**
     * listener is usually the host activity, set in onAttach, or it can be given through
     * setListener. onDetach sets it back to null.
     */
    private Listener listener;
    private NikoBroadcastHelper broadcastHelper;
    private AnchorLiveListener anchorLiveListener;
    private boolean pendingBroadcastResume = false;
    private Adapter languageAdapter;

    /**
     * -1 means no row is chosen yet. The adapter compares each position against this value to
     * colour the selected row.
     */
    private int selectedLanguageIndex = -1;

    /**
     * An empty string means no cover has been found or uploaded. Both the avatar fallback in
     * onEventMainThread and the image choice in shareLive test for it.
     */
    private String coverUrl = "";

    private ArrayList <WorldLangEntity> languageList;
    /**
     * Only read in this class: passed as is to startBroadcast and to the log line.
     */
    private int broadcastMode = -1;
    private int tagEventId = -1;
    /**
     * Set by onRoomCreated and appended to the share link in shareLive, so it stays 0 until a room
     * exists.
     */
    private long liveRoomId;
    private int liveType;

    /**
     * The capture file is created once and reused for later captures. The crop output is a fresh
     * file per crop, which onActivityResult reads through cropOutputUri.
     */
    private File cameraImageFile;
    private Uri cameraImageUri;
    private File cropOutputFile;
    private Uri cropOutputUri;
    /**
     * Null room info or a null language list is simply left out of the bundle. Without room info,
     * loadRoomInfo does nothing, so updateLanguageList never runs.
     */
    public static NikoAnchorLiveSettingFragment newInstance(LiveRoomRsp roomInfo, ArrayList<WorldLangEntity> languageList, int liveType) {
        NikoAnchorLiveSettingFragment fragment = new NikoAnchorLiveSettingFragment();
        Bundle bundle = new Bundle();
        if (roomInfo != null) {
            bundle.putSerializable(ROOM_INFO_KEY, roomInfo);
        }
        if (languageList != null) {
            bundle.putParcelableArrayList(LANGUAGE_KEY, languageList);
        }
        bundle.putInt(LIVE_TYPE_KEY, liveType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArguments() {
        super.initArguments();
        if (getArguments() != null) {
            // Bundle.getInt returns 0 when the key is absent, and elsewhere a liveType of 0 is
            // reported as "live", anything else as "voicelive".
            liveType = getArguments().getInt(LIVE_TYPE_KEY);
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.niko_fragment_anchor_live_settings;
    }

    @Override
    protected void initViewsAndEvents() {
        // Listeners go on first, then the live definition is reset to 0 before the room info fills
        // the views.
        bindListeners();
        LiveConfigProperties.setLiveDefinition(0);
        initRoomInfo();
    }

    /**
     * Picks the first entry whose lcid matches. Otherwise it falls back to index 0, so a device
     * language missing from the list still yields a selection. Example: lcids [1033, 2052] with
     * 2052 selects index 1, and with 1041 selects index 0.
     */
    private void selectLanguageByLcid(int languageId) {
        for (int i = 0; i < languageList.size(); i++) {
            if (languageList.get(i).getLcid() == languageId) {
                selectLanguage(i);
                return;
            }
        }
        selectLanguage(0);
    }

    private void selectLanguage(int index) {
        // Both the old and the new row are redrawn so that their colours swap. For example, moving
        // from 2 to 5 rebinds rows 2 and 5 only. Selecting the row that is already chosen does
        // nothing.
        if (selectedLanguageIndex != index) {
            languageAdapter.notifyItemChanged(selectedLanguageIndex);
            selectedLanguageIndex = index;
            languageAdapter.notifyItemChanged(selectedLanguageIndex);

            // update display
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(getString(R.string.content_setting_broadcast_contlanglog));

            // The language name gets a space and parentheses around it, and only this appended
            // part is coloured orange; the label text before it keeps its colour.
            String langAddendum =String.format(" (%s) ", languageList.get(selectedLanguageIndex).getValue());
            SpannableString langSS = new SpannableString(langAddendum);

            langSS.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_orange)), 0, langAddendum.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            builder.append(langSS);
            txtSelectedLanguage.setText(builder);
        }
    }

    @OnClick({R.id.btn_toggle_expand})
    void toggleLanguageList() {
        // The button's selected state is the single record of whether the list is open, and both
        // helpers below keep it in step with the list's visibility and the icon.
        if (btnToggleExpand.isSelected()) {
            collapseLanguageList();
        } else {
            expandLanguageList();
        }
    }

    private void collapseLanguageList() {
        btnToggleExpand.setSelected(false);
        languageRecyclerView.setVisibility(View.GONE);
        btnToggleExpand.setImageResource(R.drawable.ic_expand);
    }

    private void expandLanguageList() {
        btnToggleExpand.setSelected(true);
        languageRecyclerView.setVisibility(View.VISIBLE);
        btnToggleExpand.setImageResource(R.drawable.ic_collapse);
    }

    private void updateLanguageList(int lang) {
        // A positive live-setting value hides the picker completely, and onStartLiveBegin then
        // writes no language because languageList stays null.
        if (lang > 0) {
            languageListContainer.setVisibility(View.GONE);
        } else {
            Bundle args = getArguments();
            if (args != null && args.containsKey(LANGUAGE_KEY)) {
                ArrayList<WorldLangEntity> languageList = args.getParcelableArrayList(LANGUAGE_KEY);
                if (languageList != null) {
                    languageListContainer.setVisibility(View.VISIBLE);

                    // The adapter reads languageList through the outer instance, so the field has
                    // to be assigned before the adapter is attached.
                    this.languageList = languageList;
                    languageAdapter = new Adapter();
                    languageRecyclerView.setAdapter(languageAdapter);

                    languageRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    // The list starts collapsed, and the initial selection follows the app's
                    // current lcid.
                    collapseLanguageList();

                    selectLanguageByLcid((int) LanguageUtil.getLcidAsLong());
                } else {
                    languageListContainer.setVisibility(View.GONE);
                }
            } else {
                languageListContainer.setVisibility(View.GONE);
            }
        }
    }

    private void initRoomInfo() {
        loadRoomInfo();
    }

    private void loadRoomInfo() {
        Bundle roomInfoArgs = getArguments();
        LiveRoomRsp informationRsp = null;

        if (roomInfoArgs != null && roomInfoArgs.containsKey(ROOM_INFO_KEY)) {
            informationRsp = (LiveRoomRsp) roomInfoArgs.getSerializable(ROOM_INFO_KEY);
        }

        if (informationRsp != null) {
            // Observable.just with no scheduler emits on the subscribing thread, so the handler
            // below runs at once during initViewsAndEvents, and the views are already bound.
            addDisposable(Observable.just(informationRsp).subscribe(new Consumer<LiveRoomRsp>() {
                @Override
                public void accept(LiveRoomRsp roomRsp) throws Exception {
                    //head
                    String coverUrl = roomRsp.getSOpenScreenshot();
                    // Cover fallback: current screenshot, then the last screenshot, then the
                    // user's avatar. Only a screenshot URL is kept in coverUrl; the avatar is just
                    // displayed.
                    if (TextUtils.isEmpty(coverUrl)) {
                        coverUrl = roomRsp.getSLastOpenScreenshot();
                    }
                    if (!TextUtils.isEmpty(coverUrl)) {
                        NikoAnchorLiveSettingFragment.this.coverUrl = coverUrl;
                        GlideImageLoader.loadUrlSquare(profileImg, NikoAnchorLiveSettingFragment.this.coverUrl, R.drawable.ic_live_cover_default);
                    } else {
                        GlideImageLoader.loadUrlSquare(profileImg, UserManager.getAvatarUrl(), R.drawable.ic_live_cover_default);
                    }
                    //title
                    if (!StringUtil.isEmpty(roomRsp.getSRoomTheme())) {
                        editTitle.setText(roomRsp.getSRoomTheme());
                        // Focus goes to the title field only when a saved title was filled in.
                        editTitle.requestFocus();
                    }

                    //room id
                    if (roomRsp.getLId() > 0) {
                        LiveConfigProperties.setRoomId(roomRsp.getLId() + "");
                        LiveConfigProperties.setAnnouncementCenter(TextUtils.isEmpty(roomRsp.getSAnchorAnnouncement()) ? "" : roomRsp.getSAnchorAnnouncement());
                        //语言
                        if(UserRegionLanguageMgr.getLiveSettingValue() <= 0 ){
                            LiveConfigProperties.setRoomLcid(roomRsp.getSLcidText(),roomRsp.getILcid());
                        }
                    }
                    UserManager.setUserActivityPrivileges(roomRsp.getVUserActivityPrivilegeList());
                    //update language list
                    updateLanguageList((int) UserRegionLanguageMgr.getLiveSettingValue());
                }

            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    LogUtils.e(throwable);
                    LogManager.e("NikoAnchorLiveSettingFragment", "getRoomInfo onError: %s", throwable.getMessage());
                    throwable.printStackTrace();
                }
            }));
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonEvent commonEvent) {
        // Code 1 reloads the avatar as the cover only while no cover URL has been set, so an
        // uploaded or saved cover is never overwritten.
        if (commonEvent.code == 1) {
            if (StringUtil.isEmpty(coverUrl)) {
                GlideImageLoader.loadUrlSquare(profileImg, UserManager.getAvatarUrl(), R.drawable.ic_live_cover_default);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.live_setting_startlive:
                // Special users get a full-screen guest upgrade dialog in place of starting a
                // broadcast.
                if (UserManager.isSpecialUser()) {
                    GuestLoginManager.getInstance().setFromSource(GuestImproveLoginEnum.IMPROVE_FROM_LIVINGROOM_START_LIVE.id);
                    GuestLoginManager.getInstance().showImproveLoginDialogFull((RxAppCompatActivity)getActivity(),
                            new ClickFilter(),
                            R.string.livingroom_start_live_guest_improve, R.drawable.livingroom_guest_improve_bg);
                } else {
                    // The helper is created on first use and reused on later taps. onDetach
                    // disposes it, and onBroadcastResume depends on it existing.
                    if (broadcastHelper == null) {
                        broadcastHelper = new NikoBroadcastHelper((AppCompatActivity) getActivity(), liveType);
                    }
                    // listener is dereferenced here and inside the callbacks, so a host must have
                    // provided one through onAttach or setListener before Start is tapped.
                    broadcastHelper.startBroadcast(coverUrl
                            , editTitle.getText().toString(),listener.getLiveWidth(),listener.getLiveHeight(), listener.isPublicRoom(), listener.getRoomCategory(),listener.getRoomTag(),broadcastMode, new NikoBroadcastHelper.OnBroadCastListener() {
                                @Override
                                public String getLiveTitle() {
                                    return "";
                                }

                                @Override
                                public void onPreLiveWarning() {
                                    if (editTitle != null) {
                                        editTitle.setText("");
                                    }
                                }

                                @Override
                                public boolean isLoggedIn() {
                                    return isAdded();
                                }

                                @Override
                                public void onStartLiveBegin() {
                                    // Copies the row the user chose into the room language config
                                    // just before going live. Nothing is written when no language
                                    // list was loaded.
                                    if (languageList != null && !languageList.isEmpty()){
                                        WorldLangEntity entity = NikoAnchorLiveSettingFragment.this.languageList.get(selectedLanguageIndex);
                                        LiveConfigProperties.setRoomLcid(entity.getValue(),entity.getLcid());
                                    }
                                }

                                @Override
                                public void onPushUrlReady(String pushUrl, String pullUrl, long roomId, String chatKey, int imageBizType, String streamName, int videoWidth, int videoHeight, int videoFps, int broadcastMode) {
                                    LogUtils.d("LivingRoom-->startLive, tagEventId="+tagEventId+",roomId="+roomId+",archorId="+UserManager.getUdbUserId());
                                    listener.onStartLive(pushUrl, pullUrl, roomId, chatKey, imageBizType, streamName, videoWidth, videoHeight, videoFps, broadcastMode);
                                    // The tracking type is "1" for liveType 0 and "2" otherwise,
                                    // unlike the "live"/"voicelive" values used by the other
                                    // events.
                                    NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_SYS_TYPE_TAGBTN_ROOM,"type",liveType == 0 ? "1":"2");
                                }

                                @Override
                                public boolean isStreamActive() {
                                    return false;
                                }

                                @Override
                                public void onLiveRestricted() {
                                    listener.onStartLiveCancelled();
                                }

                                @Override
                                public void onLiveForbidden() {
                                    listener.onStartLiveError();
                                }

                                @Override
                                public boolean hasPermission() {
                                    return listener.isStartLiveBlocked();
                                }

                                @Override
                                public void onRoomCreated(long liveRoomId) {
                                    if (anchorLiveListener != null) {
                                        anchorLiveListener.onLiveStarted();
                                    }
                                    // The stored id is what shareLive appends to the share URL.
                                    NikoAnchorLiveSettingFragment.this.liveRoomId = liveRoomId;
                                }

                            });
                }
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context that implements Listener is not checked for AnchorLiveListener, so in that
        // case anchorLiveListener stays null and onRoomCreated skips it.
        if (context instanceof Listener) {
            listener = (Listener) context;
        } else if (context instanceof AnchorLiveListener) {
            anchorLiveListener = (AnchorLiveListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (broadcastHelper != null) {
            broadcastHelper.dispose();
        }
        listener = null;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag makes the push-URL request run at most once for each time it is set;
        // onBroadcastResume clears it before calling the helper.
        if (pendingBroadcastResume) {
            onBroadcastResume();
        }
    }

    private void onBroadcastResume() {
        // Returns without clearing the flag when the fragment is detached, so the request is
        // retried on a later resume.
        if (!isAdded()) return;

        pendingBroadcastResume = false;
        if (broadcastHelper != null) {
            broadcastHelper.requestPushUrl();
        }
    }

    void shareLive() {
        // The three callbacks differ only in the result value reported. Each one tags the event
        // with the same platform and with a type derived from liveType.
        Runnable shareSuccess = new Runnable() {
            @Override
            public void run() {
            NikoTrackerManager.getInstance().onEvent(EventEnum.ANCHOR_LIVING_SETTING_SHARE_CLICK,
                    "platform", "facebook",
                    "result","success"
                    ,"type",liveType==0?"live":"voicelive");
            }
        };
        Runnable shareFail=new Runnable() {
            @Override
            public void run() {
                NikoTrackerManager.getInstance().onEvent(EventEnum.ANCHOR_LIVING_SETTING_SHARE_CLICK,
                        "platform", "facebook",
                        "result","failed",
                        "type",liveType==0?"live":"voicelive");
            }
        };
        Runnable shareCancel=new Runnable() {
            @Override
            public void run() {
                NikoTrackerManager.getInstance().onEvent(EventEnum.ANCHOR_LIVING_SETTING_SHARE_CLICK,
                        "platform", "facebook",
                        "result","cancel",
                        "type",liveType==0?"live":"voicelive");
            }
        };
        // Despite its name, this local holds the share text: nickname, a fixed label and the
        // current title. The field this.coverUrl supplies the image.
        String coverUrl = UserManager.getNickName()+" on POKO "+editTitle.getText().toString();
        String vid = this.coverUrl;
        String redirectUrl = BaseConfig.shareUrl+liveRoomId;

        // Image choice: the cover URL if set, otherwise the avatar URL, otherwise an empty string.
        if(TextUtils.isEmpty(vid)){
            if(TextUtils.isEmpty(UserManager.getAvatarUrl())){
                ShareUtil.shareLinkToFacebook(getActivity(),redirectUrl,coverUrl,"","",shareSuccess,shareCancel,shareFail);
            }else{
                ShareUtil.shareLinkToFacebook(getActivity(),redirectUrl,coverUrl,UserManager.getAvatarUrl(),"",shareSuccess,shareCancel,shareFail);
            }
        }else{
            ShareUtil.shareLinkToFacebook(getActivity(),redirectUrl,coverUrl,vid,"",shareSuccess,shareCancel,shareFail);
        }
    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }


    public interface Listener {

        /**
         * The defaults let a host implement only the required methods. Width, height, category and
         * tag then reach startBroadcast as 0.
         */
        default void onBeforeStartLive() {

        }

        default int getLiveWidth() {
            return 0;
        }

        default int getLiveHeight() {
            return 0;
        }

        void onStartLive(String pushUrl, String pullUrl, long roomId, String chatKey, int imageBizType, String streamName, int videoWidth, int videoHeight, int videoFps, int broadcastMode);

        void onStartLiveError();

        void onStartLiveCancelled();

        default void onLiveEnded() {

        }

        boolean isStartLiveBlocked();

        default int getRoomCategory() {
            return 0;
        }

        boolean isPublicRoom();

        default int getRoomTag() {
            return 0;
        }

    }

    public interface AnchorLiveListener {

        void onLiveStarted();

    }

    private void openCamera() {
        FragmentActivity activity = getActivity();
        if (activity == null)
            return;

        // Without the camera permission this only asks for it and returns; the user has to tap
        // Camera again after granting it.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            if (cameraImageFile == null) {
                cameraImageFile = createCameraFile();
            }
            if (cameraImageFile != null) {
                // Above API level 23 a FileProvider content URI with read permission is passed
                // instead of a raw file URI.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    cameraImageUri = FileProvider.getUriForFile(activity, "com.dallevex.pokogame.fileprovider", cameraImageFile);
                } else {
                    cameraImageUri = Uri.fromFile(cameraImageFile);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                // onBeforeStartLive is called only when a camera activity will actually be
                // started.
                if (canResolveIntent(intent)) {
                    if (listener != null) {
                        listener.onBeforeStartLive();
                    }
                    startActivityForResult(intent, REQUEST_CAMERA);
                }
            }
        }
    }

    /**
     * Uses the application's package manager, so it works without an attached activity. It is true
     * when at least one activity matches with MATCH_DEFAULT_ONLY.
     */
    public static boolean canResolveIntent(Intent intent) {
        PackageManager packageManager = BaseApp.getInstance().getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list != null && list.size() > 0;
    }

    private void openGallery() {
        if (!isAdded()) return;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
        if(canResolveIntent(intent)) {
            startActivityForResult(intent, REQUEST_PICK);
        }
    }

    private File createCameraFile() {
        // Names look like JPEG_yyyyMMdd_HHmmss_.png in the cache directory. deleteOnExit marks the
        // file for removal when the process exits normally.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File imageFile = new File(FileUtil.getCacheDir(),imageFileName+".png");
        imageFile.deleteOnExit();
        return imageFile;
    }

    private void showAvatarDialog() {
        List<String> items = new ArrayList<>();
        items.add(ResourceUtils.getString(R.string.photos));
        items.add(ResourceUtils.getString(R.string.camera));
        // The dialog and its click listener are built once; the items list is rebuilt on every
        // call but only used the first time. Index 0 opens the gallery, and any other index opens
        // the camera.
        if (avatarDialog == null) {
            avatarDialog = new CommonBottomDialog(getActivity()).setItems(items).setClickListener(new CommonBottomDialog.BottomDialogClickListener() {
                @Override
                public void onItemClick2(int which) {
                    avatarDialog.dismissIfInvalid();
                    if (which == 0) {
                        openGallery();
                    } else {
                        openCamera();
                    }
                }

                @Override
                public void onCancel() {
                    avatarDialog.dismissIfInvalid();
                }
            });
        }
        avatarDialog.show();
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TwitterResultReceiver.TwitterResultEvent resultEvent) {
        // Shows a toast and reports the result to tracking, with the same type mapping as the
        // other share events.
        ToastUtil.showShort(resultEvent.success ? R.string.share_success : R.string.share_fail);

        NikoTrackerManager.getInstance().onEvent(EventEnum.ANCHOR_LIVING_SETTING_SHARE_CLICK,
                "platform", "twitter",
                "result", resultEvent.success ? "success" : "failed"
                , "type", liveType == 0 ? "live" : "voicelive");
    }

    private void cropAvatar(Uri uri) {
        // A timestamped name gives each crop its own output file.
        cropOutputFile = new File(FileUtil.getCacheDir(), "avatar" + System.currentTimeMillis() + ".jpg");
        cropOutputUri = Uri.fromFile(cropOutputFile);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // Requests a square 720x720 crop written to cropOutputUri. With return-data false, the
        // image comes back only through that file, and onActivityResult reads it from there.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 720);
        intent.putExtra("outputY", 720);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropOutputUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        if(canResolveIntent(intent)) {
            // The crop intent is not a public platform action, so a launch failure is caught and
            // the crop is skipped.
            try {
                startActivityForResult(intent, REQUEST_CROP);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void uploadCover(String path) {
        File imgFile = new File(path);
        long size = imgFile.length();
        // Files outside 1000 to 5,000,000 bytes are rejected with a toast before any upload. For
        // example, an 800-byte file or a 6 MB file shows the size tip and returns.
        if (size > 5000000 || size < 1000) {
            ToastUtil.showShort(getResources().getString(R.string.niko_photo_exceeds_size_limit_tips));
            return;
        }

        // The local file is shown at once as a preview; coverUrl changes only when the upload
        // succeeds.
        GlideImageLoader.loadUrlSquare(profileImg, path, R.drawable.ic_live_cover_default);
        long currentTimeMillis = System.currentTimeMillis();
        String monthDir =  DateTime.monthFormat.format(currentTimeMillis);
        LoadingDialog.show(getActivity());
        // The remote name has the form image/live/<month>/<millis>/<userId>.jpg, with the month
        // formatted by DateTime.monthFormat.
        addDisposable(UserClient.getUploadedFaceUrl(StringUtils.formatString("image/live/%s/%s/%s.jpg", monthDir, currentTimeMillis, UserManager.getUserId()),
                        imgFile.getAbsolutePath(), BaseConfig.uploadFaceImgBucket).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String iconUrl) throws Exception {
                        onUploadSuccess(iconUrl);
                    }

                    private void onUploadSuccess(String iconUrl) {
                        // From here on, startBroadcast and shareLive use the uploaded URL.
                        coverUrl = iconUrl;
                        txtUpload.setVisibility(View.VISIBLE);
                        LoadingDialog.dismissDelayed();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onUploadError(throwable);
                    }

                    private void onUploadError(Throwable throwable) {
                        LogUtils.e(throwable);
                        // On failure the loading dialog is dismissed and coverUrl keeps its
                        // previous value, but the preview still shows the rejected image.
                        LoadingDialog.dismissDelayed();
                        ToastUtil.showShort(getResources().getString(R.string.cover_upload_fail));
                    }
                }
        ));



    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for all three request codes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_PICK) {
                if (data != null && data.getData() != null) {
                    cropAvatar(data.getData());
                }
            } else if (requestCode == REQUEST_CAMERA) {
                if (cameraImageUri != null && cameraImageFile != null) {
                    // The captured photo is corrected in place on disk before cropping, and the
                    // crop reads it through the same URI passed to the camera.
                    ImageUtil.correctImage(BaseApp.getInstance(), cameraImageFile.getPath());
                    cropAvatar(cameraImageUri);
                }

            }else if(requestCode == REQUEST_CROP){
                if(cropOutputUri != null){
                    // The crop output is uploaded and also decoded and saved to the gallery.
                    uploadCover(cropOutputUri.getPath());
                    Bitmap bitmap = BitmapFactory.decodeFile(cropOutputUri.getPath());
                    BitmapUtil.saveImageToGallery(bitmap);
                }
            }
        }
    }

    private void bindListeners() {
        profileImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAvatarDialog();
                NikoTrackerManager.getInstance().onEvent(EventEnum.ANCHOR_LIVING_SETTING_AVATAR_CLICK,
                        "type", liveType == 0 ? "live" : "voicelive");
            }
        });
        startlive.setOnClickListener(this);
        // Both touch listeners return false, so the title field still gets its normal focus and
        // cursor handling, and the root's children still get their touches.
        editTitle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    NikoTrackerManager.getInstance().onEvent(EventEnum.ANCHOR_LIVING_SETTING_INPUT_CLICK,
                            "type", liveType == 0 ? "live" : "voicelive");
                }
                return false;
            }
        });

        mRootContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Tapping anywhere on the root container hides the soft keyboard.
                    SystemUI.hideSoftKeyBoard(getActivity());
                }
                return false;
            }
        });
    }

    /**
     * Reads languageList and selectedLanguageIndex from the fragment, so selectLanguage only has
     * to notify the affected positions.
     */
    class Adapter extends RecyclerView.Adapter<VH> {
        @Override
        @NonNull
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.niko_item_anchor_live_language_list, parent, false);
            VH holder = new VH(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            WorldLangEntity langEntity = languageList.get(position);
            holder.titleView.setText(langEntity.getValue());
            // The selected row is orange and the others use the default text colour.
            if (position == selectedLanguageIndex) {
                holder.titleView.setTextColor(getResources().getColor(R.color.color_orange));
            } else {
                holder.titleView.setTextColor(getResources().getColor(R.color.textColorA));
            }
            // The divider is hidden on the last row only, so a list of one row shows no divider.
            if (position == getItemCount() - 1) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return languageList != null ? languageList.size() : 0;
        }
    }

    /**
     * A tap on a row selects its language through the fragment; the list stays open.
     */
    class VH extends RecyclerView.ViewHolder {

        TextView titleView;
        View divider;

        public VH(View itemView) {
            super(itemView);
            divider = itemView.findViewById(R.id.line);
            titleView = (TextView) itemView.findViewById(R.id.txt_title);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can be NO_POSITION (-1) during a layout change, and
                    // such taps are ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    selectLanguage(position);
                }
            });
        }
    }

}
