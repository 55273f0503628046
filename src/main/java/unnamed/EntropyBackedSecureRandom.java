/*
 * SecureRandom whose output comes from a DRBG, which is created from the factory and the entropy
 * source on first use. Reseeding and generation are synchronized on the instance, so concurrent
 * callers take turns using the one generator. generateSeed reads directly from the entropy source
 * and never goes through the DRBG.
 */
package unnamed;

import java.security.SecureRandom;

public final class EntropyBackedSecureRandom extends SecureRandom {
   /**
    * Stays null until the first reseed or nextBytes call creates it.
    */
   public Drbg drbg;
   public final EntropySource entropySource;
   public final DrbgFactory drbgFactory;
   public final boolean predictionResistant;

   public EntropyBackedSecureRandom(EntropySource entropySource, DrbgFactory drbgFactory, boolean predictionResistant) {
      this.entropySource = entropySource;
      this.drbgFactory = drbgFactory;
      this.predictionResistant = predictionResistant;
   }

   public final void reseed(byte[] seed) {
      synchronized (this) {
         Drbg drbg = this.drbg;
         if (drbg == null) {
            drbg = this.drbgFactory.create(this.entropySource);
            this.drbg = drbg;
         }

         drbg.reseed(seed);
      }
   }

   @Override
   public final byte[] generateSeed(int length) {
      byte[] seed = new byte[length];
      EntropySource source = this.entropySource;
      // When one entropy block covers the request, the first length bytes of it are used. For
      // example, length 10 with entropySize 256 bits copies 10 bytes from a single block.
      if (length * 8 <= source.entropySize()) {
         System.arraycopy(source.getEntropy(), 0, seed, 0, length);
         return seed;
      }

      // Otherwise blocks are joined step bytes apart. With entropySize 256 and length 40, the loop
      // copies 32 bytes and then the last 8.
      int step = source.entropySize() / 8;
      for (int offset = 0; offset < length; offset += step) {
         byte[] entropy = source.getEntropy();
         int entropyLength = entropy.length;
         int remaining = length - offset;
         if (entropyLength <= remaining) {
            System.arraycopy(entropy, 0, seed, offset, entropy.length);
         } else {
            System.arraycopy(entropy, 0, seed, offset, remaining);
         }
      }

      return seed;
   }

   @Override
   public final String getAlgorithm() {
      DrbgFactory factory = this.drbgFactory;
      byte type = factory.type;
      Object params = factory.params;
      String name;
      // Type 2 means HMAC parameters, whose digest supplies the name; for any other type, params
      // itself is taken as the digest.
      if (type == 2) {
         name = "HMAC-DRBG-".concat(AlgorithmNames.getName(((HmacParams)params).digest));
      } else {
         name = "HASH-DRBG-".concat(AlgorithmNames.getName((DigestAlgorithm)params));
      }

      return name;
   }

   @Override
   public final void nextBytes(byte[] bytes) {
      synchronized (this) {
         Drbg drbg = this.drbg;
         if (drbg == null) {
            drbg = this.drbgFactory.create(this.entropySource);
            this.drbg = drbg;
         }

         // A negative result means the generator needs a reseed before it can produce output.
         if (drbg.generate(this.predictionResistant, bytes) < 0) {
            // The retry runs after a reseed with a null seed, and its result is not checked.
            this.drbg.reseed(null);
            this.drbg.generate(this.predictionResistant, bytes);
         }
      }
   }

   // External seeds are ignored; the generator draws on its own entropy source.
   @Override
   public final void setSeed(long seed) {
      synchronized (this) {
      }
   }

   @Override
   public final void setSeed(byte[] seed) {
      synchronized (this) {
      }
   }
}
