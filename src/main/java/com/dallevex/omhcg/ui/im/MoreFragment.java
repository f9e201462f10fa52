/*
 * Small panel with a photo button and a camera button that forwards each tap to a MoreListener
 * supplied by the host. Views are injected from fragment_more by the generated binder, and a tap
 * with no listener set does nothing.
 */
package com.dallevex.omhcg.ui.im;

import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseFragment;

public class MoreFragment extends BaseFragment {

    @Bind(R.id.iv_image)
    ImageView ivImage;
    @Bind(R.id.iv_camera)
    ImageView ivCamera;

    /**
     * Optional callback target, set by the host through setListener; it may stay null.
     */
    private MoreListener listener;

    public void setListener(MoreListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_more;
    }

    @Override
    protected void initViews() {

    }

    @OnClick(R.id.iv_image)
    public void pickPhoto() {
        if (listener != null) {
            listener.onPickPhoto();
        }
    }

    @OnClick(R.id.iv_camera)
    public void onCamera() {
        if (listener != null) {
            listener.onCameraClick();
        }
    }

    /**
     * Implemented by the host to react to the gallery button and the camera button.
     */
    public interface MoreListener {
        void onPickPhoto();

        void onCameraClick();
    }
}
