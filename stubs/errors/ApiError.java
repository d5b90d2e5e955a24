// Stand-in for the Play review library's error (ReviewException): an error code (-1: no Play Store) and the
// request kind it came from; no Play Store here.
package errors;

public final class ApiError extends Exception {
    public final int errorCode;
    public final int kind;

    public ApiError(int errorCode, int kind) {
        super("Review error " + errorCode);
        this.errorCode = errorCode;
        this.kind = kind;
    }
}
