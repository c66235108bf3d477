package reactive;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The success consumer the request methods take; another name for rxjava3's Consumer.
 */
public interface BitmapCallback<T> extends Consumer<T> {
}
