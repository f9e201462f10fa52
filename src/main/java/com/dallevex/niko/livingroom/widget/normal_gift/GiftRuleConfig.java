/*
 * Keeps process-wide, ordered lists of range-based gift display rules in one instance, filled by
 * the static add and set methods and queried by the static find methods. Each range rule has an
 * inclusive minimum and an inclusive maximum, and a maximum of NO_LIMIT means unbounded. Each find
 * method walks its list in insertion order and returns the first rule whose range contains the
 * value, or null when none does. With overlapping ranges, the rule added earliest wins. Rules must
 * be registered before lookups can find them.
 */
package com.dallevex.niko.livingroom.widget.normal_gift;

import android.support.v4.util.Pair;

import huya.com.libcommon.utils.Singleton;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 礼物配置规则
 */
public final class GiftRuleConfig {

    /**
     * Sentinel maximum that makes isInfiniteMax true, so the range has no upper bound.
     */
    public static final int NO_LIMIT = -1;
    /**
     * newInstance builds the single config and ignores its Void parameter; every static method
     * below reaches the lists through getInstance.
     */
    private static final Singleton<GiftRuleConfig, Void> INSTANCE = new Singleton<GiftRuleConfig, Void>() {
        @Override
        protected GiftRuleConfig newInstance(Void param) {
            return new GiftRuleConfig();
        }
    };
    /**
     * The lists are only appended to, never sorted or cleared, so their order is registration
     * order.
     */
    private final List<BackgroundRule> backgroundRules = new ArrayList<>();
    private final List<RemainRule> remainRules = new ArrayList<>();
    private final List<ComboBackgroundRule> comboBackgroundRules = new ArrayList<>();
    private final List<ComboResRule> comboResRules = new ArrayList<>();
    /**
     * A single rule, not a list: it is null until setComboAmbilightRule runs, and each later call
     * replaces it.
     */
    private ComboAmbilightRule comboAmbilightRule;

    private GiftRuleConfig() {
    }

    public static void addBackgroundRule(
            int minGiftCount,
            int maxGiftCount,
            int increaseAnimDuration,
            @NonNull Pair<Integer, Float>... backgroundAnimPairArray) {
        // Throws NullPointerException for both a null and an empty array, so every stored
        // BackgroundRule has at least one pair.
        if (backgroundAnimPairArray == null || backgroundAnimPairArray.length == 0) {
            throw new NullPointerException("Background Anim Pair Array can't be null!");
        }
        BackgroundRule backgroundRule = new BackgroundRule(
                minGiftCount,
                maxGiftCount,
                increaseAnimDuration,
                backgroundAnimPairArray);
        // The varargs array is stored as given, not copied.
        INSTANCE.getInstance().backgroundRules.add(backgroundRule);
    }

    public static void addRemainRule(int minGiftValue, int maxGiftValue, int remainDuration) {
        RemainRule remainRule = new RemainRule(minGiftValue, maxGiftValue, remainDuration);
        INSTANCE.getInstance().remainRules.add(remainRule);
    }

    public static void addComboBackgroundRule(int minComboCount,
                                              int maxComboCount,
                                              int backgroundRes,
                                              String backgroundResSvga) {
        ComboBackgroundRule comboBackgroundRule = new ComboBackgroundRule(minComboCount,
                maxComboCount,
                backgroundRes,
                backgroundResSvga);
        INSTANCE.getInstance().comboBackgroundRules.add(comboBackgroundRule);
    }

    public static void addComboResRule(int minComboCount,
                                       int maxComboCount,
                                       int comboIconRes,
                                       int[] comboNumberResIds) {
        // The argument order differs from this method's: the constructor takes the number ids
        // before the icon id.
        ComboResRule comboResRule = new ComboResRule(minComboCount, maxComboCount, comboNumberResIds, comboIconRes);
        INSTANCE.getInstance().comboResRules.add(comboResRule);
    }

    public static void setComboAmbilightRule(int everyExecuteCount, int comboAmbilightRes) {
        INSTANCE.getInstance().comboAmbilightRule = new ComboAmbilightRule(everyExecuteCount, comboAmbilightRes);
    }

