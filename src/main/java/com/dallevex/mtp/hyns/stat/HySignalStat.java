/*
 * Records request stage times in a Stat and, once stage 112 is present, reports each recorded
 * stage's offset from stage 100 through an NSStatReporter, then clears the stages. Sends,
 * successes and errors are also forwarded to the reporter, and an error also discards the stages
 * recorded so far.
 */
package com.dallevex.mtp.hyns.stat;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.http.monitor.Stat;
import com.dallevex.mtp.hyns.NSFunction;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.NSStat;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * 信令统计默认实现：记录请求各阶段的时间点，到达阶段112后上报各阶段相对阶段100的耗时
 */
public class HySignalStat implements NSStat {

    private Stat stat = new Stat();
    private NSStatReporter reporter = new NSStatReporter();

    @Override
    public void onSend(NSFunction<?> function) {
        reporter.onSend();
        // The no-stage overload marks stage 100, which reportCosts uses as the baseline for every
        // offset.
        onSend(function, 100);
    }

    @Override
    public void onSend(NSFunction<?> function, int stage) {
        stat.record(stage);
        if (stat.getStageTimes().isEmpty()) {
            return;
        }
        // Reporting waits for stage 112; stages recorded before it only accumulate.
        if (!stat.getStageTimes().containsKey(112)) {
            return;
        }
        reportCosts(function);
    }

    private void reportCosts(NSFunction<?> function) {
        Map<String, Integer> costs = new TreeMap<>();
        Set<Integer> keys = stat.getStageTimes().keySet();
        for (Integer key : keys) {
            // For example, stage 100 at 1000 and stage 112 at 1250 give 0 and 250 under their
            // stage names, and the TreeMap orders entries by name.
            costs.put(stat.getStageName(key), (int) ((Long) stat.getStageTimes().get(key) - (Long) stat.getStageTimes().get(100)));
        }
        // Clearing here stops a later stage 112 from reporting these stages again.
        stat.getStageTimes().clear();
        reporter.reportStageCosts(function, costs);
    }

    @Override
    public <T> void onReceive(NSFunction<T> function, NSResponse<T> response, Transporter<?, ?> extra) {
        reporter.reportSuccess(function, extra);
    }

    @Override
    public void onError(NSFunction<?> function, DataException error, Transporter<?, ?> extra) {
        stat.getStageTimes().clear();
        reporter.reportError(function, error, extra);
    }

}
