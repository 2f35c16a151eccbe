// Part of the stand-in for the shop's REST API (see ShopServer): an error answer.
package shopserver;

/**
 * An error answer: the HTTP status and a JSON body {"exceptionTypeName": ..., "message": ...}, the
 * field the app's error handling reads (BaseCheckoutStepOneFragment, LoginFragment), plus extra
 * fields such as "userData" for a Facebook user with no account.
 */
final class ApiError extends Exception {
    final int status;
    final String type;
    final com.google.gson.JsonObject body;

    ApiError(int status, String type, String message) {
        super(message);
        this.status = status;
        this.type = type;
        this.body = Json.obj("exceptionTypeName", type, "message", message);
    }

    ApiError with(String key, Object value) {
        body.add(key, Json.toJson(value));
        return this;
    }

    static ApiError badRequest(String type, String message) {
        return new ApiError(400, type, message);
    }

    static ApiError notFound(String type, String message) {
        return new ApiError(404, type, message);
    }
}
