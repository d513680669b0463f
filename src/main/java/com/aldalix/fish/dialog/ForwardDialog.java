/*
 * Asks the user to confirm a forward and, when the content passed in is "1", also to pick one of
 * four options. Each radio button writes its index into position when checked. Either button row
 * dismisses the dialog and hands position to the listener, with confirm true for the no row and
 * false for the yes row.
 */
package com.aldalix.fish.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.aldalix.fish.R;

public class ForwardDialog extends Dialog {

    @InjectView(R.id.ll_no)
    LinearLayout llNo;
    @InjectView(R.id.ll_yes)
    LinearLayout llYes;
    @InjectView(R.id.rb_first)
    RadioButton rbFirst;
    @InjectView(R.id.rb_second)
    RadioButton rbSecond;
    @InjectView(R.id.rb_third)
    RadioButton rbThird;
    @InjectView(R.id.rb_fourth)
    RadioButton rbFourth;
    @InjectView(R.id.rg_bo)
    RadioGroup rgBo;
    private Context mContext;
    private OnCloseListener listener;
    private String title;
    private boolean isCancel = true;
    /**
     * Index of the checked option, from 0 to 3. It starts at 1 to match rbSecond, which onCreate
     * checks when the group is shown, and it keeps that value when the group is hidden.
     */
    public int position = 1;

    /**
     * content is kept as title and is only compared with "1" to decide whether the option group is
     * shown.
     */
    public ForwardDialog(Context context, int theme, String content, boolean isCancel, OnCloseListener listener) {
        super(context, theme);
        this.mContext = context;
        this.listener = listener;
        this.isCancel = isCancel;
        this.title = content;
    }

    protected ForwardDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        // This constructor sets no title, so the option group stays hidden.
        this.mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_forward);
        ButterKnife.inject(this);

        if (!TextUtils.isEmpty(title) && title.equals("1")) {
            rgBo.setVisibility(View.VISIBLE);
            // rbSecond is checked before initRadioGroupListener runs, so no check listener fires
            // here; position already holds 1 from its initializer.
            rbSecond.setChecked(true);
        } else {
            rgBo.setVisibility(View.GONE);
        }
        //点击空白处可以关闭
        setCanceledOnTouchOutside(isCancel);
        initRadioGroupListener();
    }

    /**
     * Both branches dismiss the dialog before calling the listener, so the listener receives a
     * dialog that is already dismissed.
     */
    @OnClick({R.id.ll_yes, R.id.ll_no})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_no:
                dismiss();
                listener.onClick(this, true, position);
                break;
            case R.id.ll_yes:
                dismiss();
                listener.onClick(this, false, position);
                break;
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm, int position);
    }

    /**
     * 选择器点击选项监听
     */
    private void initRadioGroupListener() {
        rbFirst.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the newly checked button writes position; the unchecked callback for the
                // previously checked button is ignored, so the value is not reset. For example,
                // moving the selection from the second button to the fourth sets position to 3.
                if (isChecked) {
                    position = 0;
                }
            }
        });
        rbSecond.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    position = 1;
                }
            }
        });
        rbThird.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    position = 2;
                }
            }
        });
        rbFourth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    position = 3;
                }
            }
        });
    }

}
