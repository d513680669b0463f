/*
 * Binds the pre-login screen's seven views to UserPreLoginFragment and attaches debounced click
 * listeners for phone login, the terms link, the contact link and WeChat login. ButterKnife.inject
 * runs inject after the layout is inflated, and ButterKnife.reset runs reset when the view is
 * destroyed.
 */
package com.aldalix.fish.fragment.passport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldalix.fish.R;

public class UserPreLoginFragment$$ViewInjector<T extends UserPreLoginFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The lookup for each id fails with its description text if the view is missing, so the
        // pre-login layout must contain all seven ids.
        view = (View) finder.findRequiredView(source, R.id.tv_tel_login, "field 'tvTelLogin' and method 'onViewClicked'");
        target.tvTelLogin = (TextView) finder.castView(view, R.id.tv_tel_login, "field 'tvTelLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        // The register row is wired to clickTiaoKuan, which opens the terms page rather than a
        // registration form.
        view = (View) finder.findRequiredView(source, R.id.ll_register, "field 'llRegister' and method 'clickTiaoKuan'");
        target.llRegister = (LinearLayout) finder.castView(view, R.id.ll_register, "field 'llRegister'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickTiaoKuan();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'clickContact'");
        target.tvContact = (TextView) finder.castView(view, R.id.tv_contact, "field 'tvContact'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickContact();
            }
        });
        // tvServiceTel, tvServiceWechat and tvWechatText are bound for display only and get no
        // listener.
        view = (View) finder.findRequiredView(source, R.id.tv_service_tel, "field 'tvServiceTel'");
        target.tvServiceTel = (TextView) finder.castView(view, R.id.tv_service_tel, "field 'tvServiceTel'");
        view = (View) finder.findRequiredView(source, R.id.tv_service_wechat, "field 'tvServiceWechat'");
        target.tvServiceWechat = (TextView) finder.castView(view, R.id.tv_service_wechat, "field 'tvServiceWechat'");
        view = (View) finder.findRequiredView(source, R.id.tv_wechat_text, "field 'tvWechatText'");
        target.tvWechatText = (TextView) finder.castView(view, R.id.tv_wechat_text, "field 'tvWechatText'");
        // Debouncing here keeps a quick double tap from starting two WeChat authorizations with
        // two progress dialogs.
        view = (View) finder.findRequiredView(source, R.id.ll_wechat_login, "field 'llWechatLogin' and method 'clickWechatLogin'");
        target.llWechatLogin = (LinearLayout) finder.castView(view, R.id.ll_wechat_login, "field 'llWechatLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickWechatLogin();
            }
        });
    }

    @Override
    public void reset(T target) {
        // Only the field references are nulled; the views keep their listeners until they are
        // discarded.
        target.tvTelLogin = null;
        target.llRegister = null;
        target.tvContact = null;
        target.tvServiceTel = null;
        target.tvServiceWechat = null;
        target.tvWechatText = null;
        target.llWechatLogin = null;
    }
}
