/*
 * Builds log lines of the form "prefix : message" and writes them to the Android log under the
 * fixed tag "PlayCore", each level guarded by Log.isLoggable. Every instance holds a prefix string
 * and a groupIndex, and the groupIndex changes how logWarning and toString behave. Messages go
 * through formatTagged or formatPrefixed, which apply String.format only when arguments are given
 * and fall back to appending the raw arguments when the pattern does not match them. The static
 * block fills the shared constants once, when the class loads, using the constructor that takes
 * the tag as the prefix unchanged.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import java.util.IllegalFormatException;
import java.util.Locale;

/**
 * Logger that logs Strings prefixed with a tag. The two-argument constructor builds the prefix in
 * the form {@code UID: [UID]  PID: [PID] tag}.
 */
public final class TaggedLogger {

  /**
   * Each constant below is named after its prefix plus its groupIndex, and each is built in the
   * static block, not here.
   */
  public static final TaggedLogger TINK_0;

  public static final TaggedLogger CRUNCHY_0;

  public static final TaggedLogger LEGACY_0;

  public static final TaggedLogger NO_PREFIX_0;

  public static final TaggedLogger SHA1_1;

  public static final TaggedLogger SHA224_1;

  public static final TaggedLogger SHA256_1;

  public static final TaggedLogger SHA384_1;

  public static final TaggedLogger SHA512_1;

  public static final TaggedLogger FULL_7;

  public static final TaggedLogger NONE_7;

  public static final TaggedLogger HALF_OPENED_8;

  public static final TaggedLogger FLAT_8;

  public static final TaggedLogger HINGE_9;

  public static final TaggedLogger NO_PREFIX_6;

  public static final TaggedLogger CRUNCHY_6;

  public static final TaggedLogger TINK_6;

  public static final TaggedLogger SHA1_10;

  public static final TaggedLogger SHA224_10;

  public static final TaggedLogger SHA256_10;

  public static final TaggedLogger SHA384_10;

  public static final TaggedLogger SHA512_10;

  public static final TaggedLogger NO_PREFIX_11;

  public static final TaggedLogger LEGACY_11;

  public static final TaggedLogger CRUNCHY_11;

  public static final TaggedLogger TINK_11;

  public static final TaggedLogger NO_PREFIX_5;

  public static final TaggedLogger NO_PREFIX_3;

  public static final TaggedLogger CRUNCHY_3;

  public static final TaggedLogger TINK_3;

  public static final TaggedLogger NO_PREFIX_2;

  public static final TaggedLogger CRUNCHY_2;

  public static final TaggedLogger TINK_2;

  public static final TaggedLogger NO_PREFIX_4;

  public static final TaggedLogger NO_PREFIX_13;

  public static final TaggedLogger FOLD_9;

  public static final TaggedLogger CRUNCHY_5;

  public static final TaggedLogger TINK_5;

  public static final TaggedLogger CRUNCHY_13;

  public static final TaggedLogger TINK_13;

  public static final TaggedLogger CRUNCHY_4;

  public static final TaggedLogger TINK_4;

  public static final TaggedLogger ENABLED_12;

  public static final TaggedLogger DESTROYED_12;

  public static final TaggedLogger DISABLED_12;

  /**
   * Not final and only set by two of the constructors, so an instance built with the int-only
   * constructor keeps it null and logs as "null : message".
   */
  public String prefix;

  /**
   * Read by logWarning, which treats 18 specially, and by toString, which treats 0 to 13 and 16
   * specially.
   */
  public final int groupIndex;

  /**
   * For uid 10123 and pid 4567, tag "X" gives the prefix "UID: [10123]  PID: [4567] X", with two
   * spaces before "PID".
   */
  public TaggedLogger(String tag, int groupIndex) {
    this.groupIndex = groupIndex;
    // Group 19 and every other group build the same prefix string, so groupIndex does not change
    // the result here.
    switch (groupIndex) {
      case 19:
        {
          prefix =
              ("UID: ["
                      + android.os.Process.myUid()
                      + "]  PID: ["
                      + android.os.Process.myPid()
                      + "] ")
                  .concat(tag);
          break;
        }
      default:
        {
          prefix =
              ("UID: ["
                      + android.os.Process.myUid()
                      + "]  PID: ["
                      + android.os.Process.myPid()
                      + "] ")
                  .concat(tag);
        }
    }
  }

