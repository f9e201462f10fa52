package com.dallevex.niko.livingroom.view;

import huya.com.libcommon.view.base.IBaseFragmentView;

/**
 * Fragment view that shows the gift balance.
 */
public interface INikoGiftDialogFragmentView extends IBaseFragmentView {

    /**
     * Refreshes the balance shown with the two amounts given.
     */
    void showPage(int pageCount, int selectedPage);
}
