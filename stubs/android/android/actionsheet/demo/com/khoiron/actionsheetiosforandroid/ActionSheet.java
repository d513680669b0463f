// Stand-in for ActionSheet iOS-style for Android (android.actionsheet.demo.com.khoiron
// .actionsheetiosforandroid): a dialog at the bottom of the screen with a title, the entries and a
// cancel entry. Choosing an entry closes it and calls data(text, position); cancel only closes it.
package android.actionsheet.demo.com.khoiron.actionsheetiosforandroid;

import android.actionsheet.demo.com.khoiron.actionsheetiosforandroid.Interface.ActionSheetCallBack;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Builds the whole sheet in code on each create call: an optional grey title and the entries,
 * split by one-pixel lines, share one white rounded group, and the cancel row sits apart below it.
 * All of it goes in a full-width dialog pinned to the bottom over a transparent window, so the
 * margins show the screen behind.
 */
public class ActionSheet {

    private final Context context;
    private final ArrayList<String> data;
    private String title = "";
    private String cancelTitle = "Cancel";

    public ActionSheet(Context context, ArrayList<String> data) {
        this.context = context;
        this.data = data;
    }

    public ActionSheet setTitle(String title) {
        this.title = title;
        return this;
    }

    public ActionSheet setCancelTitle(String cancelTitle) {
        this.cancelTitle = cancelTitle;
        return this;
    }

    /**
     * Shows the sheet; the callback hears the chosen entry.
     */
    public void create(final ActionSheetCallBack callBack) {
        float density = context.getResources().getDisplayMetrics().density;
        int margin = (int) (8 * density);
        final Dialog dialog = new Dialog(context);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(margin, margin, margin, margin);

        LinearLayout group = new LinearLayout(context);
        group.setOrientation(LinearLayout.VERTICAL);
        group.setBackgroundDrawable(roundedWhite(density));
        if (title != null && title.length() > 0) {
            TextView titleView = row(title, density);
            titleView.setTextSize(13);
            titleView.setTextColor(Color.GRAY);
            group.addView(titleView);
        }
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            final String text = data.get(i);
            if (group.getChildCount() > 0) {
                group.addView(separator(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView item = row(text, density);
            item.setTextColor(0xFF007AFF);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    callBack.data(text, position);
                }
            });
            group.addView(item);
        }
        root.addView(group);

        TextView cancel = row(cancelTitle, density);
        cancel.setTextColor(0xFF007AFF);
        cancel.setBackgroundDrawable(roundedWhite(density));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        LinearLayout.LayoutParams cancelLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelLp.topMargin = margin;
        root.addView(cancel, cancelLp);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private TextView row(String text, float density) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(18);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (14 * density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private View separator() {
        View line = new View(context);
        line.setBackgroundColor(0xFFDDDDDD);
        return line;
    }

    private static GradientDrawable roundedWhite(float density) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(12 * density);
        return background;
    }
}
