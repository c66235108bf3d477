package util.json.anotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Date pattern of a field read by JsonUtil. value() is the SimpleDateFormat pattern; time()
 * true means the JSON holds epoch milliseconds rather than text in that pattern.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DateFormat {
    String value();

    boolean time() default false;
}
