/*
 * Plays a video file through Android's MediaPlayer, drawing onto a TextureView that the view adds
 * as its child. Each time the texture becomes available, the previous surface is released and a
 * new Surface on it is handed to the player. setDataSource prepares asynchronously, and the
 * prepared callback starts playback and applies the stored looping flag. Player events are
 * forwarded to the base class: the first rendered frame as prepared, the buffering percent as
 * progress, the end of playback as completion, and errors as error. Detaching calls the inherited
 * release, and doRelease stops the player and frees both the surface and the player.
 */
package com.dallevex.niko.common.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.duowan.ark.util.KLog;

public class NikoAndroidVodVideoView extends BaseVodVideoView implements TextureView.SurfaceTextureListener {

    private static final String TAG = "NikoTextureVideoView";

    /**
     * Created with the view; the constructor attaches all listeners to it before any data source
     * is set.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();

    private TextureView textureView;
    private Surface surface;
    private SurfaceTexture surfaceTexture;
    /**
     * Kept until preparation completes, because setLooping only records the value.
     */
    private boolean looping;

    public NikoAndroidVodVideoView(Context context) {
        this(context, null);
    }

    public NikoAndroidVodVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        addView(textureView);
        textureView.setSurfaceTextureListener(this);
        initListeners();
    }


    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        try {
            // Any surface from an earlier texture is released before the new one replaces it.
            releaseSurface();
            this.surfaceTexture = surfaceTexture;
            surface = new Surface(surfaceTexture);
            mediaPlayer.setSurface(surface);
        } catch (Exception e) {
            KLog.error(TAG, TAG + " onSurfaceTextureAvailable error:" + e.getMessage());
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true tells the TextureView that it may release the texture itself and that
        // nothing will render into it any more.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    private void initPreparedListener() {
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback starts as soon as preparation ends, so no separate start call is needed
                // after setDataSource.
                mediaPlayer.start();
                mediaPlayer.setLooping(looping);
            }
        });
    }


    private void initCompletionListener() {
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                notifyCompletion();
            }
        });
    }

    private void initBufferingListener() {
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                notifyProgress(percent);
            }
        });
    }

    private void initErrorListener() {
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                KLog.error(TAG, TAG + " onError what:" + what);
                notifyError();
                // Returning false makes MediaPlayer also call the completion listener, so an error
                // is followed by notifyCompletion.
                return false;
            }
        });
    }


    private void initInfoListener() {
        mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // The base class is told the video is prepared only when the first video frame
                // renders, not at onPrepared.
                if (MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START == what) {
                    notifyPrepared();
                }
                return false;
            }
        });
    }

    private void initListeners() {
        initPreparedListener();
        initCompletionListener();
        initBufferingListener();
        initErrorListener();
        initInfoListener();
    }


    /**
     * The three background setters are overridden to do nothing, so background calls leave this
     * view unchanged.
     */
    @Override
    public void setBackgroundColor(int color) {

    }

    @Override
    public void setBackgroundResource(int resid) {

    }

    @Override
    public void setBackgroundDrawable(Drawable drawable) {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With the inherited aspectRatio set, width follows height exactly. For example, a height
        // of 400 and a ratio of 1.5 give an exact width of 600, whatever width the parent offered.
        if (aspectRatio != 0.0F) {
            int width = (int) (View.MeasureSpec.getSize(heightMeasureSpec) * aspectRatio);
            int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            super.onMeasure(widthSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    @Override
    protected void doRelease() {
        stop();
        try {
            releaseSurface();
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        } catch (Exception e) {
            KLog.error(TAG, TAG + " doRelease msg:" + e.getMessage());
        }
    }

    private void releaseSurface() {
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }


    @Override
    public void setDataSource(String path) {
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            KLog.error(TAG, TAG + " setDataSource msg:" + e.getMessage());
        }
    }

    @Override
    public void setVolume(int value) {
        try {
            if (mediaPlayer != null) {
                // The int is used as the same float gain for both channels, so 0 silences playback
                // and 1 plays at full scale.
                mediaPlayer.setVolume(value, value);
            }
        }catch (Exception e){
            KLog.error(TAG, TAG + " setVolume msg:" + e.getMessage());
        }
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    @Override
    public void pause() {
        try {
            // Pausing only while playing keeps MediaPlayer from being paused in a state where that
            // is not allowed.
            if (isPlaying()) {
                mediaPlayer.pause();
            }
        } catch (Exception e) {
            KLog.error(TAG, TAG + " Exception msg:" + e.getMessage());
        }
    }

    @Override
    public void start() {
        try {
            mediaPlayer.start();
        } catch (Exception e) {
            KLog.error(TAG, TAG + " Exception msg:" + e.getMessage());
        }
    }

    @Override
    public void stop() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
        } catch (Exception e) {
            KLog.error(TAG, TAG + " stop Exception msg:" + e.getMessage());
        }
    }

    @Override
    public boolean isPlaying() {
        try {
            if (mediaPlayer != null) {
                return mediaPlayer.isPlaying();
            }
        } catch (Exception e) {
            KLog.error(TAG, TAG + " isPlaying Exception msg:" + e.getMessage());
        }
        // Also reached when the query throws, so an unreadable state counts as not playing.
        return false;
    }
}
