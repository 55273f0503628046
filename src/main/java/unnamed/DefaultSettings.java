/*
 * Holds the constant DEFAULT, which is 0, and constructs a SettingsHolder when the class loads.
 */
package unnamed;

public abstract class DefaultSettings {
   public static final int DEFAULT;

   static {
      DEFAULT = 0;
      new SettingsHolder(0);
   }
}
