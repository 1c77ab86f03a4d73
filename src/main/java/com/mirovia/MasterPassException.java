/*
 * Carries an error message, an optional cause and a numeric code, setting the code to 1105 when a
 * constructor takes none.
 */
package com.mirovia;

public class MasterPassException extends Exception {
    public Throwable cause;
    public String message;
    public int code;

    public MasterPassException(String message) {
        super(message);
        this.code = 1105;
        this.message = message;
    }

    public MasterPassException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }

    public MasterPassException(String message, Throwable cause) {
        super(message, cause);
        this.code = 1105;
        this.cause = cause;
        this.message = message;
    }

    public MasterPassException(int code, String message, int ignored) {
        super(message);
        this.code = code;
        this.message = message;
    }

    /**
     * Returns this class's own field, not the superclass cause, so it is null unless the (message,
     * cause) constructor was used.
     */
    @Override
    public Throwable getCause() {
        return this.cause;
    }

    @Override
    public String getMessage() {
        return this.message;
    }
}
