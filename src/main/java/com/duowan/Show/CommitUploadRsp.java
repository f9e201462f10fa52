/*
 * Response struct with four string fields that converts to and from the JCE tagged binary format.
 * writeTo emits the fields at tags 0 to 3 and readFrom reads the same tags back, so the two
 * methods must change together when a field is added or renumbered. display renders the same four
 * fields by name for debugging output.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CommitUploadRsp extends JceStruct implements Cloneable {
	public String sFileId = "";
	public String sMediaUrl = "";
	public String sCoverUrl = "";
	public String sRequestId = "";

	/**
	 * Field initializers run before this body, so each setter just receives the field's own
	 * empty-string default. The object equals one built by the four-argument constructor with four
	 * empty strings.
	 */
	public CommitUploadRsp() {
		this.setSFileId(sFileId);
		this.setSMediaUrl(sMediaUrl);
		this.setSCoverUrl(sCoverUrl);
		this.setSRequestId(sRequestId);
	}

	/**
	 * Stores the arguments as given, including null; a null field is later left out by writeTo.
	 */
	public CommitUploadRsp(String sFileId, String sMediaUrl, String sCoverUrl, String sRequestId) {
		this.setSFileId(sFileId);
		this.setSMediaUrl(sMediaUrl);
		this.setSCoverUrl(sCoverUrl);
		this.setSRequestId(sRequestId);
	}

	public String getSFileId() {
		return this.sFileId;
	}

	public void setSFileId(String sFileId) {
		this.sFileId = sFileId;
	}

	public String getSMediaUrl() {
		return this.sMediaUrl;
	}

	public void setSMediaUrl(String sMediaUrl) {
		this.sMediaUrl = sMediaUrl;
	}

	public String getSCoverUrl() {
		return this.sCoverUrl;
	}

	public void setSCoverUrl(String sCoverUrl) {
		this.sCoverUrl = sCoverUrl;
	}
	
	public String getSRequestId() {
        return this.sRequestId;
    }

    public void setSRequestId(String sRequestId) {
        this.sRequestId = sRequestId;
    }

	/**
	 * Equal only to an object of exactly this class whose four fields each compare equal through
	 * JceUtil.equals.
	 */
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (o == null || (getClass() != o.getClass())) {
			return false;
		}

		CommitUploadRsp t = (CommitUploadRsp) o;

		return (JceUtil.equals(this.sFileId, t.sFileId)
				&& JceUtil.equals(this.sMediaUrl, t.sMediaUrl)
				&& JceUtil.equals(this.sCoverUrl, t.sCoverUrl)
				&& JceUtil.equals(this.sRequestId, t.sRequestId));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}

		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}

		return o;
	}

	/**
	 * Each string is written only when non-null, so a null field produces no tag at all in the
	 * encoded bytes.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.sFileId) {
			_os.write(this.sFileId, 0);
		}
		if (null != this.sMediaUrl) {
			_os.write(this.sMediaUrl, 1);
		}
		if (null != this.sCoverUrl) {
			_os.write(this.sCoverUrl, 2);
		}
		if (null != this.sRequestId) {
            _os.write(this.sRequestId, 3);
        }
	}

	/**
	 * Reads tags 0 to 3 in the order writeTo wrote them. Each is marked not required, so a missing
	 * tag does not stop the remaining fields from being decoded.
	 */
	public void readFrom(JceInputStream _is) {
		this.setSFileId(_is.readString(0, false));
		this.setSMediaUrl(_is.readString(1, false));
		this.setSCoverUrl(_is.readString(2, false));
		this.setSRequestId(_is.readString(3, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sFileId, "sFileId");
		_ds.display(this.sMediaUrl, "sMediaUrl");
		_ds.display(this.sCoverUrl, "sCoverUrl");
		_ds.display(this.sRequestId, "sRequestId");
	}

	/**
	 * Returns the name without the com.duowan prefix; fullClassName gives the package-qualified
	 * form.
	 */
	public String className() {
		return "Show.CommitUploadRsp";
	}

	public String fullClassName() {
		return "com.duowan.Show.CommitUploadRsp";
	}
}
