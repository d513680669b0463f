/*
 * Backs a swipeable message list: each row shows the sender's avatar, the message title, its body
 * text and a shortened timestamp, and it hides a delete area that swiping reveals. Tapping a row
 * opens an add-friend dialog for the sender. generateView builds a row and attaches its click
 * handlers once, and fillValues fills a position's data and stores that position in view tags,
 * which the handlers read at click time. Deletion goes to an InDeleteItemListener registered
 * through setInDeleteItemListener, and the adapter itself never changes mMessages.
 */
package com.aldalix.fish.fragment.ucenter.message.adapter;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.aldalix.api.table.MessageTable;
import com.aldalix.fish.AppService;
import com.aldalix.fish.R;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.fish.fragment.misc.AddFriendDialog;
import com.aldalix.tframework.utils.Utils;
import com.aldalix.tframework.view.CircleImageView;

import java.util.List;

public class MessageListAdapter extends BaseSwipeAdapter {

    private BaseAppFragment fragment;
    /**
     * The caller shares this list by reference. getCount and getItem treat null as an empty list,
     * but fillValues and the row click handler index it directly.
     */
    public List<MessageTable> mMessages;
    public int flag;

    /**
     * Stays null until setInDeleteItemListener is called, and delete taps are ignored while it is
     * null.
     */
    InDeleteItemListener inDeleteItemListener;

    public MessageListAdapter(BaseAppFragment fragment, List<MessageTable> list) {
        this.fragment = fragment;
        this.mMessages = list;
    }

    @Override
    public int getCount() {
        return mMessages != null ? mMessages.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mMessages != null ? mMessages.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes when items before it are removed or
        // reordered.
        return position;
    }


    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    @Override
    public View generateView(final int position, ViewGroup parent) {
        final View v = LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_message_list, null);

        LinearLayout llDelete = (LinearLayout) v.findViewById(R.id.ll_delete);
        SwipeLayout swipeLayout = (SwipeLayout) v.findViewById(getSwipeLayoutResourceId(position));
        swipeLayout.setRightSwipeEnabled(false);

        llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inDeleteItemListener != null) {
                    // The position is the one this row view was last filled with.
                    inDeleteItemListener.deleteItem((Integer) v.getTag(R.id.ll_delete));
                }
            }
        });

        v.findViewById(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position that fillValues stored rather than the generateView argument,
                // because the view may since have been recycled for another row.
                final int pos = (Integer) v.getTag(R.id.rl_root);
                AddFriendDialog dialog = new AddFriendDialog(fragment.getContext());
                dialog.fragment = fragment;
                // The sender is set in the show callback, so the user is looked up in mMessages by
                // pos at the moment the dialog appears, not when the row was tapped.
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        final AddFriendDialog addFriendDialog = (AddFriendDialog) dialog;
                        addFriendDialog.setUser(mMessages.get(pos).from_user);
                    }
                });
                dialog.show();
            }
        });

        return v;
    }

    @Override
    public void fillValues(int position, View convertView) {
        TextView username = (TextView) convertView.findViewById(R.id.username);
        TextView shopname = (TextView) convertView.findViewById(R.id.shopname);
        TextView yjhl = (TextView) convertView.findViewById(R.id.yjhl);
        CircleImageView imageview = (CircleImageView) convertView.findViewById(R.id.imageview);
        // Both click targets record the current position here, and the handlers created in
        // generateView read these tags when clicked.
        convertView.findViewById(R.id.ll_delete).setTag(R.id.ll_delete, position);
        convertView.findViewById(R.id.rl_root).setTag(R.id.rl_root, position);

        MessageTable table = mMessages.get(position);
        // The avatar is fetched from a URL built from the sender's uid.
        Utils.getImage(fragment.getContext(), imageview, AppService.avatar_url(table.from_uid));

        MessageTable item = mMessages.get(position);
        // An empty field leaves whatever text the row showed before, because a recycled view is
        // not cleared.
        if (!TextUtils.isEmpty(item.title)) {
            username.setText(item.title);
        }

        if (!TextUtils.isEmpty(item.info)) {
            yjhl.setText(item.info);
        }

        // Expects add_time as a date and a time separated by a space. The date must split on '-'
        // into at least three parts and the time on ':' into at least two. Only month, day, hour
        // and minute are kept, so "YYYY-MM-DD hh:mm:ss" becomes "MM-DD hh:mm".
        if (!TextUtils.isEmpty(item.add_time)) {
            shopname.setText(mMessages.get(position).add_time.split(" ")[0].split("-")[1] + "-" +
                    mMessages.get(position).add_time.split(" ")[0].split("-")[2] + " " +
                    mMessages.get(position).add_time.split(" ")[1].split(":")[0] + ":" +
                    mMessages.get(position).add_time.split(" ")[1].split(":")[1]);
        }
    }

    public void setInDeleteItemListener(InDeleteItemListener inDeleteItemListener) {
        this.inDeleteItemListener = inDeleteItemListener;
    }

    /**
     * Receives the position of the row whose delete area was tapped.
     */
    public interface InDeleteItemListener {
        void deleteItem(int pos);
    }
}
