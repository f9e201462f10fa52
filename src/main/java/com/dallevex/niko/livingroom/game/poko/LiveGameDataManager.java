/*
 * Keeps a static, process-wide registry of live games keyed by integer id, filled once by the
 * static initializer with seven entries for ids 1–3 and 5–8. Callers look entries up by id to get
 * the bean, its effect animation asset path or a random result index, and getAllGames lists the
 * entries in id order. removeGame changes this shared registry, so every later lookup and listing
 * sees the removal.
 */
package com.dallevex.niko.livingroom.game.poko;

import android.util.SparseArray;

import com.dallevex.niko.livingroom.game.poko.model.LiveGameBean;
import com.dallevex.omhcg.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class LiveGameDataManager {

    public static int GAME_TYPE_RUBIK = 1;
    public static int GAME_TYPE_SLOT_MACHINE = 2;
    public static int GAME_TYPE_DICE = 3;
    // no game is registered under this id
    public static int GAME_TYPE_RESERVED = 4;
    public static int GAME_TYPE_DARE_TRUTH = 5;
    public static int GAME_TYPE_LAUGH = 6;
    public static int GAME_TYPE_CRY = 7;
    public static int GAME_TYPE_BYEBYE = 8;

    /**
     * Upper bound of the id scan in getAllGames; a game registered under a higher id would be left
     * out of that list, so this must cover the largest id.
     */
    private static int maxGameId = GAME_TYPE_BYEBYE;

    /**
     * SparseArray maps int keys without boxing; get returns null for any id never put or since
     * removed.
     */
    private static SparseArray<LiveGameBean> games = new SparseArray<>();

    static {
        // Each entry's first argument matches its key. The second argument is 0 for the first four
        // entries and 1 for the three emotion entries from id 6 on, and the path string is what
        // getEffectPath returns.
        games.put(GAME_TYPE_RUBIK, new LiveGameBean(
                GAME_TYPE_RUBIK,
                0,
                R.drawable.live_game_music_rubik,
                "live_mic_game/live_game_music_rubik.svga",
                2,
                new int[]{
                        R.drawable.live_game_music_rubik_result_sing,
                        R.drawable.live_game_music_rubik_result_listen,
                        R.drawable.live_game_music_rubik_result_bomb
                }));

        games.put(GAME_TYPE_SLOT_MACHINE, new LiveGameBean(
                GAME_TYPE_SLOT_MACHINE,
                0,
                R.drawable.live_game_slot_machine,
                "live_mic_game/live_game_slot_machine.svga",
                2,
                new int[]{
                        R.drawable.live_game_slot_machine_result_0,
                        R.drawable.live_game_slot_machine_result_1,
                        R.drawable.live_game_slot_machine_result_2,
                        R.drawable.live_game_slot_machine_result_3,
                        R.drawable.live_game_slot_machine_result_4,
                        R.drawable.live_game_slot_machine_result_5,
                        R.drawable.live_game_slot_machine_result_6,
                        R.drawable.live_game_slot_machine_result_7,
                        R.drawable.live_game_slot_machine_result_8,
                        R.drawable.live_game_slot_machine_result_9,
                }));

        games.put(GAME_TYPE_DICE, new LiveGameBean(
                GAME_TYPE_DICE,
                0,
                R.drawable.live_game_dice,
                "live_mic_game/live_game_dice.svga",
                2,
                new int[]{
                        R.drawable.live_game_dice_result_1,
                        R.drawable.live_game_dice_result_2,
                        R.drawable.live_game_dice_result_3,
                        R.drawable.live_game_dice_result_4,
                        R.drawable.live_game_dice_result_5,
                        R.drawable.live_game_dice_result_6,
                }));

        games.put(GAME_TYPE_DARE_TRUTH, new LiveGameBean(
                GAME_TYPE_DARE_TRUTH,
                0,
                R.drawable.live_game_dare_truth,
                "live_mic_game/live_game_dare_truth.svga",
                2,
                new int[]{
                        R.drawable.live_game_dare_truth_result_1,
                        R.drawable.live_game_dare_truth_result_2,
                }));

        games.put(GAME_TYPE_LAUGH, new LiveGameBean(
                GAME_TYPE_LAUGH,
                1,
                R.drawable.live_emotion_laugh,
                "live_mic_game/live_emotion_laugh.svga",
                2,
                new int[]{
                        R.drawable.live_emotion_laugh_result,
                }));

        games.put(GAME_TYPE_CRY, new LiveGameBean(
                GAME_TYPE_CRY,
                1,
                R.drawable.live_emotion_cry,
                "live_mic_game/live_emotion_cry.svga",
                2,
                new int[]{
                        R.drawable.live_emotion_cry_result,
                }));

        games.put(GAME_TYPE_BYEBYE, new LiveGameBean(
                GAME_TYPE_BYEBYE,
                1,
                R.drawable.live_emotion_byebye,
                "live_mic_game/live_emotion_byebye.svga",
                2,
                new int[]{
                        R.drawable.live_emotion_byebye_result,
                }));
    }

    public static void setMuted(boolean muted) {
    }

    /**
     * Removing an absent id does nothing. After a removal, hasGame returns false, getGame and
     * getEffectPath return null, and getAllGames omits the entry.
     */
    public static void removeGame(int gameId) {
        games.remove(gameId);
    }

    public static List<LiveGameBean> getAllGames() {
        List<LiveGameBean> result = new ArrayList<>();
        // Scans ids 1 to maxGameId in order and skips gaps; with the initial registry id 4 is
        // empty, so the list holds seven beans. A new list is built on each call.
        for (int i = 0; i < maxGameId; i++) {
            LiveGameBean bean = games.get(i + 1);
            if (bean != null) {
                result.add(bean);
            }
        }
        return result;
    }

    /**
     * Picks a uniform index in [0, size) of the bean's result list, so a size of 6 gives 0 to 5.
     * An empty list makes nextInt throw IllegalArgumentException, and a null bean throws
     * NullPointerException.
     */
    public static int randomResultIndex(LiveGameBean liveGame) {
        Random r = new Random();
        return r.nextInt(liveGame.result.size());
    }

    /**
     * Returns null for unregistered ids such as 4.
     */
    public static LiveGameBean getGame(int gameId) {
        return games.get(gameId);
    }

    public static String getEffectPath(int gameId) {
        // Null for an unknown id; LiveGameItem.show treats a null or empty path as nothing to
        // play.
        LiveGameBean game = games.get(gameId);
        if (game != null) {
            return game.effect;
        }
        return null;
    }

    public static boolean hasGame(int gameId) {
        LiveGameBean game = games.get(gameId);
        return (game != null);
    }

    /**
     * Drawable id handed out by getEmotionIconRes; nothing in this class changes it.
     */
    private static int emotionIconRes = R.drawable.audio_live_bottom_btn_emotion;

    public static int getEmotionIconRes() {
        return emotionIconRes;
    }

}
