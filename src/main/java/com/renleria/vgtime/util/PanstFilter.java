/*
 * Restyles the whole text of an EditText each time filter runs. It first strips the EmoticonSpan,
 * ImageSpan and UserNameClickableSpan spans over the full text. It then scans for @mentions, http
 * links, [panst_...] emoticon codes and [vgimg_...-vgline-...] image tags and puts a span on each
 * match. Clearing before adding keeps spans from piling up over repeated calls on the same text.
 * emoticonDisplay and imageDisplay are public static and work on any Spannable.
 */
package com.renleria.vgtime.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;

import filter.EditFilter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import share.UserNameClickableSpan;

import com.renleria.vgtime.util.EditTextUtils;

import widget.EmoticonSpan;

public class PanstFilter extends EditFilter {
    /**
     * Marker for "use the drawable's own size"; emoticonDisplay compares against the same value
     * -1.
     */
    public static final int WRAP_DRAWABLE = -1;
    private int emoticonSize = WRAP_DRAWABLE;

    @Override
    public void filter(final EditText editText, CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // The size is looked up from the EditText on the first call and kept for later calls,
        // unless that lookup itself returns WRAP_DRAWABLE.
        emoticonSize = emoticonSize == WRAP_DRAWABLE ? EditTextUtils.getEmoticonSize(editText) : emoticonSize;
        Logs.loge("filter", System.currentTimeMillis() + "=1start=" + start + " lengthBefore=" + lengthBefore + " lengthAfter=" + lengthAfter);
        // Both clears cover the whole text, not just the changed range, because the scans below
        // also run over all of it.
        clearSpan(editText.getText(), 0, text.toString().length());
        clearMyClickSpan(editText.getText(), 0, text.toString().length());
        // matchStr is only passed to the log call.
        String matchStr = text.toString().substring(start);
        Logs.loge("filter", System.currentTimeMillis() + "=4" + "=text=" + text + " matchStr=" + matchStr);
        Pattern emotionPattern = Pattern.compile("(\\[panst_[^>]*?.*?])");
        Matcher emotionMatcher = emotionPattern.matcher(text);
        // A mention is "@" plus 1 to 16 letters, digits, '-', '_' or characters in U+0800–U+9FA5,
        // e.g. "@abc_1 hi" matches "@abc_1". A click opens that user's page with the name after
        // the "@" and id 0.
        Pattern atPattern = Pattern.compile("@[a-zA-Z0-9-_\\u0800-\\u9FA5]{1,16}");
        Matcher atMatcher = atPattern.matcher(text);
        Pattern httpPattern = Pattern.compile("(http|https|Http|Https)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]");
        Matcher httpMatcher = httpPattern.matcher(text);
        Pattern imagePattern = Pattern.compile("(\\[vgimg_[^>]*?.*?])");
        Matcher imageMatcher = imagePattern.matcher(text);
        while (atMatcher.find()) {
            String at = atMatcher.group();
            UserNameClickableSpan userNameClickableSpan = new UserNameClickableSpan(false, false) {
                @Override
                public void onClick(View widget) {
                    UIHelper.showOtherPersonalActivity(editText.getContext(), 0, at.substring(1));
                }
            };
            Logs.loge("atMatcher.find()", "atMatcher.start()=" + atMatcher.start() + " atMatcher.end()=" + atMatcher.end() + " start=" + start +
                    " lengthBefore=" + lengthBefore + " lengthAfter=" + lengthAfter);
            // Exclusive-exclusive flags keep text typed right at either edge out of the span.
            editText.getText().setSpan(userNameClickableSpan, atMatcher.start(), atMatcher.end(), Spanned
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        while (httpMatcher.find()) {
            final String url = httpMatcher.group();
            UserNameClickableSpan userNameClickableSpan = new UserNameClickableSpan(false, false) {
                @Override
                public void onClick(View widget) {
                    UIHelper.getHref(editText.getContext(), url, true);
                }
            };
            editText.getText().setSpan(userNameClickableSpan, httpMatcher.start(), httpMatcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        Logs.loge("filter", System.currentTimeMillis() + "=7");
        // An emoticon code runs from "[panst_" to the first following "]", e.g. "[panst_smile]",
        // and is looked up whole in EmotionUtils.getEmotionMap(0); codes with no asset path stay
        // plain text.
        while (emotionMatcher.find()) {
            String emotionName = emotionMatcher.group();
            String imagePath = EmotionUtils.getEmotionMap(0).get(emotionName);
            if (!TextUtils.isEmpty(imagePath)) {
                emoticonDisplay(editText.getContext(), editText.getText(), imagePath, emoticonSize, emotionMatcher.start(), emotionMatcher.end());
            }
        }
        Logs.loge("filter", System.currentTimeMillis() + "=8");
        while (imageMatcher.find()) {
            Logs.loge("filter", System.currentTimeMillis() + "=9");
            String imageNameByUrlAndContent = imageMatcher.group();
            String imagePath = "";
            String imageServerUrl = "";
            try {
                imagePath = imageNameByUrlAndContent.substring(imageNameByUrlAndContent.indexOf("_") + 1, imageNameByUrlAndContent.indexOf("-vgline-"));
                imageServerUrl = imageNameByUrlAndContent.substring(imageNameByUrlAndContent.indexOf("-vgline-") + 8, imageNameByUrlAndContent
                        .length() - 1);
            } catch (Exception e) {
                imagePath = "";
            }
            Logs.loge("filter", "path=" + imagePath + " url=" + imageServerUrl);
            if (!TextUtils.isEmpty(imagePath)) {
                imageDisplay(editText.getContext(), editText.getText(), imagePath, imageServerUrl, imageMatcher.start(), imageMatcher.end());
            }
        }
    }

    private void clearMyClickSpan(Spannable spannable, int start, int end) {
        Logs.loge("clearSpan", "start=" + start + " end=" + end);
        // An empty range has nothing to remove.
        if (start == end) {
            return;
        }
        final UserNameClickableSpan[] oldSpans = spannable.getSpans(start, end, UserNameClickableSpan.class);
        Logs.loge("clearSpan", "oldSpans=" + oldSpans.length);
        for (int i = 0; i < oldSpans.length; i++) {
            spannable.removeSpan(oldSpans[i]);
        }
    }

    private void clearSpan(Editable e, int start, int end) {
        Logs.loge("clearSpan", System.currentTimeMillis() + "=1start=" + start + " end=" + end);
        if (start == end) {
            return;
        }
        EmoticonSpan[] spans = e.getSpans(start, end, EmoticonSpan.class);
        Logs.loge("clearSpan", System.currentTimeMillis() + "=2oldSpans=" + spans.length);
        for (int i = 0; i < spans.length; i++) {
            e.removeSpan(spans[i]);
        }
        // ImageSpans set by imageDisplay are cleared in a second pass.
        ImageSpan[] ispans = e.getSpans(start, end, ImageSpan.class);
        Logs.loge("clearSpan", System.currentTimeMillis() + "=3oldImageSpans=" + ispans.length);
        for (int i = 0; i < ispans.length; i++) {
            e.removeSpan(ispans[i]);
        }
        Logs.loge("clearSpan", System.currentTimeMillis() + "=over");
    }

    public static void emoticonDisplay(Context context, Spannable spannable, String url, int emoticonSize, int start, int end) {
        // Reads the asset at url; a null drawable leaves the text unchanged.
        Drawable drawable = EditFilter.getDrawableFromAssets(context, url);
        if (drawable != null) {
            int emoticon = drawable.getIntrinsicHeight();
            int emoticon1 = drawable.getIntrinsicWidth();
            // WRAP_DRAWABLE keeps the intrinsic width and height; any other size makes a square of
            // that many pixels.
            emoticon = emoticonSize == -1 ? emoticon : emoticonSize;
            emoticon1 = emoticonSize == -1 ? emoticon1 : emoticonSize;
            drawable.setBounds(0, 0, emoticon1, emoticon);
            // Inclusive at the start, so text inserted at the code's first position joins the
            // span.
            spannable.setSpan(new EmoticonSpan(drawable), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Draws the local image file at url at full width into a new bitmap and shows it through an
     * ImageSpan over the tag.
     */
    public static void imageDisplay(Context context, Spannable spannable, String url, String imageUrlByNameAndContent, int start, int end) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // This first decode only fills opts with the file's size and returns null; a file that
        // can't be read reports non-positive sizes and the method returns.
        opts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(url, opts);
        int imageWidth = opts.outWidth;//原始尺寸
        int imageHeight = opts.outHeight;
        if (imageWidth <= 0 || imageHeight <= 0) {
            return;
        }
        int fullWidth = AndroidUtil.getScreenWidth() - Utils.dip2px(32);//预设尺寸
        int fullHeight = AndroidUtil.getScreenHeight() - Utils.dip2px(52);
        //最终尺寸：宽度铺满，高度按原图比例
        int actualWidth = fullWidth;
        // Height keeps the aspect ratio: with a 984 px target width and a 2000 by 1000 image,
        // actualHeight is 984 * 1000 / 2000 = 492.
        int actualHeight = actualWidth * imageHeight / imageWidth;
        Logs.loge("imageDisplay", "imageWidth=" + imageWidth + " imageHeight=" + imageHeight + " actualWidth=" + actualWidth + " actualHeight="
                + actualHeight);
        Logs.loge("imageDisplay", "after actualWidth=" + actualWidth + " actualHeight=" + actualHeight);
        bitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
        Bitmap output = bitmap;
        Bitmap input = BitmapFactory.decodeFile(url);

        output.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setFilterBitmap(true);
        // left is always 0 here, since actualWidth equals fullWidth.
        int left = (fullWidth - actualWidth) / 2;
        int top = 0;
        Rect dstRect = new Rect(left, top, left + actualWidth, actualHeight);
        Logs.loge("imageDisplay", "fullWidth=" + fullWidth + " fullHeight=" + fullHeight);
        canvas.drawBitmap(input, null, dstRect, paint);

        BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), output);
        // The bounds match the bitmap so the span reserves its full size in the line.
        bitmapDrawable.setBounds(0, 0, output.getWidth(), output.getHeight());
        spannable.setSpan(new ImageSpan(bitmapDrawable), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

}