  /**
   * The boolean is never read; it only tells this constructor apart from the two-argument one, so
   * the tag is used as the prefix without the uid and pid part.
   */
  public TaggedLogger(String tag, int groupIndex, boolean unused) {
    this.groupIndex = groupIndex;
    prefix = tag;
  }

  /**
   * Leaves prefix null, so any message logged or any toString on groups 0 to 13 uses a null
   * prefix.
   */
  public TaggedLogger(int groupIndex) {
    this.groupIndex = groupIndex;
  }

  /**
   * Runs once at class load, before any constant is read, so code that reads a constant always
   * sees it already built.
   */
  static
  {
    TINK_0 = new TaggedLogger("TINK", 0, false);
    CRUNCHY_0 = new TaggedLogger("CRUNCHY", 0, false);
    LEGACY_0 = new TaggedLogger("LEGACY", 0, false);
    NO_PREFIX_0 = new TaggedLogger("NO_PREFIX", 0, false);
    SHA1_1 = new TaggedLogger("SHA1", 1, false);
    SHA224_1 = new TaggedLogger("SHA224", 1, false);
    SHA256_1 = new TaggedLogger("SHA256", 1, false);
    SHA384_1 = new TaggedLogger("SHA384", 1, false);
    SHA512_1 = new TaggedLogger("SHA512", 1, false);
    TINK_2 = new TaggedLogger("TINK", 2, false);
    CRUNCHY_2 = new TaggedLogger("CRUNCHY", 2, false);
    NO_PREFIX_2 = new TaggedLogger("NO_PREFIX", 2, false);
    TINK_3 = new TaggedLogger("TINK", 3, false);
    CRUNCHY_3 = new TaggedLogger("CRUNCHY", 3, false);
    NO_PREFIX_3 = new TaggedLogger("NO_PREFIX", 3, false);
    TINK_4 = new TaggedLogger("TINK", 4, false);
    CRUNCHY_4 = new TaggedLogger("CRUNCHY", 4, false);
    NO_PREFIX_4 = new TaggedLogger("NO_PREFIX", 4, false);
    TINK_5 = new TaggedLogger("TINK", 5, false);
    CRUNCHY_5 = new TaggedLogger("CRUNCHY", 5, false);
    NO_PREFIX_5 = new TaggedLogger("NO_PREFIX", 5, false);
    TINK_6 = new TaggedLogger("TINK", 6, false);
    CRUNCHY_6 = new TaggedLogger("CRUNCHY", 6, false);
    NO_PREFIX_6 = new TaggedLogger("NO_PREFIX", 6, false);
    NONE_7 = new TaggedLogger("NONE", 7, false);
    FULL_7 = new TaggedLogger("FULL", 7, false);
    FLAT_8 = new TaggedLogger("FLAT", 8, false);
    HALF_OPENED_8 = new TaggedLogger("HALF_OPENED", 8, false);
    FOLD_9 = new TaggedLogger("FOLD", 9, false);
    HINGE_9 = new TaggedLogger("HINGE", 9, false);
    SHA1_10 = new TaggedLogger("SHA1", 10, false);
    SHA224_10 = new TaggedLogger("SHA224", 10, false);
    SHA256_10 = new TaggedLogger("SHA256", 10, false);
    SHA384_10 = new TaggedLogger("SHA384", 10, false);
    SHA512_10 = new TaggedLogger("SHA512", 10, false);
    TINK_11 = new TaggedLogger("TINK", 11, false);
    CRUNCHY_11 = new TaggedLogger("CRUNCHY", 11, false);
    LEGACY_11 = new TaggedLogger("LEGACY", 11, false);
    NO_PREFIX_11 = new TaggedLogger("NO_PREFIX", 11, false);
    ENABLED_12 = new TaggedLogger("ENABLED", 12, false);
    DISABLED_12 = new TaggedLogger("DISABLED", 12, false);
    DESTROYED_12 = new TaggedLogger("DESTROYED", 12, false);
    TINK_13 = new TaggedLogger("TINK", 13, false);
    CRUNCHY_13 = new TaggedLogger("CRUNCHY", 13, false);
    NO_PREFIX_13 = new TaggedLogger("NO_PREFIX", 13, false);
  }

