package res;

import in.priveFen.R;

public abstract class LayoutRes {
  /**
   * The FAQ row layout id, read from R when the class loads.
   */
  public static int item_faq = R.layout.item_faq;

}
