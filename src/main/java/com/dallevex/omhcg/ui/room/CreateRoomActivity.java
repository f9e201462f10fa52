/*
 * Hosts CreateRoomFragment, created with the "from" value from the launch intent. When that value
 * is FROM_SELECT_GAME, the activity handles the user's pick. It wraps the pick in a
 * HallFilterRoomEntity, reports it to TrackerManager, posts it as CommonEvent 68 on
 * EventBusManager and closes itself.
 */
package com.dallevex.omhcg.ui.room;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.manager.HallInfoManager;
import com.dallevex.omhcg.model.entity.HallFilterRoomEntity;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import huya.com.libcommon.eventbus.EventBusManager;

public class CreateRoomActivity extends BaseActivity {

    CreateRoomFragment fragment;
    /**
     * Launch mode read from the "from" extra. It is 0, equal to FROM_DEFAULT, when the extra is
     * absent.
     */
    private  int from;

    public static int FROM_DEFAULT = 0;
    public static int FROM_SELECT_GAME = 2;

    @Override
    protected void initData(Bundle savedInstanceState) {
        if(getIntent()!=null){
            from=getIntent().getIntExtra("from",0);
        }
        fragment = CreateRoomFragment.newInstance(from);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.fragment_create_room, fragment);
        // Allowing state loss lets the commit run even after the state was saved. The cost is that
        // the transaction may be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
        // Only this mode gets a listener; in any other mode none is set here.
        if(from==FROM_SELECT_GAME){
            fragment.setOnChooseResultListener(new OnChooseResultListener() {
                @Override
                public void onChooseResult(int id, String ename, String coverImage) {
                    // The display name is the live-room mode name registered for id when the
                    // sparse array has that key, and ename otherwise. For example, an id with no
                    // registered name uses ename. modeType 1 marks a mode pick.
                    String name = (HallInfoManager.getInstance().getLiveRoomModeNames().indexOfKey(id) > -1 ?
                            HallInfoManager.getInstance().getLiveRoomModeNames().get(id) : ename);
                    HallFilterRoomEntity roomEntity = new HallFilterRoomEntity();
                    roomEntity.subModeType = id;
                    roomEntity.modeType = 1;
                    roomEntity.iconImage = coverImage;
                    roomEntity.name = name;
                    CommonEvent event = new CommonEvent(68, roomEntity);
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_CLICK_SELECTROOM_INDEX, "roomtype", "2", "mode", String.valueOf(id), "roominfo", "3");
                    EventBusManager.post(event);
                    finish();
                }

                @Override
                public void onGameChosen(Game game) {
                    Game gameInfo = HallInfoManager.getInstance().getGame(game.gameId);
                    // An unknown game id makes the pick do nothing, and the activity stays open. A
                    // known game gets modeType 2, the registered ename and the chosen game's cover
                    // image.
                    if(gameInfo != null){
                        HallFilterRoomEntity roomEntity = new HallFilterRoomEntity();
                        roomEntity.subModeType = game.gameId;
                        roomEntity.modeType = 2;
                        roomEntity.iconImage = game.coverImage;
                        roomEntity.name = gameInfo.ename;
                        CommonEvent event = new CommonEvent(68, roomEntity);
                        TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_CLICK_SELECTROOM_INDEX, "roomtype", "1",
                                "gameid", String.valueOf(game.gameId) ,"roominfo",String.valueOf(gameInfo.getScreenMode()));
                        EventBusManager.post(event);
                        finish();
                    }
                }

                @Override
                public void onBack() {
                    finish();
                }
            });
        }
    }
    /**
     * Passing FROM_SELECT_GAME makes the pick come back as a posted event instead of staying in
     * the fragment.
     */
    public static void start(FragmentActivity activity,int from) {
        Intent intent = new Intent(activity, CreateRoomActivity.class);
        intent.putExtra("from",from);
        //noinspection ConstantConditions
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_room;
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.ic_return;
    }
}
