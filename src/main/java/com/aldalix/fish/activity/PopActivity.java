/*
 * Shows one fragment handed over through static fields, with an optional bar whose title and
 * top-right text also come from static fields of BackHandledFragment. onCreate reads all of them,
 * then clears them so the next PopActivity starts from nothing; on a recreation the bar texts come
 * from the saved state instead. Back presses go to the fragment first.
 */
package com.aldalix.fish.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.aldalix.fish.R;
import com.aldalix.tframework.fragment.BackHandledFragment;

/**
 * Hosts one screen: the fragment put in gCurrentFragment before the activity is started, under a
 * navigation bar (back, title, top-right text) that shows only when gShowNavigationBar is set.
 */
public class PopActivity extends AppCompatActivity {

    /**
     * The screen the next PopActivity shows, and whether it shows the navigation bar. Both are
     * taken when that PopActivity is created.
     */
    public static BackHandledFragment gCurrentFragment;
    public static boolean gShowNavigationBar;
    /**
     * Receives top-right taps from whichever PopActivity is showing; it is not cleared here, so it
     * stays set until other code replaces it.
     */
    public static PopActivityListener gPopActivityListener;

    public interface PopActivityListener {
        void onTopRightClick();
    }

    private static final String STATE_TITLE = "pop_title";
    private static final String STATE_TOP_RIGHT_TEXT = "pop_top_right_text";

    private BackHandledFragment mFragment;
    private TextView mTitleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pop);

        findViewById(R.id.pop_navigation_bar).setVisibility(gShowNavigationBar ? View.VISIBLE : View.GONE);
        mTitleView = (TextView) findViewById(R.id.pop_title);
        // Saved state wins; otherwise a non-zero titleResId is used before the plain title, so a
        // screen that sets both shows the resource text.
        setNavigationTitle(savedInstanceState != null ? savedInstanceState.getString(STATE_TITLE)
                : BackHandledFragment.titleResId != 0 ? getString(BackHandledFragment.titleResId) : BackHandledFragment.title);

        TextView topRightView = (TextView) findViewById(R.id.pop_top_right);
        String topRightText = savedInstanceState != null ? savedInstanceState.getString(STATE_TOP_RIGHT_TEXT)
                : BackHandledFragment.topRightTextResId != 0 ? getString(BackHandledFragment.topRightTextResId) : BackHandledFragment.topRightText;
        // Empty or null text leaves the view's visibility untouched, which is how a top-right view
        // saved as hidden stays hidden after a recreation.
        if (!TextUtils.isEmpty(topRightText)) {
            topRightView.setText(topRightText);
            topRightView.setVisibility(View.VISIBLE);
        }
        topRightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gPopActivityListener != null) {
                    gPopActivityListener.onTopRightClick();
                }
            }
        });
        findViewById(R.id.pop_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The bar texts belong to this screen only; the next screen sets its own.
        BackHandledFragment.title = null;
        BackHandledFragment.titleResId = 0;
        BackHandledFragment.topRightText = null;
        BackHandledFragment.topRightTextResId = 0;

        // savedInstanceState is null only on a first creation, which is when gCurrentFragment
        // holds the screen to add.
        if (savedInstanceState == null) {
            mFragment = gCurrentFragment;
            getSupportFragmentManager().beginTransaction().add(R.id.pop_container, mFragment).commit();
        } else {
            // Recreated: the fragment manager has restored the screen itself.
            mFragment = (BackHandledFragment) getSupportFragmentManager().findFragmentById(R.id.pop_container);
        }
        // Cleared on both paths so the static no longer refers to the fragment once it is taken.
        gCurrentFragment = null;
    }

    public void setNavigationTitle(String title) {
        mTitleView.setText(title);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept in the state so a recreated screen shows the same title without the static fields,
        // which were cleared on the first creation.
        outState.putString(STATE_TITLE, mTitleView.getText().toString());
        TextView topRightView = (TextView) findViewById(R.id.pop_top_right);
        // Null when the view is hidden, so on restore isEmpty holds and the top-right view is not
        // shown.
        outState.putString(STATE_TOP_RIGHT_TEXT, topRightView.getVisibility() == View.VISIBLE ? topRightView.getText().toString() : null);
    }

    @Override
    public void onBackPressed() {
        // A fragment that returns true has handled back itself; otherwise the activity closes as
        // usual.
        if (mFragment != null && mFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
