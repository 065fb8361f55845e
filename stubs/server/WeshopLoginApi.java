package server;

/**
 * Shop log in and out (stand-in server, see LocalServer), on PassportApi's sessions.
 */
public final class WeshopLoginApi
{
  static void register()
  {
    LocalServer.add("/weshop/login/WsUserLogout", WeshopLoginApi::wsUserLogout);
  }

  /** Ends the session of LoginStr; success false when there is none. */
  static Object wsUserLogout(Request request) throws Exception
  {
    if (PassportApi.sessions.remove(request.param("LoginStr")) == null)
      return LocalServer.status(false, "Not logged in");
    return LocalServer.status(true, "Logged out");
  }
}
