// Stand-in for the OSChina emoji module (net.oschina.app.emoji): the keyboard's callbacks.
package net.oschina.app.emoji;

import android.view.View;

public interface OnEmojiClickListener {

    void onDeleteButtonClick(View v);

    void onEmojiClick(Emojicon v);
}
