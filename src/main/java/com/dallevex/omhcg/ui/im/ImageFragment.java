/*
 * Shows one image full screen in a borderless, transparent dialog, where it can be zoomed and
 * panned with gestures and a single tap closes it. A caller creates the fragment with one of the
 * two factory methods, which store either a remote URL or a local Uri in the arguments. It then
 * shows the fragment with showNow. When the view is built, the stored source is loaded into the
 * gesture view with Glide at full resolution, and onStart stretches the dialog window to fill the
 * screen.
 */
package com.dallevex.omhcg.ui.im;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.alexvasilkov.gestures.GestureController;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dallevex.omhcg.R;

public class ImageFragment extends DialogFragment {

    /**
     * Argument keys. Each factory method sets only one of them, and onViewCreated tries the URL
     * first.
     */
    private static final String KEY_URL = "EXTRA_URL";
    private static final String KEY_LOCAL_URI = "EXTRA_LOCAL_URI";

    private GestureImageView imageView;

    /**
     * Builds a fragment that loads a remote image. The URL is read back in onViewCreated.
     */
    public static ImageFragment newInstanceWithUrl(String url) {
        ImageFragment fragment = new ImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds a fragment that loads a local content or file Uri. It is used only when no non-empty
     * URL is stored.
     */
    public static ImageFragment newInstanceWithLocalUri(Uri uri) {
        ImageFragment fragment = new ImageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_LOCAL_URI, uri);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Adds the dialog with an ordinary transaction committed allowing state loss, so calling it
     * after the host has saved its state does not throw. The commit is asynchronous, not
     * immediate, and any exception is logged and swallowed.
     */
    @Override
    public void showNow(FragmentManager manager, String tag) {
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageView = (GestureImageView) view.findViewById(R.id.img);

        // a tap on the image closes the dialog
        imageView.getController().setOnGesturesListener(new GestureController.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(@NonNull MotionEvent event) {
                dismissAllowingStateLoss();
                return true;
            }

        });

        // Arguments are read without a null check, so the fragment must be created through one of
        // the factory methods.
        Bundle arg = getArguments();

        String url = arg.getString(KEY_URL);
        // An empty or null URL falls through to the local Uri. If neither is present, the view
        // stays empty.
        if (!TextUtils.isEmpty(url)) {
            // DownsampleStrategy.NONE keeps the source resolution, so zooming in does not show a
            // scaled-down bitmap.
            Glide.with(this).load(url).apply(new RequestOptions().downsample(DownsampleStrategy.NONE)).into(imageView);
        } else {
            Uri uri = arg.getParcelable(KEY_LOCAL_URI);
            if (uri != null) {
                Glide.with(this).load(uri).apply(new RequestOptions().downsample(DownsampleStrategy.NONE)).into(imageView);
            }
        }
    }

    /**
     * Done in onStart because the dialog and its window exist by then. getDialog is null when the
     * fragment is not shown as a dialog.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The no-title feature is requested here, before the dialog's content view is set later by
        // DialogFragment, which is the order the window requires.
        Dialog dialog = new Dialog(getActivity(), R.style.DialogNoTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }
}
