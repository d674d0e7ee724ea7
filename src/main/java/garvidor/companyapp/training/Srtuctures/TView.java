/*
 * T is the answer type, used both for a normal answer and for a server failure; a network failure
 * gives only a message.
 */
package garvidor.companyapp.training.Srtuctures;

/**
 * A screen that shows one request at a time: the wait panel around it, then the answer, a
 * server-side failure (non-200 answer) or a network failure.
 */
public interface TView<T> {

    void showWait();

    void removeWait();

    void Response(T response);

    void onServerFailure(T response);

    void onFailure(String message);
}
