/*
 * Builds the emoticon keyboard page for one emoticon set and routes emoticon taps into an
 * EditText. A static table maps bracketed tokens to asset image paths, and parsePanstData turns
 * that table into EmoticonEntity items. addPanstPageSetEntity feeds those items to the keyboard
 * builder together with a page factory (getEmoticonPageViewInstantiateItem) and a cell binder
 * (getCommonEmoticonDisplayListener). A tapped cell reports its entity, a fixed action type and a
 * delete flag to an OnEmoticonClickListener. The listener from getCommonEmoticonClickListener then
 * inserts the token text at the cursor or sends a delete key. getImgByName and
 * getDrawableFromAssets go the other way, from a token back to a Drawable read from assets.
 */
package com.renleria.vgtime.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.renleria.vgtime.R;
import com.renleria.vgtime.widget.keyboard.widget.EmoticonsEditText;

import app.config.AppConstants;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import emoticons.EmoticonsAdapter;
import emoticons.EmoticonsKeyboardBuilder;

import entity.EmoticonEntity;
import entity.EmoticonPageEntity;
import entity.EmoticonPageSetEntity;

import listener.EmoticonDisplayListener;
import listener.OnEmoticonClickListener;
import filter.EditFilter;
import listener.PageViewInstantiateItem;

import imageloader.ImageLoader;
import imageloader.ImageSource;

import widget.EmoticonsPageView;

import androidx.collection.ArrayMap;

/**
 * @desc 表情工具类
 */
public class EmotionUtils {

    /**
     * Set type code; getEmotionMap and getImgByName switch on it. Any other value gets the empty
     * map or a null Drawable.
     */
    public static final int EMOTION_TYPE_PANST = 0;


    /**
     * Keys are the literal text put into the edit box. Values are paths inside the app's assets
     * folder. The map is shared and static, and getEmotionMap hands out this same instance, so
     * changes made through it reach every caller. ArrayMap iterates in its own key-hash order
     * rather than insertion order, and the keyboard shows the emoticons in that iteration order.
     */
    public static ArrayMap<String, String> EMOTION_PANST_MAP = new ArrayMap<>();
    /**
     * Only ever returned empty from getEmotionMap, through a raw cast to a String-valued map.
     * Reading it as String values works only while it holds no entries.
     */
    public static ArrayMap<String, Integer> EMPTY_MAP = new ArrayMap<>();

