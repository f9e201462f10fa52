/*
 * Backs the PK setup dialog. It stores a chosen punishment text and a minute value in a shared
 * preference file, offers a random punishment from ten string resources, and submits the PK
 * request through AudioPkMgr. Construction resets the manager's team states, so applyPk refuses to
 * send until the people-count picker has stored a positive count for both teams. A successful
 * reply dismisses the view.
 */
package com.dallevex.niko.audio_pk.presenter;

import android.text.TextUtils;

import com.duowan.Show.AudioPkApplyRsp;
import com.dallevex.niko.audio_pk.manager.AudioPkMgr;
import com.dallevex.niko.audio_pk.manager.api.AudioPkApiHelper;
import com.dallevex.niko.audio_pk.view.INikoAudioPkSettingView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.SharedPreferenceManager;

import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class NikoAudioPkSettingPresenter extends AbsBasePresenter<INikoAudioPkSettingView> {
    /**
     * Keys in the "live_file_preference" file; when nothing is stored, the getters fall back to 0
     * for the minute value and null for the punishment.
     */
    private final String punishmentMinKey = "key__audio_pk_punishment_min";
    private final String punishmentKey = "key_audio_pk_punishment";
    /**
     * Empty until getRandomPunishment first runs, which loads the ten resource strings into it.
     */
    private List<String> punishments = new ArrayList<>();

    public NikoAudioPkSettingPresenter() {
        // Clearing the team states here means each new setup presenter needs a fresh people-count
        // pick before applyPk will send.
        AudioPkMgr.getInstance().resetTeamStates();
    }

    public int getPunishmentMin() {
        return SharedPreferenceManager.getInt("live_file_preference", punishmentMinKey, 0);
    }

    public void setPunishmentMin(int min) {
        SharedPreferenceManager.setInt("live_file_preference", punishmentMinKey, min);
    }

    public String getPunishment() {
        return SharedPreferenceManager.getString("live_file_preference", punishmentKey, null);
    }

    public void setPunishment(String punishment) {
        SharedPreferenceManager.setString("live_file_preference", punishmentKey, punishment);
    }

    private void loadPunishments() {
        punishments.add(ResourceUtils.getString(R.string.niko_audio_pk_punishment_1));
        punishments.add(ResourceUtils.getString(R.string.niko_audio_pk_punishment_2));
        punishments.add(ResourceUtils.getString(R.string.niko_audio_pk_punishment_3));
        punishments.add(ResourceUtils.getString(R.string.niko_audio_pk_punishment_4));
        punishments.add(ResourceUtils.getString(R.string.niko_audio_pk_punishment_5));
        punishments.add(ResourceUtils.getString(R.string.niko_audio_pk_punishment_6));
        punishments.add(ResourceUtils.getString(R.string.niko_audio_pk_punishment_7));
        punishments.add(ResourceUtils.getString(R.string.niko_audio_pk_punishment_8));
        punishments.add(ResourceUtils.getString(R.string.niko_audio_pk_punishment_9));
        punishments.add(ResourceUtils.getString(R.string.niko_audio_pk_punishment_10));
    }

    public String getRandomPunishment() {
        int length = punishments.size();
        if (length == 0) {
            loadPunishments();
            length = punishments.size();
        }
        double random = Math.random();
        // Math.random() is in [0, 1), so the index stays within 0..length-1, e.g. 10 * 0.37 gives
        // index 3.
        return punishments.get((int) (length * random));
    }

    public void applyPk(int pkTime, String punishment) {
        int redTeamState = AudioPkMgr.getInstance().getRedTeamState();
        int blueTeamState = AudioPkMgr.getInstance().getBlueTeamState();

        // Both teams must have a positive people count; otherwise the view opens the people-count
        // picker and nothing is sent.
        if (redTeamState <= 0 ||
                blueTeamState <= 0) {
            getView().showPeopleNumDialog();
            return;
        }

        // The punishment flag is true only for non-empty text; the PK length, both team counts and
        // the two result callbacks are passed along with it.
        AudioPkMgr.getInstance().applyPk(
                1,
                pkTime,
                !TextUtils.isEmpty(punishment),
                punishment,
                redTeamState,
                blueTeamState,
                null,
                null,
                this::handleApplyResult,
                this::handleApplyError);
    }

    private void handleApplyError(AudioPkApiHelper.ServerError to) throws Exception {
    }

    private void handleApplyResult(AudioPkApplyRsp rsp) throws Exception {
        getView().dismiss();
    }

}
