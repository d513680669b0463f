// Stand-in for the OSChina emoji module (net.oschina.app.emoji): a panel with a grid of the emoji
// in EmojiTable and a delete button, both reported to the OnEmojiClickListener.
package net.oschina.app.emoji;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class EmojiKeyboardFragment extends Fragment {

    private OnEmojiClickListener listener;

    public EmojiKeyboardFragment() {
    }

    public void setOnEmojiClickListener(OnEmojiClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the panel (it is shown from the start; the caller hides and shows its container).
     */
    public void showEmojiKeyBoard() {
        if (getView() != null) {
            getView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Context context = inflater.getContext();
        final float density = context.getResources().getDisplayMetrics().density;
        final List<Emojicon> emojis = EmojiTable.all();

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFF5F5F5);

        GridView grid = new GridView(context);
        grid.setNumColumns(8);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return emojis.size();
            }

            @Override
            public Object getItem(int position) {
                return emojis.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView cell = (TextView) convertView;
                if (cell == null) {
                    cell = new TextView(context);
                    cell.setGravity(Gravity.CENTER);
                    cell.setTextSize(24);
                    int padding = (int) (6 * density);
                    cell.setPadding(0, padding, 0, padding);
                }
                cell.setText(emojis.get(position).getEmoji());
                return cell;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onEmojiClick(emojis.get(position));
                }
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (180 * density)));

        ImageButton delete = new ImageButton(context);
        delete.setImageResource(android.R.drawable.ic_input_delete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteButtonClick(v);
                }
            }
        });
        LinearLayout.LayoutParams deleteLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        deleteLp.gravity = Gravity.RIGHT;
        root.addView(delete, deleteLp);
        return root;
    }
}
