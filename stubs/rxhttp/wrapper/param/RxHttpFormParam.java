/*
 * Collects form fields and files in parallel lists and, when the request is built, sends them as a
 * POST: url-encoded when no file was added, otherwise multipart with each file's type guessed from
 * its name. Once upload has been called, the body is wrapped so that, when its length is known,
 * each new whole percent of bytes written is passed to the consumer on the given scheduler.
 */
package rxhttp.wrapper.param;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Consumer;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import rxhttp.wrapper.entity.Progress;

/**
 * Stand-in for RxHttp's {@code rxhttp.wrapper.param.RxHttpFormParam} (RxHttp is not served): a
 * POST form. Each value is sent as its String.valueOf text. Without files the body is
 * url-encoded; with a file it is multipart/form-data, and {@link #upload} reports how much of it
 * has been written.
 */
public class RxHttpFormParam extends RxHttp {

    private final List<String> keys = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();
    private final List<String> fileKeys = new ArrayList<>();
    private final List<File> files = new ArrayList<>();
    private Scheduler progressScheduler;
    private Consumer<Progress> progressConsumer;

    RxHttpFormParam(String url) {
        super(url);
    }

    public RxHttpFormParam add(String key, Object value) {
        keys.add(key);
        values.add(value);
        return this;
    }

    /** Adds the field only when isAdd is true. */
    public RxHttpFormParam add(String key, Object value, boolean isAdd) {
        if (isAdd) {
            add(key, value);
        }
        return this;
    }

    public RxHttpFormParam addFile(String key, File file) {
        fileKeys.add(key);
        files.add(file);
        return this;
    }

    /** Upload progress in percent goes to progressConsumer on the given scheduler. */
    public RxHttpFormParam upload(Scheduler scheduler, Consumer<Progress> progressConsumer) {
        this.progressScheduler = scheduler;
        this.progressConsumer = progressConsumer;
        return this;
    }

    @Override
    protected Request buildRequest() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (int i = 0; i < keys.size(); i++) {
                form.add(keys.get(i), String.valueOf(values.get(i)));
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (int i = 0; i < keys.size(); i++) {
                multipart.addFormDataPart(keys.get(i), String.valueOf(values.get(i)));
            }
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                multipart.addFormDataPart(fileKeys.get(i), file.getName(), RequestBody.create(file, mediaType));
            }
            body = multipart.build();
        }
        if (progressConsumer != null) {
            body = new ProgressRequestBody(body, progressScheduler, progressConsumer);
        }
        return new Request.Builder().url(url).post(body).build();
    }

    /** Counts the bytes OkHttp writes and reports each new whole percent. */
    private static final class ProgressRequestBody extends RequestBody {
        private final RequestBody delegate;
        private final Scheduler scheduler;
        private final Consumer<Progress> consumer;

        ProgressRequestBody(RequestBody delegate, Scheduler scheduler, Consumer<Progress> consumer) {
            this.delegate = delegate;
            this.scheduler = scheduler;
            this.consumer = consumer;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;
                int lastPercent = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    if (total > 0) {
                        int percent = (int) (written * 100 / total);
                        if (percent > lastPercent) {
                            lastPercent = percent;
                            RxHttp.deliverProgress(scheduler, consumer, new Progress(percent, written, total));
                        }
                    }
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}
