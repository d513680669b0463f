/*
 * Binds the fragment's views once its layout is inflated. Each required view is looked up by id,
 * cast, and stored in the matching field of the target. The two TextViews also get debounced click
 * listeners that forward to the target's onViewClicked. reset nulls those same fields so the
 * fragment keeps no view references after its view is torn down.
 */
package com.aldalix.fish.fragment.passport;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldalix.fish.R;

public class UserNewLoginBindSecondFragment$$ViewInjector<T extends UserNewLoginBindSecondFragment>
		implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the given description when the id is missing, so a layout
		// without this view fails here instead of leaving a null field.
		view = (View) finder.findRequiredView(source, R.id.et_user_tel,
				"field 'et_user_tel'");
		target.et_user_tel = (EditText) finder.castView(view, R.id.et_user_tel,
				"field 'et_user_tel'");
		view = (View) finder.findRequiredView(source, R.id.et_user_code,
				"field 'et_user_code'");
		target.et_user_code = (EditText) finder.castView(view, R.id.et_user_code,
				"field 'et_user_code'");
		view = (View) finder.findRequiredView(source, R.id.tv_get_code,
				"field 'tvGetCode' and method 'onViewClicked'");
		target.tvGetCode = (TextView) finder.castView(view, R.id.tv_get_code,
				"field 'tvGetCode'");
		// Both clickable views share one handler on the target, which tells them apart by view id;
		// the debouncing listener drops rapid repeat clicks.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.tv_tel_login,
				"field 'tvTelLogin' and method 'onViewClicked'");
		target.tvTelLogin = (TextView) finder.castView(view, R.id.tv_tel_login,
				"field 'tvTelLogin'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void reset(T target) {
		target.et_user_tel = null;
		target.et_user_code = null;
		target.tvGetCode = null;
		target.tvTelLogin = null;
	}
}
