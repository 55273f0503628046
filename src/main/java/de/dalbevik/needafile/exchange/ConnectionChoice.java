/*
 * An immutable holder that pairs a shareable connection with the id, title and address shown for
 * it in a choice; it only stores these four values and exposes them through getters.
 */
package de.dalbevik.needafile.exchange;

/**
 * A stored connection offered for sharing.
 */
final class ConnectionChoice {
   private final String id;
   private final String title;
   private final String address;
   private final SharedConnection connection;

   public ConnectionChoice(String id, String title, String address, SharedConnection connection) {
      this.id = id;
      this.title = title;
      this.address = address;
      this.connection = connection;
   }

   public final String getId() {
      return this.id;
   }

   public final String getTitle() {
      return this.title;
   }

   public final String getAddress() {
      return this.address;
   }

   public final SharedConnection getConnection() {
      return this.connection;
   }
}
