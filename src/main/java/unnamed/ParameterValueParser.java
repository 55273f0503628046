package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Extracts the value of a named parameter from a comma-separated list and escapes
 * the characters '*', '(', ')', '\\' and NUL in it.
 */
public abstract class ParameterValueParser {

    /**
     * Lookup covers chars 0 to 92; every char maps to itself except the five escaped ones, and
     * chars 93 and above pass through unchanged.
     */
    public static final String[] escapeTable = new String[93];

    static {
        for (char i = 0; i < ParameterValueParser.escapeTable.length; i++) {
            ParameterValueParser.escapeTable[i] = String.valueOf((char) i);
        }

        ParameterValueParser.escapeTable['*'] = "\\2a";
        ParameterValueParser.escapeTable['('] = "\\28";
        ParameterValueParser.escapeTable[')'] = "\\29";
        ParameterValueParser.escapeTable['\\'] = "\\5c";
        ParameterValueParser.escapeTable[0] = "\\00";
    }

    /**
     * The name is searched case-normalized, as a whole name at the start of a parameter (the list's
     * start, or after an unescaped comma and spaces), but the offset is applied to the raw parameter,
     * so normalize must keep string lengths. Returns "" when the name is absent.
     */
    public static String extractValue(String parameter, String name) {
        Matcher match = Pattern.compile("(?:^|(?<!\\\\),)\\s*(" + Pattern.quote(Text.normalize(name)) + ")(?=[\\s=,]|$)")
                .matcher(Text.normalize(parameter));
        int startIndex = match.find() ? match.start(1) : -1;

        if (startIndex == -1) {
            return "";
        }

        String remaining = parameter.substring(startIndex + name.length());
        int endIndex = remaining.indexOf(',');

        if (endIndex == -1) {
            endIndex = remaining.length();
        }

        // A comma preceded by a backslash is taken as part of the value, so the search moves on to
        // the next comma. The search stops at the end of the remainder.
        while (endIndex > 0 && endIndex < remaining.length() && remaining.charAt(endIndex - 1) == '\\') {
            endIndex = remaining.indexOf(',', endIndex + 1);

            if (endIndex == -1) {
                endIndex = remaining.length();
            }
        }

        final String segment = remaining.substring(0, endIndex);
        // With no '=' the whole segment becomes the value.
        int equalsIndex = segment.indexOf('=');
        String value = segment.substring(equalsIndex + 1);

        if (value.startsWith(" ")) {
            value = value.substring(1);
        }

        if (value.startsWith("\"")) {
            value = value.substring(1);
        }

        if (value.endsWith("\"")) {
            value = value.substring(0, value.length() - 1);
        }

        StringBuilder b = new StringBuilder(value.length() * 2);

        for (int i = 0, L = value.length(); i < L; i++) {
            char c = value.charAt(i);
            // Only characters covered by the table are looked up
            if (c < ParameterValueParser.escapeTable.length) {
                b.append(ParameterValueParser.escapeTable[c]);
            } else {
                b.append(c);
            }
        }

        return b.toString();
    }
}
