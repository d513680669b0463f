/*
 * Shows a verification dialog with a code image and four input boxes. onCreate draws the image
 * from the shared Code instance, stores its code string and attaches a text watcher to each box.
 * Every watcher checks whether all four boxes hold text. Once they all do, it dismisses the dialog
 * and passes the stored code, together with the four trimmed entries joined in order, to the
 * listener. Otherwise it moves focus to an empty box. The close icon dismisses the dialog without
 * calling the listener.
 */
package com.aldalix.fish.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.aldalix.fish.R;

public class IdentifyDialog extends Dialog {

    @InjectView(R.id.title)
    TextView tvTitle;
    @InjectView(R.id.iv_identify)
    ImageView ivIdentify;
    @InjectView(R.id.et_first)
    EditText etFirst;
    @InjectView(R.id.et_second)
    EditText etSecond;
    @InjectView(R.id.et_third)
    EditText etThird;
    @InjectView(R.id.et_fourth)
    EditText etFourth;
    @InjectView(R.id.iv_close)
    ImageView ivClose;
    private Context mContext;
    private OnCloseListener listener;
    private String title;
    /**
     * Code string read right after the image is drawn. It is handed to the listener alongside each
     * completed input, and the dialog itself never compares it with what was typed.
     */
    public String realCode;

    /**
     * Defaults to false here, unlike the other dialogs, and the protected constructor leaves it at
     * that value.
     */
    private boolean isCancel = false;

    public IdentifyDialog(Context context, int theme, String content, boolean isCancel, OnCloseListener listener) {
        super(context, theme);
        this.mContext = context;
        this.listener = listener;
        this.isCancel = isCancel;
        this.title = content;
    }

    protected IdentifyDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_identify);
        ButterKnife.inject(this);
        //点击空白处可以关闭
        setCanceledOnTouchOutside(isCancel);
        // This runs after the outside-touch setting, so the back key never cancels this dialog
        // whatever isCancel holds. That leaves the close icon and a completed input as the ways
        // this code closes it.
        setCancelable(false);
        // The image is built first and the code string read second; realCode keeps that string for
        // the listener callback.
        ivIdentify.setImageBitmap(Code.getInstance().createBitmap());
        realCode = Code.getInstance().getCode();
        // Focus starts in the first box, and the text watchers move it from there.
        etFirst.requestFocus();
        //点击按键监听
        initEdit(this);

    }

    /**
     * dialog is this dialog itself, passed in so the anonymous watchers can hand it to the
     * listener, because inside them this refers to the watcher.
     */
    private void initEdit(Dialog dialog) {
        etFirst.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged also fires on deletions, but clearing a box never triggers the
                // callback; only a change that leaves all four boxes non-empty does. If no
                // listener is set, the dialog simply stays open.
                if (isNotEmptyAll()) {
                    if (listener != null) {
                        dismiss();
                        listener.onClick(dialog, false, realCode, etFirst.getText().toString().trim() + etSecond.getText().toString().trim() +
                                etThird.getText().toString().trim() + etFourth.getText().toString().trim());
                    }
                } else {
                    // Each empty box requests focus in turn, and the last request wins. In this
                    // watcher the order is first, fourth, third, second, so an empty second box
                    // takes priority. For example, with only the first box filled, focus lands on
                    // the second box; with only the first box empty, it lands on the first.
                    if (TextUtils.isEmpty(etFirst.getText().toString().trim())){
                        etFirst.requestFocus();
                    }
                    if (TextUtils.isEmpty(etFourth.getText().toString().trim())){
                        etFourth.requestFocus();
                    }
                    if (TextUtils.isEmpty(etThird.getText().toString().trim())){
                        etThird.requestFocus();
                    }
                    if (TextUtils.isEmpty(etSecond.getText().toString().trim())){
                        etSecond.requestFocus();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSecond.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isNotEmptyAll()) {
                    if (listener != null) {
                        dismiss();
                        listener.onClick(dialog, false, realCode, etFirst.getText().toString().trim() + etSecond.getText().toString().trim() +
                                etThird.getText().toString().trim() + etFourth.getText().toString().trim());
                    }
                } else {
                    // Here the order is fourth, third, second, first, so the earliest empty box
                    // wins. Typing into the second box while the first is still empty sends focus
                    // back to the first; with the first and second filled, focus goes to the
                    // third.
                    if (TextUtils.isEmpty(etFourth.getText().toString().trim())){
                        etFourth.requestFocus();
                    }
                    if (TextUtils.isEmpty(etThird.getText().toString().trim())){
                        etThird.requestFocus();
                    }
                    if (TextUtils.isEmpty(etSecond.getText().toString().trim())){
                        etSecond.requestFocus();
                    }
                    if (TextUtils.isEmpty(etFirst.getText().toString().trim())){
                        etFirst.requestFocus();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etThird.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isNotEmptyAll()) {
                    if (listener != null) {
                        dismiss();
                        listener.onClick(dialog, false, realCode, etFirst.getText().toString().trim() + etSecond.getText().toString().trim() +
                                etThird.getText().toString().trim() + etFourth.getText().toString().trim());
                    }
                } else {
                    // Same order as in the second box's watcher, so focus goes to the earliest
                    // empty box.
                    if (TextUtils.isEmpty(etFourth.getText().toString().trim())){
                        etFourth.requestFocus();
                    }
                    if (TextUtils.isEmpty(etThird.getText().toString().trim())){
                        etThird.requestFocus();
                    }
                    if (TextUtils.isEmpty(etSecond.getText().toString().trim())){
                        etSecond.requestFocus();
                    }
                    if (TextUtils.isEmpty(etFirst.getText().toString().trim())){
                        etFirst.requestFocus();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etFourth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isNotEmptyAll()) {
                    if (listener != null) {
                        dismiss();
                        listener.onClick(dialog, false, realCode, etFirst.getText().toString().trim() + etSecond.getText().toString().trim() +
                                etThird.getText().toString().trim() + etFourth.getText().toString().trim());
                    }
                } else {
                    // Same ordering again: after typing into the fourth box while, say, the second
                    // is still empty, focus returns to the second.
                    if (TextUtils.isEmpty(etFourth.getText().toString().trim())){
                        etFourth.requestFocus();
                    }
                    if (TextUtils.isEmpty(etThird.getText().toString().trim())){
                        etThird.requestFocus();
                    }
                    if (TextUtils.isEmpty(etSecond.getText().toString().trim())){
                        etSecond.requestFocus();
                    }
                    if (TextUtils.isEmpty(etFirst.getText().toString().trim())){
                        etFirst.requestFocus();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * True only when all four trimmed texts are non-empty. A box holding just spaces counts as
     * empty, so it does not complete the input and can still receive focus from the watchers.
     */
    public boolean isNotEmptyAll() {
        if (!TextUtils.isEmpty(etFirst.getText().toString().trim()) && !TextUtils.isEmpty(etSecond.getText().toString().trim()) &&
                !TextUtils.isEmpty(etThird.getText().toString().trim()) && !TextUtils.isEmpty(etFourth.getText().toString().trim())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * inputCode is the four trimmed entries joined in box order, so "1", "a", "2", "b" gives
     * "1a2b". Every watcher passes confirm as false.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm, String realCode, String inputCode);
    }

    /**
     * Dismisses the dialog without calling the OnCloseListener, so this path produces no callback
     * with a code.
     */
    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }

}
