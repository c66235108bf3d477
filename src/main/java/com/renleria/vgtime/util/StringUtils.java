package com.renleria.vgtime.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.renleria.vgtime.bean.channel.ItemArticleBean;
import com.renleria.vgtime.bean.post.PostSelectedBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text helpers: checks, counts, dates and times, the rich text of posts and comments (panst
 * emoticons, @names, links), and the texts some requests and preferences store.
 */
public class StringUtils {

    /** Today's date as the sign card shows it. */
    public static final ThreadLocal<SimpleDateFormat> dateFormater3 = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        }
    };

    private static final ThreadLocal<SimpleDateFormat> dayFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        }
    };

    private static final ThreadLocal<SimpleDateFormat> minuteFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        }
    };

    /** A panst emoticon in text, e.g. "[panst_001]". */
    private static final Pattern PANST_PATTERN = Pattern.compile("\\[panst_[0-9a-zA-Z_]+]");
    /** "@" and a user name of 1 to 16 letters, digits, "-", "_" or CJK characters. */
    private static final Pattern AT_PATTERN = Pattern.compile("@[a-zA-Z0-9-_\\u0800-\\u9FA5]{1,16}");
    private static final Pattern URL_PATTERN = Pattern.compile("(http|https|Http|Https)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]");
    private static final Pattern EMAIL_PATTERN = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern MOBILE_PATTERN = Pattern.compile("^1\\d{10}$");

    // ---- checks ----

    /** True for null, "" and text of only blank characters. */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL_PATTERN.matcher(text.trim()).matches();
    }

    /** An 11-digit mainland mobile number starting with 1. */
    public static boolean isMobile(String text) {
        return text != null && MOBILE_PATTERN.matcher(text.trim()).matches();
    }

    // ---- numbers ----

    /** Counts from 10000 on in 万 with one decimal (12345 gives "1.2万", 20000 gives "2万"). */
    public static String getReplyCountNumber(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        String text = String.format(Locale.CHINA, "%.1f", count / 10000f);
        if (text.endsWith(".0")) {
            text = text.substring(0, text.length() - 2);
        }
        return text + "万";
    }

    /** part as a percentage of whole; 0 when whole is 0. */
    public static float getHundredPercentFloat(int part, int whole) {
        return whole == 0 ? 0f : part * 100f / whole;
    }

    /** "A. ", "B. ", ... for the option at index 0, 1, ... */
    public static String getEnglishIndexLetter(int index) {
        return (char) ('A' + index) + ". ";
    }

    // ---- dates and times ----

    /**
     * The old api sends times in milliseconds, the new one in seconds; values below 10^11 (a
     * date in 1973 as milliseconds) are taken as seconds.
     */
    private static long toMillis(long time) {
        return time < 100000000000L ? time * 1000 : time;
    }

    /** "刚刚", "N分钟前", "N小时前", "昨天", "N天前" within ten days, else the date. */
    public static String friendly_time(long time) {
        long millis = toMillis(time);
        long diff = System.currentTimeMillis() - millis;
        if (diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff < 60 * 60 * 1000L) {
            return diff / (60 * 1000L) + "分钟前";
        }
        if (diff < 24 * 60 * 60 * 1000L && isToday(millis)) {
            return diff / (60 * 60 * 1000L) + "小时前";
        }
        int days = daysBefore(millis);
        if (days == 1) {
            return "昨天";
        }
        if (days > 1 && days <= 10) {
            return days + "天前";
        }
        return dayFormat.get().format(new Date(millis));
    }

    /** Whole calendar days from the given time's day to today. */
    private static int daysBefore(long millis) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        startOfDay(then);
        Calendar today = Calendar.getInstance();
        startOfDay(today);
        return (int) ((today.getTimeInMillis() - then.getTimeInMillis()) / (24 * 60 * 60 * 1000L));
    }

    private static void startOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /** True when the time falls on today's date. */
    public static boolean isToday(long time) {
        return daysBefore(toMillis(time)) == 0;
    }

    /** "yyyy-MM-dd HH:mm". */
    public static String longToDate(long time) {
        return minuteFormat.get().format(new Date(toMillis(time)));
    }

    /** A release date "yyyy-MM-dd..." as "yyyy年MM月dd日"; other text comes back unchanged. */
    public static String toGameTime(String date) {
        if (isEmpty(date)) {
            return "";
        }
        try {
            return dateFormater3.get().format(dayFormat.get().parse(date.trim()));
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * A trophy's earn time as PSN gives it, ISO 8601 in UTC ("2017-05-10T12:34:56Z"), as local
     * "yyyy-MM-dd HH:mm"; "" for no time, and other text unchanged.
     */
    public static String getPsnMedalGetTime(String time) {
        if (isEmpty(time)) {
            return "";
        }
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return minuteFormat.get().format(iso.parse(time.trim()));
        } catch (ParseException e) {
            return time;
        }
    }

    /** A duration in milliseconds as "N天N小时N分钟N秒", leaving out the leading zero units. */
    public static String formatDuring(long millis) {
        long days = millis / (24 * 60 * 60 * 1000L);
        long hours = millis % (24 * 60 * 60 * 1000L) / (60 * 60 * 1000L);
        long minutes = millis % (60 * 60 * 1000L) / (60 * 1000L);
        long seconds = millis % (60 * 1000L) / 1000L;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        if (days > 0 || hours > 0) {
            sb.append(hours).append("小时");
        }
        if (days > 0 || hours > 0 || minutes > 0) {
            sb.append(minutes).append("分钟");
        }
        sb.append(seconds).append("秒");
        return sb.toString();
    }

    // ---- rich text ----

    /**
     * The text of a post or comment for a TextView: panst emoticons become images of the line's
     * height; with highlightAt the "@name"s take the view's link colour; with linkify the web
     * addresses become links that open in the browser.
     */
    public static CharSequence getContent(Context context, String content, TextView textView, boolean highlightAt, boolean linkify) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content == null ? "" : content);
        setPanstSpans(context, builder, textView);
        if (highlightAt) {
            Matcher at = AT_PATTERN.matcher(builder);
            while (at.find()) {
                builder.setSpan(new ForegroundColorSpan(textView.getLinkTextColors().getDefaultColor()), at.start(), at.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (linkify) {
            Matcher url = URL_PATTERN.matcher(builder);
            while (url.find()) {
                builder.setSpan(new URLSpan(url.group()), url.start(), url.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /** The text with its panst emoticons shown as images of the view's line height. */
    public static CharSequence matchPanst(Context context, String content, TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content == null ? "" : content);
        setPanstSpans(context, builder, textView);
        return builder;
    }

    /**
     * Each "[panst_xxx]" whose image the app's assets hold ("img/panst_xxx.png", the panst table
     * of EmotionUtils) is drawn as that image; unknown ones stay text.
     */
    private static void setPanstSpans(Context context, Spannable spannable, TextView textView) {
        int size = textView.getLineHeight();
        Matcher matcher = PANST_PATTERN.matcher(spannable);
        while (matcher.find()) {
            String token = matcher.group();
            String asset = "img/" + token.substring(1, token.length() - 1) + ".png";
            try (InputStream in = context.getAssets().open(asset)) {
                Drawable drawable = new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(in));
                drawable.setBounds(0, 0, size, size);
                spannable.setSpan(new ImageSpan(drawable), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (IOException e) {
                // no such emoticon: the token stays as text
            }
        }
    }

    /**
     * Set on a TextView that has clickable spans and sits in a clickable row: a touch on a span
     * clicks the span, any other touch is left to the row.
     */
    public static class LinkMovementMethodOverride implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            TextView widget = (TextView) v;
            CharSequence text = widget.getText();
            if (!(text instanceof Spanned)) {
                return false;
            }
            int action = event.getAction();
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
                return false;
            }
            Layout layout = widget.getLayout();
            if (layout == null) {
                return false;
            }
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            int line = layout.getLineForVertical(y);
            int offset = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] links = ((Spanned) text).getSpans(offset, offset, ClickableSpan.class);
            if (links.length == 0) {
                return false;
            }
            if (action == MotionEvent.ACTION_UP) {
                links[0].onClick(widget);
            }
            return true;
        }
    }

    /** The article's title for the analytics event, or its text when it has no title. */
    public static String getAnalyticStr(ItemArticleBean item) {
        return TextUtils.isEmpty(item.getTitle()) ? item.getContent() : item.getTitle();
    }

    // ---- request texts ----

    /** The users a text mentions, "@a @b" giving "a,b"; "" when none. */
    public static String getPublishAt(String content) {
        if (content == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        Matcher at = AT_PATTERN.matcher(content);
        while (at.find()) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(at.group().substring(1));
        }
        return sb.toString();
    }

    /** Tags or games joined by ","; each by id, or by name when the user typed it (id -1). */
    public static String tagArray2Str(PostSelectedBean[] tags) {
        StringBuilder sb = new StringBuilder();
        if (tags == null) {
            return "";
        }
        for (PostSelectedBean tag : tags) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(tag.getId() == -1 ? tag.getName() : String.valueOf(tag.getId()));
        }
        return sb.toString();
    }

    /** Image addresses joined by ",". */
    public static String imgUrlArray2Str(String[] urls) {
        return array2Str(urls);
    }

    /** The items joined by ","; "" for none. */
    public static String array2Str(String[] items) {
        return items == null ? "" : TextUtils.join(",", items);
    }

    // ---- lists kept in preferences ----

    /** A list of Serializable items as Base64 text, for a preference. */
    public static String List2String(List<?> list) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(list);
            out.close();
            return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
        } catch (IOException e) {
            throw new IllegalArgumentException("list items must be Serializable", e);
        }
    }

    /** The list List2String stored; null for "" or text that holds no such list. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> String2List(String text) {
        if (isEmpty(text)) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)));
            try {
                return (List<T>) in.readObject();
            } finally {
                in.close();
            }
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
