/*
 * Iterates over the ASN.1 objects read from a stream, and stops when the stream reports that no
 * bytes are available.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;

public final class Asn1ObjectIterator implements Iterator {
   public final Asn1InputStream stream;

   public Asn1ObjectIterator(Asn1InputStream stream) {
      this.stream = stream;
   }

   @Override
   public final boolean hasNext() {
      // An IOException from available() is treated as the end of the stream.
      try {
         int available = this.stream.available();
         if (available > 0) {
            return true;
         }
      } catch (IOException e) {
      }

      return false;
   }

   @Override
   public final Object next() {
      // Any read failure is logged and comes back as a null element instead of being thrown.
      try {
         Object object = this.stream.readObject();
         return object;
      } catch (Exception e) {
         String message = e.getMessage();
         Util.logMessage(message);
         return null;
      }
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Remove not supported on ASN.1 InputStream iterator");
   }
}
