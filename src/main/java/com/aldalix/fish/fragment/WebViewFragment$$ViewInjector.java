/*
 * Binds the views a WebViewFragment needs from its inflated layout into the fragment's public
 * fields, and clears them again in reset.
 */
package com.aldalix.fish.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.aldalix.fish.R;
import com.aldalix.fish.misc.ProgressView;

public class WebViewFragment$$ViewInjector<T extends com.aldalix.fish.fragment.WebViewFragment> implements ButterKnife.Injector<T> {
    /**
     * ButterKnife's findRequiredView fails with the quoted field description if an id is missing,
     * so a layout without any of these views breaks injection at once instead of leaving a null
     * field.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.progress, "field 'progressView'");
        target.progressView = finder.castView(view, R.id.progress, "field 'progressView'");
        view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.web_view, "field 'mWebView'");
        view = finder.findRequiredView(source, R.id.srl_webview, "field 'srl_webview'");
        target.srl_webview = finder.castView(view, R.id.srl_webview, "field 'srl_webview'");
    }

    /**
     * Called through ButterKnife.reset in the fragment's onDestroyView.
     */
    @Override public void reset(T target) {
        target.progressView = null;
        target.mWebView = null;
        target.srl_webview = null;
    }
}
