/*
 * Binds the invite-code screen's four views to UserNewLoginInviteFragment and wires the confirm
 * and scan views to its onViewClicked and clickQr handlers. The fragment calls ButterKnife.inject
 * after inflating its layout, which runs inject here, and calls ButterKnife.reset in
 * onDestroyView, which runs reset.
 */
package com.aldalix.fish.fragment.passport;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldalix.fish.R;

public class UserNewLoginInviteFragment$$ViewInjector<T extends UserNewLoginInviteFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description text when the id is absent, so any layout
        // given to this fragment must contain all four ids.
        view = (View) finder.findRequiredView(source, R.id.et_user_invite_code, "field 'etUserInviteCode'");
        target.etUserInviteCode = (EditText) finder.castView(view, R.id.et_user_invite_code, "field 'etUserInviteCode'");
        view = (View) finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = (TextView) finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap on
        // confirm does not send the invite-code request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_scan_code, "field 'ivScanCode' and method 'clickQr'");
        target.ivScanCode = (LinearLayout) finder.castView(view, R.id.iv_scan_code, "field 'ivScanCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickQr();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_wechat_id, "field 'tvWechatId'");
        target.tvWechatId = (TextView) finder.castView(view, R.id.tv_wechat_id, "field 'tvWechatId'");
    }

    @Override
    public void reset(T target) {
        // Only the field references are cleared; the click listeners stay attached to the detached
        // views.
        target.etUserInviteCode = null;
        target.tvConfirm = null;
        target.ivScanCode = null;
        target.tvWechatId = null;
    }
}
