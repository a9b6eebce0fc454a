/*
 * Holds the emoji categories and the lookup state built from them: a unicode map and a match
 * pattern. JobsTest expects the type 3 runnable to fill both.
 */
package emoji;

import com.aghajari.emojiview.emoji.Emoji;
import com.aghajari.emojiview.emoji.EmojiCategory;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public final class EmojiRegistry {

    // longer sequences first, so a sequence wins over its own prefix
    public static final Comparator<String> UNICODE_COMPARATOR = (first, second) -> second.length() - first.length();

    public final EmojiCategory[] categories;
    public final Map<String, Emoji> emojiMap = new HashMap<>();
    public Pattern emojiPattern;


    public EmojiRegistry(EmojiCategory[] categories) {
        this.categories = categories;
    }
}
