package com.renleria.vgtime.tweet.service;

import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.post.UploadPicBean;

import api.exception.ApiException;
import api.http.HttpApi;
import json.JsonUtils;
import publish.TweetModel;
import rxhttp.wrapper.entity.Progress;

import java.io.File;

/**
 * Publishes one model for TweetPublishService: uploads each picture that is still a local path,
 * one after the other, putting the uploaded URL in its place, then sends the comment (publish type
 * 1) or the post. Answers come on the main thread; after stop() they are ignored.
 */
public class TweetPublishTask implements TweetPublishContract.CancellableTask {

    private final TweetPublishService service;
    private final TweetModel model;
    private boolean stopped;

    TweetPublishTask(TweetPublishService service, TweetModel model) {
        this.service = service;
        this.model = model;
    }

    public TweetModel getModel() {
        return model;
    }

    @Override
    public void run() {
        uploadFrom(0);
    }

    @Override
    public void stop() {
        stopped = true;
    }

    private void uploadFrom(int start) {
        if (stopped) {
            return;
        }
        String[] images = model.getImages();
        for (int i = start; images != null && i < images.length; i++) {
            if (!images[i].startsWith("http://") && !images[i].startsWith("https://")) {
                final int index = i;
                HttpApi.uploadImageFile(new File(images[i]), result -> onUploaded(index, result),
                        progress -> onUploadProgress(index, progress), this::onError);
                return;
            }
        }
        send();
    }

    private void onUploadProgress(int index, Progress progress) {
        if (!stopped) {
            service.onProgress(this, (index * 100 + progress.getProgress()) / model.getImages().length);
        }
    }

    private void onUploaded(int index, ServerBaseBean result) {
        if (stopped) {
            return;
        }
        // Uploads answer on the v2 api, whose result code is retcode.
        if (result.getRetcode() == 200) {
            UploadPicBean picture = JsonUtils.parseObject(JsonUtils.toJsonString(result.getData()), UploadPicBean.class);
            model.getImages()[index] = picture.getUrl();
            uploadFrom(index + 1);
        } else {
            service.onFinished(this, false, result.getMessage());
        }
    }

    private void send() {
        service.onProgress(this, 100);
        if (model.getPublishType() == 1) {
            HttpApi.postComment(model, this::onSent, this::onError);
        } else {
            HttpApi.publishPost(model, this::onSent, this::onError);
        }
    }

    private void onSent(ServerBaseBean result) {
        if (stopped) {
            return;
        }
        // Comments and posts answer on the v3 api, whose result code is code.
        if (result.getCode() == 200) {
            service.onFinished(this, true, null);
        } else {
            service.onFinished(this, false, result.getMessage());
        }
    }

    private void onError(ApiException apiException) {
        if (!stopped) {
            service.onFinished(this, false, apiException.getErrorMsg());
        }
    }
}
