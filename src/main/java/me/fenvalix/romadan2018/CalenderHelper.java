/*
 * Holds one calendar row in six String properties, which CalenderAdapter shows as columns.
 */
package me.fenvalix.romadan2018;

public class CalenderHelper {
    /**
     * No constructor is declared, so the default no-argument one remains; Calender's toObject call
     * can then create instances and fill them through the setters below.
     */
    String rNo,rDay,rDate,rSehri,rFojor,rIftar;

    public String getrNo() {
        return rNo;
    }

    public void setrNo(String rNo) {
        this.rNo = rNo;
    }

    public String getrDay() {
        return rDay;
    }

    public void setrDay(String rDay) {
        this.rDay = rDay;
    }

    public String getrDate() {
        return rDate;
    }

    public void setrDate(String rDate) {
        this.rDate = rDate;
    }

    public String getrSehri() {
        return rSehri;
    }

    public void setrSehri(String rSehri) {
        this.rSehri = rSehri;
    }

    public String getrFojor() {
        return rFojor;
    }

    public void setrFojor(String rFojor) {
        this.rFojor = rFojor;
    }

    public String getrIftar() {
        return rIftar;
    }

    public void setrIftar(String rIftar) {
        this.rIftar = rIftar;
    }
}
