// Stand-in for the OSChina emoji module (net.oschina.app.emoji): the one table of emoji codes, as
// written in the text ("[微笑]"), and the Unicode emoji each is shown as. The keyboard offers these
// and MentionParser shows them.
package net.oschina.app.emoji;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EmojiTable {

    private static final String[][] TABLE = {
            {"[微笑]", "🙂"}, {"[大笑]", "😄"}, {"[呲牙]", "😁"}, {"[偷笑]", "🤭"},
            {"[害羞]", "😊"}, {"[调皮]", "😜"}, {"[色]", "😍"}, {"[亲亲]", "😘"},
            {"[得意]", "😎"}, {"[流泪]", "😢"}, {"[大哭]", "😭"}, {"[发怒]", "😡"},
            {"[惊讶]", "😮"}, {"[疑问]", "🤔"}, {"[嘘]", "🤫"}, {"[晕]", "😵"},
            {"[睡]", "😴"}, {"[难过]", "😞"}, {"[尴尬]", "😅"}, {"[抓狂]", "😫"},
            {"[再见]", "👋"}, {"[强]", "👍"}, {"[弱]", "👎"}, {"[握手]", "🤝"},
            {"[胜利]", "✌"}, {"[OK]", "👌"}, {"[抱拳]", "🙏"}, {"[鼓掌]", "👏"},
            {"[爱心]", "❤"}, {"[心碎]", "💔"}, {"[玫瑰]", "🌹"}, {"[太阳]", "☀"},
            {"[鱼]", "🐟"}, {"[啤酒]", "🍺"}, {"[咖啡]", "☕"}, {"[礼物]", "🎁"}
    };

    private static final Map<String, String> BY_CODE = new HashMap<String, String>();

    static {
        for (String[] row : TABLE) {
            BY_CODE.put(row[0], row[1]);
        }
    }

    private EmojiTable() {
    }

    /**
     * The Unicode emoji for a code such as "[微笑]", or null for a code not in the table.
     */
    public static String emojiFor(String code) {
        return BY_CODE.get(code);
    }

    static List<Emojicon> all() {
        List<Emojicon> list = new ArrayList<Emojicon>();
        for (String[] row : TABLE) {
            list.add(new Emojicon(row[0], row[1]));
        }
        return list;
    }
}
