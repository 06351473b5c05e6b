package app.databinding2;

/**
 * Data-binding variable ids of the login module. VERSION is the id of the item_account variable
 * "choice".
 */
public final class Config {
  public static final int VERSION = 12;
}
