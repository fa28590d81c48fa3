// Stand-in for the location SDK's internal GPS class "f" that NmeaMessageListener reports to: it checks NMEA sentences and keeps the last valid one.
package com.baidu.location.c;

public class f {
    private String lastNmea;

    /** A sentence "$...*hh" whose two hex digits match the XOR of the characters between '$' and '*'. */
    public boolean isValidNmea(String sentence) {
        if (sentence == null) {
            return false;
        }
        sentence = sentence.trim();
        int star = sentence.lastIndexOf('*');
        if (!sentence.startsWith("$") || star < 1 || star + 3 != sentence.length()) {
            return false;
        }
        int sum = 0;
        for (int i = 1; i < star; i++) {
            sum ^= sentence.charAt(i);
        }
        try {
            return sum == Integer.parseInt(sentence.substring(star + 1), 16);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Takes a valid sentence. */
    public void a(String sentence) {
        lastNmea = sentence.trim();
    }
}
