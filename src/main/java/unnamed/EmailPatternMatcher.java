/*
 * Combines three routines that share no state beyond the kind byte. A static routine splits a
 * 64-byte value into 21-bit limbs, folds the high limbs down with fixed multipliers and packs 32
 * bytes. An error-code check accepts a set of codes that depends on kind, and a scanner grows an
 * email match outward from a given offset. kind also picks the toString result.
 */
package unnamed;

public final class EmailPatternMatcher implements ErrorCodeMatcher, PatternMatcher {
   /**
    * Selects the branch in isErrorCode and toString; values other than 9, 10 and 22 take the
    * default branches.
    */
   public final byte kind;

   public EmailPatternMatcher(byte kind) {
      this.kind = kind;
   }

    // Reduces a 64-byte little-endian value held in 21-bit limbs and packs the result into 32 bytes.
    public static byte[] reduceAndPack(byte[] value) {
      // Limb k holds bits 21k to 21k+20: it starts at byte floor(21k/8), is shifted right by 21k
      // mod 8 and is masked to 21 bits. For s3, bit 63 is byte 7 bit 7; three-byte loads serve
      // when the shift is at most 3.
      long s0 = ByteLoader.load3(0, value) & 2097151L;
      long s1 = ByteLoader.load4(2, value) >> 5 & 2097151L;
      long s2 = ByteLoader.load3(5, value) >> 2 & 2097151L;
      long s3 = ByteLoader.load4(7, value) >> 7 & 2097151L;
      long s4 = ByteLoader.load4(10, value) >> 4 & 2097151L;
      long s5 = ByteLoader.load3(13, value) >> 1 & 2097151L;
      long s6 = ByteLoader.load4(15, value) >> 6 & 2097151L;
      long s7 = ByteLoader.load3(18, value) >> 3 & 2097151L;
      long s8 = ByteLoader.load3(21, value) & 2097151L;
      long s9 = ByteLoader.load4(23, value) >> 5 & 2097151L;
      long s10 = ByteLoader.load3(26, value) >> 2 & 2097151L;
      long s11 = ByteLoader.load4(28, value) >> 7 & 2097151L;
      long s12 = ByteLoader.load4(31, value) >> 4 & 2097151L;
      long s13 = ByteLoader.load3(34, value) >> 1 & 2097151L;
      long s14 = ByteLoader.load4(36, value) >> 6 & 2097151L;
      long s15 = ByteLoader.load3(39, value) >> 3 & 2097151L;
      long s16 = ByteLoader.load3(42, value) & 2097151L;
      long s17 = ByteLoader.load4(44, value) >> 5 & 2097151L;
      long s18 = ByteLoader.load3(47, value) >> 2 & 2097151L;
      long s19 = ByteLoader.load4(49, value) >> 7 & 2097151L;
      long s20 = ByteLoader.load4(52, value) >> 4 & 2097151L;
      long s21 = ByteLoader.load3(55, value) >> 1 & 2097151L;
      long s22 = ByteLoader.load4(57, value) >> 6 & 2097151L;
      // s23 starts at bit 483 and keeps the remaining 29 of the 512 bits unmasked.
      long s23 = ByteLoader.load4(60, value) >> 3;
      // Each high limb s_k is folded into s_(k-12) through s_(k-7) with the multipliers 666643,
      // 470296, 654183, -997805, 136657 and -683901 in that order; s23 to s18 go first, then s17
      // to s12 after the carries.
      s16 = s16 - s23 * 683901L;
      s15 = s23 * 136657L + s15 - s22 * 683901L;
      s14 = s22 * 136657L + (s14 - s23 * 997805L) - s21 * 683901L;
      s13 = s21 * 136657L + (s23 * 654183L + s13 - s22 * 997805L) - s20 * 683901L;
      s12 = s20 * 136657L + (s22 * 654183L + (s23 * 470296L + s12) - s21 * 997805L) - s19 * 683901L;
      s6 = s18 * 666643L + s6;
      s8 = s18 * 654183L + (s19 * 470296L + (s20 * 666643L + s8));
      s10 = s18 * 136657L + (s20 * 654183L + (s21 * 470296L + (s22 * 666643L + s10)) - s19 * 997805L);
      // Rounded carry: adding 2^20 before the shift leaves the limb in [-2^20, 2^20). For
      // 1,600,000 the carry is 1, and the limb becomes -497,152.
      long carry6 = s6 + 1048576L >> 21;
      s7 = s18 * 470296L + (s19 * 666643L + s7) + carry6;
      s6 = s6 - (carry6 << 21);
      long carry8 = s8 + 1048576L >> 21;
      s9 = s19 * 654183L + (s20 * 470296L + (s21 * 666643L + s9)) - s18 * 997805L + carry8;
      long carry10 = s10 + 1048576L >> 21;
      s11 = s19 * 136657L + (s21 * 654183L + (s22 * 470296L + (s23 * 666643L + s11)) - s20 * 997805L)
              - s18 * 683901L + carry10;
      s10 = s10 - (carry10 << 21);
      long carry12 = s12 + 1048576L >> 21;
      s13 = s13 + carry12;
      long carry14 = s14 + 1048576L >> 21;
      s15 = s15 + carry14;
      long carry16 = s16 + 1048576L >> 21;
      s17 = s17 + carry16;
      long carry7 = s7 + 1048576L >> 21;
      s8 = s8 - (carry8 << 21) + carry7;
      s7 = s7 - (carry7 << 21);
      long carry9 = s9 + 1048576L >> 21;
      long carry11 = s11 + 1048576L >> 21;
      s12 = s12 - (carry12 << 21) + carry11;
      s11 = s11 - (carry11 << 21);
      long carry13 = s13 + 1048576L >> 21;
      s14 = s14 - (carry14 << 21) + carry13;
      s13 = s13 - (carry13 << 21);
      long carry15 = s15 + 1048576L >> 21;
      s16 = s16 - (carry16 << 21) + carry15;
      s15 = s15 - (carry15 << 21);
      s10 = s10 + carry9 - s17 * 683901L;
      s9 = s17 * 136657L + (s9 - (carry9 << 21)) - s16 * 683901L;
      s8 = s16 * 136657L + (s8 - s17 * 997805L) - s15 * 683901L;
      s7 = s15 * 136657L + (s17 * 654183L + s7 - s16 * 997805L) - s14 * 683901L;
      s6 = s14 * 136657L + (s16 * 654183L + (s17 * 470296L + s6) - s15 * 997805L) - s13 * 683901L;
      s0 = s12 * 666643L + s0;
      s2 = s12 * 654183L + (s13 * 470296L + (s14 * 666643L + s2));
      s4 = s12 * 136657L + (s14 * 654183L + (s15 * 470296L + (s16 * 666643L + s4)) - s13 * 997805L);
      long carry0 = s0 + 1048576L >> 21;
      s1 = s12 * 470296L + (s13 * 666643L + s1) + carry0;
      s0 = s0 - (carry0 << 21);
      long carry2 = s2 + 1048576L >> 21;
      s3 = s13 * 654183L + (s14 * 470296L + (s15 * 666643L + s3)) - s12 * 997805L + carry2;
      s2 = s2 - (carry2 << 21);
      long carry4 = s4 + 1048576L >> 21;
      s5 = s13 * 136657L + (s15 * 654183L + (s16 * 470296L + (s17 * 666643L + s5)) - s14 * 997805L)
              - s12 * 683901L + carry4;
      s4 = s4 - (carry4 << 21);
      carry6 = s6 + 1048576L >> 21;
      s7 = s7 + carry6;
      s6 = s6 - (carry6 << 21);
      carry8 = s8 + 1048576L >> 21;
      s9 = s9 + carry8;
      s8 = s8 - (carry8 << 21);
      carry10 = s10 + 1048576L >> 21;
      s11 = s11 + carry10;
      s10 = s10 - (carry10 << 21);
      long carry1 = s1 + 1048576L >> 21;
      s2 = s2 + carry1;
      s1 = s1 - (carry1 << 21);
      long carry3 = s3 + 1048576L >> 21;
      s4 = s4 + carry3;
      s3 = s3 - (carry3 << 21);
      long carry5 = s5 + 1048576L >> 21;
      s6 = s6 + carry5;
      carry7 = s7 + 1048576L >> 21;
      s8 = s8 + carry7;
      s7 = s7 - (carry7 << 21);
      carry9 = s9 + 1048576L >> 21;
      s10 = s10 + carry9;
      s9 = s9 - (carry9 << 21);
      carry11 = s11 + 1048576L >> 21;
      s11 = s11 - (carry11 << 21);
      // carry11 is the part above s11; it is taken out of s11 and folded into s0 to s5 with the
      // same six multipliers.
      s0 = carry11 * 666643L + s0;
      s5 = s5 - (carry5 << 21) - carry11 * 683901L;
      // From here carries use a plain shift, which is floor division by 2^21, so each limb ends in
      // [0, 2^21): 1,600,000 now carries 0 and stays as it is.
      carry0 = s0 >> 21;
      s1 = carry11 * 470296L + s1 + carry0;
      s0 = s0 - (carry0 << 21);
      carry1 = s1 >> 21;
      s2 = carry11 * 654183L + s2 + carry1;
      s1 = s1 - (carry1 << 21);
      carry2 = s2 >> 21;
      s3 = s3 - carry11 * 997805L + carry2;
      s2 = s2 - (carry2 << 21);
      carry3 = s3 >> 21;
      s4 = carry11 * 136657L + s4 + carry3;
      s3 = s3 - (carry3 << 21);
      carry4 = s4 >> 21;
      s5 = s5 + carry4;
      s4 = s4 - (carry4 << 21);
      carry5 = s5 >> 21;
      s6 = s6 + carry5;
      s5 = s5 - (carry5 << 21);
      carry6 = s6 >> 21;
      s7 = s7 + carry6;
      s6 = s6 - (carry6 << 21);
      carry7 = s7 >> 21;
      s8 = s8 + carry7;
      s7 = s7 - (carry7 << 21);
      carry8 = s8 >> 21;
      s9 = s9 + carry8;
      s8 = s8 - (carry8 << 21);
      carry9 = s9 >> 21;
      s10 = s10 + carry9;
      s9 = s9 - (carry9 << 21);
      carry10 = s10 >> 21;
      s11 = s11 + carry10;
      s10 = s10 - (carry10 << 21);
      carry11 = s11 >> 21;
      s11 = s11 - (carry11 << 21);
      // Folding carry11 can itself push s11 past 21 bits, so the fold and the floor carry chain
      // run a second time; this pass ends at s11 without another fold.
      s0 = 666643L * carry11 + s0;
      s5 = s5 - carry11 * 683901L;
      carry0 = s0 >> 21;
      s1 = 470296L * carry11 + s1 + carry0;
      s0 = s0 - (carry0 << 21);
      carry1 = s1 >> 21;
      s2 = 654183L * carry11 + s2 + carry1;
      s1 = s1 - (carry1 << 21);
      carry2 = s2 >> 21;
      s3 = s3 - 997805L * carry11 + carry2;
      s2 = s2 - (carry2 << 21);
      carry3 = s3 >> 21;
      s4 = 136657L * carry11 + s4 + carry3;
      s3 = s3 - (carry3 << 21);
      carry4 = s4 >> 21;
      s5 = s5 + carry4;
      s4 = s4 - (carry4 << 21);
      carry5 = s5 >> 21;
      s6 = s6 + carry5;
      s5 = s5 - (carry5 << 21);
      carry6 = s6 >> 21;
      s7 = s7 + carry6;
      s6 = s6 - (carry6 << 21);
      carry7 = s7 >> 21;
      s8 = s8 + carry7;
      s7 = s7 - (carry7 << 21);
      carry8 = s8 >> 21;
      s9 = s9 + carry8;
      s8 = s8 - (carry8 << 21);
      carry9 = s9 >> 21;
      s10 = s10 + carry9;
      s9 = s9 - (carry9 << 21);
      carry10 = s10 >> 21;
      s11 = s11 + carry10;
      s10 = s10 - (carry10 << 21);

       // Packs the twelve 21-bit limbs, 252 bits in all, into 32 little-endian bytes; a byte that
       // straddles two limbs ORs the high bits of one with the shifted low bits of the next, e.g.
       // byte 2 takes bits 16-20 of s0 and bits 0-2 of s1.
       return new byte[] { (byte)(int)s0, (byte)(int)(s0 >> 8), (byte)(int)(s0 >> 16 | s1 << 5), (byte)(int)(s1 >> 3), (byte)(int)(s1 >> 11), (byte)(int)(s1 >> 19 | s2 << 2), (byte)(int)(s2 >> 6), (byte)(int)(s2 >> 14 | s3 << 7), (byte)(int)(s3 >> 1), (byte)(int)(s3 >> 9), (byte)(int)(s3 >> 17 | s4 << 4), (byte)(int)(s4 >> 4), (byte)(int)(s4 >> 12), (byte)(int)(s4 >> 20 | s5 << 1), (byte)(int)(s5 >> 7), (byte)(int)(s5 >> 15 | s6 << 6), (byte)(int)(s6 >> 2), (byte)(int)(s6 >> 10), (byte)(int)(s6 >> 18 | s7 << 3), (byte)(int)(s7 >> 5), (byte)(int)(s7 >> 13), (byte)(int)s8, (byte)(int)(s8 >> 8), (byte)(int)(s8 >> 16 | s9 << 5), (byte)(int)(s9 >> 3), (byte)(int)(s9 >> 11), (byte)(int)(s9 >> 19 | s10 << 2), (byte)(int)(s10 >> 6), (byte)(int)(s10 >> 14 | s11 << 7), (byte)(int)(s11 >> 1), (byte)(int)(s11 >> 9), (byte)(int)(s11 >> 17) };
   }

