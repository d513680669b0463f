/*
 * Shows a dialog fragment anchored at the bottom and stretched to full width, listing strings with
 * a single selection. newInstance puts the title and items into the fragment arguments, and
 * onCreate reads them back. onCreateView then inflates the layout, injects the views and hands the
 * items and the starting selection to the inner Adapter. Tapping a row moves the adapter's
 * selection. Confirm posts a FinishEvent with that index on the default EventBus and dismisses;
 * close only dismisses.
 */
package com.aldalix.fish.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.aldalix.fish.R;
import com.aldalix.fish.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ActionSheetDialog extends BaseDialog {

    @InjectView(R.id.tv_title)
    TextView tv_title;

    @InjectView(R.id.rl_close)
    RelativeLayout rl_close;

    @InjectView(R.id.rv_list)
    RecyclerView rv_list;

    @InjectView(R.id.tv_confirm)
    TextView tv_confirm;

    /**
     * Holds the live selection; the dialog's own currentPosition is only the starting value copied
     * in onCreateView.
     */
    Adapter adapter;

    private Context mContext;

    /**
     * Set before the dialog is shown to preselect a row. Row taps later change only
     * adapter.currentPosition, never this field.
     */
    public int currentPosition = 0;

    static String ARG_TITLE = "title";
    String title = "";
    static String ARG_ITEMS = "items";
    ArrayList<String> items = new ArrayList<>();

    /**
     * Values travel in the arguments Bundle, which Android restores when it re-creates the
     * fragment, so title and items survive that.
     */
    public static ActionSheetDialog newInstance(String title, ArrayList<String> items) {
        ActionSheetDialog fragment = new ActionSheetDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putStringArrayList(ARG_ITEMS, items);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // [1]获取参数
        if (getArguments() != null) {
            title = getArguments().getString(ARG_TITLE);
            items = getArguments().getStringArrayList(ARG_ITEMS);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.dialog_action_sheet, container, false);
        // rv_list and tv_title stay null until this injection runs, so all view setup must come
        // after it.
        ButterKnife.inject(this, v);

        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new Adapter();
        rv_list.setAdapter(adapter);

        tv_title.setText(title);
        adapter.currentPosition = currentPosition;
        adapter.list = items;
        adapter.notifyDataSetChanged();

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // requestFeature must come before super.onActivityCreated, which installs the dialog's
        // content view. Android throws if a window feature is requested after content is added.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        // A transparent window background lets only the inflated layout's own background show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setWindowBottom();
        setWindowWidthMatchParent();
    }

    @OnClick(R.id.rl_close)
    public void onClose() {
        dismiss();
    }

    @OnClick(R.id.tv_confirm)
    public void onConfirm() {
        // [1]发出提交的通知
        EventBus.getDefault().post(new FinishEvent(adapter.currentPosition));
        dismiss();
    }

    class Adapter extends BaseRecyclerViewAdapter {
        public ArrayList<String> list = new ArrayList<>();
        public int currentPosition = 0;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // [1]获取视图
            View v = LayoutInflater.from(ActionSheetDialog.this.getContext()).inflate(R.layout.dialog_action_sheet_item, null);
            return new ItemHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            final ItemHolder itemHolder = (ItemHolder) holder;
            itemHolder.tv_title.setText(list.get(position));
            // Only the row whose index equals currentPosition gets the checked icon. With the
            // default 0, the first row starts checked.
            itemHolder.iv_checkbox.setImageResource(currentPosition == position ? R.drawable.ico_type_checked : R.drawable.ico_type_unchecked);
            itemHolder.rl_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // [1]更新数据
                    currentPosition = position;
                    // Rebinding every row is what clears the checked icon from the previously
                    // selected row.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return this.list.size();
        }
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rl_root;
        public ImageView iv_checkbox;
        public TextView tv_title;

        public ItemHolder(View itemView) {
            super(itemView);
            this.rl_root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            this.iv_checkbox = (ImageView) itemView.findViewById(R.id.iv_checkbox);
            this.tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * A non-static inner class, so creating one needs an enclosing dialog; onConfirm is the only
     * place that does.
     */
    public class FinishEvent {
        public int position = 0;
        public FinishEvent(int position) {
            this.position = position;
        }
    }
}
