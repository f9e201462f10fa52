/*
 * Describes one home-page module as a tagged JCE struct of eleven fields: its names, images,
 * colors, ordering and the list of game entries shown in it. writeTo emits the fields under tags 0
 * through 10 in declaration order. It writes the ints every time and leaves out any string, or the
 * games list, that is null. readFrom reads tags 0 to 10 back in the same order. The games list is
 * decoded with a static one-element template list of GameModuleItem, and each entry is read
 * through GameModuleItem.readFrom. equals walks all eleven fields, and display prints them in tag
 * order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 主页游戏模型
 */
public final class GameModule extends JceStruct implements Cloneable
{
    static int cache_moduleType;

    /**
     * 模块名，唯一标识
     */
    public String ename = "";

    /**
     * 模块类型
     */
    public int moduleType = 0;

    /**
     * 图标url
     */
    public String iconUrl = "";

    /**
     * 模块背景图片
     */
    public String backUrl = "";

    /**
     * 排序号
     */
    public int orderNum = 0;

    /**
     * 游戏条目
     */
    public ArrayList<GameModuleItem> games = null;

    /**
     * 模块小标签
     */
    public String moduleTag = "";

    /**
     * 标题颜色
     */
    public String titleColor = "";

    /**
     * 模块唯一id
     */
    public int id = 0;

    /**
     * 前景图
     */
    public String frontUrl = "";

    /**
     * 是否支持横滑
     */
    public int sideSlip = 0;

    public GameModule()
    {
    }

    /**
     * Assigns all eleven fields in tag order without copying; the games list passed in is shared
     * with the caller, so later changes to it show up when this module is written.
     */
    public GameModule(String ename, int moduleType, String iconUrl, String backUrl, int orderNum, ArrayList<GameModuleItem> games, String moduleTag, String titleColor, int id, String frontUrl, int sideSlip)
    {
        this.ename = ename;
        this.moduleType = moduleType;
        this.iconUrl = iconUrl;
        this.backUrl = backUrl;
        this.orderNum = orderNum;
        this.games = games;
        this.moduleTag = moduleTag;
        this.titleColor = titleColor;
        this.id = id;
        this.frontUrl = frontUrl;
        this.sideSlip = sideSlip;
    }

    public String getEname()
    {
        return ename;
    }

    public void setEname(String ename)
    {
        this.ename = ename;
    }

    public int getModuleType()
    {
        return moduleType;
    }

    public void setModuleType(int moduleType)
    {
        this.moduleType = moduleType;
    }

    public String getIconUrl()
    {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl)
    {
        this.iconUrl = iconUrl;
    }

    public String getBackUrl()
    {
        return backUrl;
    }

    public void setBackUrl(String backUrl)
    {
        this.backUrl = backUrl;
    }

    public int getOrderNum()
    {
        return orderNum;
    }

    public void setOrderNum(int orderNum)
    {
        this.orderNum = orderNum;
    }

    public ArrayList<GameModuleItem> getGames()
    {
        return games;
    }

    public void setGames(ArrayList<GameModuleItem> games)
    {
        this.games = games;
    }

    public String getModuleTag()
    {
        return moduleTag;
    }

    public void setModuleTag(String moduleTag)
    {
        this.moduleTag = moduleTag;
    }

    public String getTitleColor()
    {
        return titleColor;
    }

