package app.web.tokens;

import android.webkit.JavascriptInterface;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.HtmlTreeBuilderState;
import org.jsoup.parser.ParseErrorList;
import org.jsoup.parser.Token;
import org.jsoup.parser.TokeniserState;
import org.jsoup.select.Elements;

import p0.a.b.j;
import p0.a.c.b;
import p0.a.c.d;
import p0.a.c.f;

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
    // The html is parsed as a jsoup fragment in the context of this document's body element, so it
    // ends up as body content.
    Document document = Document.J("");
    Element context = document.K("body", document);
    b treeBuilder = new b();
    ParseErrorList errors = new ParseErrorList(0, 0);
    d parseSettings = d.c;

    treeBuilder.k = HtmlTreeBuilderState.Initial;
    StringReader input = new StringReader(html);
    treeBuilder.c = new Document("");
    treeBuilder.h = parseSettings;
    treeBuilder.a_5 = new p0.a.c.a(input, 32768);
    treeBuilder.g = errors;
    treeBuilder.f = null;
    treeBuilder.b = new f(treeBuilder.a_5, treeBuilder.g);
    treeBuilder.d = new ArrayList<>(32);
    treeBuilder.e_3 = "";
    treeBuilder.k = HtmlTreeBuilderState.Initial;
    treeBuilder.l = null;
    treeBuilder.m = false;
    treeBuilder.n = null;
    treeBuilder.o = null;
    treeBuilder.p = null;
    treeBuilder.q = new ArrayList<>();
    treeBuilder.r_3 = new ArrayList<>();
    treeBuilder.s = new Token.g();
    treeBuilder.t = true;
    treeBuilder.u = false;
    treeBuilder.v = false;
    treeBuilder.p = context;
    treeBuilder.v = true;
    Element root = null;

    if (context != null) {
      if (context.w() != null) {
        treeBuilder.c.o = context.w().o;
      }
      String s = context.i.a_5;
      // The tokeniser's start state depends on the context tag name. For a body context, the else
      // branch starts in Data.
      if (p0.a.a.a.a(s, "title", "textarea")) {
        treeBuilder.b.c = TokeniserState.Rcdata;
      } else if (p0.a.a.a.a(s, "iframe", "noembed", "noframes", "style", "xmp")) {
        treeBuilder.b.c = TokeniserState.Rawtext;
      } else if (s.equals("script")) {
        treeBuilder.b.c = TokeniserState.ScriptData;
      } else if (s.equals("noscript")) {
        treeBuilder.b.c = TokeniserState.Data;
      } else if (s.equals("plaintext")) {
        treeBuilder.b.c = TokeniserState.Data;
      } else {
        treeBuilder.b.c = TokeniserState.Data;
      }
      root = new Element(p0.a.c.e.a("html", parseSettings), "", null);
      treeBuilder.c.C(root);
      treeBuilder.d.add(root);
      treeBuilder.K();
      Elements contextParent = new Elements();
      Element.B(context, contextParent);
      contextParent.add(0, context);
      for (Element parent : contextParent) {
        if (parent instanceof p0.a.b.g) {
          treeBuilder.o = (p0.a.b.g) parent;
          break;
        }
      }
    }

    // Tokens are read and fed to the tree builder until the EOF token has been processed.
    for (; ; ) {
      f tokeniser = treeBuilder.b;
      while (true) {
        if (tokeniser.e) {
          break;
        }
        tokeniser.c.o(tokeniser, tokeniser.a_5);
      }
      Token t;
      // Buffered character data is emitted first as one character token, then a single pending
      // string. Only after both is the tokeniser's own pending token taken.
      if (tokeniser.g.length() > 0) {
        String s = tokeniser.g.toString();
        StringBuilder sb = tokeniser.g;
        sb.delete(0, sb.length());
        tokeniser.f = null;

        Token.c token = tokeniser.l;
        token.b = s;
        t = token;
      } else {
        String token = tokeniser.f;
        if (token != null) {

          Token.c data = tokeniser.l;
          data.b = token;
          tokeniser.f = null;
          t = data;
        } else {
          tokeniser.e = false;
          t = tokeniser.d;
        }
      }
      treeBuilder.b(t);
      t.g();
      if (t.a_5 == Token.TokenType.EOF) {
        break;
      }
    }

    List<j> data;
    if (context != null) {
      data = root.i();
    } else {
      data = treeBuilder.c.i();
    }
    j[] nodes = data.toArray(new j[data.size()]);
    for (int i = nodes.length - 1; i > 0; i--) {
      nodes[i].y();
    }
    // The parsed nodes are appended to the body element, so the select below finds them.
    for (j node : nodes) {
      context.C(node);
    }

    Element body = document.K("body", document);

    if (body == null) {
      throw new NullPointerException();
    }
    k0.o.r.a.s.m.b1.a.C0("pre");
    // Selects every pre element in the body.
    String query = k0.o.r.a.s.m.b1.a.t0("pre").trim();

    p0.a.d.b.a eval = new p0.a.d.b.a(query);

    Elements elements = new Elements();
    p0.a.d.a collector = new p0.a.d.a(body, elements, eval);
    k0.o.r.a.s.m.b1.a.j1(collector, body);
    StringBuilder accum = new StringBuilder();
    // The text of several pre elements is joined with newlines. The result must then still be one
    // JSON object.
    for (Element template : elements) {
      if (accum.length() != 0) {
        accum.append("\n");
      }
      accum.append(template.G());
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