    public static BackgroundRule findBackgroundRule(int giftCount) {
        Iterator<BackgroundRule> iterator = INSTANCE.getInstance().backgroundRules.iterator();
        while (iterator.hasNext()) {
            BackgroundRule rule = iterator.next();
            // Example: with rules [1, 9] and [10, NO_LIMIT], a count of 25 passes the first rule
            // (above 9) and returns the second; a count of 0 matches neither and gives null.
            if (giftCount < rule.getMinGiftCount()) {
                continue;
            }
            // Both bounds are inclusive; a rule whose maximum is below the count is passed over,
            // and the scan goes on.
            if (rule.isInfiniteMax() || giftCount <= rule.getMaxGiftCount()) {
                return rule;
            }
        }
        return null;
    }

    /**
     * Same first-match scan as findBackgroundRule, over gift values.
     */
    public static RemainRule findRemainRule(int giftValue) {
        Iterator<RemainRule> iterator = INSTANCE.getInstance().remainRules.iterator();
        while (iterator.hasNext()) {
            RemainRule rule = iterator.next();
            if (giftValue < rule.getMinGiftValue()) {
                continue;
            }
            if (rule.isInfiniteMax() || giftValue <= rule.getMaxGiftValue()) {
                return rule;
            }
        }
        return null;
    }

    /**
     * Same first-match scan, over combo counts.
     */
    public static ComboBackgroundRule findComboBackgroundRule(int comboCount) {
        Iterator<ComboBackgroundRule> iterator = INSTANCE.getInstance().comboBackgroundRules.iterator();
        while (iterator.hasNext()) {
            ComboBackgroundRule rule = iterator.next();
            if (comboCount < rule.getMinComboCount()) {
                continue;
            }
            if (rule.isInfiniteMax() || comboCount <= rule.getMaxComboCount()) {
                return rule;
            }
        }
        return null;
    }

    /**
     * Same first-match scan, over the combo resource rules.
     */
    public static ComboResRule findComboResRule(int comboCount) {
        Iterator<ComboResRule> iterator = INSTANCE.getInstance().comboResRules.iterator();
        while (iterator.hasNext()) {
            ComboResRule rule = iterator.next();
            if (comboCount < rule.getMinComboCount()) {
                continue;
            }
            if (rule.isInfiniteMax() || comboCount <= rule.getMaxComboCount()) {
                return rule;
            }
        }
        return null;
    }

    /**
     * Null when no ambilight rule has been set.
     */
    public static ComboAmbilightRule getComboAmbilightRule() {
        return INSTANCE.getInstance().comboAmbilightRule;
    }

    /**
     * 连击能量条背景美术资源
     */
    public static class ComboBackgroundRule {
        /**
         * Inclusive lower bound of the combo-count range this rule covers.
         */
        private int minComboCount;
        /**
         * Inclusive upper bound, or NO_LIMIT for none.
         */
        private int maxComboCount;
        private int backgroundRes;
        private String backgroundResSvga;

        public ComboBackgroundRule(int minComboCount, int maxComboCount, int backgroundRes, String backgroundResSvga) {
            this.minComboCount = minComboCount;
            this.maxComboCount = maxComboCount;
            this.backgroundRes = backgroundRes;
            this.backgroundResSvga = backgroundResSvga;
        }

        public int getMinComboCount() {
            return minComboCount;
        }

        public int getMaxComboCount() {
            return maxComboCount;
        }

        public int getBackgroundRes() {
            return backgroundRes;
        }

        public String getBackgroundResSvga() {
            return backgroundResSvga;
        }

        public boolean isInfiniteMax() {
            return maxComboCount == NO_LIMIT;
        }

        @Override
        public String toString() {
            return "ComboBackgroundRule{" +
                    "mMinComboCount=" + minComboCount +
                    ", mMaxComboCount=" + maxComboCount +
                    ", mBackgroundRes=" + backgroundRes +
                    ", mBackgroundResSvga=" + backgroundResSvga +
                    '}';
        }
    }

    /**
     * 连击数字及图标美术资源
     */
    public static class ComboResRule {
        /**
         * Inclusive combo-count range, checked the same way as in ComboBackgroundRule.
         */
        private int minComboCount;
        private int maxComboCount;
        private List<Integer> comboNumberResList;
        private int comboIconRes;

        public ComboResRule(final int minComboCount, final int maxComboCount, final int[] comboNumberResIds, final int comboIconRes) {
            this.minComboCount = minComboCount;
            this.maxComboCount = maxComboCount;
            this.comboIconRes = comboIconRes;

            // Copies the ids into a new boxed list; a null array throws NullPointerException in
            // the loop below.
            comboNumberResList = new ArrayList<>();
            for (int id : comboNumberResIds) {
                comboNumberResList.add(id);
            }
        }

