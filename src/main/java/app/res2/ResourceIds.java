/*
 * Exposes two drawable resource ids as mutable public static fields.
 */
package app.res2;

import in.priveFen.R;

public abstract class ResourceIds {
  public static int firstId = R.drawable.ic_action_previous;
  public static int secondId = R.drawable.ic_media_play;

}