    static {
        // Runs once at class load and adds 135 entries, from "[panst_001]" to "[panst_135]". Each
        // token maps to the PNG of the same number under img/.
        EMOTION_PANST_MAP.put("[panst_001]", "img/panst_001.png");
        EMOTION_PANST_MAP.put("[panst_002]", "img/panst_002.png");
        EMOTION_PANST_MAP.put("[panst_003]", "img/panst_003.png");
        EMOTION_PANST_MAP.put("[panst_004]", "img/panst_004.png");
        EMOTION_PANST_MAP.put("[panst_005]", "img/panst_005.png");
        EMOTION_PANST_MAP.put("[panst_006]", "img/panst_006.png");
        EMOTION_PANST_MAP.put("[panst_007]", "img/panst_007.png");
        EMOTION_PANST_MAP.put("[panst_008]", "img/panst_008.png");
        EMOTION_PANST_MAP.put("[panst_009]", "img/panst_009.png");
        EMOTION_PANST_MAP.put("[panst_010]", "img/panst_010.png");
        EMOTION_PANST_MAP.put("[panst_011]", "img/panst_011.png");
        EMOTION_PANST_MAP.put("[panst_012]", "img/panst_012.png");
        EMOTION_PANST_MAP.put("[panst_013]", "img/panst_013.png");
        EMOTION_PANST_MAP.put("[panst_014]", "img/panst_014.png");
        EMOTION_PANST_MAP.put("[panst_015]", "img/panst_015.png");
        EMOTION_PANST_MAP.put("[panst_016]", "img/panst_016.png");
        EMOTION_PANST_MAP.put("[panst_017]", "img/panst_017.png");
        EMOTION_PANST_MAP.put("[panst_018]", "img/panst_018.png");
        EMOTION_PANST_MAP.put("[panst_019]", "img/panst_019.png");
        EMOTION_PANST_MAP.put("[panst_020]", "img/panst_020.png");
        EMOTION_PANST_MAP.put("[panst_021]", "img/panst_021.png");
        EMOTION_PANST_MAP.put("[panst_022]", "img/panst_022.png");
        EMOTION_PANST_MAP.put("[panst_023]", "img/panst_023.png");
        EMOTION_PANST_MAP.put("[panst_024]", "img/panst_024.png");
        EMOTION_PANST_MAP.put("[panst_025]", "img/panst_025.png");
        EMOTION_PANST_MAP.put("[panst_026]", "img/panst_026.png");
        EMOTION_PANST_MAP.put("[panst_027]", "img/panst_027.png");
        EMOTION_PANST_MAP.put("[panst_028]", "img/panst_028.png");
        EMOTION_PANST_MAP.put("[panst_029]", "img/panst_029.png");
        EMOTION_PANST_MAP.put("[panst_030]", "img/panst_030.png");
        EMOTION_PANST_MAP.put("[panst_031]", "img/panst_031.png");
        EMOTION_PANST_MAP.put("[panst_032]", "img/panst_032.png");
        EMOTION_PANST_MAP.put("[panst_033]", "img/panst_033.png");
        EMOTION_PANST_MAP.put("[panst_034]", "img/panst_034.png");
        EMOTION_PANST_MAP.put("[panst_035]", "img/panst_035.png");
        EMOTION_PANST_MAP.put("[panst_036]", "img/panst_036.png");
        EMOTION_PANST_MAP.put("[panst_037]", "img/panst_037.png");
        EMOTION_PANST_MAP.put("[panst_038]", "img/panst_038.png");
        EMOTION_PANST_MAP.put("[panst_039]", "img/panst_039.png");
        EMOTION_PANST_MAP.put("[panst_040]", "img/panst_040.png");
        EMOTION_PANST_MAP.put("[panst_041]", "img/panst_041.png");
        EMOTION_PANST_MAP.put("[panst_042]", "img/panst_042.png");
        EMOTION_PANST_MAP.put("[panst_043]", "img/panst_043.png");
        EMOTION_PANST_MAP.put("[panst_044]", "img/panst_044.png");
        EMOTION_PANST_MAP.put("[panst_045]", "img/panst_045.png");
        EMOTION_PANST_MAP.put("[panst_046]", "img/panst_046.png");
        EMOTION_PANST_MAP.put("[panst_047]", "img/panst_047.png");
        EMOTION_PANST_MAP.put("[panst_048]", "img/panst_048.png");
        EMOTION_PANST_MAP.put("[panst_049]", "img/panst_049.png");
        EMOTION_PANST_MAP.put("[panst_050]", "img/panst_050.png");
        EMOTION_PANST_MAP.put("[panst_051]", "img/panst_051.png");
        EMOTION_PANST_MAP.put("[panst_052]", "img/panst_052.png");
        EMOTION_PANST_MAP.put("[panst_053]", "img/panst_053.png");
        EMOTION_PANST_MAP.put("[panst_054]", "img/panst_054.png");
        EMOTION_PANST_MAP.put("[panst_055]", "img/panst_055.png");
        EMOTION_PANST_MAP.put("[panst_056]", "img/panst_056.png");
        EMOTION_PANST_MAP.put("[panst_057]", "img/panst_057.png");
        EMOTION_PANST_MAP.put("[panst_058]", "img/panst_058.png");
        EMOTION_PANST_MAP.put("[panst_059]", "img/panst_059.png");
        EMOTION_PANST_MAP.put("[panst_060]", "img/panst_060.png");
        EMOTION_PANST_MAP.put("[panst_061]", "img/panst_061.png");
        EMOTION_PANST_MAP.put("[panst_062]", "img/panst_062.png");
        EMOTION_PANST_MAP.put("[panst_063]", "img/panst_063.png");
        EMOTION_PANST_MAP.put("[panst_064]", "img/panst_064.png");
        EMOTION_PANST_MAP.put("[panst_065]", "img/panst_065.png");
        EMOTION_PANST_MAP.put("[panst_066]", "img/panst_066.png");
        EMOTION_PANST_MAP.put("[panst_067]", "img/panst_067.png");
        EMOTION_PANST_MAP.put("[panst_068]", "img/panst_068.png");
        EMOTION_PANST_MAP.put("[panst_069]", "img/panst_069.png");
        EMOTION_PANST_MAP.put("[panst_070]", "img/panst_070.png");
        EMOTION_PANST_MAP.put("[panst_071]", "img/panst_071.png");
        EMOTION_PANST_MAP.put("[panst_072]", "img/panst_072.png");
        EMOTION_PANST_MAP.put("[panst_073]", "img/panst_073.png");
        EMOTION_PANST_MAP.put("[panst_074]", "img/panst_074.png");
        EMOTION_PANST_MAP.put("[panst_075]", "img/panst_075.png");
        EMOTION_PANST_MAP.put("[panst_076]", "img/panst_076.png");
        EMOTION_PANST_MAP.put("[panst_077]", "img/panst_077.png");
        EMOTION_PANST_MAP.put("[panst_078]", "img/panst_078.png");
        EMOTION_PANST_MAP.put("[panst_079]", "img/panst_079.png");
        EMOTION_PANST_MAP.put("[panst_080]", "img/panst_080.png");
        EMOTION_PANST_MAP.put("[panst_081]", "img/panst_081.png");
        EMOTION_PANST_MAP.put("[panst_082]", "img/panst_082.png");
        EMOTION_PANST_MAP.put("[panst_083]", "img/panst_083.png");
        EMOTION_PANST_MAP.put("[panst_084]", "img/panst_084.png");
        EMOTION_PANST_MAP.put("[panst_085]", "img/panst_085.png");
        EMOTION_PANST_MAP.put("[panst_086]", "img/panst_086.png");
        EMOTION_PANST_MAP.put("[panst_087]", "img/panst_087.png");
        EMOTION_PANST_MAP.put("[panst_088]", "img/panst_088.png");
        EMOTION_PANST_MAP.put("[panst_089]", "img/panst_089.png");
        EMOTION_PANST_MAP.put("[panst_090]", "img/panst_090.png");
        EMOTION_PANST_MAP.put("[panst_091]", "img/panst_091.png");
        EMOTION_PANST_MAP.put("[panst_092]", "img/panst_092.png");
        EMOTION_PANST_MAP.put("[panst_093]", "img/panst_093.png");
        EMOTION_PANST_MAP.put("[panst_094]", "img/panst_094.png");
        EMOTION_PANST_MAP.put("[panst_095]", "img/panst_095.png");
        EMOTION_PANST_MAP.put("[panst_096]", "img/panst_096.png");
        EMOTION_PANST_MAP.put("[panst_097]", "img/panst_097.png");
        EMOTION_PANST_MAP.put("[panst_098]", "img/panst_098.png");
        EMOTION_PANST_MAP.put("[panst_099]", "img/panst_099.png");
        EMOTION_PANST_MAP.put("[panst_100]", "img/panst_100.png");
        EMOTION_PANST_MAP.put("[panst_101]", "img/panst_101.png");
        EMOTION_PANST_MAP.put("[panst_102]", "img/panst_102.png");
        EMOTION_PANST_MAP.put("[panst_103]", "img/panst_103.png");
        EMOTION_PANST_MAP.put("[panst_104]", "img/panst_104.png");
        EMOTION_PANST_MAP.put("[panst_105]", "img/panst_105.png");
        EMOTION_PANST_MAP.put("[panst_106]", "img/panst_106.png");
        EMOTION_PANST_MAP.put("[panst_107]", "img/panst_107.png");
        EMOTION_PANST_MAP.put("[panst_108]", "img/panst_108.png");
        EMOTION_PANST_MAP.put("[panst_109]", "img/panst_109.png");
        EMOTION_PANST_MAP.put("[panst_110]", "img/panst_110.png");
        EMOTION_PANST_MAP.put("[panst_111]", "img/panst_111.png");
        EMOTION_PANST_MAP.put("[panst_112]", "img/panst_112.png");
        EMOTION_PANST_MAP.put("[panst_113]", "img/panst_113.png");
        EMOTION_PANST_MAP.put("[panst_114]", "img/panst_114.png");
        EMOTION_PANST_MAP.put("[panst_115]", "img/panst_115.png");
        EMOTION_PANST_MAP.put("[panst_116]", "img/panst_116.png");
        EMOTION_PANST_MAP.put("[panst_117]", "img/panst_117.png");
        EMOTION_PANST_MAP.put("[panst_118]", "img/panst_118.png");
        EMOTION_PANST_MAP.put("[panst_119]", "img/panst_119.png");
        EMOTION_PANST_MAP.put("[panst_120]", "img/panst_120.png");
        EMOTION_PANST_MAP.put("[panst_121]", "img/panst_121.png");
        EMOTION_PANST_MAP.put("[panst_122]", "img/panst_122.png");
        EMOTION_PANST_MAP.put("[panst_123]", "img/panst_123.png");
        EMOTION_PANST_MAP.put("[panst_124]", "img/panst_124.png");
        EMOTION_PANST_MAP.put("[panst_125]", "img/panst_125.png");
        EMOTION_PANST_MAP.put("[panst_126]", "img/panst_126.png");
        EMOTION_PANST_MAP.put("[panst_127]", "img/panst_127.png");
        EMOTION_PANST_MAP.put("[panst_128]", "img/panst_128.png");
        EMOTION_PANST_MAP.put("[panst_129]", "img/panst_129.png");
        EMOTION_PANST_MAP.put("[panst_130]", "img/panst_130.png");
        EMOTION_PANST_MAP.put("[panst_131]", "img/panst_131.png");
        EMOTION_PANST_MAP.put("[panst_132]", "img/panst_132.png");
        EMOTION_PANST_MAP.put("[panst_133]", "img/panst_133.png");
        EMOTION_PANST_MAP.put("[panst_134]", "img/panst_134.png");
        EMOTION_PANST_MAP.put("[panst_135]", "img/panst_135.png");
    }

