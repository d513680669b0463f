// Stand-in for youth Banner 1.4.10 (com.youth.banner): the page animations callers pick from.
package com.youth.banner;

import android.support.v4.view.ViewPager.PageTransformer;

import com.youth.banner.transformer.DefaultTransformer;

public class Transformer {

    /**
     * Only Default is defined here; the library also offers Accordion, DepthPage and others.
     */
    public static Class<? extends PageTransformer> Default = DefaultTransformer.class;
}
