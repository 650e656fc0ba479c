package common.android.utils.network;

/**
 * Runs one request, built by the subclass, through a RequestExecutor and tells its ClientListener
 * the outcome.
 */
public abstract class Client<T> {

    protected final RequestExecutor mRequestExecutor;
    protected Request<T> mCurrentRequest;
    protected ClientListener<T> mListener;

    public Client(RequestExecutor requestExecutor) {
        mRequestExecutor = requestExecutor;
    }

    protected abstract Request<T> buildRequest();

    public void setListener(ClientListener<T> listener) {
        mListener = listener;
    }

    /** Drops the request's outcome: the listener hears nothing more (the caller's view is gone). */
    public void cancelRequest() {
        mListener = null;
    }

    /**
     * Told the result of a client's request.
     */
    public interface ClientListener<T> {
        void onSuccess(Client<T> client, T data);

        void onError(Client<T> client, Exception e);
    }
}
