/*
 * Builds the pond-creation form as a RecyclerView. Each Form_itemData in list becomes one row, and
 * its type decides which section of the shared item layout is shown: a background image, a
 * single-line input, a select or location picker, a textarea, a photo grid or a spacer. Every bind
 * first hides all sections and detaches the holder's old watchers and tags, then shows and fills
 * only the section the type needs. Typed text is not written back into list; each change is posted
 * on the default EventBus as a PondAddTextChangedEvent carrying the row position. Taps call back
 * into the owning PondAddFragment, and imageItems, set through updateImageItems, feeds the photo
 * grid.
 */
package com.aldalix.fish.fragment.pond.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brivio.extend.view.AlignTextView;
import com.aldalix.api.data.Form_itemData;
import com.aldalix.fish.R;
import com.aldalix.fish.adapter.BaseRecyclerViewAdapter;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.fish.fragment.address.ThreeCityListView;
import com.aldalix.fish.fragment.pond.PondAddFragment;
import com.aldalix.fish.fragment.pond.PondAddSelectFragment;
import com.aldalix.fish.fragment.trend.LocationSelectFragment;
import com.aldalix.fish.misc.PondService;
import com.aldalix.tframework.utils.Utils;
import com.aldalix.tframework.view.MyGridView;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PondAddAdapter extends BaseRecyclerViewAdapter {


    /**
     * Passed on to PondAddSelectFragment when a select or multi_select row is tapped.
     */
    public String pond_type;
    /**
     * Form rows in display order; replaced wholesale by updateList and read by index in
     * onBindViewHolder.
     */
    public ArrayList<Form_itemData> list = new ArrayList<>();
    /**
     * Photo grid contents: the real photos, followed by one blank ImageItem that acts as the add
     * tile when there is room for more.
     */
    public ArrayList<ImageItem> imageItems = new ArrayList<>();
    /**
     * Upper limit on real photos; it decides both whether the add tile is appended and how many
     * more photos the picker may return.
     */
    public int maxNums = 9;

    /**
     * init() comes from the base adapter and runs before fragment is stored; the fragment must be
     * a PondAddFragment, because onBindViewHolder casts it.
     */
    public PondAddAdapter(BaseAppFragment fragment) {
        init();
        this.fragment = fragment;
    }

    /**
     * Keeps only items with a non-empty path, then appends a blank add tile when fewer than
     * maxNums remain: 3 photos give 4 tiles, and 9 photos give 9 tiles with no add tile. Returns
     * this for chaining.
     */
    public PondAddAdapter updateImageItems(ArrayList<ImageItem> imageItems) {
        ArrayList<ImageItem> list = new ArrayList<>();
        for (ImageItem imageItem : imageItems) {
            if (!Utils.isEmpty(imageItem.path)) list.add(imageItem);
        }
        if(list.size()<maxNums){
            list.add(new ImageItem());
        }
        this.imageItems = list;
        notifyDataSetChanged();
        return this;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to it show on the next
     * refresh.
     */
    public PondAddAdapter updateList(ArrayList<Form_itemData> list) {
        this.list = list;
        notifyDataSetChanged();
        return this;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pond_add, null);
        Holder viewHolder = new Holder(v);
        return viewHolder;
    }

    /**
     * Adapter-wide state used only by location rows.
     */
    private ThreeCityListView threeCityListView;
    private EditText threeCityInput;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder_old, int position) {
        // An out-of-range position leaves the holder untouched.
        if (position < list.size()) {
            final PondAddFragment frag = ((PondAddFragment)fragment);
            Holder holder = (Holder) holder_old;
            final Form_itemData itemData = list.get(position);
            holder.position = position;

            // A recycled holder may still show another type's section, so every section is hidden
            // first and the matching branch shows its own again.
            holder.iv_pond_add_bg.setVisibility(View.GONE);
            holder.ll_pond_add_text_row.setVisibility(View.GONE);
            holder.ll_pond_add_textarea.setVisibility(View.GONE);
            holder.gvImage.setVisibility(View.GONE);
            holder.view_sep.setVisibility(View.GONE);
            final int width = getWindowWidth();
            holder.iv_pond_add_text_icon.setVisibility(View.GONE);
            // The watchers and tags of the row this holder showed before would report this row's
            // text under that row's position, and let the fragment read a hidden input by that
            // row's code.
            holder.et_pond_add_text_input.removeTextChangedListener(holder.textWatcher);
            holder.et_pond_add_textarea.removeTextChangedListener(holder.textareaWatcher);
            holder.et_pond_add_text_input.setTag(null);
            holder.et_pond_add_textarea.setTag(null);

            // The image spans the window width, and its height is the width times the ratio parsed
            // by Double.valueOf: a width of 1080 with ratio 0.5 gives 540 pixels.
            if (itemData.type.equals("bg")) {
                holder.iv_pond_add_bg.setVisibility(View.VISIBLE);
                setImage(holder.iv_pond_add_bg, itemData.img);
                holder.iv_pond_add_bg.setLayoutParams(new LinearLayout.LayoutParams(width, (int) (width * Double.valueOf(itemData.ratio))));
                holder.iv_pond_add_bg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        frag.is_setting_bg = true;
                        PondService.initImagePicker();
                        // A remote URL opens the background chooser. A local path is wrapped into
                        // a one-item list and previewed at index 0.
                        if (itemData.img.startsWith("http")) {
                            frag.startPondChoseBg();
                        } else {
                            ArrayList<ImageItem> imageItems = new ArrayList<>();
                            ImageItem imageItem = new ImageItem();
                            imageItem.path = itemData.img;
                            imageItems.add(imageItem);
                            frag.startChoseImagePreview(imageItems, 0);
                        }
                    }
                });
            }
            // Input rows are handled only when the fragment's isTextInput accepts the item; bg,
            // img_list and sep are checked outside this block.
            if (frag.isTextInput(itemData)) {
                if (itemData.type.equals("text")) {
                    holder.ll_pond_add_text_row.setVisibility(View.VISIBLE);
                    holder.tv_pond_add_text_title.setAlignText(itemData.title);
                    holder.et_pond_add_text_input.setHint(itemData.sub_title);
                    holder.et_pond_add_text_input.setText(itemData.value);
                    holder.et_pond_add_text_input.setTag(itemData.code);
                    // Clears any click listener left by a select or location row, which uses the
                    // same EditText, and makes the field editable again.
                    holder.et_pond_add_text_input.setOnClickListener(null);
                    holder.et_pond_add_text_input.setFocusable(true);
                    holder.et_pond_add_text_input.setFocusableInTouchMode(true);
                    // The tele code gets a numeric keyboard, and every other text code gets plain
                    // text.
                    if(itemData.code.equals("tele")){
                        holder.et_pond_add_text_input.setInputType(InputType.TYPE_CLASS_NUMBER);
                    }else{
                        holder.et_pond_add_text_input.setInputType(InputType.TYPE_CLASS_TEXT);
                    }
                    // The holder keeps its one watcher, removed again on its next bind.
                    holder.et_pond_add_text_input.addTextChangedListener(holder.textWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // The watcher is attached after setText, so filling the field during
                            // bind posts nothing; only later edits reach subscribers.
                            EventBus.getDefault().post(new PondAddTextChangedEvent(position, String.valueOf(s)));
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                }
                // Select rows reuse the single-line input as a read-only display. It is not
                // focusable, and a tap opens PondAddSelectFragment with the item's string form and
                // pond_type.
                if (itemData.type.equals("select") || itemData.type.equals("multi_select")) {
                    holder.ll_pond_add_text_row.setVisibility(View.VISIBLE);
                    holder.tv_pond_add_text_title.setAlignText(itemData.title);
                    holder.et_pond_add_text_input.setHint(itemData.sub_title);
                    holder.et_pond_add_text_input.setText(itemData.value);
                    holder.et_pond_add_text_input.setFocusable(false);
                    holder.et_pond_add_text_input.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            frag.startActivityWithFragment(PondAddSelectFragment.newInstance(itemData.toString(), pond_type));
                        }
                    });
                    holder.iv_pond_add_text_icon.setImageResource(R.drawable.ic_my_right);
                    holder.iv_pond_add_text_icon.setVisibility(View.VISIBLE);
                    holder.et_pond_add_text_input.setTag(itemData.code);
                }
                // The text field opens the shared city picker, while the icon opens
                // LocationSelectFragment instead.
                if (itemData.type.equals("location")) {
                    holder.ll_pond_add_text_row.setVisibility(View.VISIBLE);
                    holder.tv_pond_add_text_title.setAlignText(itemData.title);
                    holder.et_pond_add_text_input.setHint(itemData.sub_title);
                    holder.et_pond_add_text_input.setText(itemData.value);
                    holder.et_pond_add_text_input.setFocusable(false);
                    holder.et_pond_add_text_input.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // One city picker is created lazily and shared by the whole adapter.
                            // It is created again when the tapped row uses a different EditText.
                            if (threeCityListView == null || threeCityInput != holder.et_pond_add_text_input) {
                                threeCityInput = holder.et_pond_add_text_input;
                                threeCityListView = new ThreeCityListView(frag.getActivity(), frag.apiClient, holder.et_pond_add_text_input);
                            }
                            threeCityListView.showCitySelect();
                        }
                    });
                    holder.iv_pond_add_text_icon.setImageResource(R.drawable.location);
                    holder.iv_pond_add_text_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fragment.startActivityWithFragment(LocationSelectFragment.newInstance());
                        }
                    });
                    holder.iv_pond_add_text_icon.setVisibility(View.VISIBLE);
                    holder.et_pond_add_text_input.setTag(itemData.code);
                }


                // Hides the single-line row and uses the separate multi-line field, whose box
                // height is the width times the ratio, as for the background.
                if (itemData.type.equals("textarea")) {
                    holder.ll_pond_add_text_row.setVisibility(View.GONE);
                    // This watcher is added before the setText below, so binding a textarea row
                    // already reaches it and posts an event for this row.
                    holder.et_pond_add_textarea.addTextChangedListener(holder.textareaWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            EventBus.getDefault().post(new PondAddTextChangedEvent(position, String.valueOf(s)));
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                    holder.et_pond_add_textarea.setText(itemData.value);
                    holder.et_pond_add_textarea.setHint(itemData.sub_title);
                    holder.et_pond_add_textarea.setTag(itemData.code);
                    holder.ll_pond_add_textarea.setVisibility(View.VISIBLE);

                    holder.ll_pond_add_textarea.setLayoutParams(new LinearLayout.LayoutParams(width, (int) (width * Double.valueOf(itemData.ratio))));
                }
            }

            // A new ImageGridAdapter is built on every bind and handed the shared imageItems.
            if (itemData.type.equals("img_list")) {
                holder.gvImage.setVisibility(View.VISIBLE);
                ImageGridAdapter imageGridAdapter = new ImageGridAdapter(fragment.getContext());
                imageGridAdapter.setOnItemClickListener(new ImageGridAdapter.OnItemClickListener() {
                    @Override
                    public void clickItem(ImageItem item, int position) {
                        // is_setting_bg is fragment state shared by both pickers: a background tap
                        // sets it true and a photo tile tap sets it false before the picker opens.
                        frag.is_setting_bg = false;
                        PondService.initImagePicker();
                        if (Utils.isEmpty(item.path)) {
                            // The count excludes the blank "add" tile, so with 8 real photos
                            // one more can be picked.
                            int room = maxNums - getPreviewImageList().size();
                            if (room > 0)
                                frag.startChoseImage(room);
                        } else {
                            // updateImageItems puts the add tile last, so a real photo's grid
                            // position equals its index in the preview list.
                            frag.startChoseImagePreview(getPreviewImageList(), position);
                        }
                    }
                });
                holder.gvImage.setAdapter(imageGridAdapter);
                imageGridAdapter.updateList(imageItems);
            }


            // The spacer height follows the same width-times-ratio rule.
            if (itemData.type.equals("sep")) {
                holder.view_sep.setVisibility(View.VISIBLE);
                int height = (int) (width * Double.valueOf(itemData.ratio));
                holder.view_sep.setLayoutParams(new LinearLayout.LayoutParams(width, height));
            }
        }
    }

    /**
     * Real photos only, without the blank add tile; used both for the remaining room count and as
     * the preview list.
     */
    ArrayList<ImageItem> getPreviewImageList() {
        ArrayList<ImageItem> list = new ArrayList<>();
        for (ImageItem imageItem : imageItems) {
            if (!Utils.isEmpty(imageItem.path)) list.add(imageItem);
        }
        return list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up every section of item_pond_add once. textWatcher and textareaWatcher remember the
     * listeners this holder attached, so the next bind can remove them.
     */
    class Holder extends RecyclerView.ViewHolder {
        public int position;
        public RelativeLayout ll_root;
        public ImageView iv_pond_add_bg;
        public LinearLayout ll_pond_add_text_row;
        public AlignTextView tv_pond_add_text_title;
        public EditText et_pond_add_text_input;
        public ImageView iv_pond_add_text_icon;
        public LinearLayout ll_pond_add_textarea;
        public EditText et_pond_add_textarea;
        public MyGridView gvImage;
        public View view_sep;
        public TextWatcher textWatcher, textareaWatcher;

        public Holder(View itemView) {
            super(itemView);

            ll_root = itemView.findViewById(R.id.rl_root);
            iv_pond_add_bg = itemView.findViewById(R.id.iv_pond_add_bg);
            ll_pond_add_text_row = itemView.findViewById(R.id.ll_pond_add_text_row);
            tv_pond_add_text_title = itemView.findViewById(R.id.tv_pond_add_text_title);
            et_pond_add_text_input = itemView.findViewById(R.id.et_pond_add_text_input);
            iv_pond_add_text_icon = itemView.findViewById(R.id.iv_pond_add_text_icon);
            ll_pond_add_textarea = itemView.findViewById(R.id.ll_pond_add_textarea);
            et_pond_add_textarea = itemView.findViewById(R.id.et_pond_add_textarea);
            gvImage = itemView.findViewById(R.id.gvImage);
            view_sep = itemView.findViewById(R.id.view_sep);
        }
    }

    /**
     * Carries the form row position and the field's full current text, not just the changed part.
     */
    public class PondAddTextChangedEvent {
        public String content;
        public int position;

        public PondAddTextChangedEvent(int position, String content) {
            this.content = content;
            this.position = position;
        }
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void clickItem(ImageItem item, int position);
    }

    OnDelItemClickListener onDelItemClickListener;

    public void setOnDelItemClickListener(OnDelItemClickListener onDelItemClickListener) {

        this.onDelItemClickListener = onDelItemClickListener;
    }

    public interface OnDelItemClickListener {
        void clickDelteItem(ImageItem item, int adapterposition, int listposition);
    }

}
