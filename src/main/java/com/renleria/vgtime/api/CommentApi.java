package com.renleria.vgtime.api;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import api.http.ApiUrls;
import api.http.HttpApi;

/**
 * Requests about the comments shown inside an article page, answered on a Handler like GameApi's
 * (failures as what 0 with the failed what in msg.obj). A comment is itself a post with a postId
 * and a detailType, so these use GameApi's post status and like endpoints; the answer also tells
 * the page which comment it belongs to.
 */
public class CommentApi {

    /**
     * The comment's status (data.postStatus). The answer carries the comment's postId in arg1 and
     * its detailType in arg2.
     */
    public static void getCommentStatus(final int postId, final int detailType, int userId, Handler handler, int what) {
        GameRequest.post(HttpApi.apiBaseV2() + ApiUrls.POST_STATUS, GameApi.statusParams(postId, detailType, userId),
                new GameRequest.Reply(handler, what) {
                    @Override
                    Message answer(String text) {
                        return handler.obtainMessage(what, postId, detailType, text);
                    }
                });
    }

    /**
     * isLiked is the comment's current state (1 liked): a liked comment is unliked, any other is
     * liked. The answer's msg.obj is a Bundle with the response text under "respond" and the
     * request's "postId", "detailType" and "isLiked".
     */
    public static void likeComment(final int isLiked, final int postId, final int detailType, int userId, Handler handler, int what) {
        GameRequest.post(HttpApi.apiBaseV2() + ApiUrls.POST_LIKE, GameApi.likeParams(isLiked != 1, postId, detailType, userId),
                new GameRequest.Reply(handler, what) {
                    @Override
                    Message answer(String text) {
                        Bundle bundle = new Bundle();
                        bundle.putString("respond", text);
                        bundle.putInt("postId", postId);
                        bundle.putInt("detailType", detailType);
                        bundle.putInt("isLiked", isLiked);
                        return handler.obtainMessage(what, bundle);
                    }
                });
    }
}
