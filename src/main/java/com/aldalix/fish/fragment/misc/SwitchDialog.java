/*
 * Shows a titled list of buttons in a RecyclerView, one row per addBtn call, each drawn as
 * selected or not by its is_active flag. onCreate creates the adapter, so addBtn and
 * setOnClickListener must come after show(); before that, adapter is null. A row tap dismisses the
 * dialog and then calls the caller's View.OnClickListener with the row's root view, whose tag
 * holds the row position. The close icon only dismisses the dialog.
 */
package com.aldalix.fish.fragment.misc;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.aldalix.fish.R;
import com.aldalix.fish.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;

public class SwitchDialog extends Dialog {
    @InjectView(R.id.iv_close)
    ImageView ivClose;
    @InjectView(R.id.rv_list)
    RecyclerView rv_list;
    @InjectView(R.id.tv_dialog_title)
    TextView tv_dialog_title;

    public SwitchDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }


    public interface OnCloseListener {
        public void onClick(Dialog dialog, boolean ok, String m);
    }

    /**
     * One row's label, plus whether the row is drawn with the selected background.
     */
    class Btn {
        public String title;
        public boolean is_active;

        public Btn(String title, boolean is_active) {
            this.title = title;
            this.is_active = is_active;
        }
    }

    private BtnListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_switch);
        ButterKnife.inject(this);
        setCanceledOnTouchOutside(true);

        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BtnListAdapter();
        rv_list.setAdapter(adapter);
    }

    /**
     * Each call appends one row and redraws the whole list, and duplicate titles are kept. A row's
     * position equals the number of rows added before it, so the first addBtn gets position 0 and
     * the third gets 2.
     */
    public void addBtn(String title, boolean is_active) {
        adapter.list.add(new Btn(title, is_active));
        adapter.notifyDataSetChanged();
    }

    /**
     * The listener is read in onBindViewHolder, so rows already bound keep no click handler until
     * the list rebinds, which the next addBtn triggers.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        adapter.onClickListener = onClickListener;
    }

    public void setTitle(String title) {
        tv_dialog_title.setText(title);
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * Adapter over the Btn rows. The enclosing dialog fills list and onClickListener directly, not
     * through constructor arguments.
     */
    class BtnListAdapter extends BaseRecyclerViewAdapter {
        ArrayList<Btn> list;
        View.OnClickListener onClickListener;

        class Holder extends RecyclerView.ViewHolder {
            public LinearLayout ll_root;
            public RelativeLayout rl_bg;
            public TextView tv_btn_title;

            public Holder(View itemView) {
                super(itemView);
                ll_root = (LinearLayout) itemView.findViewById(R.id.ll_root);
                rl_bg = (RelativeLayout) itemView.findViewById(R.id.rl_bg);
                tv_btn_title = (TextView) itemView.findViewById(R.id.tv_btn_title);
            }
        }

        BtnListAdapter() {
            this.list = new ArrayList<>();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with a null parent means the layout parameters on the row XML's root are
            // not applied.
            return new Holder(LayoutInflater.from(SwitchDialog.this.getContext()).inflate(R.layout.dialog_switch_btn, null));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {
            Holder holder = (Holder) holder1;
            Btn btn = list.get(position);
            // The background is chosen again on every bind, because a recycled holder may carry
            // the look of an earlier row.
            holder.rl_bg.setBackgroundResource(btn.is_active ? R.drawable.bg_type_tag_selected : R.drawable.bg_type_tag);
            // the clicked position travels to the listener as the view's tag
            holder.ll_root.setTag(position);
            holder.tv_btn_title.setText(btn.title);
            if (onClickListener != null) {
                holder.ll_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissing first means the caller's listener runs with the dialog
                        // already closed. The view passed on is ll_root, whose tag is the bound
                        // position, for example Integer 2 for the third button.
                        SwitchDialog.this.dismiss();
                        onClickListener.onClick(v);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // The row count tracks addBtn calls exactly, since nothing in the dialog removes rows.
            return list.size();
        }
    }
}