        public int getMinComboCount() {
            return minComboCount;
        }

        public int getMaxComboCount() {
            return maxComboCount;
        }

        public List<Integer> getComboNumberResList() {
            // Returns the rule's own list, so changes made by a caller alter the rule.
            return comboNumberResList;
        }

        public int getComboIconRes() {
            return comboIconRes;
        }

        public boolean isInfiniteMax() {
            return maxComboCount == NO_LIMIT;
        }

        @Override
        public String toString() {
            return "ComboResRule{" +
                    "mMinComboCount=" + minComboCount +
                    ", mMaxComboCount=" + maxComboCount +
                    ", mComboNumberResList=" + comboNumberResList +
                    ", mComboIconRes=" + comboIconRes +
                    '}';
        }
    }

    /**
     * 礼物停留时长规则
     */
    public static class RemainRule {
        /**
         * Inclusive gift-value range; NO_LIMIT as the maximum leaves it open.
         */
        private int minGiftValue;
        private int maxGiftValue;
        private int remainDuration;

        public RemainRule(int minGiftValue, int maxGiftValue, int remainDuration) {
            this.minGiftValue = minGiftValue;
            this.maxGiftValue = maxGiftValue;
            this.remainDuration = remainDuration;
        }

        public int getMinGiftValue() {
            return minGiftValue;
        }

        public int getMaxGiftValue() {
            return maxGiftValue;
        }

        public int getRemainDuration() {
            return remainDuration;
        }

        public boolean isInfiniteMax() {
            return maxGiftValue == NO_LIMIT;
        }

        @Override
        public String toString() {
            return "RemainRule{" +
                    "mMinGiftValue=" + minGiftValue +
                    ", mMaxGiftValue=" + maxGiftValue +
                    ", mRemainDuration=" + remainDuration +
                    '}';
        }
    }

    /**
     * 背景规则
      */
    public static class BackgroundRule {
        /**
         * Inclusive gift-count range; NO_LIMIT as the maximum leaves it open.
         */
        private int minGiftCount;
        private int maxGiftCount;
        private int increaseAnimDuration;
        private Pair<Integer, Float>[] backgroundAnimPairArray;

        public BackgroundRule(
                int minGiftCount,
                int maxGiftCount,
                int increaseAnimDuration,
                @NonNull Pair<Integer, Float>[] backgroundAnimPairArray) {
            this.minGiftCount = minGiftCount;
            this.maxGiftCount = maxGiftCount;
            this.increaseAnimDuration = increaseAnimDuration;
            // Only the reference is stored, so later writes to the caller's array show up in this
            // rule.
            this.backgroundAnimPairArray = backgroundAnimPairArray;
        }

        public int getMinGiftCount() {
            return minGiftCount;
        }

        public int getMaxGiftCount() {
            return maxGiftCount;
        }

        public int getIncreaseAnimDuration() {
            return increaseAnimDuration;
        }

        public boolean isInfiniteMax() {
            return maxGiftCount == NO_LIMIT;
        }

        @NonNull
        public Pair<Integer, Float>[] getBackgroundAnimPairArray() {
            return backgroundAnimPairArray;
        }

        @Override
        public String toString() {
            return "BackgroundRule{" +
                    "mMinGiftCount=" + minGiftCount +
                    ", mMaxGiftCount=" + maxGiftCount +
                    ", mGiftCountIncreaseAnimDuration=" + increaseAnimDuration +
                    ", mBackgroundAnimPairArray=" + Arrays.toString(backgroundAnimPairArray) +
                    '}';
        }
    }

    /**
     * 背景喷光特效规则
     */
    public static class ComboAmbilightRule {
        private int everyExecuteCount;
        private int comboAmbilightRes;

        /**
         * Unlike the other rules, this one has no minimum or maximum, only two ints stored as
         * given.
         */
        public ComboAmbilightRule(int everyExecuteCount, int comboAmbilightRes) {
            this.everyExecuteCount = everyExecuteCount;
            this.comboAmbilightRes = comboAmbilightRes;
        }

        public int getEveryExecuteCount() {
            return everyExecuteCount;
        }

        public int getComboAmbilightRes() {
            return comboAmbilightRes;
        }

        @Override
        public String toString() {
            return "ComboAmbilightRule{" +
                    "mEveryExecuteCount=" + everyExecuteCount +
                    ", mComboAmbilightRes=" + comboAmbilightRes +
                    '}';
        }
    }
}
