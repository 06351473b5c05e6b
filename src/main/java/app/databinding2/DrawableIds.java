package app.databinding2;

import eu.dalmelia.classevivastudente.R;

/**
 * Drawable resource ids of the login module.
 */
public final class DrawableIds {
  public static final int ic_flag_of_italy = R.drawable.ic_flag_of_italy;
}
