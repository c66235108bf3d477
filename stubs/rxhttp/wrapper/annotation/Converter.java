package rxhttp.wrapper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for RxHttp's {@code rxhttp.wrapper.annotation.Converter} (RxHttp is not served).
 * Marks a static IConverter field; RxHttp's annotation processor would generate a
 * {@code set<name>()} method on RxHttp that applies it. Here RxHttp.setHostConverter() is that
 * method, written by hand for the one field the app annotates (HttpApi.hostConverter).
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Converter {
    String name();
}
