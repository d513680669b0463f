/*
 * Fragment that builds a four-column grid of setting rows, fetches the rows asynchronously on view
 * creation and swaps them into the adapter when the reply arrives. A subclass of SettingAdapter
 * adds the logout action on top of its normal binding. The span lookup reads the same adapter list
 * to size each row.
 */
package com.aldalix.fish.fragment.setting;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aldalix.api.ApiClient;
import com.aldalix.api.data.LinkData;
import com.aldalix.api.request.UserSettingRequest;
import com.aldalix.api.response.UserSettingResponse;
import com.aldalix.fish.R;
import com.aldalix.fish.activity.PopActivity;
import com.aldalix.fish.activity.event.LogoutEvent;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.fish.fragment.setting.adapter.SettingAdapter;
import com.aldalix.tframework.fragment.BackHandledFragment;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Settings screen opened from the user centre. Its rows come from /user/setting (link_list):
 * "menu" rows are tiles, four to a line, and every other row spans the full width. The row whose
 * code is "logout" signs the user out.
 */
public class OtherSettingFragment extends BaseAppFragment {

    RecyclerView rv_list;
    SettingAdapter adapter;

    /**
     * Sets the shared static navigation-bar state and title before the fragment is created, so the
     * PopActivity that hosts it reads these values.
     */
    public static OtherSettingFragment newInstance() {
        PopActivity.gShowNavigationBar = true;
        title = "设置";
        // An empty string leaves the bar's right-hand text blank.
        BackHandledFragment.topRightText = "";
        OtherSettingFragment fragment = new OtherSettingFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_other_setting, container, false);
        rv_list = (RecyclerView) v.findViewById(R.id.rv_list);

        // Anonymous subclass, so the logout click can call this fragment's logout().
        adapter = new SettingAdapter(this) {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
                // The parent binds first; a listener set after it replaces any click the parent
                // gave the same view.
                super.onBindViewHolder(viewHolder, position);
                // SettingAdapter gives the logout row its layout but no action (its jump() knows
                // only "my_trend"), so the row's click is replaced here. rl_root is the row's root
                // view.
                if ("logout".equals(data.get(position).code)) {
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            logout();
                        }
                    });
                }
            }
        };
        // Worked example: five menu rows then one other row give a line of four tiles, a line with
        // the fifth tile alone, then a full-width line.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Menu tiles take one of the four columns, every other row the whole line, as the
                // adapter sizes them.
                LinkData linkData = adapter.data.get(position);
                return "menu".equals(linkData.type) ? 1 : 4;
            }
        });
        rv_list.setLayoutManager(layoutManager);
        rv_list.setAdapter(adapter);

        // The request is asynchronous, so the list shows whatever the adapter starts with until
        // the reply arrives.
        load();
        return v;
    }

    /**
     * Called once from onCreateView; calling it again refetches and replaces the rows.
     */
    public void load() {
        apiClient.doUserSetting(new UserSettingRequest(), new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject object) {
                // The whole list is replaced, so rows are never merged with or kept from a
                // previous load.
                adapter.data = new UserSettingResponse(object).data.link_list;
                // A full refresh also makes the grid ask getSpanSize again for the new rows.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * BTCMainActivity handles the LogoutEvent: it clears the session and opens the login page.
     * This screen closes itself, as UserRestPswFragment does after posting the same event.
     */
    private void logout() {
        EventBus.getDefault().post(new LogoutEvent());
        getActivity().finish();
    }
}
