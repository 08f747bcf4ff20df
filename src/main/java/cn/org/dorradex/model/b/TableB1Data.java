/*
 * Holds one test row: an id, a picture number, a type, an emissivity, rated voltage and current,
 * two temperatures and a current for each of the a, b, c, n and l groups, and four voltage values.
 * Every measurement is a boxed Double, so an unfilled value is null rather than zero.
 */
package cn.org.dorradex.model.b;

import java.io.Serializable;

public class TableB1Data extends Table2DataUnit implements Serializable {

    private static final long serialVersionUID = 9221476551209821073L;

    /*一台表单纯净的数据ID 格式为TAB111 这样*/
    private String id;
    /*具体添加的图片名称*/
    private String picNo;

    /*三相线缆 或者 单相*/
    private String type;

    /*发射率值*/
    private Double emissivity;

    /*额定电压和额定电流*/
    private Double ratedV,ratedA;
    /**
     * Groups a, b, c and n each keep two temperatures and one current, all null until set.
     */
    private Double aTemp1,aTemp2,aCurrent;
    private Double bTemp1,bTemp2,bCurrent;
    private Double cTemp1,cTemp2,cCurrent;
    private Double nTemp1,nTemp2,nCurrent;

    /**
     * The l group has the same three values as the others.
     */
    private Double lTemp1,lTemp2,lCurrent;

    /*线电压*/
    private Double abV,acV,bcV;
    /**
     * lnV sits beside the pairwise voltages abV, acV and bcV as a fourth voltage.
     */
    private Double lnV;

    public Double getEmissivity() {
        return emissivity;
    }

    public void setEmissivity(Double emissivity) {
        this.emissivity = emissivity;
    }

    public Double getRatedV() {
        return ratedV;
    }

    public void setRatedV(Double ratedV) {
        this.ratedV = ratedV;
    }

    public Double getRatedA() {
        return ratedA;
    }

    public void setRatedA(Double ratedA) {
        this.ratedA = ratedA;
    }

    public String getPicNo() {
        return picNo;
    }

    public void setPicNo(String picNo) {
        this.picNo = picNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Accessor names keep the lowercase group letter, as in getaTemp1 and setaTemp1, so callers
     * must use that exact spelling.
     */
    public Double getaTemp1() {
        return aTemp1;
    }

    public void setaTemp1(Double aTemp1) {
        this.aTemp1 = aTemp1;
    }

    public Double getaTemp2() {
        return aTemp2;
    }

    public void setaTemp2(Double aTemp2) {
        this.aTemp2 = aTemp2;
    }

    public Double getaCurrent() {
        return aCurrent;
    }

    public void setaCurrent(Double aCurrent) {
        this.aCurrent = aCurrent;
    }

    public Double getbTemp1() {
        return bTemp1;
    }

    public void setbTemp1(Double bTemp1) {
        this.bTemp1 = bTemp1;
    }

    public Double getbTemp2() {
        return bTemp2;
    }

    public void setbTemp2(Double bTemp2) {
        this.bTemp2 = bTemp2;
    }

    public Double getbCurrent() {
        return bCurrent;
    }

    public void setbCurrent(Double bCurrent) {
        this.bCurrent = bCurrent;
    }

    public Double getcTemp1() {
        return cTemp1;
    }

    public void setcTemp1(Double cTemp1) {
        this.cTemp1 = cTemp1;
    }

    public Double getcTemp2() {
        return cTemp2;
    }

    public void setcTemp2(Double cTemp2) {
        this.cTemp2 = cTemp2;
    }

    public Double getcCurrent() {
        return cCurrent;
    }

    public void setcCurrent(Double cCurrent) {
        this.cCurrent = cCurrent;
    }

    public Double getlTemp1() {
        return lTemp1;
    }

    public void setlTemp1(Double lTemp1) {
        this.lTemp1 = lTemp1;
    }

    public Double getlTemp2() {
        return lTemp2;
    }

    public void setlTemp2(Double lTemp2) {
        this.lTemp2 = lTemp2;
    }

    public Double getlCurrent() {
        return lCurrent;
    }

    public void setlCurrent(Double lCurrent) {
        this.lCurrent = lCurrent;
    }

    public Double getnTemp1() {
        return nTemp1;
    }

    public void setnTemp1(Double nTemp1) {
        this.nTemp1 = nTemp1;
    }

    public Double getnTemp2() {
        return nTemp2;
    }

    public void setnTemp2(Double nTemp2) {
        this.nTemp2 = nTemp2;
    }

    public Double getnCurrent() {
        return nCurrent;
    }

    public void setnCurrent(Double nCurrent) {
        this.nCurrent = nCurrent;
    }

    public Double getAbV() {
        return abV;
    }

    public void setAbV(Double abV) {
        this.abV = abV;
    }

    public Double getAcV() {
        return acV;
    }

    public void setAcV(Double acV) {
        this.acV = acV;
    }

    public Double getBcV() {
        return bcV;
    }

    public void setBcV(Double bcV) {
        this.bcV = bcV;
    }

    /**
     * Like the other voltages, this is stored as given, with no range or sign check.
     */
    public Double getLnV() {
        return lnV;
    }

    public void setLnV(Double lnV) {
        this.lnV = lnV;
    }

    /**
     * Kept as text, so setId checks no format.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
