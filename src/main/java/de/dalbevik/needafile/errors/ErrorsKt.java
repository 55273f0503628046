/*
 * Turns any throwable into a message for the user. describeError walks the throwable and then its
 * causes, asking describeKnownError for a localized string for each one, and the first non-null
 * answer wins. describeKnownError maps exception types to string resources. For a remote status
 * code it goes through the WhenMappings table. When nothing in the walked chain is recognised, the
 * outer throwable's own message or class name is used.
 */
package de.dalbevik.needafile.errors;

import android.content.Context;

import de.dalbevik.needafile.R;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Iterator;

import javax.net.ssl.SSLException;

import unnamed.AuthFailedException;
import unnamed.RemoteStatus;
import unnamed.RemoteStatusException;
import unnamed.Sequences;
import unnamed.StatelessLambda;
import unnamed.Strings;

/**
 * Resolves a user-facing description for exceptions.
 */
public final class ErrorsKt {
   /**
    * Holds the same limit of 8 that describeError writes as a literal; describeError does not read
    * this field.
    */
   public static final int MAX_CAUSE_DEPTH = 8;

   /**
    * Returns the direct cause of the throwable, or null at the end of a chain.
    */
   public static Throwable unwrapCause(Throwable throwable) {
      return describeError$lambda$0(throwable);
   }

   public static final String describeError(Context context, Throwable throwable) {
      // Walk the cause chain (at most 8 levels) and use the first error with a known description.
      for (Iterator iterator = Sequences.take(Sequences.generateSequence(new StatelessLambda((byte) 11), throwable), 8).iterator(); iterator.hasNext();) {
         Throwable cause = (Throwable) iterator.next();
         // The throwable itself is checked first, then its causes, taking at most 8 elements in
         // all.
         String description = describeKnownError(context, cause);
         if (description != null) {
            return description;
         }
      }

      // Fallback that uses only the outer throwable's message, never a cause's; a blank message
      // counts as absent.
      String message = throwable.getMessage();
      if (message != null) {
         if (Strings.isBlank(message)) {
            message = null;
         }
         if (message != null) {
            return message;
         }
      }
      // Example: an IllegalStateException with message "  " and no recognised cause yields
      // "IllegalStateException".
      return throwable.getClass().getSimpleName();
   }

   private static final Throwable describeError$lambda$0(Throwable throwable) {
      return throwable.getCause();
   }

   /**
    * Returns null for unrecognised types, so describeError moves on to the next cause.
    */
   private static final String describeKnownError(Context context, Throwable throwable) {
      if (throwable instanceof LocalizedException) {
         LocalizedException localized = (LocalizedException) throwable;
         int messageRes = localized.getMessageRes();
         Object[] formatArgs = localized.getFormatArgs();
         return context.getString(messageRes, Arrays.copyOf(formatArgs, formatArgs.length));
      }
      if (throwable instanceof UnknownHostException) {
         return context.getString(R.string.remote_error_unknown_host);
      }
      // ConnectException and NoRouteToHostException both skip this block and reach the
      // unreachable-host message at the end.
      if (!(throwable instanceof ConnectException) && !(throwable instanceof NoRouteToHostException)) {
         if (throwable instanceof SocketTimeoutException) {
            return context.getString(R.string.remote_error_timeout);
         }
         if (throwable instanceof AuthFailedException) {
            return context.getString(R.string.remote_error_wrong_credentials);
         }
         if (throwable instanceof SSLException) {
            String message = throwable.getMessage();
            // A null TLS message is formatted as an empty string.
            return context.getString(R.string.remote_error_tls, message == null ? "" : message);
         }
         if (throwable instanceof RemoteStatusException) {
            RemoteStatus status = RemoteStatus.fromCode(((RemoteStatusException) throwable).code);
            // An unknown code, where fromCode returns null, uses index -1. A status without an
            // entry in WhenMappings reads 0. Both reach the default and return null.
            switch (status == null ? -1 : WhenMappings.$EnumSwitchMapping$0[status.ordinal()]) {
               case 1:
                  return context.getString(R.string.remote_error_access_denied);
               case 2:
               case 3:
               case 4:
                  return context.getString(R.string.remote_error_not_found);
               case 5:
                  return context.getString(R.string.remote_error_already_exists);
               case 6:
                  return context.getString(R.string.remote_error_disk_full);
               default:
                  return null;
            }
         }
         return null;
      }
      return context.getString(R.string.remote_error_unreachable);
   }

   /**
    * Maps RemoteStatus ordinals to the case numbers above: 16 gives 1, while 19, 21 and 41 give 2
    * to 4, which all mean not found. 20 gives 5 and 31 gives 6.
    */
   public static final class WhenMappings {
      public static final int[] $EnumSwitchMapping$0;

      static {
         int[] mapping = new int[RemoteStatus.values().length];
         try {
            mapping[16] = 1;
         } catch (NoSuchFieldError e) {}
         try {
            mapping[19] = 2;
         } catch (NoSuchFieldError e) {}
         try {
            mapping[21] = 3;
         } catch (NoSuchFieldError e) {}
         try {
            mapping[41] = 4;
         } catch (NoSuchFieldError e) {}
         try {
            mapping[20] = 5;
         } catch (NoSuchFieldError e) {}
         try {
            mapping[31] = 6;
         } catch (NoSuchFieldError e) {}
         $EnumSwitchMapping$0 = mapping;
      }
   }
}
