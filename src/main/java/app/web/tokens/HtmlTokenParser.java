package app.web.tokens;

import android.webkit.JavascriptInterface;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Parsing raw HTML to find `<pre>...</pre>` tag and within find the authorisation token.
 */
public final class HtmlTokenParser {

  public final Function1<String, Unit> tokenCallback;

  /**
   * The callback is stored as given and is called only from parseAccessToken, once per call that
   * finds the key.
   */
  public HtmlTokenParser(Function1<? super String, Unit> onTokenFound) {
    Intrinsics.checkNotNullParameter(onTokenFound, "onTokenFound");
    tokenCallback = (Function1<String, Unit>) onTokenFound;
  }

  /**
   * JavaScript in a WebView calls this method, on a WebView thread rather than the main thread, so
   * the callback runs on that thread too.
   */
  @JavascriptInterface
  public final void parseAccessToken(String html) {
    Intrinsics.checkNotNullParameter(html, "html");
    // The html is parsed as a jsoup body fragment, so it ends up as body content.
    Document document = Jsoup.parseBodyFragment(html);
    Element body = document.body();

    if (body == null) {
      throw new NullPointerException();
    }
    // Selects every pre element in the body.
    Elements elements = body.select("pre");
    StringBuilder accum = new StringBuilder();
    // The text of several pre elements is joined with newlines. The result must then still be one
    // JSON object.
    for (Element template : elements) {
      if (accum.length() != 0) {
        accum.append("\n");
      }
      accum.append(template.text());
    }
    String rawJson = accum.toString();

    Object token;
    // With no pre element the text is empty and JSONObject throws. The JSONException is rethrown
    // unchecked back to the JavaScript caller.
    try {
      // The value is read under "id_token". opt returns null when the key is absent.
      token = new JSONObject(rawJson).opt("id_token");
    } catch (JSONException e) {
      throw sneakyThrow(e);
    }

    String accessToken = token != null ? token.toString() : null;
    // When the key is missing, nothing is reported and the callback is not invoked.
    if (accessToken != null) {
      tokenCallback.invoke(accessToken);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
