/*
 * Holds integer constants that other code refers to by name instead of by raw value; the class
 * contains only static final fields and no behaviour.
 */
package app.resources;

public final class ResourceIds {
  /**
   * Each value is a compile-time constant, so code compiled against it copies the number into
   * itself; changing a value requires rebuilding those users.
   */
  public static final int app_name = 0x7f11001d;

  public static final int comments_channel = 0x7f11006a;

  public static final int comments_likes_channel = 0x7f11006c;

  public static final int followers_channel = 0x7f1100ea;

  public static final int joda_time_android_date_time = 0x7f1101b9;

  public static final int joda_time_android_preposition_for_date = 0x7f1101ba;

  public static final int joda_time_android_preposition_for_time = 0x7f1101bb;

  public static final int joda_time_android_relative_time = 0x7f1101bc;

  public static final int management_channel = 0x7f1101c3;

  public static final int new_posts_channel = 0x7f110201;

  public static final int other_channel = 0x7f110205;

  public static final int post_likes_channel = 0x7f11020d;

  public static final int replies_channel = 0x7f11021f;

  public static final int reposts_channel = 0x7f110224;

  public static final int rewards_channel = 0x7f110227;

  public static final int status_bar_notification_info_overflow = 0x7f110232;
}
