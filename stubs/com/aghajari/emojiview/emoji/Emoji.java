// Stand-in for the emoji library's Emoji: a unicode sequence and its variants.
package com.aghajari.emojiview.emoji;

import java.util.List;

public class Emoji {

    private final String unicode;
    private final List<Emoji> variants;

    public Emoji(String unicode, Emoji... variants) {
        this.unicode = unicode;
        this.variants = List.of(variants);
    }

    public String getUnicode() {
        return unicode;
    }

    public List<Emoji> getVariants() {
        return variants;
    }
}
