/*
 * Listener that carries an edit-text value, a dismiss flag, a timeout, next and previous clicks,
 * and a loading status string.
 */
package com.vallazo.dtdauto.motoscanphone.callback;

public interface CallBackViewContent {
    public void getValueEditText(String strValue);
    public void getDimissStep(Boolean isdimiss);
    public void timeOut();
    public void clickBtnNext();
    public void clickBtnPrev();
    public void StatusLoadding(String strValue);
}
