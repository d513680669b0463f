/*
 * Supplies the views for a group of tags, drawing each one from a TagFee and reporting taps by
 * index. Items are kept in an internal list that is filled through clearAndAddAll or onlyAddAll,
 * and both notify the host view. A tag is drawn highlighted only when the adapter-wide
 * isOutSelected flag and the tag's own isSelected are both true.
 */
package com.aldalix.fish.fragment.pond.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldalix.fish.R;

import java.util.ArrayList;
import java.util.List;

public class TypeTagAdapter<T> extends BaseAdapter {
    private final Context mContext;
    private final List<T> mDataList;
    OnItemClickListener onItemClickListener;
    /**
     * The host sets this before the tags are drawn. When it is false, every tag uses the plain
     * style regardless of its isSelected.
     */
    public boolean isOutSelected;
    private String sex = "1";


    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSelectedPositionList(List<Integer> selectedPositionList) {
        this.selectedPositionList = selectedPositionList;
    }

    private String isUpdateBg = "0";
    private List<Integer> selectedPositionList;

    public TypeTagAdapter(Context context) {
        this.mContext = context;
        // Items are copied into this list, so later edits to the caller's list are not seen here,
        // but the TagFee objects themselves are shared.
        this.mDataList = new ArrayList<T>();
    }

    public String getIsUpdateBg() {
        return isUpdateBg;
    }

    public void setIsUpdateBg(String isUpdateBg) {
        this.isUpdateBg = isUpdateBg;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call, so each tag's style and listener are set from
        // scratch.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_evaluate_tag, null);
        TextView textViewName = (TextView) convertView.findViewById(R.id.item_text);
        LinearLayout ll_root = (LinearLayout) convertView.findViewById(R.id.ll_root);
        // Every tag gets the same fixed width and height, read from two dimension resources.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) mContext.getResources().getDimension(R.dimen.dp_79), (int) mContext.getResources().getDimension(R.dimen.dp_30));
        textViewName.setLayoutParams(lp);
        // Because of this cast, items must be TagFee whatever T is declared as; any other type
        // throws ClassCastException here.
        TagFee t = (TagFee) mDataList.get(position);

        textViewName.setText(t.text);
        if (isOutSelected) {
            if (!t.isSelected) {
                textViewName.setBackgroundResource(R.drawable.bg_type_tag);
                textViewName.setTextColor(mContext.getResources().getColor(R.color.color_tag_gray_text));
            } else {
                textViewName.setBackgroundResource(R.drawable.bg_type_tag_selected);
                textViewName.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        } else {
            textViewName.setBackgroundResource(R.drawable.bg_type_tag);
            textViewName.setTextColor(mContext.getResources().getColor(R.color.color_tag_gray_text));
        }

        // Only the tap index is reported. Selection state is not changed here, so the listener has
        // to update isSelected and refresh if a tap should toggle the highlight.
        textViewName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.clcikItem(position);
                }
            }
        });
        return convertView;
    }

    public void onlyAddAll(List<T> datas) {
        this.mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Replaces the items and triggers a single notifyDataSetChanged through onlyAddAll.
     */
    public void clearAndAddAll(List<T> datas) {
        this.mDataList.clear();
        onlyAddAll(datas);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void clcikItem(int position);
    }

}
