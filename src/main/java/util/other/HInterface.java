package util.other;

/**
 * What a RequestHandler subclass supplies: the handling of a result and of a failure with the
 * server's code and message.
 */
public interface HInterface {

    void result(Object result);

    void failure(String code, String msg);
}
