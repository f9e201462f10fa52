/*
 * Keeps a list of upload tasks, runs their work on an executor taken from the outer listener, and
 * passes each task callback on to that listener. Any terminal callback (error, stop, cancel or
 * finish) clears the whole list, and the status checks look only at the first task. query and
 * cancel(UploadParam) build new tasks from the given parameters instead of looking up an existing
 * task.
 */
package com.dallevex.sdk.upload;

import com.dallevex.sdk.live.utils.YCLog;

import java.util.LinkedList;
import java.util.List;

public class UploaderImpl implements UploadTask.OnUploadListener, Uploader {

    private static final String TAG = "UploaderImpl";

    /**
     * 上传任务
     */
    private List<UploadTask> mUploadTasks;

    /**
     * 上传状态监听器
     */
    private OnUploaderListener mListener;

    public UploaderImpl(OnUploaderListener listener) {

        mListener = listener;

        // Tasks are added by start and cancel(UploadParam) and are removed only when a terminal
        // callback clears the list.
        mUploadTasks = new LinkedList<>();
    }

    @Override
    public boolean isUploading() {

        return ( (mUploadTasks.size() > 0) && mUploadTasks.get(0).isUploading() );
    }

    @Override
    public void start(UploadParam uploadParam) {

        UploadTaskImpl upload = new UploadTaskImpl(uploadParam, this);

        mUploadTasks.add(upload);

        YCLog.info(TAG, "start UploadTask key=%s", uploadParam.getFid());
        // The executor is read from the listener on every call; the task runs there and only
        // starts the init request.
        mListener.getExecutorService().execute(upload);
    }

    @Override
    public void query(UploadParam uploadParam) {

        // The query task is never added to the list, so its results don't affect isUploading or
        // the other status checks.
        final UploadTask uploadTask = new UploadTaskImpl(uploadParam, this);

        mListener.getExecutorService().execute(new Runnable() {

            @Override
            public void run() {

                uploadTask.query();
            }
        });
    }

    @Override
    public void stop() {

        if(mUploadTasks != null && mUploadTasks.size() > 0) {

            // Each stop is scheduled separately on the executor, so this method returns before any
            // task has changed state.
            for(final UploadTask upload : mUploadTasks) {

                mListener.getExecutorService().execute(new Runnable() {

                    @Override
                    public void run() {

                        upload.stop();
                    }
                });
            }
        }
    }

    @Override
    public void cancel() {

        if(mUploadTasks != null && mUploadTasks.size() > 0) {

            for(final UploadTask upload : mUploadTasks) {

                mListener.getExecutorService().execute(new Runnable() {

                    @Override
                    public void run() {

                        upload.cancel();
                    }
                });
            }
        }
    }

    @Override
    public void cancel(UploadParam uploadParam) {

        // The new task lets cancel() send the server cancel for this parameter's vid and token;
        // every task already in the list is cancelled as well.
        UploadTaskImpl upload = new UploadTaskImpl(uploadParam, this);

        mUploadTasks.add(upload);

        cancel();
    }

    @Override
    public boolean isComplete() {

        // Only the first queued task is checked. An empty list, such as after any terminal callback
        // clears it, reports false.
        return ( (mUploadTasks.size() > 0) && mUploadTasks.get(0).isComplete() );
    }

    @Override
    public boolean isCanceled() {

        return ( (mUploadTasks.size() > 0) && mUploadTasks.get(0).isCanceled() );
    }

    @Override
    public boolean isFailed() {

        return ( (mUploadTasks.size() > 0) && mUploadTasks.get(0).isFailed() );
    }

    @Override
    public void onUploadInit(String key, String vid) {

        YCLog.info(TAG, "UploadTask onUploadInit fid=%s, vid=%s", key, vid);

        if(mListener != null) {

            mListener.onUploadInit(key, vid);
        }
    }

    @Override
    public void onProgress(String key, int progress) {

        YCLog.info(TAG, "UploadTask onProgress key=%s progress=%d", key, progress);

        if(mListener != null) {

            mListener.onProgress(key, progress);
        }
    }

    @Override
    public void onError(String key, String domain, int errType, int errCode, String errMsg) {

        YCLog.info(TAG, "UploadTask onError key=%s", key);

        // After clearing, isUploading, isComplete, isCanceled and isFailed all return false.
        if(mUploadTasks != null && mUploadTasks.size() > 0) {

            mUploadTasks.clear();
        }

        if(mListener != null) {

            mListener.onError(key, domain, errType, errCode, errMsg);
        }
    }

    @Override
    public void onStop(String key) {

        YCLog.info(TAG, "UploadTask onStop key=%s", key);

        if(mUploadTasks != null && mUploadTasks.size() > 0) {

            mUploadTasks.clear();
        }

        if(mListener != null) {

            mListener.onStop(key);
        }
    }

    @Override
    public void onCancel(String key, String vid) {

        YCLog.info(TAG, "UploadTask onCancel vid=%s", vid);

        if(mUploadTasks != null && mUploadTasks.size() > 0) {

            mUploadTasks.clear();
        }

        if(mListener != null) {

            mListener.onCancel(key, vid);
        }
    }

    @Override
    public synchronized void onFinish(String key, int speech, String domain) {

        YCLog.info(TAG, "UploadTask onFinish key=%s", key);

        if(mUploadTasks != null && mUploadTasks.size() > 0) {

            mUploadTasks.clear();
        }

        if(mListener != null) {

            mListener.onFinish(key, speech, domain);
        }
    }

    @Override
    public void onQueryProgress(String vid, int progress) {

        YCLog.info(TAG, "UploadTask onQueryProgress vid=%s, progress=%d", vid, progress);

        // Query results leave the task list unchanged.
        if(mListener != null) {

            mListener.onQueryProgress(vid, progress);
        }
    }
}
