package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's server (outside code that can't be had): a small working replacement on
 * 127.0.0.1:18736, answering from in-memory state seeded from data/<area>.json.
 * A request "/area/Name.aspx?..." goes to the handler listed under "/area/Name"; each area class
 * (server.<Area>Api) lists its paths in register(). "/img/<name>.png" serves the placeholder PNGs.
 */
public final class LocalServer
{
  static final Map<String, Handler> routes = new HashMap<String, Handler>();
  private static HttpServer server;

  /** Answers one request: a JSONObject (sent as JSON), a String (sent as HTML) or a byte[] (a file). */
  public interface Handler
  {
    Object answer(Request request) throws Exception;
  }

  static
  {
    HomeApi.register();
    PassportApi.register();
    ApnsApi.register();
    UtilityApi.register();
    WeshopLoginApi.register();
    OrderApi.register();
    ReceiverApi.register();
    ContentApi.register();
    ListsApi.register();
    MessageApi.register();
    RegionApi.register();
    UploadApi.register();
    CommentApi.register();
    MemberApi.register();
    DetailApi.register();
    FormApi.register();
  }

  static void add(String path, Handler handler)
  {
    routes.put(path, handler);
  }

  /**
   * Starts the server once. A BindException means it already runs in this JVM, started by this
   * class as loaded by another Robolectric sandbox, whose state then serves the requests.
   */
  public static synchronized void start()
  {
    if (server != null)
      return;
    try
    {
      HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 18736), 0);
      s.createContext("/", LocalServer::handle);
      // the dispatcher thread takes the daemon flag of the thread that starts it, so a test JVM can exit
      Thread t = new Thread(s::start);
      t.setDaemon(true);
      t.start();
      t.join();
      server = s;
    }
    catch (BindException e)
    {
    }
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }
  }

  /** Stops the server (a test's "server down"); the state is kept for the next start. */
  public static synchronized void stop()
  {
    if (server != null)
      server.stop(0);
    server = null;
  }

  private static void handle(HttpExchange exchange)
  {
    try
    {
      String path = exchange.getRequestURI().getPath();
      byte[] body;
      String type = "application/json; charset=utf-8";
      int code = 200;
      if (path.startsWith("/img/") && LocalServer.class.getResource(path.substring(1)) != null)
      {
        body = read(path.substring(1));
        type = "image/png";
      }
      else
      {
        Handler handler = routes.get(path.replaceFirst("\\.aspx$", ""));
        Object answer;
        if (handler == null)
        {
          code = 404;
          answer = status(false, "unknown path " + path);
        }
        else
        {
          try
          {
            Request request = new Request(exchange.getRequestURI().getRawQuery());
            request.body = exchange.getRequestBody().readAllBytes();
            answer = handler.answer(request);
          }
          catch (Exception e)
          {
            code = 500;
            answer = status(false, String.valueOf(e));
          }
        }
        if (answer instanceof String)
          type = "text/html; charset=utf-8";
        if (answer instanceof byte[])
          type = path.startsWith("/media/") ? "audio/wav" : "image/png";
        body = answer instanceof byte[] ? (byte[])answer : answer.toString().getBytes(StandardCharsets.UTF_8);
      }
      exchange.getResponseHeaders().set("Content-Type", type);
      exchange.sendResponseHeaders(code, body.length);
      OutputStream out = exchange.getResponseBody();
      out.write(body);
      out.close();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      exchange.close();
    }
  }

  /** An answer holding only "StatusInfo"; handlers put their fields next to it. */
  static JSONObject status(boolean success, String message)
  {
    try
    {
      return new JSONObject().put("StatusInfo", new JSONObject().put("success", success).put("message", message));
    }
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }
  }

  static byte[] read(String resource) throws Exception
  {
    try (InputStream in = LocalServer.class.getResourceAsStream(resource))
    {
      return in.readAllBytes();
    }
  }

  /** The seed data of an area: data/<area>.json. */
  static JSONObject data(String area)
  {
    try
    {
      return new JSONObject(new String(read("data/" + area + ".json"), StandardCharsets.UTF_8));
    }
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }
  }
}
