/*
 * Holds the reduced reply that an ApiCall hands to callbacks: the HTTP success flag and a body
 * that may be null.
 */
package app.api;

public final class ApiResponse<T> {
    public final T body;
    public final boolean successful;

    public ApiResponse(boolean successful, T body) {
        this.successful = successful;
        this.body = body;
    }

    /** True for a 2xx reply whose body was read. */
    public boolean isSuccessful() {
        return successful && body != null;
    }
}
