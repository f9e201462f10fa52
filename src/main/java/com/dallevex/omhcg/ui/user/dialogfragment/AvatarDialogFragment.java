/*
 * A bottom-sheet style dialog that lets the user take a photo, pick one from the gallery, or
 * delete the avatar, and hands back either a cropped image file path or the mode value through a
 * callback. Button clicks ask the host activity for permissions and then launch camera or picker
 * intents. Their results come back to the host activity, which must forward them to
 * handleActivityResult. From there, cropImage shrinks the image on an IO thread into a temp file
 * and starts a square crop, and the crop result (request code 6709) delivers the path of
 * photoFile. All intermediate images live in fixed files under the app's private temp directory,
 * which initViews creates and clears.
 */
package com.dallevex.omhcg.ui.user.dialogfragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.opengl.GLES10;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.MyApplication;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.base.permission.MCPermissionCallBack;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.FileUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.soundcloud.android.crop.Crop;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 用于修改用户头像信息
 */
public class AvatarDialogFragment extends DialogFragment {

    /**
     * Tag used both for logging and, by callers, presumably as the fragment manager tag.
     */
    public static final String TAG = "avatarDialog";
    /**
     * Host activity supplied through the second constructor; it performs the permission requests
     * and the gallery launches, and the click handlers do nothing while it is null or finishing.
     */
    BaseActivity activity;
    View rootView;
    TextView takePhotoView;
    TextView selectAlbumView;
    TextView deleteView;
    /**
     * Receives either the mode as a string (delete button) or the absolute path of photoFile
     * (after crop or saveBitmapFromIntent).
     */
    Callback<String> callback;
    /**
     * A value of -1 hides the delete option; any other value shows it and is what the delete
     * button reports back.
     */
    int mode;
    private int sdkVersion;
    /**
     * Shared across the camera and storage permission handlers; each event overwrites the single
     * "res" key with 1 (granted), 2 (denied) or 3 (denied with never-ask).
     */
    private Map<String, String> trackParams = new HashMap<>();

    /**
     * Set in initViews to filesDir/temp; every temp File below is resolved against it, so none of
     * them can be used before initViews runs.
     */
    String tempDir;
    /**
     * Camera output target, passed as EXTRA_OUTPUT and later read back by onCameraResult.
     */
    File imageFile;
    /**
     * Final cropped image whose path is handed to the callback; createPhotoUri recreates it empty
     * before each crop.
     */
    File photoFile;
    /**
     * Holds the downscaled JPEG produced by compressImage, which becomes the crop input.
     */
    File waitPhotoFile;
    File galleryFile;

    /**
     * Tracks the compress-then-crop pipeline so it can be cancelled when the view is destroyed.
     */
    private Disposable cropDisposable;
    /**
     * Set while a compress is in flight so repeated results do not start a second crop; cleared
     * once the crop activity has been launched.
     */
    private boolean cropping = false;

    public AvatarDialogFragment() {

    }

    /**
     * Needed because the activity is passed through a constructor instead of arguments; a fragment
     * recreated by the system uses the empty constructor and has a null activity.
     */
    @SuppressLint("ValidFragment")
    public AvatarDialogFragment(BaseActivity activity) {
        this.activity = activity;
    }

    public void setCallback(Callback<String> callback) {
        this.callback = callback;
    }

