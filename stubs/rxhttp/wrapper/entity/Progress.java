package rxhttp.wrapper.entity;

/**
 * Stand-in for RxHttp's {@code rxhttp.wrapper.entity.Progress} (RxHttp is not served): the state
 * of an upload or download, in percent and bytes.
 */
public class Progress {
    private final int progress;
    private final long currentSize;
    private final long totalSize;

    public Progress(int progress, long currentSize, long totalSize) {
        this.progress = progress;
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }

    /** Percent done, 0 to 100. */
    public int getProgress() {
        return progress;
    }

    @Override
    public String toString() {
        return "Progress{progress=" + progress + ", currentSize=" + currentSize + ", totalSize=" + totalSize + '}';
    }
}
