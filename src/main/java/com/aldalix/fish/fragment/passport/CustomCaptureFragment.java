/*
 * Screen with one back button that closes its host activity and returns a scan result marked as
 * failed. The factory sets the shared title and bar flag first. The button then ends the activity
 * with result extras in the CodeUtils format.
 */
package com.aldalix.fish.fragment.passport;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aldalix.fish.R;
import com.aldalix.fish.activity.PopActivity;
import com.aldalix.fish.fragment.BaseAppFragment;

/**
 * Stand-in for the zxing camera QR scanner: there is no camera here, so this screen only says so
 * and, on its button, hands back a failed scan the way zxing's CodeUtils does (RESULT_OK with
 * "result_type" 2 and an empty "result_string").
 */
public class CustomCaptureFragment extends BaseAppFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private static final String RESULT_TYPE = "result_type";
    private static final String RESULT_STRING = "result_string";
    private static final int RESULT_FAILED = 2;

    public static CustomCaptureFragment newInstance(String param1, String param2) {
        // Static state read by the PopActivity that hosts this screen, so it must be set before
        // that activity is created.
        PopActivity.gShowNavigationBar = true;
        titleResId = R.string.capture_title;
        CustomCaptureFragment fragment = new CustomCaptureFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Android rebuilds fragments with this no-argument constructor and restores the arguments
     * bundle, so state must travel in the arguments.
     */
    public CustomCaptureFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_custom_capture, container, false);
        v.findViewById(R.id.btn_capture_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                returnFailed();
            }
        });
        return v;
    }

    /**
     * Ends the host activity with the scan-failed result.
     */
    private void returnFailed() {
        Bundle bundle = new Bundle();
        bundle.putInt(RESULT_TYPE, RESULT_FAILED);
        bundle.putString(RESULT_STRING, "");
        Intent data = new Intent();
        data.putExtras(bundle);
        // The result code is RESULT_OK even on failure; callers tell failure apart only by
        // result_type.
        getActivity().setResult(Activity.RESULT_OK, data);
        // Finishing delivers the result to whoever started the host activity for a result.
        getActivity().finish();
    }
}
