/*
 * Lets the user edit profile fields and a grid of profile photos, collecting the edits locally and
 * sending them in one update request when back is pressed. initData loads stored values from
 * UserManager into the rows and the adapter. It then blanks the request fields, so only values set
 * through the dialogs, the country screen or a reset notice are sent. Photos take their own path:
 * the picked image is copied to a cache file, placed in the adapter under a token, uploaded and
 * audited, and on approval the server URL replaces the local entry. hasChanges decides whether
 * back sends the update or just finishes.
 */
package com.dallevex.omhcg.ui.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.LoadingDialog;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.hcg.UpdateFaceAuditQueryRsp;
import com.dallevex.omhcg.hcg.UpdateFaceAuditRsp;
import com.dallevex.omhcg.hcg.UserInfoResetNotice;
import com.dallevex.omhcg.hcg.UserUpdateInfoRsp;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.UserClient;
import com.dallevex.omhcg.ui.login.user.areacode.AreaCode;
import com.dallevex.omhcg.ui.login.user.areacode.CountryAreaUtils;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.user.adapter.ImageMulitVAdapter;
import com.dallevex.omhcg.ui.user.dialogfragment.AvatarDialogFragment;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.EventBusUtil;
import com.dallevex.omhcg.util.FileUtil;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideApp;
import com.dallevex.omhcg.view.recyclerview.MyItemTouchCallback;
import com.dallevex.omhcg.view.recyclerview.OnRecyclerItemClickListener;
import com.dallevex.omhcg.view.util.DialogUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserSettingActivity extends BaseActivity implements View.OnClickListener, MyItemTouchCallback.OnDragListener {


    @Bind(R.id.nickname_layout)
    View nickname_layout;
    @Bind(R.id.birthday_layout)
    View birthday_layout;
    @Bind(R.id.gender_layout)
    View gender_layout;
    @Bind(R.id.country_layout)
    View country_layout;
    @Bind(R.id.signature_layout)
    View signature_layout;
    @Bind(R.id.nickname)
    TextView tvNickname;
    @Bind(R.id.birthday)
    TextView tvBirthday;
    @Bind(R.id.gender)
    TextView tvGender;
    @Bind(R.id.country)
    TextView tvCountry;
    @Bind(R.id.tv_signature)
    TextView tvSignature;
    @Bind(R.id.rv_photo_list)
    RecyclerView recyclerView;

    ImageMulitVAdapter adapter;
    /**
     * Used to start this screen and also checked in onActivityResult to accept the country
     * picker's result.
     */
    public static final int REQUEST_CODE = 101;
    /**
     * nickname, countryInfo, gender and signature hold only the values to send. After initData
     * they stay empty or 0 until an edit sets them.
     */
    private String nickname;
    private String countryInfo;
    /**
     * Unlike the other request fields, this keeps the stored value, because the date picker opens
     * on it. It is sent only when birthdayChanged is true.
     */
    private String birthday;
    private int gender;
    private String signature;
    /**
     * The gender currently shown on screen. It is the dialog's preselection and the baseline for
     * detecting a real change.
     */
    private int originalGender;
    BaseActivity activity;
    List<String> photoUrls = new ArrayList<>();
    /**
     * Set by any edit, photo pick or drag start. When false, back finishes without a request.
     */
    private boolean hasChanges;

    /**
     * 头像刷新标志
     */
    private boolean avatarUpdated;
    /**
     * 修改昵称成功标志
     */
    private boolean nicknameUpdated;
    /**
     * 签名刷新标志
     */
    private boolean signatureUpdated;
    /**
     * Makes onBackPressed consider setting the persisted country-changed flag.
     */
    private boolean countryChanged;
    private boolean birthdayChanged;
    /**
     * Read from the "hasChangeCountryTwice" preference, which onBackPressed sets once a country
     * change is sent while a country code is already stored.
     */
    private boolean hasChangedCountryTwice;
    /**
     * Comes from the start intent or a type 1 reset notice. While true, the adapter holds the
     * reset avatar, and the next approved upload drops the adapter's new images and clears the
     * flag.
     */
    private boolean restAvatar;

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, UserSettingActivity.class), REQUEST_CODE);
    }

    /**
     * Passes restAvatar as the "isRestAvatar" extra, which initData reads back.
     */
    public static void start(Activity activity, boolean restAvatar) {
        Intent intent = new Intent(activity, UserSettingActivity.class);
        intent.putExtra("isRestAvatar", restAvatar);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected int getToolbarBackground() {
        return R.drawable.tool_bar_white_bg;
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.app_white_bar);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_setting;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getIntent() != null) {
            restAvatar = getIntent().getBooleanExtra("isRestAvatar", false);
        }
        initToolbarById(R.string.user_edit_activity_titile);
        activity = this;

        ArrayList<LayoutHelper> helpers =new ArrayList<>();

        photoUrls.addAll(UserManager.getFaceUrls());

        adapter = new ImageMulitVAdapter(this);
        helpers.add(adapter.onCreateLayoutHelper());

        // Sizes the photo grid to half of the screen width minus 42dp. For example, a 1080px
        // screen at density 3 gives (1080 - 126) / 2 = 477px.
        int height = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(42.0F))/2;
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        ((RelativeLayout.LayoutParams) layoutParams).height = height;
        recyclerView.setLayoutParams(layoutParams);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        layoutManager.setLayoutHelpers(helpers);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // photoUrls is filled from UserManager before this call, so the grid opens with the stored
        // faces.
        adapter.setImageUrls(photoUrls, restAvatar);
        // Lets ItemTouchHelper reorder adapter items by dragging. This activity is registered as
        // the drag listener.
        ItemTouchHelper.Callback callback =new MyItemTouchCallback(adapter).setOnDragListener(this);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                super.onItemClick(viewHolder);
                // A cell whose loading view is visible is ignored. Positions at or past the image
                // count are the add slot, so they open the picker with -1; lower positions replace
                // that photo.
                if (viewHolder.itemView.findViewById(R.id.view_loading).getVisibility() != View.VISIBLE){
                    if (viewHolder.getAdapterPosition() >= adapter.getImageCount()){
                        showPhotoPicker(-1);
                    }else {
                        showPhotoPicker(viewHolder.getAdapterPosition());
                    }
                }

            }


            @Override
            public void onItemLongPress(RecyclerView.ViewHolder viewHolder) {
                super.onItemLongPress(viewHolder);
                // A long press marks the screen as changed even when no drag follows. Only real
                // images, not the add slot, start a drag.
                hasChanges = true;
                if (viewHolder.getAdapterPosition() < adapter.getImageCount()){
                    itemTouchHelper.startDrag(viewHolder);
                }

            }

            @Override
            public void onItemRelease(RecyclerView.ViewHolder viewHolder) {
                super.onItemRelease(viewHolder);
                // Restores the cell's normal scale when the finger lifts.
                viewHolder.itemView.setScaleX(1);
                viewHolder.itemView.setScaleY(1);
            }

        });


        countryInfo = UserManager.getCountryCode();
        nickname = UserManager.getNickName();
        birthday = UserManager.getBirthday();
        gender = UserManager.getSex();
        signature = UserManager.getSignature();
        hasChangedCountryTwice = PrefUtil.getInstance().getBoolean("hasChangeCountryTwice");

        tvNickname.setText(nickname);
        tvBirthday.setText(UIUtil.reverseDateParts(birthday));
        // Gender 2 shows as female and any other value as male.
        tvGender.setText(getString(gender == 2 ? R.string.gender_female : R.string.gender_male));
        tvSignature.setText(signature);

        originalGender = gender;

        String year = null;
        // Stored country info has the form area#code#countryCode, the same form onActivityResult
        // builds. Only that three-part form sets year, the third part, which picks the flag, and
        // trims the text to the area name.
        String[] hh = countryInfo.split("#");
        if (hh.length == 3) {
            year = hh[2];
            countryInfo = hh[0];
        }

        tvCountry.setText(countryInfo);
        if (year != null) {
            tvCountry.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, CountryAreaUtils.getInstance().getFlagResId(year), 0);
        }

        // Clears the request fields so that an untouched value goes out as an empty string or 0
        // rather than the stored one.
        nickname = "";
        countryInfo = "";
        signature = "";
        gender = 0;
    }


    @Override
    public void onBackPressed() {
        // With changes pending, shows a loading dialog and sends every request field in one call.
        // Without changes, it just finishes.
        if (hasChanges){
            LoadingDialog.show(this);
            if (countryChanged) {
                // Persists the flag only the first time, and only if a country code is already
                // stored.
                if (!hasChangedCountryTwice && !StringUtil.isEmpty(UserManager.getCountryCode())) {
                    PrefUtil.getInstance().putBoolean("hasChangeCountryTwice", true);
                }
            }
            UserClient.updateUserInfo(activity, new CustomObserver<TafResponse<UserUpdateInfoRsp>>() {
                @Override
                public void handleResult(TafResponse<UserUpdateInfoRsp> response) {
                    int code = response.getCode();
                    // Code 0 saves the returned user info, posts event 3 and returns the three
                    // update flags to the caller.
                    if (code == 0) {
                        UserManager.saveUserInfo(response.getData().getUserInfo());
                        EventBusUtil.sendEvent(3);
                        Intent intent = new Intent();
                        intent.putExtra("isUpdateAvatar", avatarUpdated);
                        intent.putExtra("isUpdateNickName", nicknameUpdated);
                        intent.putExtra("isUpdateSign", signatureUpdated);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("isUpdateAvatar", avatarUpdated);
                        intent.putExtra("isUpdateNickName", false);
                        intent.putExtra("isUpdateSign", false);
                        if (code == 204) {
                            intent.putExtra("isIllegalName", true);
                        } else if (code == 205) {
                            intent.putExtra("isIllegalSign", true);
                        } else {
                            ToastUtil.showToast2("Error:" + code);
                            LogUtils.tag("UserSettingActivity").e("userUpdateInfo error:%s", code);
                        }
                        // Both success and error codes finish with RESULT_OK, so the caller reads
                        // the extras to learn what happened.
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }

                @Override
                public void showError(Throwable e) {
                    // A transport failure only logs and hides the dialog, so the screen stays open
                    // and back can retry the update.
                    super.showError(e);
                    LogUtils.tag("UserSettingActivity").e("userUpdateInfo error:%s", e.getMessage());
                    LoadingDialog.dismissDelayed();
                }

                @Override
                public void onComplete() {
                    LoadingDialog.dismissDelayed();
                }
            }, nickname, birthdayChanged?birthday:"", gender, "",  signature, countryInfo, adapter.getImageUrls());
        }else {
            finish();
        }

    }

    /**
     * Returns the last dot and what follows it, for example "/a/b/pic.jpg" gives ".jpg". With no
     * dot, or a dot as the final character, the input is returned unchanged.
     */
    public String getFileExtension(String str) {
        if (str != null && str.length() > 0) {
            int i = str.lastIndexOf('.');
            if (i > -1 && i < str.length() - 1) {
                return "." + str.substring(i + 1);
            }
        }
        return str;
    }

    /**
     * Drops the adapter entry stored under token, then deletes the temporary copy. A failed delete
     * is only printed, so the entry is removed regardless.
     */
    public  void removePhoto(String token, String localPath) {
        adapter.removeImageByKey(token);
        try {
            FileUtil.deleteFile(localPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * position is the tapped photo index, or -1 for the add slot. The dialog calls back with
     * either a file path or a one-character index.
     */
    public  void showPhotoPicker(int position) {
        DialogUtil.showAvatarDialog(this,position, new Callback() {
            @Override
            public void onCallback(Object o) {
                handlePhotoSelected((String) o);
            }


            public void handlePhotoSelected(String photoPath) {

                hasChanges = true;
                // A one-character result is read as an index to remove, for example "2" removes
                // image 2. So only indices 0 to 9 can be expressed this way.
                if (!StringUtil.isEmpty(photoPath) && photoPath.length() == 1) {
                    adapter.removeImage(Integer.valueOf(photoPath));
                }else if (!StringUtil.isEmpty(photoPath) ) {
                    // Copies the file on an io thread and uploads on the main thread.
                    // bindUntilEvent(DESTROY) drops the result if the activity is destroyed first.
                    Observable.fromCallable(()-> copyToTempFile(photoPath))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(bindUntilEvent(ActivityEvent.DESTROY))
                            .subscribe(localPath->uploadPhoto(position, photoPath, localPath));
                }
            }

            // Copies the picked file into cacheDir/userPhoto under a random name that keeps the
            // extension. Any failure yields an empty path.
            private String copyToTempFile(String photoPath) throws Exception {
                String localPath ="";
                try {

                    File file = new File(BaseApp.getInstance().getCacheDir(), "userPhoto");
                    file.mkdirs();
                    File localFile = new File(file, "tempPhoto_" + UUID.randomUUID().toString() + getFileExtension(photoPath));
                    FileUtil.copyFile(new File(photoPath), localFile);
                    localPath = localFile.getPath();
                }  catch (Exception e) {
                    e.printStackTrace();
                }
                return localPath;
            }

            private void uploadPhoto(int position, String photoPath, String localPath) throws Exception {
                // An empty path means the copy failed, so nothing is added to the grid.
                if (localPath.isEmpty()) {
                    return;
                }

                try {

                    String photoToken = "";
                    // Picks a slot: replace the tapped photo, otherwise replace entry 0 when it is
                    // the only image and a cover, otherwise append if the grid is below its
                    // maximum. An empty token means no slot was taken, so nothing is uploaded.
                    if (position > -1 && position < adapter.getImageCount()){
                        photoToken = adapter.replaceImageUrl(position, localPath);
                    }else if (adapter.getImageCount() == 1 && adapter.isFirstImageCover()){
                        photoToken = adapter.replaceImageUrl(0, localPath);
                    }else if (adapter.getMaxImageCount() > adapter.getImageCount()){
                        photoToken = adapter.addImage(localPath);
                    }
                    if (photoToken.isEmpty()){
                        return;
                    }

                    final String photoTokenFinal = photoToken;
                    UserClient.uploadProfileFace(activity, localPath, new CustomObserver<TafResponse<UpdateFaceAuditRsp>>() {
                        @Override
                        public void handleResult(TafResponse<UpdateFaceAuditRsp> result) {
                            LogUtils.tag("uploadProfile").i("uploadFaceImage code:" + result.getCode());
                            // A successful upload returns the server avatar URL, and the audit
                            // status is then polled before that URL replaces the local entry.
                            if (result.getCode() == 0 && result.getData() != null) {
                                final String avatarUrl = result.getData().avatarUrl;
                                UserClient.pollFaceAuditStatus(UserSettingActivity.this, new CustomObserver<UpdateFaceAuditQueryRsp>() {
                                    @Override
                                    public void handleResult(UpdateFaceAuditQueryRsp result) {
                                        LogUtils.tag("uploadProfile").i("queryFaceAuditStatus success");
                                        // No audit result removes the pending photo.
                                        if (result == null) {
                                            removePhoto(photoTokenFinal,localPath);
                                            return;
                                        }
                                        // Status 2 loads the approved URL and marks the avatar as
                                        // updated. Status 1 warns that the photo is illegal and
                                        // removes it; any other status removes it silently.
                                        if (result.auditStatus == 2){ //头像审核通过
                                            try {
                                                loadAvatarImage(photoPath, avatarUrl, photoTokenFinal,localPath);
                                                avatarUpdated = true;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                removePhoto(photoTokenFinal,localPath);
                                            }
                                        }else if (result.auditStatus == 1){
                                            ToastUtil.showToast2(getString(R.string.upload_avatar_inlegal));
                                            removePhoto(photoTokenFinal,localPath);
                                        }else {
                                            removePhoto(photoTokenFinal,localPath);
                                        }
                                    }

                                    // A polling failure only logs, so the local entry stays in the
                                    // grid.
                                    @Override
                                    public void showError(Throwable e) {
                                        LogUtils.tag("uploadProfile").i("queryFaceAuditStatus failed");
                                    }
                                });
                            } else  {
                                if (result.getCode() == 111) {
                                    // Code 111 carries the ban time left in milliseconds, shown as
                                    // hours, minutes and seconds. For example, 3725000ms is 3725s,
                                    // which shows as 1, 2 and 5.
                                    int secondsLate = (int) (result.getData().getBannedLeftTime() / 1000);
                                    int hour = secondsLate / 3600;
                                    int minute = secondsLate % 3600 / 60;
                                    int second = secondsLate % 60;
                                    ToastUtil.showToast3(String.format(BaseApp.getInstance().getString(R.string.toast_forbidden_upload_photos_time),
                                            hour, minute, second
                                    ));
                                } else if (result.getCode() == 206) {
                                    ToastUtil.showToast2(getString(R.string.upload_avatar_inlegal));
                                }else {
                                    ToastUtil.showToast3("errorCode:" + result.getCode());
                                }
                                // Every failed upload removes the placeholder entry and its
                                // temporary file.
                                removePhoto(photoTokenFinal,localPath);
                            }
                        }

                        @Override
                        public void showError(Throwable e) {
                            super.showError(e);
                            LogUtils.tag("uploadProfile").i("uploadFaceImage failed");
                            ToastUtil.showToast3(e.getMessage());
                            removePhoto(photoTokenFinal,localPath);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    @Override
    @OnClick({R.id.nickname_layout, R.id.birthday_layout, R.id.gender_layout, R.id.country_layout, R.id.signature_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nickname_layout: {
                // Opens on the text shown on screen. Only a non-empty name that differs from it is
                // kept and marked for sending.
                DialogUtil.showEditDialog(this, R.string.nickname, tvNickname.getText().toString(), 20, true,false, new Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                onNicknamePicked((String) o);
                            }

                            public void onNicknamePicked(String nickname) {
                                if (!StringUtil.isEmpty(nickname) && !nickname.equals(tvNickname.getText().toString())) {
                                    UserSettingActivity.this.nickname = nickname;
                                    tvNickname.setText(nickname);
                                    hasChanges = true;
                                    nicknameUpdated = true;
                                }
                            }
                        }
                );
            }
            break;
            case R.id.birthday_layout: {
                DialogUtil.showTimePickerDialog(this, birthday, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onBirthdayPicked((String) o);
                    }

                    public void onBirthdayPicked(String birthday) {
                        // Compared with the stored or last picked birthday. An equal or empty pick
                        // leaves birthdayChanged unchanged.
                        if (!StringUtil.isEmpty(birthday) && !birthday.equals(UserSettingActivity.this.birthday)) {
                            UserSettingActivity.this.birthday = birthday;
                            tvBirthday.setText(UIUtil.reverseDateParts(birthday));
                            hasChanges = true;
                            birthdayChanged = true;
                        }
                    }
                });
            }
            break;
            case R.id.gender_layout: {
                // The dialog preselects originalGender, the gender shown on screen.
                DialogUtil.showGenderDialog(this, false, originalGender, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onGenderPicked((Integer) o);
                    }

                    public void onGenderPicked(Integer gender) {
                        // The Integer is unboxed for this comparison, so a null pick would throw.
                        // A changed pick updates both the request field and the baseline, so
                        // picking the same value again is ignored.
                        if (UserSettingActivity.this.originalGender != gender) {
                            UserSettingActivity.this.gender = gender;
                            UserSettingActivity.this.originalGender = gender;

                            tvGender.setText(gender == 2 ? getString(R.string.gender_female) : getString(R.string.gender_male));
                            hasChanges = true;
                        }
                    }
                });
            }
            break;
            case R.id.country_layout: {
                // The chosen country comes back through onActivityResult as an "areaCode" extra.
                CountryActivity.start(activity);

            }
            break;
            case R.id.signature_layout: {
                DialogUtil.showEditDialog(this, R.string.signature, tvSignature.getText().toString(), 60, false,false, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onSignaturePicked((String) o);
                    }

                    public void onSignaturePicked(String signature) {
                        // Unlike the nickname, the signature only needs to be non-null and
                        // different, so an empty signature can be saved.
                        if (signature != null && !signature.equals(tvSignature.getText().toString())) {
                            UserSettingActivity.this.signature = signature;
                            tvSignature.setText(signature);
                            hasChanges = true;
                            signatureUpdated = true;
                        }
                    }
                });
            }
            break;
            default:
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A country result rebuilds countryInfo as area#code#countryCode, shows the area name with
        // its flag, and returns without passing the result to the base class.
        if (requestCode == REQUEST_CODE && data != null) {
            if (data.hasExtra("areaCode")) {
                hasChanges = true;
                countryChanged = true;
                AreaCode areaCode = (AreaCode) data.getSerializableExtra("areaCode");
                countryInfo = areaCode.getmArea() + "#" + areaCode.getmCode() + "#" + areaCode.getCountryCode();
                tvCountry.setText(areaCode.getmArea());
                tvCountry.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, CountryAreaUtils.getInstance().getFlagResId(areaCode.getCountryCode()), 0);
                return;
            }
        }

        // Results other than 201 are forwarded to an open avatar picker dialog, which handles the
        // camera or gallery result.
        if (requestCode != 201) {
            AppCompatActivity activity = this;
            AvatarDialogFragment pickerDialog = DialogUtil.findAvatarDialog(activity);
            if (pickerDialog != null) {
                pickerDialog.handleActivityResult(requestCode, resultCode, data);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void hideNetworkTip() {
        // Skips the refresh while the recycler is computing a layout or is not idle (state 0).
        // Calling notifyDataSetChanged during layout throws.
        if (recyclerView.isComputingLayout() || recyclerView.getScrollState() != 0) {
            return;
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Glide 动态加载图片
     * @param photoPath file path
     * @param avatarUrl url
     */
    @SuppressLint("CheckResult")
    public  void loadAvatarImage(String photoPath, String avatarUrl, String photoTokenFinal, String localPath) {
        // Downloads the approved URL to a file through Glide. The file is not used; a successful
        // load just confirms that the URL is reachable before the grid switches to it.
        GlideApp.with(activity).download(avatarUrl).into(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource,@Nullable Transition<? super File> transition) {
                onImageLoaded(resource, transition);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                LogUtils.tag("nadiee").d("\u52a0\u8f7d\u5931\u8d25");
                // A failed download removes the pending entry and its temporary file.
                removePhoto(photoTokenFinal,localPath);
            }

            public void onImageLoaded(@NonNull File resource, @Nullable Transition<? super File> transition) {
                // Swaps the local path held under the token for the server URL.
                adapter.updateImageUrl(photoTokenFinal, avatarUrl);
                if (restAvatar){
                    // After a reset, the first approved upload drops the other newly added images
                    // and ends reset mode.
                    adapter.removeNewImages();
                    restAvatar = false;
                }
                // Stores the adapter's list so that later screens read the new face URLs.
                UserManager.setFaceUrls(adapter.getImageUrls());
                try {
                    FileUtil.deleteFile(localPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs on the main thread. Type 50 carries a UserInfoResetNotice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(CommonEvent commonEvent) {
        Log.d("UserSettingActivity", "onMessageEvent event type:" + commonEvent.type);

        switch (commonEvent.type) {
            case 50:
                UserInfoResetNotice userInfoResetNotice = (UserInfoResetNotice) commonEvent.data;
                if (userInfoResetNotice != null) {
                    handleUserInfoReset(userInfoResetNotice);
                }
                break;
            default:
                break;
        }

    }

    private void handleUserInfoReset(UserInfoResetNotice userInfoResetNotice) {
        if (userInfoResetNotice == null)
            return;
        // Content type 1 replaces the grid with the single reset avatar, 2 resets the nickname and
        // 3 the signature. The reset nickname or signature is also written to the field that
        // onBackPressed sends.
        if (userInfoResetNotice.getContentType()==1){
            String url = userInfoResetNotice.getResult();
            photoUrls.clear();
            photoUrls.add(url);
            restAvatar = true;
            adapter.setImageUrls(photoUrls,true);
        }else if(userInfoResetNotice.getContentType() == 2){
            nickname = userInfoResetNotice.getResult();
            if (tvNickname!=null){
                tvNickname.setText(nickname);
            }

        }else if(userInfoResetNotice.getContentType() == 3){
            signature = userInfoResetNotice.getResult();
            if (tvSignature != null){
                tvSignature.setText(signature);
            }

        }
    }
}
