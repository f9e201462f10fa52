/*
 * Holds a styled content block made of a numeric style, title and background colour strings, a
 * corner image URL and a list of CustomButton entries, and converts it to and from the JCE tagged
 * binary form. writeTo emits the fields under tags 0 to 4, and readFrom reads the same tags back,
 * so the two must keep the same tag numbers. display renders the fields as text. The static cache
 * objects are built once when the class loads and serve only as type templates for decoding.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CustomContent extends JceStruct implements Cloneable
{
    public int uiStyle = 0;

    public String titleColor = "";

    /**
     * Starts as null rather than an empty list, so writeTo leaves tag 2 out until a list is set or
     * read in.
     */
    public ArrayList<CustomButton> buttons = null;

    public String cornerImgUrl = "";

    public String bgColor = "";

    public CustomContent()
    {
    }

    public CustomContent( int uiStyle, String titleColor, ArrayList<CustomButton> buttons, String cornerImgUrl, String bgColor )
    {
        this.uiStyle = uiStyle;
        this.titleColor = titleColor;
        this.buttons = buttons;
        this.cornerImgUrl = cornerImgUrl;
        this.bgColor = bgColor;
    }

    public int getUiStyle()
    {
        return uiStyle;
    }
    public void setUiStyle( int uiStyle )
    {
        this.uiStyle = uiStyle;
    }

    public String getTitleColor()
    {
        return titleColor;
    }
    public void setTitleColor( String titleColor )
    {
        this.titleColor = titleColor;
    }

    public ArrayList<CustomButton> getButtons()
    {
        return buttons;
    }
    public void setButtons( ArrayList<CustomButton> buttons )
    {
        this.buttons = buttons;
    }

    public String getCornerImgUrl()
    {
        return cornerImgUrl;
    }
    public void setCornerImgUrl( String cornerImgUrl )
    {
        this.cornerImgUrl = cornerImgUrl;
    }

    public String getBgColor()
    {
        return bgColor;
    }
    public void setBgColor( String bgColor )
    {
        this.bgColor = bgColor;
    }

    /**
     * Returns false for null; otherwise compares the five fields in declaration order through
     * JceUtil.equals and stops at the first one that differs.
     */
    @Override
    public boolean equals( Object obj )
    {
        if ( obj == null )
        {
            return false;
        }

        CustomContent other = ( CustomContent ) obj;
        return
                JceUtil.equals( uiStyle, other.uiStyle ) &&
                JceUtil.equals( ( Object ) titleColor, ( Object ) other.titleColor ) &&
                JceUtil.equals( ( Object ) buttons, ( Object ) other.buttons ) &&
                JceUtil.equals( ( Object ) cornerImgUrl, ( Object ) other.cornerImgUrl ) &&
                JceUtil.equals( ( Object ) bgColor, ( Object ) other.bgColor );

    }

    /**
     * Throws and catches an exception only to print its stack trace, then returns 0 for every
     * instance.
     */
    @Override
    public int hashCode()
    {
        try
        {
            throw new Exception( "Need define key first!" );
        }
        catch ( Exception ex )
        {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Relies on Object.clone, so the copy is shallow and shares the same buttons list with the
     * original.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch ( CloneNotSupportedException ex )
        {
        }
        return o;
    }

    static int cache_uiStyle;

    /**
     * Holds one default CustomButton so the reader can see what element type the tag 2 list
     * carries; writeTo never sends it.
     */
    static ArrayList<CustomButton> cache_buttons = new ArrayList<CustomButton>();

    static
    {
        CustomButton tmp = new CustomButton();
        cache_buttons.add( tmp );
    }

    @Override
    public void writeTo( JceOutputStream os )
    {
        // uiStyle is a primitive and is always written, while each reference field below is
        // written only when it is non-null, so a null field is simply absent from the output.
        os.write( this.uiStyle, 0 );
        if ( null != this.titleColor )
        {
            os.write( this.titleColor, 1 );
        }
        if ( null != this.buttons )
        {
            os.write( this.buttons, 2 );
        }
        if ( null != this.cornerImgUrl )
        {
            os.write( this.cornerImgUrl, 3 );
        }
        if ( null != this.bgColor )
        {
            os.write( this.bgColor, 4 );
        }
    }

    /**
     * Every read passes required=false, so a missing tag does not fail the decode; for uiStyle the
     * current value is passed in and comes back unchanged when tag 0 is absent, which is 0 on a
     * new instance.
     */
    @Override
    public void readFrom( JceInputStream is )
    {
        this.uiStyle = is.read( this.uiStyle, 0, false );

        this.titleColor = is.readString( 1, false );

        // The Object overload of read returns Object, so the result is cast back to the list type.
        this.buttons = ( ArrayList<CustomButton> ) is.read( ( Object ) cache_buttons, 2, false );

        this.cornerImgUrl = is.readString( 3, false );

        this.bgColor = is.readString( 4, false );
    }

    @Override
    public void display( StringBuilder sb, int level )
    {
        JceDisplayer displayer = new JceDisplayer( sb, level );

        displayer.display( this.uiStyle, "uiStyle" );
        displayer.display( this.titleColor, "titleColor" );
        displayer.display( this.buttons, "buttons" );
        displayer.display( this.cornerImgUrl, "cornerImgUrl" );
        displayer.display( this.bgColor, "bgColor" );
    }

    /**
     * Returns the name with the short hcg prefix, while fullClassName returns the Java package
     * path.
     */
    public String className()
    {
        return "hcg.CustomContent";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.CustomContent";
    }
}
