/*
 * Process-wide holder for the game currently in play in the live room: the Game, where it came
 * from, an integer state and an active flag. Marking the manager active tears down any floating
 * game window, and showFloatGame refuses to open one while active. reset clears the game and
 * returns the state to STATE_2 with the manager inactive.
 */
package com.dallevex.niko.livingroom.manager.audio_room.util;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.livingroom.manager.FloatGameManager;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.RxAppCompatActivity;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.ToastUtil;

public class LiveGameManager {

    public static final int STATE_1 = 1;
    public static final int STATE_2 = 2; // 初始化状态
    public static final int STATE_3 = 3;
    public static final int STATE_4 = 4;

    /**
     * Lazy creation; the second null check inside the lock keeps two threads that both saw null
     * from each creating an instance.
     */
    public static LiveGameManager getInstance() {
        if (instance == null) {
            synchronized (LiveGameManager.class) {
                if (instance == null) {
                    instance = new LiveGameManager();
                }
            }
        }
        return instance;
    }

    private LiveGameManager() {

    }

    private static final String TAG = "LiveGameManager";

    private static LiveGameManager instance;
    private Game game;
    private String gameFrom;

    /**
     * Starts at 0, which matches no STATE_ constant, until reset or setState assigns one.
     */
    private int state;

    private FloatGameManager floatGameManager;

    private boolean active;

    public void setGame(Game game, String gameFrom) {
        if (game != null){
            LogUtils.tag(TAG).i("set game id : %d, engine type : %d", game.gameId, game.engineType);
        }else{
            LogUtils.tag(TAG).i("set game == null");
        }

        this.game = game;
        this.gameFrom = gameFrom;

    }

    /**
     * Unlike the two-argument overload, these setters do not log and leave the other field
     * unchanged.
     */
    public void setGame(Game game) {
        this.game = game;
    }

    public void setGameFrom(String gameFrom) {
        this.gameFrom = gameFrom;
    }

    public Game getGame() {
        return game;
    }

    public boolean isLandscape(){
        // False when there is no game; only a landscape value of exactly 1 counts as landscape.
        return game != null && game.landscape == 1;
    }

    public String getGameFrom() {
        return gameFrom;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void reset(){
        state = STATE_2;
        game = null;
        gameFrom = null;
        setActive(false);
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Turning active on releases and drops any floating game first; turning it off leaves an
     * existing floating game running.
     */
    public void setActive(boolean active) {
        if (active && floatGameManager != null){
            floatGameManager.release();
            floatGameManager = null;
        }
        this.active = active;
    }

    /**
     * While active this only shows a toast; otherwise it stores a new FloatGameManager in the
     * shared field and starts it.
     */
    public void showFloatGame(RxAppCompatActivity activity, int gameId, String gameFrom, boolean isLandscape) {
        if (isActive()) {
            ToastUtil.showToast(BaseApp.getInstance().getString(R.string.is_in_game));
            return;
        }
        floatGameManager = new FloatGameManager(activity, gameId, gameFrom, isLandscape, new Callback() {
            @Override
            public void onCallback(Object data) {
                LogUtils.tag(TAG).d("onCallback");
                // The field may already be null if setActive(true) released it before the callback
                // ran, so the check avoids releasing twice.
                if (floatGameManager != null) {
                    floatGameManager.release();
                    floatGameManager = null;
                }
            }
        });
        floatGameManager.start();
    }
}
