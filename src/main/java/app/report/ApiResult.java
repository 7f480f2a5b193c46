/*
 * Wraps an upload outcome as an integer code, where 0 means success, plus an optional message
 * taken from a string or from a throwable.
 */
package app.report;

import org.json.JSONObject;

public class ApiResult {

    public ApiResult(int code) {
        this.code = code;
    }

    /**
     * Only the code is kept here; the JSON argument is not stored.
     */
    public ApiResult(int code, JSONObject dataJson) {
        this.code = code;
    }

    public ApiResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public ApiResult(int code, Throwable throwable) {
        this.code = code;
        this.message = throwable.getMessage();
    }

    public boolean isSuccess() {
        return this.code == 0;
    }

    public final int code;
    public String message;
}
