/*
 * Holds one fault-code search result as plain strings, filled field by field through setters;
 * code, fault type, id and type can only be written, while icon, map icon, position icon, content
 * and hint can also be read back.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.modelMotodata;

/**
 * A fault-code search result: code, fault type, icons, content and hint.
 */
public class FinfaultModel {

    /**
     * No field has an initial value, so each getter returns null until its setter has run.
     */
    private String code;
    private String typeErr;
    private String icon;
    private String id;
    private String type;
    private String icon_map;
    private String icon_pos;
    private String content;
    private String hint;

    /**
     * The no-argument constructor leaves every field null, so an entry is only complete once the
     * caller has set each part it needs.
     */
    public FinfaultModel() {
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTypeErr(String typeErr) {
        this.typeErr = typeErr;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIcon_map() {
        return icon_map;
    }

    public void setIcon_map(String icon_map) {
        this.icon_map = icon_map;
    }

    public String getIcon_pos() {
        return icon_pos;
    }

    public void setIcon_pos(String icon_pos) {
        this.icon_pos = icon_pos;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }
}
