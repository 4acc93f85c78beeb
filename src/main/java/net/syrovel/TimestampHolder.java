/*
 * Records up to fourteen dates and two Long values, any of which may still be null, and copies
 * them into a PhaseTimings in field order when snapshot is called.
 */
package net.syrovel;

import java.util.Date;

public final class TimestampHolder {
    public volatile Date date1;
    public volatile Date date2;
    public volatile Date date3;
    public volatile Date date4;
    public volatile Date date5;
    public volatile Date date6;
    public volatile Date date7;
    public volatile Date date8;
    public volatile Date date9;
    public volatile Date date10;
    public volatile Date date11;
    public volatile Date date12;
    public volatile Date date13;
    public volatile Date date14;
    public volatile Long value1;
    public volatile Long value2;

    public final PhaseTimings snapshot() {
        // Each volatile field is read separately, so a snapshot taken while another thread writes
        // can mix older and newer values.
        return new PhaseTimings(this.date1, this.date2, this.date3, this.date4, this.date5, this.date6, this.date7, this.date8, this.date9, this.date10, this.date11, this.date12, this.date13, this.date14, this.value1, this.value2);
    }
}
