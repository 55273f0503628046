/*
 * Mutable record of a label, count, start and end times, width and height; c starts at 4.
 */
package unnamed;

public final class TimingInfo extends ep6 {
    public String label;
    public int count;
    public long startTime;
    public long endTime;
    public int width;
    public int height;

    public TimingInfo() {
        c = 4;
        this.label = "";
    }
}
