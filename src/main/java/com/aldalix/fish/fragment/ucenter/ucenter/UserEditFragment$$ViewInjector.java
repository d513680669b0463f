/*
 * Binds the views of a UserEditFragment's layout to its fields and routes row clicks to its
 * handler methods, then clears those fields again. inject looks up each required id through the
 * Finder, casts it to the field's type, and for clickable rows installs a
 * DebouncingOnClickListener that calls the matching fragment method. reset nulls the same view
 * fields so the fragment keeps no views once its view is torn down.
 */
package com.aldalix.fish.fragment.ucenter.ucenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldalix.fish.R;
import com.aldalix.tframework.view.CircleImageView;

public class UserEditFragment$$ViewInjector<T extends UserEditFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; the text passed with each id names the field or
        // method it serves, for the Finder's message when that id is missing from the layout.
        View view;
        view = (View) finder.findRequiredView(source, R.id.top_menu_text_title, "field 'topMenuTextTitle'");
        target.topMenuTextTitle = (TextView) finder.castView(view, R.id.top_menu_text_title, "field 'topMenuTextTitle'");
        // The back button and the save button share one handler, onViewClicked, which tells them
        // apart by view id.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = (LinearLayout) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.toprightbtn, "field 'toprightbtn' and method 'onViewClicked'");
        target.toprightbtn = (TextView) finder.castView(view, R.id.toprightbtn, "field 'toprightbtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.riv_avatar, "field 'rivAvatar'");
        target.rivAvatar = (CircleImageView) finder.castView(view, R.id.riv_avatar, "field 'rivAvatar'");
        // The whole avatar row, not just the image, opens the picker; clickHeadPhoto takes no view
        // argument.
        view = (View) finder.findRequiredView(source, R.id.rl_head_avatar, "field 'rlHeadAvatar' and method 'clickHeadPhoto'");
        target.rlHeadAvatar = (RelativeLayout) finder.castView(view, R.id.rl_head_avatar, "field 'rlHeadAvatar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickHeadPhoto();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = (TextView) finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
        view = (View) finder.findRequiredView(source, R.id.rl_user_name, "field 'rlUserName' and method 'clickEditUserName'");
        target.rlUserName = (RelativeLayout) finder.castView(view, R.id.rl_user_name, "field 'rlUserName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEditUserName();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_user_tel, "field 'tvUserTel'");
        target.tvUserTel = (TextView) finder.castView(view, R.id.tv_user_tel, "field 'tvUserTel'");
        view = (View) finder.findRequiredView(source, R.id.tv_user_city, "field 'tv_user_city'");
        target.tv_user_city = (TextView) finder.castView(view, R.id.tv_user_city, "field 'tv_user_city'");
        // The city row gets only a click handler and no field, so reset has nothing to clear for
        // it.
        view = (View) finder.findRequiredView(source, R.id.rl_user_city, "method 'onCityClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCityClick();
            }
        });
    }

    @Override
    public void reset(T target) {
        // Clears exactly the fields set in inject; listeners stay on the detached views.
        target.topMenuTextTitle = null;
        target.ivBack = null;
        target.toprightbtn = null;
        target.rivAvatar = null;
        target.rlHeadAvatar = null;
        target.tvUserName = null;
        target.rlUserName = null;
        target.tvUserTel = null;
        target.tv_user_city = null;
    }
}
