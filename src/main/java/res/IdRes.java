package res;

import in.priveFen.R;

public abstract class IdRes {
  /**
   * The view ids of the FAQ row, read from R when the class loads.
   */
  public static int question = R.id.question;
  public static int answer = R.id.answer;

}
