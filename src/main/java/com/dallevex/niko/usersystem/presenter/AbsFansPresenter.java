/*
 * Base presenter for a fans screen bound to IFansView; subclasses decide how loadFans fetches and
 * renders a page.
 */
package com.dallevex.niko.usersystem.presenter;

import com.dallevex.niko.usersystem.view.IFansView;

import huya.com.libcommon.presenter.AbsBasePresenter;

public abstract class AbsFansPresenter extends AbsBasePresenter<IFansView> {

    public abstract void loadFans(long anchorId, int page, int pageSize);
}
