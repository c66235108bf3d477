package api;

import android.os.Handler;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;

import api.http.ApiUrls;
import api.http.HttpApi;

/**
 * Requests of the community timeline and of daily signing, answered on a Handler like ClubApi's
 * (see ClubRequest: failures as 10001, 10002 or 10003 with the caller's what in arg1).
 */
public class TimeLineRequests {

    /** The club tags of the timeline's filter bar (v2, data.tagList). */
    public static void getClubTags(Handler handler, int what) {
        ClubRequest.post(HttpApi.apiBaseV2() + ApiUrls.CLUB_TAGS, new RequestParams(), handler, what);
    }

    /**
     * A page of 20 of the timeline of listType (v3). tagId narrows it to one club tag and is left
     * out when null or empty; filter (1 all, 3 solved, 4 unsolved questions) is left out when 0.
     */
    public static void getTimeLineList(int page, int listType, String tagId, int filter, Handler handler, int what) {
        RequestParams params = new RequestParams();
        params.put("page", String.valueOf(page));
        params.put("page_size", String.valueOf(20));
        params.put("list_type", String.valueOf(listType));
        if (!TextUtils.isEmpty(tagId)) {
            params.put("tag_id", tagId);
        }
        if (filter != 0) {
            params.put("filter", String.valueOf(filter));
        }
        ClubRequest.post(HttpApi.apiBaseV3() + ApiUrls.TIMELINE_LIST, params, handler, what);
    }

    /** The user's sign counts and today's history (v3). */
    public static void getSignInfo(int userId, Handler handler, int what) {
        RequestParams params = new RequestParams();
        params.put("user_id", String.valueOf(userId));
        ClubRequest.post(HttpApi.apiBaseV3() + ApiUrls.SIGN_INFO, params, handler, what);
    }

    /**
     * Signs the user in for today, the request HttpApi.postUserSign sends (the id under u); post
     * false sends it as a GET query instead of a form.
     */
    public static void sign(int userId, Handler handler, int what, boolean post) {
        RequestParams params = new RequestParams();
        params.put("u", String.valueOf(userId));
        if (post) {
            ClubRequest.post(HttpApi.apiBaseV2() + ApiUrls.USER_SIGN, params, handler, what);
        } else {
            ClubRequest.get(HttpApi.apiBaseV2() + ApiUrls.USER_SIGN, params, handler, what);
        }
    }
}
