/*
 * Plain bean with the empty constructor and setters that toObject needs. It stores the strings
 * exactly as given, so a difference such as -5 stays text.
 */
package me.fenvalix.romadan2018;

/**
 * One row of DiffrentListAdapter: an area's name with the time to subtract from or add to Dhaka's
 * sehri and iftar; filled by toObject from a Before_Dhake or After_Dhaka document.
 */
public class HelperForDiffrent {
    String name,sehri,iftar;

    /**
     * toObject creates the row through this constructor before it calls any setter.
     */
    public HelperForDiffrent() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
}
