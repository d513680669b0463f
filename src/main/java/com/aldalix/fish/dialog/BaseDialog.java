/*
 * Gives dialog fragments a container fragment and its API client, shows them under that
 * container's child fragment manager, and offers helpers that pin the window to the bottom at full
 * width and hide the keyboard. The container is set first, then show(); onStart registers on the
 * EventBus and onDestroy unregisters.
 */
package com.aldalix.fish.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.aldalix.api.ApiClient;
import com.aldalix.fish.fragment.BaseAppFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base of the bottom-sheet dialogs. It is shown on behalf of a container fragment, whose toast,
 * loading dialog and API client the subclasses use. Like BaseAppFragment it is registered on the
 * EventBus from onStart until onDestroy, so results posted while another activity is on top (the
 * image picker) still reach it.
 */
public abstract class BaseDialog extends DialogFragment {

    protected BaseAppFragment baseAppFragment;
    protected ApiClient apiClient;

    /**
     * Must be called before show(); the container must already be attached, since its API client
     * is created on attach.
     */
    public void setContainerFragment(BaseAppFragment fragment) {
        this.baseAppFragment = fragment;
        // Only the reference is taken, so the dialog uses the same client object as its container.
        this.apiClient = fragment.apiClient;
    }

    /**
     * Adds the dialog to the container's child fragment manager, so it is destroyed together with
     * the container and never outlives the fragment it calls back into.
     */
    public void show() {
        // The tag is the subclass's simple name, so an ActionSheetDialog is shown under
        // "ActionSheetDialog".
        show(baseAppFragment.getChildFragmentManager(), getClass().getSimpleName());
    }

    /**
     * Call after super.onActivityCreated, when the dialog's window exists.
     */
    protected void setWindowBottom() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Only the gravity changes; the other window attributes are read back and written
        // unchanged.
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    protected void setWindowWidthMatchParent() {
        // MATCH_PARENT width and WRAP_CONTENT height: full screen width, with the height following
        // the content.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Uses the view's own context, so it also works after the dialog has been dismissed and
     * detached.
     */
    protected void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 sets no limit on hiding, so the keyboard closes whether it was opened explicitly
        // or implicitly.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * EventBus refuses to register a class without a subscriber method; this one keeps dialogs
     * that subscribe to nothing (ActionSheetDialog) registrable.
     */
    @Subscribe
    public void handleSimpleEvent(String message) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the dialog becomes visible again, and EventBus throws on a second
        // register of the same object, so the check keeps repeat starts from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skips the unregister for a dialog that never reached onStart.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
