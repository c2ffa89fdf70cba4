/*
 * True only when the whole string is a three-digit emoji tag like "[emoji_042]", with nothing
 * around it.
 */
package com.telbefen.yaoxiansheng.system.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiMatcher {
    public static boolean isEmojiTag(String str) {
        Pattern pattern = Pattern.compile("\\[emoji_[0-9]{3}\\]");
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }
}
