/*
 * Declares paired show and hide calls for each page state; how the states are drawn is left to the
 * implementing screen.
 */
package huya.com.libcommon.view.base;

/**
 * What every MVP view offers its presenter: the loading, empty, error and network-error states.
 */
public interface IBaseView {

    void showLoading(String msg);

    void hideLoading();

    void showNoData(String msg);

    void hideEmpty();

    void showError(String msg);

    void showException(String msg);

    void hideException();

    void showNetError();

    void hideNetWorkError();
}
