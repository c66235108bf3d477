/*
 * Stand-in for DSBridge's completion handler (wendu.dsbridge.CompletionHandler, here under the
 * name wj.JsCallback; DSBridge is not served). Only the member the project calls is declared.
 */
package wj;

/**
 * Answers a call the page's script made to an asynchronous bridge method: complete hands the
 * result back to the script's callback.
 *
 * @param <T> the type of the result
 */
public interface JsCallback<T> {

    void complete(T retValue);
}
