package com.dallevex.niko.livingroom.view;

import huya.com.libcommon.view.base.IBaseFragmentView;

/**
 * Fragment view that shows the gift pages.
 */
public interface INikoGiftDialogFragmentView extends IBaseFragmentView {

    /**
     * Shows the gift pages: pageCount pages, scrolled to selectedPage.
     */
    void showPage(int pageCount, int selectedPage);
}
