/*
 * Describes a button by its text, text color and the link opened on click, as a JCE struct of
 * three strings. writeTo and readFrom use tags 0, 1 and 2 for them in that order. No static
 * templates are needed here, because every field is a plain string.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

// 自定义的按钮：文字，颜色， 跳转链接
public final class CustomButton extends JceStruct implements Cloneable {
    /**
     * 按钮文字
     */
    public String text = "";
    /**
     * 按钮文字的颜色
     */
    public String indexColor = "";
    /**
     * 按钮点击后的跳转链接
     */
    public String redirectUrl = "";
    
    /**
     * All three strings start empty, so a default button still writes all three tags.
     */
    public CustomButton() {}
    
    public CustomButton(String text, String indexColor, String redirectUrl) {
        this.text = text;
        this.indexColor = indexColor;
        this.redirectUrl = redirectUrl;
    }
    
    public String getText() {
        return text;
    }
    
    public void setText(String text) {
        this.text = text;
    }
    
    public String getIndexColor() {
        return indexColor;
    }
    
    public void setIndexColor(String indexColor) {
        this.indexColor = indexColor;
    }
    
    public String getRedirectUrl() {
        return redirectUrl;
    }
    
    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }
    
    /**
     * Compares the three strings through JceUtil.equals; a null argument gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        CustomButton other = (CustomButton) o;
        return (JceUtil.equals((Object) text, (Object) other.text) && JceUtil.equals((Object) indexColor, (Object) other.indexColor) && JceUtil.equals((Object) redirectUrl, (Object) other.redirectUrl));
    }
    
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }
    
    /**
     * Shallow copy, which duplicates everything needed here since all fields are immutable
     * strings.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }
    
    /**
     * Only a string set to null is left out; for example, a button with a null redirectUrl writes
     * tags 0 and 1 only.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (text != null) {
            _os.write(this.text, 0);
        }
        if (indexColor != null) {
            _os.write(this.indexColor, 1);
        }
        if (redirectUrl != null) {
            _os.write(this.redirectUrl, 2);
        }
    }
    
    /**
     * Each tag is optional and read with readString, with no default value passed.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.text = _is.readString(0, false);
        this.indexColor = _is.readString(1, false);
        this.redirectUrl = _is.readString(2, false);
    }
    
    /**
     * Prints the fields in tag order at the indent depth given by level.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(text, "text");
        ds.display(indexColor, "indexColor");
        ds.display(redirectUrl, "redirectUrl");
    }
    
    /**
     * Short name with the hcg prefix; fullClassName gives the package-qualified form.
     */
    public String className() {
        return "hcg.CustomButton";
    }
    
    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.CustomButton";
    }
}
