/*
 * Builds fixed sample audio PK objects: a scores response that holds a blue team and then a red
 * team, and a result notice. mockTeamScore is the shared piece. It fills one team's score with
 * user scores from mockUserScores and fans from mockFans, each stamped with that team's value.
 * Every call returns new objects, so callers can change them freely.
 */
package com.dallevex.niko.audio_pk;

import com.duowan.Show.GetAudioPkScoresRsp;
import com.duowan.Show.NoticeAudioPkResult;
import com.duowan.Show.PkFans;
import com.duowan.Show.PkTeamScore;
import com.duowan.Show.PkUserScore;

import java.util.ArrayList;

public class Mock {


    public static GetAudioPkScoresRsp mockScoresRsp() {
        GetAudioPkScoresRsp rsp = new GetAudioPkScoresRsp();
        // Return code 0 with a non-empty error message; both team entries come from mockTeamScore,
        // so they differ only in iTeam.
        rsp.iRet = 0;
        rsp.sErrMsg = "errmsg";
        rsp.vTeamScores = new ArrayList<>();
        rsp.vTeamScores.add(mockTeamScore(PkTeam.BLUE));
        rsp.vTeamScores.add(mockTeamScore(PkTeam.RED));
        return rsp;
    }

    /**
     * Gives a DRAW result whose tWinTeam is still filled with the blue team's sample score.
     */
    public static NoticeAudioPkResult mockResult() {
        NoticeAudioPkResult result = new NoticeAudioPkResult();
        result.lUId = 1859511637990L;
        result.lRoomId = 1L;
        result.lPkId = 1L;
        result.iResult = PkResult.DRAW.getValue();
        result.tWinTeam = mockTeamScore(PkTeam.BLUE);
        return result;
    }

    public static PkTeamScore mockTeamScore(PkTeam team) {
        PkTeamScore score = new PkTeamScore();
        score.iTeam = team.getValue();
        // The team total of 222 is fixed and is not the sum of the user scores below.
        score.lScore = 222;
        score.vPkUse = mockUserScores(team);
        score.vTops = mockFans(team);
        return score;
    }

    /**
     * Returns five entries in unsorted order, all on the given team. Names include very long
     * strings, only the first entry has an image url, and user ids repeat across entries.
     */
    public static ArrayList<PkUserScore> mockUserScores(PkTeam team) {
        ArrayList<PkUserScore> scores = new ArrayList<>();

        PkUserScore score1 = new PkUserScore();
        score1.iTeam = team.getValue();
        score1.iScore = 399900933;
        score1.sName = "name1ffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffff";
        score1.sImageUrl = "https://avatar-server.example/201908281566991166371_1699567686761_avatar.png?t=1799511636040";
        score1.lUId = 1859511638057L;

        PkUserScore score2 = new PkUserScore();
        score2.iTeam = team.getValue();
        score2.iScore = 444444333;
        score2.sName = "name1ffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffff";
        score2.sImageUrl = "";
        score2.lUId = 1859511637990L;

        PkUserScore score3 = new PkUserScore();
        score3.iTeam = team.getValue();
        score3.iScore = 333;
        score3.sName = "name3";
        score3.sImageUrl = "";
        score3.lUId = 1859511638057L;


        PkUserScore score4 = new PkUserScore();
        score4.iTeam = team.getValue();
        score4.iScore = 31133;
        score4.sName = "name1ffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffff";
        score4.sImageUrl = "";
        score4.lUId = 1859511637990L;


        PkUserScore score5 = new PkUserScore();
        score5.iTeam = team.getValue();
        score5.iScore = 333;
        score5.sName = "name5";
        score5.sImageUrl = "";
        score5.lUId = 1859511637990L;

        scores.add(score1);
        scores.add(score2);
        scores.add(score3);
        scores.add(score4);
        scores.add(score5);

        return scores;
    }

    /**
     * The returned list holds a single fan, with score 222 and no image url set.
     */
    public static ArrayList<PkFans> mockFans(PkTeam team) {
        ArrayList<PkFans> fans = new ArrayList<>();
        PkFans pkFans = new PkFans();
        pkFans.iTeam = team.getValue();
        pkFans.iScore = 222;
        pkFans.sName = "name";
        pkFans.lUid = 1859511638057L;

        PkFans pkFans2 = new PkFans();
        pkFans2.iTeam = team.getValue();
        pkFans2.iScore = 22;
        pkFans2.sName = "name2";
        pkFans2.lUid = 1859511638057L;
        pkFans2.sImageUrl = "https://avatar-server.example/201908281566991166371_1699567686761_avatar.png?t=1799511636040";

        PkFans pkFans3 = new PkFans();
        pkFans3.iTeam = team.getValue();
        pkFans3.iScore = 22;
        pkFans3.sName = "name23";
        pkFans3.lUid = 1859511637990L;


        PkFans pkFans4 = new PkFans();
        pkFans4.iTeam = team.getValue();
        pkFans4.iScore = 2;
        pkFans4.sName = "name4";
        pkFans4.lUid = 1859511638057L;

        fans.add(pkFans);

        return fans;
    }

}
