package common.android.utils.network;

/**
 * Runs requests; the subclass decides how (e.g. AsyncHTTPRequestExecutor: over HTTP, off the main
 * thread).
 */
public abstract class RequestExecutor
{
    /**
     * Runs the request and tells listener its parsed result or its failure.
     */
    public abstract <T> void execute(Request<T> request, Request.Listener<T> listener);
}
