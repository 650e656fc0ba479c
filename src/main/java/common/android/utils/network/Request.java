package common.android.utils.network;

import android.net.Uri;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One HTTP GET call: the URL without its parameters (given by the subclass), the URL parameters
 * added to it, and how the answer is turned into T. A RequestExecutor runs it and hands the result
 * to a Listener.
 */
public abstract class Request<T> {

    private final Map<String, String> mURLParameters = new LinkedHashMap<>();

    /**
     * Adds (or replaces) a URL parameter.
     */
    public void addURLParameter(String name, String value) {
        mURLParameters.put(name, value);
    }

    /**
     * Adds a URL parameter only when the value is neither null nor empty.
     */
    public void addURLParameterIfNotNullOrEmpty(String name, String value) {
        if (value != null && !value.isEmpty()) {
            addURLParameter(name, value);
        }
    }

    /**
     * Whether the call needs the user's session (then the session id or credentials are sent).
     */
    public boolean isSessionNeeded() {
        return false;
    }

    protected abstract String getRequestURLWithoutURLParameters();

    /**
     * The full URL: the base URL with the URL parameters, encoded, appended.
     */
    public String getRequestURL() {
        Uri.Builder builder = Uri.parse(getRequestURLWithoutURLParameters()).buildUpon();
        for (Map.Entry<String, String> parameter : mURLParameters.entrySet()) {
            builder.appendQueryParameter(parameter.getKey(), parameter.getValue());
        }
        return builder.build().toString();
    }

    public abstract T parseResponse(InputStream result) throws Exception;

    public abstract T parseResponse(byte[] result) throws Exception;

    public String tag() {
        return getClass().getSimpleName();
    }

    /**
     * Told the parsed result, or the failure, of a request.
     */
    public interface Listener<T> {
        void onSuccess(T data);

        void onError(Exception e);
    }
}
