/*
 * Screen that previews an image passed in the starting intent's data and lets the user replace it
 * from the gallery before confirming. The current image is held in imageUri and loaded with Glide;
 * the left toolbar button and the back key both open the system picker, and a picked image
 * replaces imageUri and is loaded again. The right toolbar button returns imageUri with RESULT_OK,
 * while cancelling the picker finishes with RESULT_CANCELED, also carrying imageUri.
 */
package com.dallevex.omhcg.ui.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.toolbar.StatusBarUtil;
import com.dallevex.omhcg.util.FontUtils;
import com.dallevex.omhcg.util.imageloader.GlideApp;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PreviewImageActivity extends BaseActivity {
    /**
     * Request code that matches the picker's reply in onActivityResult.
     */
    public static final int REQUEST_PICK_IMAGE = 1;
    private static final int BUFFER_SIZE = 1024;

    @Bind(R.id.tv_image)
    ImageView tv_image;

    /**
     * Image currently shown and returned to the caller; starts as the intent's data.
     */
    Uri imageUri;

    @Bind(R.id.toolbar_tv_right)
    TextView toolbar_tv_right;
    @Bind(R.id.toolbar_iv_left)
    ImageView toolbar_iv_left;

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, getStatusBarColor());
        StatusBarUtil.initStatusBar(this);
        imageUri = getIntent().getData();
        //透明状态栏
        StatusBarUtil.setColor(this, android.graphics.Color.TRANSPARENT);
        toolbar_iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeNetworkTip();
            }
        });
        // Auto-sizes the confirm text between sizes 9 and 14.
        FontUtils.applySansFontAutoSizeRange(toolbar_tv_right, 9, 14);

        toolbar_tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult(Activity.RESULT_OK);
            }
        });
        hideNetworkTip();
    }

    private void hideNetworkTip() {
        LogUtils.tag("devlog").d("uri:" + imageUri);
        // Loading through the application context ties the Glide request to the app rather than to
        // this activity.
        GlideApp.with(BaseApp.getInstance()).load(imageUri).into(tv_image);

    }


    private void removeNetworkTip() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // With no app able to pick images, the error is only printed and the screen stays open.
        try {
            startActivityForResult(intent, REQUEST_PICK_IMAGE);

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }

    }

    /** 读取一个InputStream内容，写入一个OutputStream。 **/
    private static void copyStream(InputStream input, OutputStream output)
            throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    public void finishWithResult(int resultCode) {
        Intent data = new Intent();
        // The result carries imageUri for every result code, so the caller gets the last shown
        // image either way.
        data.setData(imageUri);
        this.setResult(resultCode, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back opens the picker instead of closing; the screen closes when the picker is
        // cancelled.
        removeNetworkTip();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any cancelled result, whatever its request code, finishes the screen.
        if (resultCode == Activity.RESULT_CANCELED) {
            finishWithResult(Activity.RESULT_CANCELED);
        }
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_PICK_IMAGE) {
                // A picked result without data leaves the current image in place.
                if (intent != null && intent.getData() != null) {
                    imageUri = intent.getData();
                    hideNetworkTip();
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview;
    }

    @Override
    protected int getStatusBarColor() {
        // A color value of 0 is fully transparent.
        return 0;
    }
}
