package com.dallevex.omhcg.ui.friendmsg;

import android.view.View;
import android.widget.EditText;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.GetUserGroupsReq;
import com.dallevex.omhcg.hcg.GetUserGroupsRsp;
import com.dallevex.omhcg.hcg.GroupComInfo;
import com.dallevex.omhcg.ui.im.ImJobs;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.main.MainActivity;

import host.Launcher;
import host.StartApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Manage a group: Mia, master of "Dice lovers", opens the group's info from its chat, rewrites the
 * group's description and saves it; Leo, a member, then sees the new description.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class ManageGroupJobTest {

    @Test
    public void theMasterChangesTheDescription() {
        Launcher launcher = new Launcher(System.out, "managegroup");
        MainActivity main = ImJobs.startAsMia(launcher);
        GroupInfoActivity info = ImJobs.openGroupInfo(launcher, main, "Dice lovers");
        EditText name = (EditText) info.findViewById(R.id.nameEdit);
        View save = info.findViewById(R.id.saveTextView);
        assertTrue(launcher.runUntil(() -> "Dice lovers".contentEquals(name.getText())
                && save.isShown() && save.getWidth() > 0 && save.getHeight() > 0, 5000));
        ImJobs.dump(info);
        ((EditText) info.findViewById(R.id.descriptionEdit)).setText("Dice every night at nine");
        assertTrue(save.isEnabled());
        StartApp.tap(save);
        assertTrue(launcher.runUntil(info::isFinishing, 5000));

        GetUserGroupsRsp leos = new Peer(ImJobs.LEO).call("getUserGroups", new GetUserGroupsReq(), new GetUserGroupsRsp());
        List<String> briefs = new ArrayList<>();
        for (GroupComInfo g : leos.list) {
            briefs.add(g.groupInfo.brief);
        }
        assertTrue(briefs.toString(), briefs.contains("Dice every night at nine"));
        launcher.closeAll();
    }
}
