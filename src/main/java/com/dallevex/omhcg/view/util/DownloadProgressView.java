/*
 * Draws a download indicator over its area: a veil in the background colour with a round hole in
 * the middle, and inside the hole a pie wedge in the same colour covering the part not yet
 * downloaded, which shrinks as progress grows. bindGame subscribes to a game's status and progress
 * streams from GameInfoManager. Status decides visibility, and while status is 1 the
 * downloaded/total ratio becomes the drawn progress. Attaching to a window rebinds the stored game
 * and detaching drops the subscriptions, and reset runs before each new binding so only one pair
 * of subscriptions is live.
 */
package com.dallevex.omhcg.view.util;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.model.game.GameInfoManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import org.apache.commons.lang3.tuple.MutablePair;

public class DownloadProgressView extends View {

    private int backgroundColor;

    private float cornerRadius;
    /**
     * Fraction downloaded, normally 0 to 1. onDraw eases and clamps it, so even values outside
     * that range draw a wedge between 1% and 99% of the circle.
     */
    private float progress = 0;
    /**
     * Zero, the attribute default, means onDraw uses 0.35 of the shorter side instead.
     */
    private int innerRadius;
    /**
     * Zero, the attribute default, means onDraw uses 0.4 of the shorter side instead.
     */
    private int outerRadius;
    private ValueAnimator animator;

    /**
     * Reused and reset on every onDraw so drawing allocates no new paths or rects.
     */
    private final Path clipPath = new Path();
    private final Path progressPath = new Path();
    private final RectF progressBounds = new RectF();

    private Paint paint;

    /**
     * Kept so onAttachedToWindow can subscribe again after a detach has disposed the streams.
     */
    private Game game;

    private Disposable visibilityDisposable;

    private Disposable progressDisposable;

    public DownloadProgressView(Context context) {
        this(context, null);
    }

    public DownloadProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs, defStyleAttr);
    }

    private void readAttributes(AttributeSet attrs, int defStyle) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Values are read by position within R.styleable.DownloadProgressView, so the indices must
        // follow that array's order; recycle returns the TypedArray once all four values are
        // copied out.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.DownloadProgressView, defStyle, 0);
        backgroundColor = a.getColor(2, Color.parseColor("#cccccccc"));
        cornerRadius = a.getDimensionPixelSize(0, 0);
        innerRadius = a.getDimensionPixelSize(1, 0);
        outerRadius = a.getDimensionPixelSize(3, 0);
        a.recycle();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * Only moves progress forward: after 0.4, a call with 0.3 is ignored, unlike setProgress.
     */
    public void setProgressFromAnimator(float progress) {
        if (this.progress < progress) {
            this.progress = progress;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float innerCenterX = width * 0.5f;
        float innerCenterY = height * 0.5f;
        int shortEdge = Math.min(width, height);
        // Example: a 100x80 view gives shortEdge 80, a hole radius of 32 and a wedge radius of 28,
        // leaving a 4 px clear ring between them.
        float outerRadius = this.outerRadius > 0 ? this.outerRadius : shortEdge * 0.4f;

        clipPath.reset();
        progressBounds.set(0, 0, width, height);
        // The rounded rect winds counter-clockwise and the circle clockwise, so under the default
        // winding fill they cancel inside the circle and the clip becomes the card minus a round
        // hole.
        clipPath.addRoundRect(progressBounds, cornerRadius, cornerRadius, Path.Direction.CCW);
        clipPath.addCircle(innerCenterX, innerCenterY, outerRadius, Path.Direction.CW);

        // save/restore keeps the hole clip from affecting the wedge drawn below.
        canvas.save();
        canvas.clipPath(clipPath);
        paint.setColor(backgroundColor);
        canvas.drawPaint(paint);
        canvas.restore();

        // Eases the stored progress: 1 - (1 - p)^2, e.g. p = 0.5 becomes 0.75. The result is kept
        // in a local that shadows the field, so the stored progress is left as set.
        float percent = 1 - progress;
        float progress = 1 - (percent * percent);
        // The clamp keeps the wedge from vanishing or closing into a full disc: the sweep stays
        // between 3.6 and 356.4 degrees.
        progress = Math.min(0.99f, Math.max(0.01f, progress));
        float innerRadius;
        if (this.innerRadius > 0) {
            innerRadius = this.innerRadius;
        } else {
            innerRadius = shortEdge * 0.35f;
        }
        canvas.save();
        progressPath.reset();
        progressBounds.set(innerCenterX - innerRadius, innerCenterY - innerRadius, innerCenterX + innerRadius, innerCenterY + innerRadius);
        // Example: eased progress 0.75 gives angle 90, so the arc starts at 180 degrees (left) and
        // sweeps clockwise to 270 (top); the wedge always ends at the top.
        float angle = 360f - progress * 360f;
        progressPath.addArc(progressBounds, 270 - angle, angle);
        // Closing through the centre turns the arc into a pie wedge rather than a chord segment.
        progressPath.lineTo(innerCenterX, innerCenterY);
        progressPath.close();

        paint.setColor(backgroundColor);
        canvas.drawPath(progressPath, paint);
        canvas.restore();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only a view that was bound before detaching subscribes again.
        if (game != null) {
            bindGame(game);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (game != null) {
            reset();
        }
    }

    public void bindGame(Game game) {
        // reset disposes any earlier subscriptions and hides the view; the first status emission
        // then sets visibility again.
        reset();
        this.game = game;

        visibilityDisposable = GameInfoManager.getInstance().getStatusSubject(game.gameId)
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer status) throws Exception {
                        if (status == 0) {
                            setVisibility(GONE);
                        } else {
                            setVisibility(VISIBLE);
                        }
                    }
                });

        // combineLatest emits nothing until both streams have emitted once, then pairs each new
        // value with the latest value of the other stream.
        progressDisposable = Observable.combineLatest(
                GameInfoManager.getInstance().getStatusSubject(game.gameId),
                GameInfoManager.getInstance().getProgressSubject(game.gameId),
                new BiFunction<Integer, MutablePair<Long, Long>, Pair<Integer, MutablePair<Long, Long>>>() {
                    @Override
                    public Pair<Integer, MutablePair<Long, Long>> apply(Integer integer, MutablePair<Long, Long> longLongMutablePair) throws Exception {
                        return Pair.create(integer, longLongMutablePair);
                    }
                })
                .subscribe(new Consumer<Pair<Integer, MutablePair<Long, Long>>>() {
                    @Override
                    public void accept(Pair<Integer, MutablePair<Long, Long>> pair) throws Exception {
                        Integer status = pair.first;
                        MutablePair<Long, Long> progressPair = pair.second;
                        // Example: left 250 and right 1000 give progress 0.25. A zero total sets 0
                        // instead of dividing by zero, which would yield NaN or Infinity.
                        if (status == 1) {
                            if (progressPair.getRight() != 0) {
                                setProgress((float) progressPair.left / progressPair.right);
                            } else {
                                setProgress(0);
                            }
                        }
                    }
                });

    }

    public void reset() {
        if (visibilityDisposable != null) {
            visibilityDisposable.dispose();
        }

        if (progressDisposable != null) {
            progressDisposable.dispose();
        }

        setVisibility(GONE);
        if (animator != null) {
            animator.cancel();
        }
    }


}
