/*
 * Bean for toObject: it is built with the empty constructor, then header and desc are set from the
 * document keys of the same names. A key that is missing leaves its field null.
 */
package me.fenvalix.romadan2018;

/**
 * One Masayel document: MasayelAdapter shows its header, ShowMasayelActivity its header and desc;
 * filled by toObject.
 */
public class MasayelHelper {
    String header,desc;

    public MasayelHelper() {
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
