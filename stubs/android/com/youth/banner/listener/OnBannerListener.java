// Stand-in for youth Banner 1.4.10 (com.youth.banner): a tap on the page at position.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
