package res;

import in.priveFen.R;

public abstract class StringRes {
  /**
   * The ad unit id strings, read from R when the class loads.
   */
  public static int interstitial = R.string.interstitial;
  public static int banner_ad_unit_id_story = R.string.banner_ad_unit_id_story;
  public static int banner_ad_unit_id_more_apps = R.string.banner_ad_unit_id_more_apps;

}