    /**
     * Stores the mode and, once the view exists, updates the delete row's visibility and the album
     * row's background. Called before the view exists, it only stores the value, and initViews
     * applies it later.
     */
    public void setMode(int mode) {
        this.mode = mode;
        if (rootView == null) return;
        if (mode == -1) {
            deleteView.setVisibility(View.GONE);
            // With the delete row gone, the album row becomes the top item and takes the
            // rounded-top background.
            selectAlbumView.setBackgroundResource(R.drawable.list_item_corners_up_bg);
        } else {
            selectAlbumView.setBackgroundResource(R.drawable.list_item_bg);
            deleteView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.custom_dialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before the dialog's content is set, which is why it sits in onCreateView rather
        // than later.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = inflater.inflate(R.layout.pop_window_selectpic, null, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending compress so its subscriber cannot touch the dialog or launch the crop
        // after the view is gone.
        if (cropDisposable != null && !cropDisposable.isDisposed()) {
            cropDisposable.dispose();
        }
        super.onDestroyView();
    }

    /**
     * Recreates the temp directory if it was removed between initViews and a later capture or
     * pick.
     */
    private void ensureTempDir() {
        File temp = new File(tempDir);
        if (!temp.exists()) {
            temp.mkdirs();
        }
    }

    /**
     * Resolves the temp paths, removes leftovers from earlier sessions so a stale image is never
     * mistaken for a new result, binds the three rows and wires their click handlers.
     */
    private void initViews() {
        tempDir = MyApplication.getInstance().getFilesDir() + File.separator + "temp";
        sdkVersion = android.os.Build.VERSION.SDK_INT;
        ensureTempDir();

        imageFile = new File(tempDir, ".IMAGE_FILE_NAME.jpg");
        photoFile = new File(tempDir, ".PHOTO_FILE_NAME.jpg");
        waitPhotoFile = new File(tempDir, ".WAIT_PHOTO_FILE_NAME.jpg");
        galleryFile = new File(tempDir, ".IMAGE_GALLERY_NAME.jpg");

        if (imageFile.exists()) {
            imageFile.delete();
        }
        if (photoFile.exists()) {
            photoFile.delete();
        }
        if (galleryFile.exists()) {
            galleryFile.delete();
        }
        if (waitPhotoFile.exists()) {
            waitPhotoFile.delete();
        }

        takePhotoView = (TextView) rootView.findViewById(R.id.tv_take_photo);
        selectAlbumView = (TextView) rootView.findViewById(R.id.tv_select_album);
        deleteView = (TextView) rootView.findViewById(R.id.tv_delete);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then reports the mode, so the callback sees the dialog already
                // closed.
                dismissAllowingStateLoss();
                if (callback != null) {
                    callback.onCallback(String.valueOf(mode));
                }
            }
        });

        takePhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                // Request code 204 asks for camera plus storage; the capture only starts in
                // onGranted.
                activity.requestPermission(204,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, "",
                        new MCPermissionCallBack() {
                            @Override
                            public void onGranted(int requestCode, String... perms) {
                                // The grant can arrive after the fragment is detached, so it is
                                // checked again before using getContext or getActivity.
                                if (getActivity() == null || getActivity().isFinishing()) {
                                    return;
                                }
                                ensureTempDir();
                                Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                if (sdkVersion >= Build.VERSION_CODES.N) {
                                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                            FileProvider.getUriForFile(getContext(), "com.dallevex.pokogame.fileprovider",
                                                    imageFile));
                                    captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                } else {
                                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
                                }
                                try {
                                    captureIntent.putExtra("return-data", true);
                                    // Launched from the activity, not the fragment, so request
                                    // code 1 comes back to the activity's result handler and must
                                    // be forwarded to handleActivityResult.
                                    getActivity()
                                            .startActivityForResult(captureIntent, 1);
                                    trackParams.put("res", "1");
                                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_PERMISSION_CAMERA_APPLY,
                                            trackParams);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onDenied(int requestCode, String... perms) {
                                if (getActivity() == null || getActivity().isFinishing()) {
                                    return;
                                }
                                // The permission layer signals the never-ask case as a single
                                // "neverAsk" entry; that case logs 3, any other denial logs 2.
                                if (perms.length == 1 && perms[0].equals("neverAsk")) {
                                    trackParams.put("res", "3");
                                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_PERMISSION_CAMERA_APPLY,
                                            trackParams);
                                } else {
                                    trackParams.put("res", "2");
                                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_PERMISSION_CAMERA_APPLY,
                                            trackParams);
                                }
                                dismissAllowingStateLoss();
                            }
                        });
            }
        });

        selectAlbumView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity == null || activity.isFinishing()) {
                    return;
                }

                // Request code 201 asks only for storage access before opening the picker.
                activity.requestPermission(201, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, "", new MCPermissionCallBack() {
                    @Override
                    public void onGranted(int requestCode, String... perms) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        ensureTempDir();
                        trackParams.put("res", "1");
                        TrackerManager.getInstance().onEvent(EventEnum.EVENT_PERMISSION_STORAGE_APPLY, trackParams);
                        Intent pickIntent = new Intent(Intent.ACTION_PICK);
                        pickIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        try {
                            // The request code encodes the branch taken later: 4 means the picked
                            // URI is converted to a file path and re-shared through the
                            // FileProvider, 2 means the URI is cropped directly.
                            if (sdkVersion >= Build.VERSION_CODES.N) {
                                activity.startActivityForResult(pickIntent, 4);
                            } else {
                                activity.startActivityForResult(pickIntent, 2);
                            }
                        } catch (Exception e) {
                        }

                    }

                    @Override
                    public void onDenied(int requestCode, String... perms) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        if (perms.length == 1 && perms[0].equals("neverAsk")) {
                            trackParams.put("res", "3");
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_PERMISSION_STORAGE_APPLY,
                                    trackParams);
                        } else {
                            trackParams.put("res", "2");
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_PERMISSION_STORAGE_APPLY,
                                    trackParams);
                        }
                        dismissAllowingStateLoss();
                    }
                });
            }
        });
        setMode(mode);
    }

    /**
     * Builds the URI of imageFile the same way the capture intent did (FileProvider from N on,
     * file URI before) and hands it to cropImage.
     */
    public void onCameraResult() {
        if (sdkVersion >= android.os.Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(getActivity(), "com.dallevex.pokogame.fileprovider", imageFile);
            cropImage(uri);
            LogUtils.tag(TAG).i("handleActivityResult doCameraRequest android %s uri  %s", sdkVersion, uri.toString());
        } else {
            Uri uri = Uri.fromFile(imageFile);
            cropImage(uri);
            LogUtils.tag(TAG).i("handleActivityResult doCameraRequest android %s uri  %s", sdkVersion, uri.toString());
        }
    }

    /**
     * Dismisses right away, then writes the bitmap from the "data" extra into photoFile as JPEG at
     * quality 100 and reports the path. The path is reported even when no bitmap was written; any
     * exception is only logged.
     */
    public void saveBitmapFromIntent(Intent data) {
        FileOutputStream outstream = null;
        try {
            dismissAllowingStateLoss();
            Bundle extras = data.getExtras();
            if (extras != null) {
                Bitmap srcBitmap = extras.get("data") == null ? null : (Bitmap) extras.get("data");
                if (srcBitmap != null) {
                    outstream = new FileOutputStream(photoFile);
                    srcBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outstream);
                    outstream.flush();
                    outstream.close();
                    srcBitmap.recycle();
                }
            } else {
                if (photoFile.length() == 0) {
                    Bitmap btp = BitmapFactory.decodeFile(photoFile.getAbsolutePath());
                    outstream = new FileOutputStream(photoFile);
                    btp.compress(Bitmap.CompressFormat.JPEG, 100, outstream);
                    outstream.flush();
                }
            }
            if (callback != null) {
                callback.onCallback(photoFile.getAbsolutePath());
            }
        } catch (Exception e) {
            // The log records whether photoFile exists and its length to help trace a failed save.
            LogUtils.tag(TAG).w("doCropWithFile  android %s ex %s img %s", sdkVersion, e.getMessage(),
                    photoFile != null ? String.format("imgPath:%s,isExit %s len %s", photoFile.getAbsolutePath(),
                            photoFile.exists(), photoFile.length()) : "");
            e.printStackTrace();
        } finally {
            if (outstream != null) {
                try {
                    outstream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Deletes any old waitPhotoFile (or makes sure the directory exists) and creates an empty one.
     * A failure to create the file is ignored and the URI is still returned.
     */
    public Uri createWaitPhotoUri() {
        if (waitPhotoFile.exists()) {
            waitPhotoFile.delete();
        } else {
            File temp = new File(tempDir);
            temp.mkdirs();
        }
        try {
            waitPhotoFile.createNewFile();
        } catch (IOException e) {

        }
        return Uri.fromFile(waitPhotoFile);
    }

    /**
     * Same pattern as createWaitPhotoUri, for the crop output photoFile.
     */
    public Uri createPhotoUri() {
        if (photoFile.exists()) {
            photoFile.delete();
        } else {
            File temp = new File(tempDir);
            temp.mkdirs();
        }
        try {
            photoFile.createNewFile();
        } catch (IOException e) {

        }
        return Uri.fromFile(photoFile);
    }

    /**
     * Caps decoded images by the GL texture limit, clamped to 4096. If the query yields 0 it falls
     * back to 2048. For example, a limit of 8192 gives 4096, and a limit of 2048 gives 2048.
     */
    private int getMaxImageSize() {
        int textureLimit = getMaxTextureSize();
        if (textureLimit == 0) {
            return 2048;
        } else {
            return Math.min(textureLimit, 4096);
        }
    }

    private int getMaxTextureSize() {
        int[] maxSize = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0);
        return maxSize[0];
    }

    /**
     * Reads only the image bounds (inJustDecodeBounds), then doubles the scale until both sides
     * fit the limit. For example, 5000x3000 with a limit of 4096: scale 1 fails because 5000 >
     * 4096, and scale 2 gives 2500x1500, so it returns 2. The value is a power of two, as
     * inSampleSize expects.
     */
    private int computeSampleSize(Uri srcUri) throws IOException {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream inputStream = null;
        try {
            inputStream = BaseApp.getAppContext().getContentResolver().openInputStream(srcUri);
            BitmapFactory.decodeStream(inputStream, null, options);
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }

        int maxImageSize = getMaxImageSize();
        int width = options.outWidth;
        int height = options.outHeight;
        int scale = 1;
        while (true) {
            if (height / scale <= maxImageSize && width / scale <= maxImageSize) {
                break;
            }
            scale *= 2;
        }

        int sampleSize = scale;
        return sampleSize;
    }

    /**
     * Runs on the IO thread. It decodes the source at the computed sample size, then writes it to
     * waitPhotoFile as JPEG at quality 90. It always returns the waitPhotoFile URI, even if
     * decoding or writing failed, in which case the file may be empty.
     */
    private Uri compressImage(Uri srcUri) {

        Bitmap bitmap = null;
        InputStream is = null;
        OutputStream os = null;

        // Stays 1 if computeSampleSize throws; the catch below also skips decoding in that case.
        int sampleSize = 1;

        try {
            sampleSize = computeSampleSize(srcUri);

            is = BaseApp.getAppContext().getContentResolver().openInputStream(srcUri);

            BitmapFactory.Options options = new BitmapFactory.Options();

            options.inSampleSize = sampleSize;

            bitmap = is != null ? BitmapFactory.decodeStream(is, null, options) : null;

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        Uri destUri = createWaitPhotoUri();
        try {
            os = BaseApp.getAppContext().getContentResolver().openOutputStream(destUri);
            if (os != null && bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return destUri;
    }

    /**
     * Hides the dialog content and blocks outside-tap cancel while compressing, then launches a
     * square crop into photoFile on the main thread. The crop result returns to the activity with
     * request code 6709.
     */
    public void cropImage(final Uri orginalUri) {

        try {
            LogUtils.tag(TAG).i("cropImg");

            // Results can arrive after the fragment is detached, when getDialog and getActivity
            // would not be usable.
            if (getActivity() == null || !isAdded()) {
                LogUtils.tag(TAG).i("cropImg activity.isFinishing()");
                return;
            }

            if (cropping) {
                LogUtils.tag(TAG).i("cropImg isCropImg is true");
                return;
            }

            // The dialog stays attached but invisible so handleActivityResult can still dismiss it
            // and fire the callback once cropping ends.
            if (rootView != null) {
                rootView.setVisibility(View.GONE);
                if (getActivity() != null && isAdded()) {
                    getDialog().setCanceledOnTouchOutside(false);
                }
            }

            cropping = true;

            // Compress on an IO thread, then start cropping on the main thread
            cropDisposable = Observable
                    .fromCallable(() -> {
                        return compressImage(orginalUri);
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(consumer -> {
                        try {
                            // Recreates photoFile empty so the crop writes into a fresh file.
                            Uri outputFileUri = createPhotoUri();

                            LogUtils.tag(TAG).i("cropImg code %s OutputFileUri %s", consumer.toString(),
                                    outputFileUri.toString());

                            // The crop output is limited to 720dp on each side, converted to
                            // pixels for the current screen density.
                            Crop.of(consumer, outputFileUri).asSquare().withMaxSize(ScreenUtil.dip2px(720.0F), ScreenUtil.dip2px(720.0F)).start(getActivity());

                            cropping = false;

                            if (getActivity() != null && isAdded()) {
                                getDialog().setCanceledOnTouchOutside(true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.tag(TAG).e("cropImg Crop.of error:%s", e.getMessage());
                        }
                    }, throwable -> logError(throwable));

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.tag(TAG).e("cropImg error:%s", e.getMessage());
        }

    }

    /**
     * Errors from the compress stage are only logged, and the crop is not started.
     */
    private static void logError(Throwable throwable) throws Exception {
        LogUtils.tag(TAG).i("cropImg mThrowable %s", throwable.getMessage());
    }

    /**
     * Entry point for all results the host activity receives on behalf of this dialog. A cancelled
     * result closes the dialog with no callback, and the request code picks the stage: 1 camera, 2
     * or 4 gallery, 3 bitmap extra, 6709 crop finished.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent intent) {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            dismissAllowingStateLoss();
            return;
        }
        switch (requestCode) {
            // 调用相机拍照
            case 1:
                onCameraResult();
                break;
            case 3:
                saveBitmapFromIntent(intent);
                break;
            case 2:
                if (intent != null) {
                    Uri uri = intent.getData();
                    if (uri != null) {
                        cropImage(uri);
                        LogUtils.tag(TAG).i("handleActivityResult GALLERY_REQUEST_CODE android %s uri  %s", sdkVersion,
                                uri.toString());
                    }
                }
                break;
            case 4:
                try {
                    // On N and later the picked URI is resolved to a file path and re-exposed
                    // through the FileProvider. If the path is empty, the authority is logged and
                    // the dialog closes without a callback.
                    String path =
                            FileUtil.getPathFromUri(getActivity(), intent
                                    .getData());
                    LogUtils.tag(TAG).i("handleActivityResult SELECT_PIC_NOUGAT android %s imagePath  %s", sdkVersion, path);
                    if (StringUtil.isEmpty(path)) {

                        if (intent.getData() == null) {
                            LogUtils.tag(TAG).w(
                                    "handleActivityResult GetImagePath return null android %s inputUrl %s ",
                                    sdkVersion, "data is null");
                        } else {
                            LogUtils.tag(TAG).w(
                                    "handleActivityResult GetImagePath return null android %s inputUrl %s ",
                                    sdkVersion,
                                    intent.getData().getAuthority());
                        }

                        dismissAllowingStateLoss();

                        return;
                    }
                    File newFile = new File(path);
                    Uri newUri = FileProvider.getUriForFile(getActivity(),
                            "com.dallevex.pokogame.fileprovider", newFile);
                    cropImage(newUri);
                    LogUtils.tag(TAG).i("handleActivityResult SELECT_PIC_NOUGAT android %s dataUri  %s", sdkVersion,
                            newUri.toString());
                } catch (Exception e) {
                    dismissAllowingStateLoss();
                    e.printStackTrace();
                }
                break;
            // 获取裁剪后的图片
            case 6709:
                // The crop has written photoFile, so its path is reported after the dialog closes.
                dismissAllowingStateLoss();
                if (callback != null) {
                    callback.onCallback(photoFile.getAbsolutePath());
                }
                LogUtils.tag(TAG).i("cropImg REQUEST_CROP");
                break;
        }

    }
}
