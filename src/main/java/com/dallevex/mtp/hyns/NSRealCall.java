/*
 * Binds one NSFunction to one NSTransporter. execute sends the function through the transporter on
 * the calling thread and decodes the bytes. enqueue runs execute on the shared NS executor and
 * maps the outcome to one callback method. cancel sets a flag that both paths check.
 */
package com.dallevex.mtp.hyns;

/**
 * A call of one function through a transporter. Enqueued calls run on the NS executor and
 * their callbacks come from that thread.
 */
public class NSRealCall<T> implements NSCall<T> {

    private final NSFunction<T> function;
    private final NSTransporter transporter;
    /**
     * Volatile so that a cancel made on one thread is seen by execute while it runs on the
     * executor thread.
     */
    private volatile boolean canceled;
    private boolean executed;

    public NSRealCall(NSFunction<T> function, NSTransporter transporter) {
        this.function = function;
        this.transporter = transporter;
    }

    public NSFunction<T> getFunction() {
        return function;
    }

    @Override
    public NSResponse<T> execute() throws NSException {
        // The check and the set happen under the lock, so two threads racing into execute cannot
        // both pass; executing or enqueuing the same call twice ends in IllegalStateException.
        synchronized (this) {
            if (executed) {
                throw new IllegalStateException("Already executed.");
            }
            executed = true;
        }
        if (canceled) {
            throw new NSException("Canceled");
        }
        if (transporter == null) {
            throw new NSException("no transporter for " + function.getName());
        }
        byte[] data = transporter.transport(function);
        // Checked again after the blocking transport, so a cancel that arrives while bytes are in
        // flight discards the answer instead of decoding it.
        if (canceled) {
            throw new NSException("Canceled");
        }
        return function.decodeResponse(data);
    }

    @Override
    public void enqueue(final NSCallback<T> callback) {
        NS.executor().execute(new Runnable() {
            @Override
            public void run() {
                NSResponse<T> response;
                try {
                    response = execute();
                } catch (NSException e) {
                    // Any NSException thrown while the flag is set is reported as a cancellation
                    // rather than as an error.
                    if (canceled) {
                        callback.onCancelled();
                    } else {
                        callback.onError(e);
                    }
                    return;
                } catch (RuntimeException e) {
                    callback.onError(new NSException(e));
                    return;
                }
                if (canceled) {
                    callback.onCancelled();
                } else {
                    callback.onResponse(response);
                }
            }
        });
    }

    @Override
    public void cancel() {
        canceled = true;
        if (transporter != null) {
            transporter.cancel(function);
        }
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public NSCall<T> copy() {
        return new NSRealCall<>(function, transporter);
    }
}
