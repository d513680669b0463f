// Stand-in for the OSChina emoji module (net.oschina.app.emoji): one emoji of the keyboard.
package net.oschina.app.emoji;

public class Emojicon {

    private final String code;
    private final String emoji;

    Emojicon(String code, String emoji) {
        this.code = code;
        this.emoji = emoji;
    }

    /**
     * The code written into the text, e.g. "[微笑]"; MentionParser shows it as the emoji.
     */
    public String getEmojiStr() {
        return code;
    }

    String getEmoji() {
        return emoji;
    }
}