  /**
   * With no arguments the message is returned as written, so a literal "%" needs no escaping; with
   * arguments it is treated as a format pattern.
   */
  public static String formatTagged(String prefix, String message, Object... args) {
    if (args.length > 0) {
      try {
        // A fixed Locale.US keeps number formatting the same on every device, no matter what the
        // user's locale is.
        message = String.format(Locale.US, message, args);
      } catch (IllegalFormatException e) {
        // The failure is logged separately at error level and is not thrown, so a bad pattern
        // never stops the caller's own log line.
        Log.e("PlayCore", "Unable to format ".concat(message), e);
        // For example, the pattern "count %d" with the argument "x" fails, giving "count %d [x]",
        // and the result is "TINK : count %d [x]".
        message = message + " [" + TextUtils.join(", ", args) + "]";
      }
    }
    // For the prefix "TINK", the pattern "count %d" and the argument 3, the result is "TINK :
    // count 3".
    return prefix + " : " + message;
  }

  /**
   * Produces the same output as formatTagged for the same inputs; logDebug, both logError methods
   * and the non-18 branch of logWarning call this one.
   */
  public static String formatPrefixed(String prefix, String message, Object... args) {
    if (args.length > 0) {
      try {
        message = String.format(Locale.US, message, args);
      } catch (IllegalFormatException e) {
        Log.e("PlayCore", "Unable to format ".concat(message), e);
        message = message + " [" + TextUtils.join(", ", args) + "]";
      }
    }
    return prefix + " : " + message;
  }

  public void logDebug(
      String message, Object... args
  ) {
    // Checking the level first skips the cost of formatting when debug logging is
    // off for the "PlayCore" tag.
    if (Log.isLoggable("PlayCore", Log.DEBUG)) {
      Log.d("PlayCore", TaggedLogger.formatPrefixed(prefix, message, args));
    }
  }

  public void logError(
      RemoteException cause, String message, Object... args
  ) {
    // The cause is passed so its stack trace is logged with the message.
    if (Log.isLoggable("PlayCore", Log.ERROR)) {
      Log.e("PlayCore", TaggedLogger.formatPrefixed(prefix, message, args), cause);
    }
  }

  // The throwable's message, never formatted, under the logger's prefix, with its stack trace.
  public static void logError(TaggedLogger logger, Throwable throwable) {
    if (Log.isLoggable("PlayCore", Log.ERROR)) {
      // No arguments are passed, so the message is never treated as a pattern, and String.valueOf
      // turns a null message into the text "null".
      Log.e("PlayCore", TaggedLogger.formatPrefixed(logger.prefix, String.valueOf(throwable.getMessage())), throwable);
    }
  }

  public void logInfo(
      String message, Object... args
  ) {
    // Unlike logDebug, this formats through formatTagged; both give the same text.
    if (Log.isLoggable("PlayCore", Log.INFO)) {
      Log.i("PlayCore", TaggedLogger.formatTagged(prefix, message, args));
    }
  }

  public void logWarning(
      String message, Object... args
  ) {
    // Only group 18 logs here at WARN with formatTagged; every other group logs at INFO through
    // formatPrefixed.
    switch (groupIndex) {
      // None of the static constants uses group 18, so only instances built elsewhere with that
      // index reach this branch.
      case 18:
        if (Log.isLoggable("PlayCore", Log.WARN)) {
          Log.w(
              "PlayCore", TaggedLogger.formatTagged(prefix, message, args));
        }
        break;
      // All other groups, including every static constant, log at INFO level even though
      // logWarning was called.
      default:
        if (Log.isLoggable("PlayCore", Log.INFO)) {
          Log.i(
              "PlayCore", TaggedLogger.formatPrefixed(prefix, message, args));
        }
    }
  }

  @Override
  public String toString() {
    // Groups 0 to 13 match the indices the static constants use, so each constant prints as its
    // bare prefix, for example "SHA256".
    switch (groupIndex) {
      // A prefix of "x" prints as "<x>".
      case 16:
        return "<" + prefix + '>';
      case 0:
        return prefix;
      case 1:
        return prefix;
      case 2:
        return prefix;
      case 3:
        return prefix;
      case 4:
        return prefix;
      case 5:
        return prefix;
      case 6:
        return prefix;
      case 7:
        return prefix;
      case 8:
        return prefix;
      case 9:
        return prefix;
      case 10:
        return prefix;
      case 11:
        return prefix;
      case 12:
        return prefix;
      case 13:
        return prefix;
    }
    // Any other index, such as 19 from the two-argument constructor, falls back to
    // Object.toString, which gives the class name and hash code, not the prefix.
    return super.toString();
  }
}
