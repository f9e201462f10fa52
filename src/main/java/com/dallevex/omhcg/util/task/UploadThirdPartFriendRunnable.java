/*
 * A Runnable that, when asked, reads the address book's phone numbers and passes them with an
 * empty Facebook list to FriendPresenter.uploadContacts, then subscribes the caller's observer to
 * the result. The activity is the context both for reading contacts and for the upload.
 */
package com.dallevex.omhcg.util.task;

import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.presenter.FriendPresenter;
import com.dallevex.omhcg.taf.TafResponse;

/**
 * Uploads the user's contacts so the server can recommend friends: the phone numbers of the
 * address book when uploadPhoneContacts is set. The Facebook friend list is sent empty, since no
 * Facebook friend list is read on the device. Runs on a background thread (see
 * FriendPresenter.uploadThirdPartFriends); the observer gets the server's answer on the main
 * thread.
 */
public class UploadThirdPartFriendRunnable implements Runnable {
    private final BaseActivity activity;
    private final boolean uploadFbContacts;
    private final boolean uploadPhoneContacts;
    private final CustomObserver<TafResponse> observer;

    public UploadThirdPartFriendRunnable(BaseActivity activity, boolean uploadFbContacts, boolean uploadPhoneContacts,
                                         CustomObserver<TafResponse> observer) {
        this.activity = activity;
        this.uploadFbContacts = uploadFbContacts;
        this.uploadPhoneContacts = uploadPhoneContacts;
        this.observer = observer;
    }

    @Override
    public void run() {
        // A closed screen gets no upload, and its observer hears nothing, not even an error.
        if (activity == null || activity.isActivityFinished()) {
            return;
        }
        // Stays empty when phone contacts are not wanted, and the upload is still sent.
        String phoneContacts = "";
        if (uploadPhoneContacts) {
            try {
                phoneContacts = FriendPresenter.readPhoneContacts(activity);
            } catch (Exception e) {
                // Any failure while reading contacts falls back to an empty list. The upload still
                // goes out, and the runnable does not throw on its thread.
                phoneContacts = "";
            }
        }
        FriendPresenter.uploadContacts(activity, "", phoneContacts).subscribe(observer);
    }
}
