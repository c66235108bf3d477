package publish;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.renleria.vgtime.util.Logs;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The draft box: each user's drafts in a SharedPreferences file of their own, every draft under
 * its model's draft key (the serialized model, Base64), plus the keys in the order the drafts
 * were last saved. Saving a draft again replaces it and moves it to the end.
 */
public class TweetDraftStore {

    private static final String PREFS_PREFIX = "tweet_drafts_";
    private static final String KEY_ORDER = "draft_keys";

    public static void saveDraft(Context context, String draftKey, TweetModel model, String userId) {
        String value = encode(model);
        if (value == null) {
            return;
        }
        SharedPreferences prefs = getPrefs(context, userId);
        List<String> keys = readKeys(prefs);
        keys.remove(draftKey);
        keys.add(draftKey);
        prefs.edit().putString(draftKey, value).putString(KEY_ORDER, TextUtils.join(",", keys)).apply();
    }

    /**
     * The user's drafts, the one saved first coming first. A draft that can't be read back is
     * left out.
     */
    public static List<TweetModel> getDrafts(Context context, String userId) {
        SharedPreferences prefs = getPrefs(context, userId);
        List<TweetModel> drafts = new ArrayList<>();
        for (String key : readKeys(prefs)) {
            TweetModel model = decode(prefs.getString(key, null));
            if (model != null) {
                drafts.add(model);
            }
        }
        return drafts;
    }

    public static void deleteDraft(Context context, String draftKey, String userId) {
        SharedPreferences prefs = getPrefs(context, userId);
        List<String> keys = readKeys(prefs);
        keys.remove(draftKey);
        prefs.edit().remove(draftKey).putString(KEY_ORDER, TextUtils.join(",", keys)).apply();
    }

    private static SharedPreferences getPrefs(Context context, String userId) {
        return context.getSharedPreferences(PREFS_PREFIX + userId, Context.MODE_PRIVATE);
    }

    private static List<String> readKeys(SharedPreferences prefs) {
        String order = prefs.getString(KEY_ORDER, "");
        List<String> keys = new ArrayList<>();
        if (!TextUtils.isEmpty(order)) {
            keys.addAll(Arrays.asList(order.split(",")));
        }
        return keys;
    }

    private static String encode(TweetModel model) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(model);
        } catch (IOException e) {
            Logs.loge("TweetDraftStore", "encode e=" + e);
            return null;
        }
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    private static TweetModel decode(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP)))) {
            return (TweetModel) in.readObject();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            Logs.loge("TweetDraftStore", "decode e=" + e);
            return null;
        }
    }
}
