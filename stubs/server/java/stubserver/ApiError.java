// Stand-in for the app's backend, which cannot be had here: a failed request of the stub server.
package stubserver;

/** A failure answered as the envelope {code, msg, data:null}: code 0 = failure, -1 = login needed. */
final class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;
    final int code;

    ApiError(int code, String msg) {
        super(msg, null, false, false);
        this.code = code;
    }
}
