/*
 * Shows a bottom-anchored dialog for writing a comment or a reply on a pond item, with text, emoji
 * and picked images. onCreateView binds the views and hosts an emoji keyboard fragment whose
 * clicks insert into the text field. Picked images arrive through PickFinishEvent and fill
 * imageItemList. onSubmit sends the text comment first, posts PondCommentEvent, and then
 * uploadImageList sends the images one by one under the returned comment id before posting
 * PondCommentFinishEvent. The caller must set pond_id, pond_type and, for replies, pid and
 * is_reply before the view is created or submitted.
 */
package com.aldalix.fish.fragment.pond_comment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.aldalix.api.ApiClient;
import com.aldalix.api.data.Pond_commentAddData;
import com.aldalix.api.request.Pond_commentAddRequest;
import com.aldalix.api.request.Pond_comment_imgAddRequest;
import com.aldalix.api.response.Pond_commentAddResponse;
import com.aldalix.fish.R;
import com.aldalix.fish.dialog.BaseDialog;
import com.aldalix.fish.event.PondCommentEvent;
import com.aldalix.fish.fragment.pond_comment.adapter.Pond_comment_imgAdapter;
import com.aldalix.fish.misc.PondService;
import com.aldalix.tframework.utils.Utils;
import com.aldalix.tframework.view.BackEditText;
import com.lzy.imagepicker.PickFinishEvent;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

