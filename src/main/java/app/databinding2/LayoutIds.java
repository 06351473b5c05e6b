package app.databinding2;

import eu.dalmelia.classevivastudente.R;

/**
 * Layout resource ids of the login module. Not to be confused with ViewIds.item_account, a view
 * id.
 */
public final class LayoutIds {
  public static final int activity_login = R.layout.activity_login;

  public static final int item_account = R.layout.item_account;
}
