package com.renleria.vgtime.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import share.UserNameClickableSpan;

/**
 * Builds the styled text of a post for an edit text: emoticon codes become emoticon images sized
 * to the edit text's font, and "@name" mentions become user name spans.
 */
public class SpannableStringUtil {
    private static final Pattern EMOTION_PATTERN = Pattern.compile("(\\[panst_[^>]*?.*?])");
    private static final Pattern AT_PATTERN = Pattern.compile("@[a-zA-Z0-9-_\\u0800-\\u9FA5]{1,16}");

    public static SpannableString getContent(Context context, String content, EditText editText) {
        return getContent(context, content, editText, false, false);
    }

    /**
     * underline and bold are the mention spans' style. Emoticon codes with no image in the panst
     * set stay plain text.
     */
    public static SpannableString getContent(Context context, String content, EditText editText, boolean underline, boolean bold) {
        SpannableString spannable = new SpannableString(content);
        int emoticonSize = EditTextUtils.getEmoticonSize(editText);
        Matcher emotionMatcher = EMOTION_PATTERN.matcher(content);
        while (emotionMatcher.find()) {
            String imagePath = EmotionUtils.getEmotionMap(EmotionUtils.EMOTION_TYPE_PANST).get(emotionMatcher.group());
            if (!TextUtils.isEmpty(imagePath)) {
                PanstFilter.emoticonDisplay(context, spannable, imagePath, emoticonSize, emotionMatcher.start(), emotionMatcher.end());
            }
        }
        Matcher atMatcher = AT_PATTERN.matcher(content);
        while (atMatcher.find()) {
            spannable.setSpan(new UserNameClickableSpan(underline, bold), atMatcher.start(), atMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
