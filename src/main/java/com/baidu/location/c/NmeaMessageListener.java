/*
 * Forwards each NMEA sentence from the platform listener to its owner's a method, but only when
 * the owner's isValidNmea check accepts that sentence.
 */
package com.baidu.location.c;

import android.location.OnNmeaMessageListener;

class NmeaMessageListener implements OnNmeaMessageListener {
    final f outer;

    NmeaMessageListener(f owner) {
        this.outer = owner;
    }

    @Override // android.location.OnNmeaMessageListener
    public void onNmeaMessage(String sentence, long timestamp) {
        if (this.outer.isValidNmea(sentence)) {
            this.outer.a(sentence);
        }
    }
}