    public void setTitleColor(String titleColor)
    {
        this.titleColor = titleColor;
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getFrontUrl()
    {
        return frontUrl;
    }

    public void setFrontUrl(String frontUrl)
    {
        this.frontUrl = frontUrl;
    }

    public int getSideSlip()
    {
        return sideSlip;
    }

    public void setSideSlip(int sideSlip)
    {
        this.sideSlip = sideSlip;
    }

    @Override
    public boolean equals(Object o)
    {
        if ( o == null )
        {
            return false;
        }
        GameModule other = (GameModule) o;
        // Equality needs every field to match, including the games lists element by element, so
        // two modules with the same id but different order numbers are not equal.
        return (JceUtil.equals((Object) ename, (Object) other.ename))
                && (JceUtil.equals(moduleType, other.moduleType))
                && (JceUtil.equals((Object) iconUrl, (Object) other.iconUrl))
                && (JceUtil.equals((Object) backUrl, (Object) other.backUrl))
                && (JceUtil.equals(orderNum, other.orderNum))
                && (JceUtil.equals((Object) games, (Object) other.games))
                && (JceUtil.equals((Object) moduleTag, (Object) other.moduleTag))
                && (JceUtil.equals((Object) titleColor, (Object) other.titleColor))
                && (JceUtil.equals(id, other.id))
                && (JceUtil.equals((Object) frontUrl, (Object) other.frontUrl))
                && (JceUtil.equals(sideSlip, other.sideSlip));
    }

    @Override
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        } catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Each nullable field has its own null check, so one missing string does not stop the
        // later tags from being written.
        if ( null != ename )
        {
            _os.write(ename, 0);
        }

        _os.write(moduleType, 1);

        if ( null != iconUrl )
        {
            _os.write(iconUrl, 2);
        }

        if ( null != backUrl )
        {
            _os.write(backUrl, 3);
        }

        _os.write(orderNum, 4);

        // A null games list omits tag 5, so readFrom finds nothing to decode for it.
        if ( null != games )
        {
            _os.write(games, 5);
        }

        if ( null != moduleTag )
        {
            _os.write(moduleTag, 6);
        }

        if ( null != titleColor )
        {
            _os.write(titleColor, 7);
        }

        _os.write(id, 8);

        if ( null != frontUrl )
        {
            _os.write(frontUrl, 9);
        }

        // sideSlip is the last tag, 10; a new field needs the next free tag in both writeTo and
        // readFrom.
        _os.write(sideSlip, 10);
    }

    /**
     * Read template for tag 5, shared by all instances; its single default GameModuleItem gives
     * the element type.
     */
    static ArrayList<GameModuleItem> cache_games = new ArrayList<>();

    static
    {
        GameModuleItem tmp = new GameModuleItem();
        cache_games.add(tmp);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Tags are read in the same order writeTo writes them, from 0 up to 10, each as optional.
        ename = _is.readString(0, false);

        // Int reads pass in the current field, so a missing tag leaves the default 0 in a fresh
        // object.
        moduleType = _is.read(moduleType, 1, false);

        iconUrl = _is.readString(2, false);

        backUrl = _is.readString(3, false);

        orderNum = _is.read(orderNum, 4, false);

        // The generic list read returns Object, hence the unchecked cast back to the item list
        // type.
        games = (ArrayList<GameModuleItem>) _is.read((Object) cache_games, 5, false);

        moduleTag = _is.readString(6, false);

        titleColor = _is.readString(7, false);

        id = _is.read(id, 8, false);

        frontUrl = _is.readString(9, false);

        sideSlip = _is.read(sideSlip, 10, false);
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        // Output follows tag order, and _level sets the indent JceDisplayer uses for nested
        // structs such as the games entries.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(ename, "ename");
        _ds.display(moduleType, "moduleType");
        _ds.display(iconUrl, "iconUrl");
        _ds.display(backUrl, "backUrl");
        _ds.display(orderNum, "orderNum");
        _ds.display(games, "games");
        _ds.display(moduleTag, "moduleTag");
        _ds.display(titleColor, "titleColor");
        _ds.display(id, "id");
        _ds.display(frontUrl, "frontUrl");
        _ds.display(sideSlip, "sideSlip");
    }

    public String className()
    {
        // Returns the short name with the hcg prefix, while fullClassName below gives the full
        // Java package path.
        return "hcg.GameModule";
    }

    public String fullClassName()
    {
        return "com.dallevex.omhcg.hcg.GameModule";
    }
}
