package compress;

import java.io.File;

import top.zibin.luban.OnNewCompressListener;

/**
 * Progress of one picture of an ImageCompressor run: source is the picture as it was loaded
 * (its path or uri string).
 */
public interface OnCompressListener extends OnNewCompressListener {
    @Override
    void onStart();

    @Override
    void onSuccess(String source, File compressFile);

    @Override
    void onError(String source, Throwable e);
}
