/*
 * Callbacks a web page screen implements so its web view, progress bar and full-screen video view
 * can be shown or hidden.
 */
package com.aldalix.fish.misc;

import android.view.View;

public interface IWebPageView {


    void startProgress(int newProgress);

    void showVideoFullView();

    void fullViewAddView(View view);

    void hindVideoFullView();

    void showWebView();

    void hindWebView();

    void hindProgressBar();

    void addImageClickListener();
}
