package unnamed;

import org.json.JSONObject;

/**
 * Answer of the passport calls (log in, register, change user name): status and the login string.
 */
final class ApiResponse {
    ActionResult status;
    String loginString;

    ApiResponse(String json) throws Exception {
        JSONObject obj = new JSONObject(json);
        this.status = new ActionResult(obj.getJSONObject("StatusInfo"));
        this.loginString = obj.optString("loginString");
    }
}
