package br.com.dalvevo.posthaus.site.models.commons;

import org.parceler.Parcel;

@Parcel
public class Freight {
    /**
     * Fields are private, so Freight$$Parcelable reaches them by name through InjectionUtil.
     * Renaming one breaks that at runtime, not at compile time.
     */
    private String txt;//Descrição do shiping
    private String valueText;//Valor em formato de texto
    private float value;//Valor formato decimal
    /**
     * hide has no setter. It gets its value only by field access, for example from the parcel.
     */
    private boolean hide;//Defini se o frete será exibido pelo APP
    private int time;//Estimativa de entrega.
    private boolean express;//Defini se será exibida a informação Expresso

    public boolean isExpress() {
        return express;
    }

    public String getTxt() {
        return txt;
    }

    public float getValue() {
        return value;
    }

    public String getValueText() {
        return valueText;
    }

    public int getTime() {
        return time;
    }

    public void setExpress(boolean express) {
        this.express = express;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public void setValueText(String valueText) {
        this.valueText = valueText;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * Returns the field hide. The getter name and field name differ.
     */
    public boolean isHidden(){
        return hide;
    }
}
