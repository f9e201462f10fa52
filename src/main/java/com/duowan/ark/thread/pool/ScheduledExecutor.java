package com.duowan.ark.thread.pool;

import java.util.concurrent.Executor;

/**
 * Adds delayed execution on top of plain Executor.execute.
 */
public interface ScheduledExecutor extends Executor {
    /**
     * 在delay之后执行
     * @param command 将被执行实体
     * @param delay 延时时间
     */
    void execute(Runnable command, long delay);
}
