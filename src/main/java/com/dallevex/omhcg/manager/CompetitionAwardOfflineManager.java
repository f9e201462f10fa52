/*
 * Holds one public awardPending flag in a singleton that the holder-class idiom creates on the
 * first getInstance call.
 */
package com.dallevex.omhcg.manager;

public class CompetitionAwardOfflineManager {
    private static class InstanceHolder {
        private static CompetitionAwardOfflineManager instance = new CompetitionAwardOfflineManager();
    }

    public boolean awardPending = false;

    private CompetitionAwardOfflineManager() {
    }

    public static CompetitionAwardOfflineManager getInstance() {
        return InstanceHolder.instance;
    }

}
