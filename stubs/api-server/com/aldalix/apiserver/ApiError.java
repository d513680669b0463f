// Stand-in for the app's API server: a refused request. It is answered with its status (0, or 2 for
// an unbound WeChat account) and its message as "result", which the app shows.
package com.aldalix.apiserver;

class ApiError extends Exception {
    private static final long serialVersionUID = 1L;

    final int status;

    ApiError(String message) {
        this(0, message);
    }

    ApiError(int status, String message) {
        super(message);
        this.status = status;
    }
}
