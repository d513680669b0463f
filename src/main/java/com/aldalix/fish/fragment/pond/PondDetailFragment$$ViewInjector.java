/*
 * Binds the views of the pond detail layout into the matching fields of a PondDetailFragment and
 * hooks up its clicks. inject looks up eleven views by id from the source, casts each one to its
 * field's type, and sends back and share taps to target.onViewClicked. reset sets those same
 * eleven fields back to null. Views are therefore usable only between an inject call and the next
 * reset.
 */
package com.aldalix.fish.fragment.pond;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldalix.fish.R;
import com.aldalix.tframework.view.StarBar;
import com.youth.banner.Banner;

public class PondDetailFragment$$ViewInjector<T extends PondDetailFragment> implements ButterKnife.Injector<T> {
  /**
   * Runs once per inflated view tree. The field type comes from T, so castView returns that type
   * with no explicit cast. The quoted description is used only to build the error message if the
   * id is missing or the view has the wrong type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_menu_text_title, "field 'topMenuTextTitle'");
    target.topMenuTextTitle = finder.castView(view, R.id.top_menu_text_title, "field 'topMenuTextTitle'");
    // The same view both fills ivBack and gets a click listener, which is why its description
    // names the field and the method.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so onViewClicked runs only once for a quick double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Both the share icon and the back button route to one handler, which tells them apart by view
    // id.
    view = finder.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = finder.castView(view, R.id.ivRight, "field 'ivRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_pond_title, "field 'tv_pond_title'");
    target.tv_pond_title = finder.castView(view, R.id.tv_pond_title, "field 'tv_pond_title'");
    view = finder.findRequiredView(source, R.id.sb_pond_star, "field 'sb_pond_star'");
    target.sb_pond_star = finder.castView(view, R.id.sb_pond_star, "field 'sb_pond_star'");
    view = finder.findRequiredView(source, R.id.tv_pond_detail_content_title, "field 'tv_pond_detail_content_title'");
    target.tv_pond_detail_content_title = finder.castView(view, R.id.tv_pond_detail_content_title, "field 'tv_pond_detail_content_title'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.rv_info_list, "field 'rv_info_list'");
    target.rv_info_list = finder.castView(view, R.id.rv_info_list, "field 'rv_info_list'");
    view = finder.findRequiredView(source, R.id.sv_content, "field 'sv_content'");
    target.sv_content = finder.castView(view, R.id.sv_content, "field 'sv_content'");
    view = finder.findRequiredView(source, R.id.ll_comment_input_wrap, "field 'll_comment_input_wrap'");
    target.ll_comment_input_wrap = finder.castView(view, R.id.ll_comment_input_wrap, "field 'll_comment_input_wrap'");
  }

  /**
   * Only the view fields are cleared here; the listeners stay on the views themselves.
   */
  @Override public void reset(T target) {
    target.topMenuTextTitle = null;
    target.ivBack = null;
    target.ivRight = null;
    target.tv_pond_title = null;
    target.sb_pond_star = null;
    target.tv_pond_detail_content_title = null;
    target.webView = null;
    target.banner = null;
    target.rv_info_list = null;
    target.sv_content = null;
    target.ll_comment_input_wrap = null;
  }
}
