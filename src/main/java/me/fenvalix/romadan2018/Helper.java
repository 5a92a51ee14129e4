/*
 * Holds one day of the main timetable as six strings. AdapterForMainList joins day and tarikh into
 * a date line, adds a Ramadan label to romjan, and shows sehri, iftar and fojor as they are.
 */
package me.fenvalix.romadan2018;

public class Helper {
    String day,romjan,tarikh,sehri,iftar,fojor;

    /**
     * Lets an empty instance be created and then filled one field at a time through the setters.
     */
    public Helper() {
    }

    /**
     * The parameter order is day, romjan, tarikh, sehri, iftar, fojor. All six are Strings, so
     * swapped arguments still compile; check the order at each call.
     */
    public Helper(String day, String romjan, String tarikh, String sehri, String iftar, String fojor) {
        this.day = day;
        this.romjan = romjan;
        this.tarikh = tarikh;
        this.sehri = sehri;
        this.iftar = iftar;
        this.fojor = fojor;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getRomjan() {
        return romjan;
    }

    public void setRomjan(String romjan) {
        this.romjan = romjan;
    }

    public String getTarikh() {
        return tarikh;
    }

    public void setTarikh(String tarikh) {
        this.tarikh = tarikh;
    }

    public String getSehri() {
        return sehri;
    }

    public void setSehri(String sehri) {
        this.sehri = sehri;
    }

    public String getIftar() {
        return iftar;
    }

    public void setIftar(String iftar) {
        this.iftar = iftar;
    }

    public String getFojor() {
        return fojor;
    }

    public void setFojor(String fojor) {
        this.fojor = fojor;
    }
}
