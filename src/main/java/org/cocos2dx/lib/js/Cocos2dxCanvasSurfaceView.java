/*
 * Paints a list of registered 2D canvas contexts onto an Android surface. A single static
 * instance, set by init and cleared by destroy, takes contexts through addCanvasView and
 * removeCanvasView, and each call repaints at once. draw paints only between surfaceCreated and
 * surfaceDestroyed, which set and clear the ready flag. notifyDraw queues a repaint and starts a
 * new worker thread to run it.
 */
package org.cocos2dx.lib.js;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;

public class Cocos2dxCanvasSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

	private static Cocos2dxCanvasSurfaceView sThis;
	private boolean mIsInit = false;
	Thread mThread = null;
	private final ArrayList<CanvasRenderingContext2DImpl> activeRenderList = new ArrayList<CanvasRenderingContext2DImpl>();
	private Paint mPaint;
	private ArrayList<Runnable> mEventQueue = new ArrayList<Runnable>();
	private ThreadManager threadManager = new ThreadManager();

	public Cocos2dxCanvasSurfaceView(Context context) {
		super(context);
		getHolder().addCallback(this);
		getHolder().setFormat(PixelFormat.TRANSLUCENT);
		mPaint = new Paint();
		mPaint.setAntiAlias(true);		
		
	}
	
	/**
	 * Each call builds a new thread whose run goes through the queue once under the threadManager
	 * lock, clears it, then waits on that lock.
	 */
	private void initThread() {
		
		mThread = new Thread() {
			{
				setName("Cocos2dxCanvasSurfaceView Thread");
			}
			@Override
			public void run() {
				synchronized (threadManager) {
					try {
						for (Runnable runnable : mEventQueue){
							runnable.run();
						}
						mEventQueue.clear();
						// wait releases the threadManager lock, so notifyDraw can add to the queue
						// while this thread is parked.
						threadManager.wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			};
		};
	}

	/**
	 * Does nothing if init has not set an instance or destroy has cleared it.
	 */
	public static void addCanvasView(CanvasRenderingContext2DImpl canvasView) {
		if (sThis != null) {
			synchronized (sThis.activeRenderList) {
				sThis.activeRenderList.add(canvasView);
			}
			sThis.draw();
		}
	}

	public static void removeCanvasView(CanvasRenderingContext2DImpl canvasView) {
		if (sThis != null) {
			synchronized (sThis.activeRenderList) {
				sThis.activeRenderList.remove(canvasView);
			}
			sThis.draw();
		}
	}

	public static void destroy() {
		sThis = null;
	}

	public static class ThreadManager{

	}

	public static void init(Cocos2dxCanvasSurfaceView canvasSurfaceView) {
		sThis = canvasSurfaceView;
	}

	public void draw() {
		if (mIsInit == false) {
			return;
		}
		SurfaceHolder surfaceHolder = getHolder();
		// lockCanvas can return null, so the finally block posts only a canvas that was obtained.
		Canvas canvas = surfaceHolder.lockCanvas();
		try {
			synchronized (Cocos2dxCanvasSurfaceView.class) {
				super.draw(canvas);
				// 清除屏幕
				canvas.drawColor(Color.WHITE);
				// Contexts are painted in the order they were added, over the white fill.
				for (CanvasRenderingContext2DImpl canvasView : activeRenderList) {
					canvasView.drawToCanvas(canvas, mPaint);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (canvas != null) {
				surfaceHolder.unlockCanvasAndPost(canvas);
			}
		}
	}
	
	public void notifyDraw(){
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				Cocos2dxCanvasSurfaceView.this.draw();
			}
		};
		synchronized (threadManager) {
			mEventQueue.add(runnable);
			threadManager.notifyAll();
		}
		// A fresh thread is built on every call, so each notify starts its own worker.
		initThread();
		mThread.start();
	}

	public static void nativeNotifyDraw() {
	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		mIsInit = true;
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
		mIsInit = false;
	}

}
