/*
 * Carries a NikoAudienceLinkerMgr.LinkState. The NO_LINK initializer is always replaced by the
 * constructor argument, even when that argument is null.
 */
package com.dallevex.niko.livingroom.event;

import com.dallevex.niko.livingroom.manager.NikoAudienceLinkerMgr;

public class NikoLinkStateChanged {

    public NikoAudienceLinkerMgr.LinkState linkState = NikoAudienceLinkerMgr.LinkState.NO_LINK;

    public NikoLinkStateChanged(NikoAudienceLinkerMgr.LinkState linkState) {
        this.linkState = linkState;
    }
}
