// Stand-in for the emoji library's EmojiCategory: a group of emojis.
package com.aghajari.emojiview.emoji;

public class EmojiCategory {

    private final Emoji[] emojis;

    public EmojiCategory(Emoji... emojis) {
        this.emojis = emojis;
    }

    public Emoji[] getEmojis() {
        return emojis;
    }
}
