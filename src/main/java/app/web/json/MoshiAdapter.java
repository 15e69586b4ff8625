package app.web.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wrapper class to create a moshi Adapter.
 *
 * @param <T> the type to use an adapter for
 */
public final class MoshiAdapter<T> {

  public final JsonAdapter<T> adapter;

  /**
   * Create an adapter for a given type.
   *
   * @param kClass the class of the object
   */
  public MoshiAdapter(Class<T> kClass) {
    Intrinsics.checkNotNullParameter(kClass, "kClass");

    // Each wrapper builds its own Moshi instance with no custom adapters added. Only Moshi's
    // built-in handling of the class applies.
    Moshi.Builder builder = new Moshi.Builder();
    JsonAdapter<T> adapter =
        builder.build().adapter(kClass);

    Intrinsics.checkNotNullExpressionValue(adapter, "Moshi.Builder().build().run { adapter(kClass) }");

    this.adapter = adapter;
  }
}