   @Override
   public boolean isErrorCode(long errorCode) {
      // Kinds 9 and 10 each accept four codes, three of them shared, and differ only in the
      // fourth; every other kind accepts a single code, which both lists also include.
      switch(this.kind) {
         case 9:
            return errorCode == 3221225524L || errorCode == 3221225530L || errorCode == 3221225658L || errorCode == 3221225558L;
         case 10:
            return errorCode == 3221225524L || errorCode == 3221225530L || errorCode == 3221225731L || errorCode == 3221225558L;
         default:
            return errorCode == 3221225558L;
      }
   }

   @Override
   public TypedMatch findEmailAddress(CharSequence buffer, int startOffset, int lowerBound) {
      // Walk back from the '@' over the local part; a dot may not directly precede the '@' or another dot.
      int localStart = -1;
      // Starts true, so a dot just before startOffset ends the scan; it turns false after each
      // accepted non-dot character.
      boolean afterDot = true;
      scan:
      for (int index = startOffset - 1; index >= lowerBound; index--) {
         char ch = buffer.charAt(index);
         // ASCII letters and digits, every character from U+0080 up and the listed symbols are
         // accepted here or in the switch below; anything else except a qualifying dot stops the
         // scan.
         if ((ch < 'A' || ch > 'Z') && (ch < 'a' || ch > 'z') && (ch < '0' || ch > '9') && ch < '\u0080' && ch != '!' && ch != '-' && ch != '/' && ch != '=' && ch != '?' && ch != '*' && ch != '+') {
            accepted:
            switch(ch) {
               case '#':
               case '$':
               case '%':
               case '&':
               case '\'':
                  break;
               default:
                  switch(ch) {
                     case '^':
                     case '_':
                     case '`':
                        break;
                     default:
                        switch(ch) {
                           case '{':
                           case '|':
                           case '}':
                           case '~':
                              break accepted;
                           default:
                              // A dot is skipped without moving localStart, so a leading dot is
                              // left out: for " .bob@" the match starts at the b.
                              if (ch == '.' && !afterDot) {
                                 afterDot = true;
                                 continue;
                              }
                              break scan;
                        }
                  }
                  break;
            }
         }

         localStart = index;
         afterDot = false;
      }

      if (localStart != -1) {
         // Walk forward over the domain labels; at least one dot must come before the last label character.
         boolean lastWasLabelChar = false;
         // Each label must open with a letter, digit or non-ASCII character; a hyphen inside a
         // label clears lastWasLabelChar, so a following dot ends the scan.
         boolean expectLabelStart = true;
         int firstDot = -1;
         int end = -1;
         for (int index = startOffset + 1; index < buffer.length(); index++) {
            char ch = buffer.charAt(index);
            if (expectLabelStart) {
               if ((ch < 'A' || ch > 'Z') && (ch < 'a' || ch > 'z') && (ch < '0' || ch > '9') && ch < '\u0080') {
                  break;
               }

               end = index;
               expectLabelStart = false;
            } else {
               if (ch == '.') {
                  if (!lastWasLabelChar) {
                     break;
                  }

                  expectLabelStart = true;
                  if (firstDot == -1) {
                     firstDot = index;
                  }
                  continue;
               }

               if (ch == '-') {
                  lastWasLabelChar = false;
                  continue;
               }

               if ((ch < 'A' || ch > 'Z') && (ch < 'a' || ch > 'z') && (ch < '0' || ch > '9') && ch < '\u0080') {
                  break;
               }

               // end tracks the last label character, so trailing hyphens and a trailing dot fall
               // outside the match.
               end = index;
            }

            lastWasLabelChar = true;
         }

         // firstDot > end happens when nothing valid follows the only dot, as in "x@host.", so
         // that domain is rejected.
         if (firstDot == -1 || firstDot > end) {
            end = -1;
         }

         if (end == -1) {
            return null;
         }

         // Incrementing end makes it exclusive, one past the last domain character.
         return new TypedMatch(MatchType.EMAIL, localStart, ++end);
      }

      return null;
   }

   @Override
   public String toString() {
      // Only kind 22 has a fixed name; other kinds use Object's default form.
      switch(this.kind) {
         case 22:
            return "SOME";
         default:
            return super.toString();
      }
   }
}