    /**
     * Adds the set's page to the keyboard with the builder's line and row counts set to 4 and 7.
     * The set icon is the first image. The caller's listener goes into the display listener, which
     * fires it from each cell's click with ACTION_EMOTICON_INSERT. The page factory itself passes
     * a null click listener to the adapter, so taps reach the caller only through that cell
     * binding.
     */
    public static void addPanstPageSetEntity(EmoticonsKeyboardBuilder builder, Context context, OnEmoticonClickListener listener) {
        builder.addPageSetEntity(new EmoticonPageSetEntity.Builder()
                .setLine(4).setRow(7)
                .setEmoticonList(parsePanstData(getEmotionMap(EMOTION_TYPE_PANST), ImageSource.Source.ASSETS))
                .setPageViewInstantiateItem(getDefaultEmoticonPageViewInstantiateItem(context,
                        getCommonEmoticonDisplayListener(listener, AppConstants.ACTION_EMOTICON_INSERT)))
                .setIconDisplayMode(EmoticonPageEntity.IconDisplayMode.LAST)
                .setIconUri(ImageSource.Source.ASSETS.toUri("img/panst_001.png"))
                .build());
    }


    // Simulates a press of the delete key on the edit text
    public static void delClick(EditText editText) {
        // Only a key-down event is sent. EditText's own key handling deletes the character before
        // the cursor, or the current selection, in the same way a hardware delete key would.
        editText.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    /**
     * Returns a listener bound to one edit box. Delete cells always delete, whatever the payload.
     * Any other tap inserts text only when the action type is ACTION_EMOTICON_INSERT, the payload
     * is an EmoticonEntity with non-empty content, and the box has a selection. Other action types
     * are logged and then ignored.
     */
    public static OnEmoticonClickListener getCommonEmoticonClickListener(final EditText editText) {
        return new OnEmoticonClickListener() {
            @Override
            public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {
                if (isDelBtn) {
                    delClick(editText);
                } else {
                    // A null payload is dropped only for non-delete taps; delete taps never reach
                    // this check.
                    if (o == null) {
                        return;
                    }
                    Logs.loge("onEmoticonClick", "actionType=" + actionType);
                    if (actionType == AppConstants.ACTION_EMOTICON_INSERT) {
                        String content = null;
                        // Any payload that is not an EmoticonEntity leaves content null, which
                        // TextUtils.isEmpty treats as empty, so nothing is inserted.
                        if (o instanceof EmoticonEntity) {
                            content = ((EmoticonEntity) o).getContent();
                        }

                        if (TextUtils.isEmpty(content)) {
                            return;
                        }
                        int index = editText.getSelectionStart();
                        Logs.loge("onEmoticonClick", "index=" + index);
                        // getSelectionStart returns -1 when the text has no selection or cursor,
                        // and inserting at -1 would throw.
                        if (index == -1) {
                            return;
                        }
                        // Inserts at the selection start without removing any selected range.
                        // Example: text "ab" with the cursor at 1 and a tap on "[panst_003]" gives
                        // "a[panst_003]b".
                        editText.getText().insert(index, content);
                    }
                }
            }
        };


    }

    /**
     * Same factory with no adapter click listener, so taps are handled only by whatever the
     * display listener binds on each cell.
     */
    public static PageViewInstantiateItem<EmoticonPageEntity> getDefaultEmoticonPageViewInstantiateItem(Context context, EmoticonDisplayListener<Object> emoticonDisplayListener) {
        return getEmoticonPageViewInstantiateItem(context, null, emoticonDisplayListener);
    }

    /**
     * Reads one asset image into a Drawable. Try-with-resources closes the stream on both paths.
     * Any exception, such as a missing asset, is printed and turned into a null return, so callers
     * must handle null.
     */
    public static Drawable getDrawableFromAssets(Context context, String imageFileName) {
        try (InputStream is = context.getAssets().open(imageFileName)) {
            Bitmap bmp = BitmapFactory.decodeStream(is);
            Drawable drawable = new BitmapDrawable(bmp);
            return drawable;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Page factory for the keyboard pager. Each page entity gets its EmoticonsPageView built on
     * the first request and stored on the entity. Later requests for the same page return the
     * stored view and build no new adapter.
     */
    public static PageViewInstantiateItem<EmoticonPageEntity> getEmoticonPageViewInstantiateItem(Context context, final OnEmoticonClickListener onEmoticonClickListener,
                                                                                                  final EmoticonDisplayListener<Object> emoticonDisplayListener) {
        return new PageViewInstantiateItem<EmoticonPageEntity>() {
            @Override
            public View instantiateItem(ViewGroup container, int position, EmoticonPageEntity pageEntity) {
                // The page view is created lazily and cached on the page entity
                if (pageEntity.getPageView() == null) {
                    EmoticonsPageView pageView = new EmoticonsPageView(container.getContext());
                    // Grid column count comes from the page entity, not from this factory.
                    pageView.setNumColumns(pageEntity.getColumns());
                    // The view is stored before the adapter is created. If adapter setup throws,
                    // the stored page keeps no adapter, and later calls return that same empty
                    // page.
                    pageEntity.setPageView(pageView);
                    try {
                        EmoticonsAdapter<Object> emoticonsAdapter = new EmoticonsAdapter<>(context, pageEntity, onEmoticonClickListener);
                        if (emoticonDisplayListener != null) {
                            emoticonsAdapter.setEmoticonDisplayListener(emoticonDisplayListener);
                        }
                        pageView.getEmoticonsGridView().setAdapter(emoticonsAdapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                return pageEntity.getPageView();
            }
        };
    }


    /**
     * Returns a binder for adapter cells that captures a fixed action type and the listener that
     * clicks are forwarded to. The same binder serves every cell of every page built with it.
     */
    public static EmoticonDisplayListener<Object> getCommonEmoticonDisplayListener(final OnEmoticonClickListener onEmoticonClickListener, final int type) {
        return new EmoticonDisplayListener<Object>() {
            @Override
            public void onBindView(int position, ViewGroup parent, EmoticonsAdapter.ViewHolder viewHolder, final Object object, final boolean isDelBtn) {
                final EmoticonEntity emoticon = (EmoticonEntity) object;
                // A cell with neither an emoticon nor the delete flag is left untouched, with no
                // background, icon or click handler set.
                if (emoticon == null && !isDelBtn) {
                    return;
                }

                // The background is applied to both emoticon and delete cells before the branch.
                viewHolder.container.setBackgroundResource(R.drawable.keyboard_bg_emoticon);
                if (isDelBtn) {
                    viewHolder.icon.setImageResource(R.mipmap.compose_emotion_delete);
                } else {
                    try {
                        // The image comes from the entity's icon URI, which parsePanstData built
                        // from an assets path. Load failures are printed and leave the icon as it
                        // was.
                        ImageLoader.getInstance(viewHolder.icon.getContext()).display(emoticon.getIconUri(),viewHolder.icon);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The handler is replaced on every bind, so a reused cell view reports the object
                // and delete flag of its current position. With a null listener, taps do nothing.
                viewHolder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onEmoticonClickListener != null) {
                            onEmoticonClickListener.onEmoticonClick(object, type, isDelBtn);
                        }
                    }
                });
            }
        };
    }

    /**
     * Returns the shared table for a type code, not a copy. Example: EMOTION_TYPE_PANST gives
     * EMOTION_PANST_MAP, and any other code gives EMPTY_MAP. In that case parsePanstData returns
     * null.
     */
    public static ArrayMap<String, String> getEmotionMap(int emotionType) {
        ArrayMap<String, String> emojiMap = null;
        switch (emotionType) {
            case EMOTION_TYPE_PANST:
                emojiMap = EMOTION_PANST_MAP;
                break;
            default:
                emojiMap = (ArrayMap) EMPTY_MAP;
                break;
        }
        return emojiMap;
    }

    /**
     * imgName must be the full bracketed token. Example: "[panst_012]" looks up
     * "img/panst_012.png" and decodes that asset. An unknown token yields a null path, which
     * getDrawableFromAssets is left to deal with.
     */
    public static Drawable getImgByName(Context context, int emotionType, String imgName) {
        switch (emotionType) {
            case EMOTION_TYPE_PANST:
                return getDrawableFromAssets(context, EMOTION_PANST_MAP.get(imgName));
            default:
                // Every other type code logs and returns null instead of throwing.
                Logs.loge("getImgByName", "the emojiMap is null!! Handle Yourself ");
                return null;
        }
    }

    /**
     * Attaches the given filter to the emoticon edit box and does nothing else.
     */
    public static void initEmoticonsEditText(EmoticonsEditText emoticonsEditText, EditFilter editFilter) {

        emoticonsEditText.setEditFilter(editFilter);

    }


    public static Object newInstance(Class clazz, Object... args) throws Exception {
        // Uses whatever constructor getConstructors lists first. args must match that
        // constructor's parameter list. A class with no public constructor throws at index 0.
        // Reflection failures propagate to the caller through the declared Exception.
        return clazz.getConstructors()[0].newInstance(args);
    }

    /**
     * Builds one EmoticonEntity per map entry, in the map's iteration order. The content is the
     * key token and the icon URI is the value converted by the given source. Example:
     * "[panst_001]" with ASSETS gives content "[panst_001]" and ASSETS.toUri("img/panst_001.png").
     */
    public static ArrayList<EmoticonEntity> parsePanstData(ArrayMap<String, String> mapData, ImageSource.Source imageSource) {
        Iterator<Map.Entry<String, String>> iterator = mapData.entrySet().iterator();
        if (!iterator.hasNext()) {
            // An empty map returns null rather than an empty list, so callers such as
            // addPanstPageSetEntity pass null on when the table is empty.
            return null;
        }
        ArrayList<EmoticonEntity> emoticonList = new ArrayList<>();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            Object key = entry.getKey();
            Object value = entry.getValue();
            EmoticonEntity emoticonEntity = new EmoticonEntity();
            // The casts are safe for EMOTION_PANST_MAP because all its keys and values are
            // Strings.
            emoticonEntity.setContent((String) key);
            emoticonEntity.setIconUri(imageSource.toUri((String) value));
            emoticonList.add(emoticonEntity);
        }
        return emoticonList;
    }
}
