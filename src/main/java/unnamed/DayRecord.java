/*
 * Mutable pair of a name and a day number, with a label form, while toString shows only the name.
 */
package unnamed;

public class DayRecord {
    public String name;
    public int day;

    public DayRecord() {
    }

    public DayRecord(String name, int day) {
        this.name = name;
        this.day = day;
    }

    public String getName() {
        return name;
    }

    public String getLabel(){
        // Builds the name, a fixed character, the day, then a second fixed character. For example,
        // name "A" and day 3 give "A", the first character, "3", then the second.
        return this.name+"\u7b2c"+this.day+"\u5929";
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    @Override
    public String toString() {
        return name;
    }
}
