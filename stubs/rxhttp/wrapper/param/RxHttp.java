package rxhttp.wrapper.param;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import api.http.HttpApi;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.callback.IConverter;
import rxhttp.wrapper.entity.Progress;
import rxhttp.wrapper.exception.HttpStatusCodeException;

/**
 * Stand-in for RxHttp's {@code rxhttp.wrapper.param.RxHttp} (RxHttp is not served), over the
 * served OkHttp and RxJava 3. A request is built with the static factories and the chained
 * setters, and nothing is sent until the Observable from one of the {@code asXxx} methods is
 * subscribed: then the call runs on {@link Schedulers#io()}, a status outside 200-299 ends in
 * {@link HttpStatusCodeException}, and disposing cancels the call. Bodies are parsed with
 * fastjson unless a converter is set for the request ({@link #setHostConverter()}).
 */
public abstract class RxHttp {

    private static OkHttpClient okClient;

    /** Parses the body text with fastjson; a String type gets the text itself. */
    private static final IConverter DEFAULT_CONVERTER = new IConverter() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> T convert(ResponseBody body, Type type) throws IOException {
            String text = body.string();
            if (type == String.class) {
                return (T) text;
            }
            return JSON.parseObject(text, type);
        }
    };

    protected final String url;
    private IConverter converter = DEFAULT_CONVERTER;
    private long connectTimeoutMillis;
    private long readTimeoutMillis;
    private long writeTimeoutMillis;

    protected RxHttp(String url) {
        this.url = url;
    }

    public static RxHttpNoBodyParam get(String url) {
        return new RxHttpNoBodyParam(url);
    }

    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(url);
    }

    /** POST with a JSON object body (RxHttp generates this from the app's own JSON param class). */
    public static RxHttpJsonParam postMyJson(String url) {
        return new RxHttpJsonParam(url);
    }

    /**
     * What RxHttp's annotation processor generates for {@code @Converter(name = "HostConverter")}
     * on HttpApi.hostConverter: this request's body goes through that converter.
     */
    public RxHttp setHostConverter() {
        this.converter = HttpApi.hostConverter;
        return this;
    }

    public RxHttp connectTimeout(long millis) {
        this.connectTimeoutMillis = millis;
        return this;
    }

    public RxHttp readTimeout(long millis) {
        this.readTimeoutMillis = millis;
        return this;
    }

    public RxHttp writeTimeout(long millis) {
        this.writeTimeoutMillis = millis;
        return this;
    }

    /** Builds the OkHttp request; called at subscription, so a bad URL fails the Observable. */
    protected abstract Request buildRequest() throws IOException;

    public <T> Observable<T> asClass(final Class<T> type) {
        return observe(new BodyReader<T>() {
            @Override
            public T read(ResponseBody body) throws IOException {
                return converter.convert(body, type);
            }
        });
    }

    public Observable<String> asString() {
        return asClass(String.class);
    }

    public Observable<Bitmap> asBitmap() {
        return observe(new BodyReader<Bitmap>() {
            @Override
            public Bitmap read(ResponseBody body) {
                return BitmapFactory.decodeStream(body.byteStream());
            }
        });
    }

    /**
     * Writes the body to destPath (creating its folder) and emits destPath. Progress in percent
     * goes to progressConsumer on the given scheduler each time the percentage grows.
     */
    public Observable<String> asDownload(final String destPath, final Scheduler scheduler, final Consumer<Progress> progressConsumer) {
        return observe(new BodyReader<String>() {
            @Override
            public String read(ResponseBody body) throws IOException {
                File file = new File(destPath);
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                long total = body.contentLength();
                long current = 0;
                int lastPercent = -1;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        current += n;
                        if (total > 0) {
                            int percent = (int) (current * 100 / total);
                            if (percent > lastPercent) {
                                lastPercent = percent;
                                deliverProgress(scheduler, progressConsumer, new Progress(percent, current, total));
                            }
                        }
                    }
                }
                if (total <= 0) {
                    deliverProgress(scheduler, progressConsumer, new Progress(100, current, current));
                }
                return destPath;
            }
        });
    }

    static void deliverProgress(Scheduler scheduler, final Consumer<Progress> consumer, final Progress progress) {
        scheduler.scheduleDirect(new Runnable() {
            @Override
            public void run() {
                try {
                    consumer.accept(progress);
                } catch (Throwable t) {
                    RxJavaPlugins.onError(t);
                }
            }
        });
    }

    private interface BodyReader<T> {
        T read(ResponseBody body) throws IOException;
    }

    private <T> Observable<T> observe(final BodyReader<T> reader) {
        return Observable.<T>create(emitter -> {
            Request request = buildRequest();
            final Call call = client().newCall(request);
            emitter.setCancellable(call::cancel);
            try (Response response = call.execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful()) {
                    throw new HttpStatusCodeException(response.code(), response.message(),
                            request.url().toString(), body == null ? "" : body.string());
                }
                T value = reader.read(body);
                emitter.onNext(value);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    private OkHttpClient client() {
        OkHttpClient base = sharedClient();
        if (connectTimeoutMillis == 0 && readTimeoutMillis == 0 && writeTimeoutMillis == 0) {
            return base;
        }
        OkHttpClient.Builder builder = base.newBuilder();
        if (connectTimeoutMillis != 0) {
            builder.connectTimeout(connectTimeoutMillis, TimeUnit.MILLISECONDS);
        }
        if (readTimeoutMillis != 0) {
            builder.readTimeout(readTimeoutMillis, TimeUnit.MILLISECONDS);
        }
        if (writeTimeoutMillis != 0) {
            builder.writeTimeout(writeTimeoutMillis, TimeUnit.MILLISECONDS);
        }
        return builder.build();
    }

    private static synchronized OkHttpClient sharedClient() {
        if (okClient == null) {
            okClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .build();
        }
        return okClient;
    }
}
