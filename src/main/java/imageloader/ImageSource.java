package imageloader;

/**
 * Where an emoticon image comes from, and the uri ImageLoader reads it by.
 */
public class ImageSource {

    public enum Source {
        /** A file under the app's assets, e.g. "img/panst_001.png". */
        ASSETS("file:///android_asset/");

        private final String prefix;

        Source(String prefix) {
            this.prefix = prefix;
        }

        /**
         * The uri of the image at path in this source, e.g. ASSETS.toUri("img/panst_001.png") is
         * "file:///android_asset/img/panst_001.png".
         */
        public String toUri(String path) {
            return prefix + path;
        }
    }
}