import net.oschina.app.emoji.EmojiKeyboardFragment;
import net.oschina.app.emoji.Emojicon;
import net.oschina.app.emoji.InputHelper;
import net.oschina.app.emoji.OnEmojiClickListener;
import net.oschina.app.improve.utils.parser.MentionParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class Pond_commentDialog extends BaseDialog {
    @InjectView(R.id.etContent)
    BackEditText etContent;
    @InjectView(R.id.emoji_keyboard_fragment)
    FrameLayout emoji_keyboard_fragment;
    @InjectView(R.id.rv_image_list)
    RecyclerView rv_image_list;
    Pond_comment_imgAdapter imgAdapter;
    /**
     * The adapter is built on this same list instance, so picks refill it in place rather than
     * replacing it.
     */
    ArrayList<ImageItem> imageItemList = new ArrayList<>();
    /**
     * pid is sent only when is_reply is true, and it names the comment being replied to.
     */
    public String pid;
    public String hintText;
    public String pond_id;
    public String pond_type;
    public String uname;
    public boolean is_reply = false;
    /**
     * Kept from the add-comment response so the final event can still carry the comments value
     * after all image uploads finish.
     */
    Pond_commentAddData responseData;
    private final EmojiKeyboardFragment keyboardFragment = new EmojiKeyboardFragment();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.dialog_pond_comment, container, false);
        ButterKnife.inject(this, v);
        // hintText is read only here, so it must be set before the view is created.
        etContent.setHint(hintText);
        // Pressing back while the text field has focus closes the whole dialog.
        etContent.setBackListener(new BackEditText.BackListener() {
            @Override
            public void back(TextView textView) {
                dismiss();
            }
        });
        etContent.requestFocus();
        // ADJUST_RESIZE shrinks the dialog window above the soft keyboard so the input row stays
        // visible.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The keyboard fragment field is final, so the same instance is placed back into the
        // container if the view is created again.
        getChildFragmentManager().beginTransaction().replace(R.id.emoji_keyboard_fragment, keyboardFragment).commit();
        keyboardFragment.setOnEmojiClickListener(new OnEmojiClickListener() {
            @Override
            public void onEmojiClick(Emojicon emoji) {
                // The emoji's text form is parsed into a Spannable, which is inserted rather than
                // the plain string.
                Spannable parseEmoji = MentionParser.getInstance().parse(getContext(), emoji.getEmojiStr());
                insertText(parseEmoji);
            }

            @Override
            public void onDeleteButtonClick(View v) {
                InputHelper.backspace(etContent);
            }
        });
        return v;
    }

    /**
     * 向输入框里添加表情
     *
     * @param emoji
     */
    public void insertText(Spannable emoji) {
        // A cursor strictly inside the text inserts the emoji there; anything else appends it.
        // Example: text "hello" with the cursor at 5 fails index < 5 and appends, which gives the
        // same result, and a selection start of -1 also appends.
        int index = etContent.getSelectionStart();
        Editable edit = etContent.getEditableText();
        if (index >= 0 && index < edit.length()) {
            edit.insert(index, emoji);
        } else {
            edit.append(emoji);
        }
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        // requestFeature has to run before super.onActivityCreated, because that call gives the
        // dialog its content, and features can't be requested afterwards.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(arg0);
        // A colour of 0 is fully transparent, so only the layout's own background shows behind the
        // dialog.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setWindowBottom();
        setWindowWidthMatchParent();
    }

    @OnClick(R.id.iv_trend_comment_pick_emotion)
    void onPickEmotion() {
        // The soft keyboard is hidden first so the emoji panel takes its place instead of stacking
        // with it.
        hideKeyboard(etContent);
        emoji_keyboard_fragment.setVisibility(View.VISIBLE);
        keyboardFragment.showEmojiKeyBoard();
    }

    @OnClick(R.id.iv_trend_comment_pick_image)
    void onPickImage() {
        hideKeyboard(etContent);
        PondService.initImagePicker();
        PondService.startChoseImage(getActivity(), 9, false);
    }

    @OnClick(R.id.tv_trend_comment_submit)
    void onSubmit() {
        Pond_commentAddRequest request = new Pond_commentAddRequest();
        // A reply sends both pid and pond_id; a top-level comment sends only pond_id.
        if (is_reply) {
            request.pid = pid;
            request.pond_id = pond_id;
        } else {
            request.pond_id = pond_id;
        }
        request.pond_type = pond_type;
        request.content = etContent.getText().toString().trim();
        // Whitespace-only text counts as empty after trim. With no images either, the dialog shows
        // a toast and stays open.
        if (request.content.length() == 0 && imageItemList.size() == 0) {
            baseAppFragment.toast("请输入内容");
            return;
        }
        // The dialog closes before the request goes out; progress is then shown on the hosting
        // fragment through baseAppFragment.
        dismiss();
        baseAppFragment.showLoading(true);
        apiClient.doPond_commentAdd(request, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject jr) {
                responseData = new Pond_commentAddResponse(jr).data;
                // This event goes out as soon as the text comment is saved, before any image has
                // been uploaded.
                EventBus.getDefault().post(new PondCommentEvent(pond_id,pond_type,responseData.comments));
                uploadImageList(responseData.comment_id, 0);
            }
        });
    }

    /**
     * Uploads run strictly one after another: each success callback calls this again with index +
     * 1. Example: with 2 images it sends index 0, then 1, and index 2 > 1 ends the chain. With no
     * images, 0 > -1 ends it at once.
     */
    private void uploadImageList(final String comment_id, final int index) {
        if (index > imageItemList.size() - 1) {
            // 全部上传完成
            baseAppFragment.showLoading(false);
            // PondCommentFinishEvent is posted only after the last upload succeeds, and it carries
            // the comments value from the add-comment response.
            EventBus.getDefault().post(new PondCommentFinishEvent(responseData.comments));
            dismiss();
            return;
        }
        Pond_comment_imgAddRequest request = new Pond_comment_imgAddRequest();
        // Each image is tied to the comment id returned by the add-comment call.
        request.pond_comment_id = comment_id;
        request.img = Utils.image2base64(imageItemList.get(index).path, 1000);
        request.pond_type = pond_type;
        apiClient.doPond_comment_imgAdd(request, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject jr) {
                uploadImageList(comment_id, index + 1);
            }
        });
    }

    @OnClick(R.id.tv_trend_comment_cancel)
    void onCancel() {
        dismiss();
    }

    @Override
    public void dismiss() {
        // The soft keyboard is hidden before the dialog goes away, for both cancel and submit.
        hideKeyboard(etContent);
        super.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(PickFinishEvent event) {
        // The adapter and the horizontal layout manager are created once, on the first pick
        // result.
        if (null == imgAdapter) {
            imgAdapter = new Pond_comment_imgAdapter(this.getContext(), imageItemList);
            rv_image_list.setAdapter(imgAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false);
            rv_image_list.setLayoutManager(layoutManager);
        }
        // Each pick result replaces the previous selection rather than adding to it.
        imageItemList.clear();
        imageItemList.addAll(event.list);
        // The image strip is hidden when the pick result is empty.
        rv_image_list.setVisibility(imageItemList.size() <= 0 ? View.GONE : View.VISIBLE);
        imgAdapter.notifyDataSetChanged();
    }

    /**
     * Pond_commentFragment subscribes to this event and reloads page 1 of its list when it
     * arrives.
     */
    public class PondCommentFinishEvent {
        public String comments_num;
        public PondCommentFinishEvent(String comment_num) {
            this.comments_num = comment_num;
        }
    }
}
