/*
 * Carries a create-table request as a JCE struct: a user id, game, mode, level, client version and
 * a list of ping entries. writeTo encodes these fields under tags 0 to 5, and readFrom decodes the
 * same tags in the same order, so the two methods must change together. The two static cache
 * objects are shared by every instance and serve only as type templates for decoding. display
 * renders the fields for debug output, and equals compares all six fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 创建桌子请求
 */
public final class CreateTableReq extends JceStruct implements Cloneable {
    /**
     * 用户ID
     */
    public UserId tId = null;
    /**
     * 游戏Id
     */
    public int gameId = 0;
    /**
     * 模式
     */
    public int mode = 0;
    /**
     * 级别
     */
    public int level = 0;
    /**
     * 客户端版本号
     */
    public int clientVersion = 0;
    /**
     * 延迟信息
     */
    public ArrayList<ClientPingInfo> pingInfo = null;

    /**
     * Leaves tId and pingInfo null and the four ints at zero.
     */
    public CreateTableReq() {}

    /**
     * The UserId and the list are kept by reference, so later changes made by the caller show
     * through in this request.
     */
    public CreateTableReq(UserId tId, int gameId, int mode, int level, int clientVersion, ArrayList<ClientPingInfo> pingInfo) {
        this.tId = tId;
        this.gameId = gameId;
        this.mode = mode;
        this.level = level;
        this.clientVersion = clientVersion;
        this.pingInfo = pingInfo;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(int clientVersion) {
        this.clientVersion = clientVersion;
    }

    public ArrayList<ClientPingInfo> getPingInfo() {
        return pingInfo;
    }

    public void setPingInfo(ArrayList<ClientPingInfo> pingInfo) {
        this.pingInfo = pingInfo;
    }

    /**
     * Compares all six fields through JceUtil.equals, with the list passed as a plain Object; a
     * null argument gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        CreateTableReq other = (CreateTableReq) o;
        return (JceUtil.equals(tId, other.tId) && JceUtil.equals(gameId, other.gameId) && JceUtil.equals(mode, other.mode) && JceUtil.equals(level, other.level) && JceUtil.equals(clientVersion, other.clientVersion) && JceUtil.equals((Object) pingInfo, (Object) other.pingInfo));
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
     * Object.clone makes a shallow copy, so the clone shares tId and the pingInfo list with this
     * object.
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
     * Template handed to the reader for tag 0 so it knows which struct type to decode.
     */
    static UserId cache_tId = new UserId();
    /**
     * Holds one sample element because generic list types are erased at run time; the reader needs
     * a real element to learn that the list holds ClientPingInfo.
     */
    static ArrayList<ClientPingInfo> cache_pingInfo = new ArrayList<ClientPingInfo>();
    static {
        ClientPingInfo init0 = new ClientPingInfo();
        cache_pingInfo.add(init0);
    }
    /**
     * Null reference fields are left out of the stream, while the four ints are always written, so
     * a zero mode still goes out under tag 2.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(gameId, 1);
        _os.write(mode, 2);
        _os.write(level, 3);
        _os.write(clientVersion, 4);
        if (pingInfo != null) {
            _os.write(this.pingInfo, 5);
        }
    }

    /**
     * Every tag is optional; each int read passes the current value as its default, so input
     * without tag 3 leaves level as it was.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.tId = _is.read(CreateTableReq.cache_tId, 0, false);
        this.gameId = _is.read(this.gameId, 1, false);
        this.mode = _is.read(this.mode, 2, false);
        this.level = _is.read(this.level, 3, false);
        this.clientVersion = _is.read(this.clientVersion, 4, false);
        this.pingInfo = (ArrayList) _is.read((Object) CreateTableReq.cache_pingInfo, 5, false);
    }

    /**
     * The parameter level hides the field, so the field is reached as this.level, while the
     * parameter sets the indent for JceDisplayer.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(tId, "tId");
        ds.display(gameId, "gameId");
        ds.display(mode, "mode");
        ds.display(this.level, "level");
        ds.display(clientVersion, "clientVersion");
        ds.display(pingInfo, "pingInfo");
    }

    /**
     * Short name with the hcg prefix; fullClassName below adds the full package.
     */
    public String className() {
        return "hcg.CreateTableReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.CreateTableReq";
    }
}
