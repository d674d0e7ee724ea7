/*
 * Formats numeric text for display and parsing, keeping no state and taking no locale into
 * account. GetMoneyFormat adds thousands separators to a plain decimal string. replaceEngToArb
 * turns its Latin digits into Persian ones. ChangeArabicNumber reverses that, and also handles
 * Arabic-Indic digits, so the text can be parsed as Latin digits.
 */
package garvidor.companyapp.training.Component;

/**
 * Number display helpers: money with thousands separators and Latin digits shown as Persian ones.
 */
public class Number_Formater_Aln {

    /**
     * Indexed by c - '0', so slot n holds the Persian digit whose value is n. The order of the ten
     * entries must stay 0 to 9.
     */
    private static final char[] PERSIAN_DIGITS = {'۰', '۱', '۲', '۳', '۴', '۵', '۶', '۷', '۸', '۹'};

    /**
     * Groups the integer part in threes, e.g. "1250000" gives "1,250,000"; a sign and a decimal
     * part are kept. Null gives "", and text that is not a number comes back unchanged.
     */
    public static String GetMoneyFormat(String number) {
        if (number == null) return "";
        String value = number.trim();
        if (value.isEmpty()) return value;
        String sign = "";
        // Only a leading minus is split off; it must go before the digit check below, or that
        // check would reject every negative number. A leading plus is kept, so the digit check
        // fails and the text comes back unchanged.
        if (value.startsWith("-")) {
            sign = "-";
            value = value.substring(1);
        }
        String fraction = "";
        int dot = value.indexOf('.');
        // Everything from the first dot onward is kept as typed and is not checked, so "1234.x"
        // gives "1,234.x".
        if (dot >= 0) {
            fraction = value.substring(dot);
            value = value.substring(0, dot);
        }
        // The untrimmed input is returned here, while a successful result is trimmed.
        // Character.isDigit accepts any Unicode decimal digit, so Persian digits also pass and get
        // grouped.
        if (value.isEmpty() || !value.chars().allMatch(Character::isDigit)) return number;
        StringBuilder sb = new StringBuilder();
        int count = 0;
        // The digits are walked from the right, with a comma after every third one, and the result
        // is reversed. For "1250000" the builder holds "000,052,1", which reverses to "1,250,000";
        // the i > 0 test keeps "123456" from gaining a leading comma.
        for (int i = value.length() - 1; i >= 0; i--) {
            sb.append(value.charAt(i));
            if (++count % 3 == 0 && i > 0) sb.append(',');
        }
        return sign + sb.reverse() + fraction;
    }

    /**
     * Replaces the digits 0-9 with Persian digits; other characters stay. Null gives "".
     */
    public static String replaceEngToArb(String text) {
        if (text == null) return "";
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            sb.append(c >= '0' && c <= '9' ? PERSIAN_DIGITS[c - '0'] : c);
        }
        return sb.toString();
    }

    // used by shop
    /**
     * Turns Persian and Arabic-Indic digits into 0-9, so server text with either kind of digit
     * reads the same; other characters stay. Null gives "".
     */
    public static String ChangeArabicNumber(String text) {
        if (text == null) return "";
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Each of the two Unicode digit blocks runs in value order from its base (U+06F0
            // Persian, U+0660 Arabic-Indic), so c minus the base is the digit's value, 0 to 9.
            if (c >= '\u06F0' && c <= '\u06F9') {
                sb.append((char) ('0' + (c - '\u06F0')));
            } else if (c >= '\u0660' && c <= '\u0669') {
                sb.append((char) ('0' + (c - '\u0660')));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
